/*
 * Requests the orders of one customer, sending loginName, customerid and strSign to
 * RemoteService.getOrderMainInfo when getObservable runs.
 */
package com.zallerio.superschool.api;

import com.trello.rxlifecycle.components.support.RxFragment;
import com.zallerio.superschool.http.BaseEntity;
import com.zallerio.superschool.remote.RemoteService;
import com.zallerio.superschool.remote.listener.HttpOnNextListener;

import rx.Observable;

/**
 * 获取客户的订单列表
 */
public class GetOrderMianInfoApi extends BaseEntity {
    private String loginName;
    /**
     * Sent as a number; it is 0 when never set.
     */
    private int customerid;
    private String strSign;

    public void setLoginName(String loginName) {
        this.loginName = loginName;
    }

    public void setCustomerid(int customerid) {
        this.customerid = customerid;
    }

    public void setStrSign(String strSign) {
        this.strSign = strSign;
    }

    /**
     * Takes an RxFragment where most requests here take a Screen. It passes the fragment straight
     * to BaseEntity's constructor, then turns on the progress and cancel flags.
     */
    public GetOrderMianInfoApi(HttpOnNextListener listener, RxFragment fragment) {
        super(listener, fragment);
        setShowProgress(true);
        setCancel(true);
    }

    @Override
    public Object call(Object o) {
        return null;
    }

    @Override
    public Observable getObservable(RemoteService remoteService) {
        return remoteService.getOrderMainInfo(loginName, customerid, strSign);
    }
}
