/*
 * Requests the check records of one order, sending loginName, orderid and strSign to
 * RemoteService.getOrderCheckList in that order when getObservable runs. It holds the same three
 * fields as GetOrderMainInfoDetailApi and differs only in the remote method it calls.
 */
package com.zallerio.superschool.api;


import com.zallerio.superschool.base.Screen;
import com.zallerio.superschool.http.BaseEntity;
import com.zallerio.superschool.remote.RemoteService;
import com.zallerio.superschool.remote.listener.HttpOnNextListener;

import rx.Observable;

/**
 * 订单的审核(付款)记录
 */
public class GetOrderCheckListApi extends BaseEntity {
    private String loginName;
    /**
     * If it is never set, the order id is sent as 0.
     */
    private int orderid;
    private String strSign;

    public void setLoginName(String loginName) {
        this.loginName = loginName;
    }

    public void setOrderid(int orderid) {
        this.orderid = orderid;
    }

    public void setStrSign(String strSign) {
        this.strSign = strSign;
    }

    public GetOrderCheckListApi(HttpOnNextListener listener, Screen screen) {
        super(listener, screen);
        setShowProgress(true);
        setCancel(true);
    }


    @Override
    public Object call(Object o) {
        return null;
    }

    @Override
    public Observable getObservable(RemoteService remoteService) {
        return remoteService.getOrderCheckList(loginName, orderid, strSign);
    }
}
