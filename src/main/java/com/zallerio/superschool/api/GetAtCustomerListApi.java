/*
 * Pages through customers whose follow-up records mentioned the current user, forwarding
 * loginName, sign and the paging values to RemoteService.getAtCustomerList.
 */
package com.zallerio.superschool.api;

import com.zallerio.superschool.http.BaseEntity;
import com.zallerio.superschool.remote.RemoteService;
import com.zallerio.superschool.remote.listener.HttpOnNextListener;
import com.trello.rxlifecycle.components.support.RxFragment;

import rx.Observable;

/**
 * @过来的客户:跟进记录提醒了本人的客户
 */
public class GetAtCustomerListApi extends BaseEntity {

    private String loginName;
    private String sign;
    /**
     * Both paging fields are 0 if never set; set the values the service expects before calling
     * getObservable.
     */
    private int pageIndex;
    private int pageSize;

    public GetAtCustomerListApi(HttpOnNextListener listener, RxFragment rxFragment) {
        super(listener, rxFragment);
        setShowProgress(true);
        setCancel(true);
    }

    public void setLoginName(String loginName) {
        this.loginName = loginName;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public void setPageIndex(int pageIndex) {
        this.pageIndex = pageIndex;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    @Override
    public Object call(Object o) {
        return null;
    }

    @Override
    public Observable getObservable(RemoteService remoteService) {
        // pageIndex comes before pageSize here, unlike the order and recharge list requests, so
        // swapping them would silently ask for the wrong page.
        return remoteService.getAtCustomerList(loginName, sign, pageIndex, pageSize);
    }
}
