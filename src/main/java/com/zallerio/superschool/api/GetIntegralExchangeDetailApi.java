/*
 * Loads a single gift or exchange record identified by ieid, passing name, sign and ieid to
 * getIntegralExchangeDetail when getObservable is called.
 */
package com.zallerio.superschool.api;

import com.zallerio.superschool.base.Screen;
import com.zallerio.superschool.http.BaseEntity;
import com.zallerio.superschool.remote.RemoteService;
import com.zallerio.superschool.remote.listener.HttpOnNextListener;

import rx.Observable;

/**
 * 获取一条赠送兑换及其商品、审核情况
 */
public class GetIntegralExchangeDetailApi extends BaseEntity {

    private String name;
    private String sign;
    /**
     * Id of the record to load; 0 if never set.
     */
    private int ieid;

    /**
     * Turns on BaseEntity's progress and cancel flags.
     */
    public GetIntegralExchangeDetailApi(HttpOnNextListener listener, Screen screen) {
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

    public void setIeid(int ieid) {
        this.ieid = ieid;
    }

    @Override
    public Object call(Object o) {
        return null;
    }

    @Override
    public Observable getObservable(RemoteService remoteService) {
        // Order is name, sign, ieid.
        return remoteService.getIntegralExchangeDetail(name, sign, ieid);
    }
}
