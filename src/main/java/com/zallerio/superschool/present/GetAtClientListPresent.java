/*
 * Loads the customers the current user was mentioned on. It sends a paged GetAtCustomerListApi
 * request and hands the reply to the parent's setClientList, so the list display, refresh handling
 * and item clicks are the same as for unassigned customers.
 */
package com.zallerio.superschool.present;

import android.content.Context;
import android.widget.ListView;

import com.andview.refreshview.XRefreshView;
import com.zallerio.superschool.api.GetAtCustomerListApi;
import com.zallerio.superschool.entity.GetAtCustomerListEntity;
import com.zallerio.superschool.fragment.FragmentClientFragment;
import com.zallerio.superschool.http.HttpManager;
import com.zallerio.superschool.remote.listener.HttpOnNextListener;

/**
 * @过来的客户列表Present:跟进记录提醒了本人的客户,列表与点击同公海客户
 */
public class GetAtClientListPresent extends GetSeaClientListPresent {

    public GetAtClientListPresent(String username, String sign, FragmentClientFragment clientFragment, Context context, ListView listView, XRefreshView refreshViewClient) {
        super(username, sign, clientFragment, context, listView, refreshViewClient);
    }

    /**
     * 第一页@过来的客户
     */
    public void getAtClientDataFirst(int pageIndex, int pageSize) {
        GetAtCustomerListApi getAtCustomerListApi = new GetAtCustomerListApi(new HttpOnNextListener<GetAtCustomerListEntity>() {
            @Override
            public void onNext(GetAtCustomerListEntity atCustomerListEntity) {
                // The reply type is accepted as a ClientListEntity, so it is rendered by the same
                // code.
                setClientList(atCustomerListEntity);
            }
        }, clientFragment);
        getAtCustomerListApi.setLoginName(username);
        getAtCustomerListApi.setSign(sign);
        getAtCustomerListApi.setPageIndex(pageIndex);
        getAtCustomerListApi.setPageSize(pageSize);
        // The fragment variant ties the request to clientFragment, which was passed to the Api's
        // constructor.
        HttpManager.getInstance().doHttpDealFragment(getAtCustomerListApi);
    }
}
