/*
 * Lists one customer's gift and exchange records by sending name, sign and customerid to
 * getIntegralExchange when getObservable runs.
 */
package com.zallerio.superschool.api;

import com.zallerio.superschool.base.Screen;
import com.zallerio.superschool.http.BaseEntity;
import com.zallerio.superschool.remote.RemoteService;
import com.zallerio.superschool.remote.listener.HttpOnNextListener;

import rx.Observable;

/**
 * 获取某个客户的赠送兑换记录
 */
public class GetIntegralExchangeApi extends BaseEntity {

    private String name;
    private String sign;
    /**
     * Customer whose records are listed; 0 unless set.
     */
    private int customerid;

    /**
     * Turns on BaseEntity's progress and cancel flags.
     */
    public GetIntegralExchangeApi(HttpOnNextListener listener, Screen screen) {
        super(listener, screen);
        setShowProgress(true);
        setCancel(true);
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public void setCustomerid(int customerid) {
        this.customerid = customerid;
    }

    @Override
    public Object call(Object o) {
        return null;
    }

    @Override
    public Observable getObservable(RemoteService remoteService) {
        // Order is name, sign, customerid, matching field order; no paging values are sent.
        return remoteService.getIntegralExchange(name, sign, customerid);
    }
}
