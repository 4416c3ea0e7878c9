/*
 * Submits an audit decision on an order. The caller sets the login name, order id, round, decision
 * type and comment, and getObservable forwards them in field order to
 * RemoteService.getOrderAuting.
 */
package com.zallerio.superschool.api;

import com.zallerio.superschool.base.Screen;
import com.zallerio.superschool.http.BaseEntity;
import com.zallerio.superschool.remote.RemoteService;
import com.zallerio.superschool.remote.listener.HttpOnNextListener;

import rx.Observable;

/**
 * 订单审核(cishu: 审批轮次)
 */
public class OrderMaininfoAutingApi extends BaseEntity {

    private String loginName;
    /**
     * orderid and type are primitive ints that default to 0 when their setters are not called.
     */
    private int orderid;
    /**
     * The round is held as a String and passed unchanged.
     */
    private String cishu;
    private int type;
    private String comment;

    public void setLoginName(String loginName) {
        this.loginName = loginName;
    }

    public void setOrderid(int orderid) {
        this.orderid = orderid;
    }

    public void setCishu(String cishu) {
        this.cishu = cishu;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public OrderMaininfoAutingApi(HttpOnNextListener listener, Screen screen) {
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
        // Ints and Strings alternate here, but loginName, cishu and comment are all Strings and
        // could be swapped without a compile error.
        return remoteService.getOrderAuting(loginName, orderid, cishu, type, comment);
    }
}
