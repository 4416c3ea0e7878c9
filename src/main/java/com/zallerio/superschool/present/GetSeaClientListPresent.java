/*
 * Presenter for the unassigned customer list shown in a fragment. A page call sends a
 * GetClientListApi request through HttpManager. The reply replaces clientResourceList and a new
 * adapter over that same list, and the presenter becomes the click listener. A click stores the
 * chosen customer's id in App and opens the detail page. Username and sign are fixed at
 * construction and reused by every request, including the subclass's.
 */
package com.zallerio.superschool.present;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.andview.refreshview.XRefreshView;
import com.zallerio.superschool.R;
import com.zallerio.superschool.activity.ClientDetailActivity;
import com.zallerio.superschool.adapter.CommonAdapter;
import com.zallerio.superschool.adapter.ViewHolder;
import com.zallerio.superschool.api.GetClientListApi;
import com.zallerio.superschool.app.App;
import com.zallerio.superschool.bean.ClientResource;
import com.zallerio.superschool.entity.ClientListEntity;
import com.zallerio.superschool.fragment.FragmentClientFragment;
import com.zallerio.superschool.http.HttpManager;
import com.zallerio.superschool.remote.listener.HttpOnNextListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 公海客户列表Present:没有负责人的客户,点击打开客户详情
 */
public class GetSeaClientListPresent implements AdapterView.OnItemClickListener {

    protected String username;
    protected String sign;
    protected FragmentClientFragment clientFragment;
    protected Context context;
    private ListView listView;
    private XRefreshView refreshViewClient;
    /**
     * Also backs the adapter, so an item's position is its index here.
     */
    private List<ClientResource> clientResourceList;

    public GetSeaClientListPresent(String username, String sign, FragmentClientFragment clientFragment, Context context, ListView listView, XRefreshView refreshViewClient) {
        this.username = username;
        this.sign = sign;
        this.clientFragment = clientFragment;
        this.context = context;
        this.listView = listView;
        this.refreshViewClient = refreshViewClient;
        clientResourceList = new ArrayList<>();
    }

    /**
     * 第一页公海客户:搜索值、排序、页码、每页条数、条件关系、筛选字段
     */
    public void getSeaClientListFirst(String value, String sorts, int pageIndex, int pageSize, String nexus, String filedName) {
        GetClientListApi getClientListApi = new GetClientListApi(new HttpOnNextListener<ClientListEntity>() {
            @Override
            public void onNext(ClientListEntity clientListEntity) {
                setClientList(clientListEntity);
            }
        }, clientFragment);
        getClientListApi.setLoginName(username);
        getClientListApi.setSign(sign);
        getClientListApi.setValue(value);
        getClientListApi.setSorts(sorts);
        getClientListApi.setPageIndex(pageIndex);
        getClientListApi.setPageSize(pageSize);
        getClientListApi.setNexus(nexus);
        getClientListApi.setFiledName(filedName);
        HttpManager.getInstance().doHttpDealFragment(getClientListApi);
    }

    /**
     * 用返回的客户替换列表
     */
    protected void setClientList(ClientListEntity clientListEntity) {
        // Stopped first so the pull-to-refresh indicator ends on failure too.
        refreshViewClient.stopRefresh();
        // Any success value other than 1 shows the server message and leaves the old list and
        // adapter as they were.
        if (clientListEntity.getSuccess() != 1) {
            App.showToast(clientListEntity.getMsg());
            return;
        }
        // Clearing before the loop replaces the list, so a second load never appends to the first.
        clientResourceList.clear();
        for (ClientListEntity.ResultBean resultBean : clientListEntity.getResult()) {
            ClientResource clientResource = new ClientResource();
            clientResource.setClientId(resultBean.getId());
            clientResource.setName(resultBean.getCustomer_name());
            clientResource.setNumber(resultBean.getPhone());
            clientResource.setSex(resultBean.getSex());
            clientResourceList.add(clientResource);
        }
        listView.setAdapter(new CommonAdapter<ClientResource>(context, clientResourceList, R.layout.item_client_list_view) {
            @Override
            public void setViewData(ViewHolder holder, ClientResource itemData, int position) {
                // Concatenating with an empty string makes text of the value, which also turns a
                // null name into the word null.
                holder.setText(itemData.getName() + "", R.id.text_view_name_item_client_list);
                holder.setText(itemData.getNumber() + "", R.id.text_view_number_item_client_list);
            }
        });
        // Set only after a successful load, so clicks do nothing before the first reply.
        listView.setOnItemClickListener(this);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The id is stored in App before the detail page starts, so no extra is put on the Intent.
        App.getInstance().saveClientID(clientResourceList.get(position).getClientId());
        context.startActivity(new Intent(context, ClientDetailActivity.class));
    }
}
