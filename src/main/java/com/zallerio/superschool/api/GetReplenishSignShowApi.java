/*
 * Loads the detail of one replenish-sign record. getObservable sends the name, sign and id set by
 * the caller to RemoteService.getReplenishSignShow, with the show-progress and cancel flags turned
 * on at construction.
 */
package com.zallerio.superschool.api;

import com.zallerio.superschool.base.Screen;
import com.zallerio.superschool.http.BaseEntity;
import com.zallerio.superschool.remote.RemoteService;
import com.zallerio.superschool.remote.listener.HttpOnNextListener;

import rx.Observable;

/**
 * 补签明细
 */
public class GetReplenishSignShowApi extends BaseEntity {

    private String name;
    private String sign;
    /**
     * Stays 0 unless setId is called, and 0 is then sent as the record id.
     */
    private int id;

    public void setName(String name) {
        this.name = name;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public void setId(int id) {
        this.id = id;
    }

    public GetReplenishSignShowApi(HttpOnNextListener listener, Screen screen) {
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
        return remoteService.getReplenishSignShow(name, sign, id);
    }
}
