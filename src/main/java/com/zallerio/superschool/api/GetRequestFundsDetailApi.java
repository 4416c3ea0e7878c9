/*
 * Requests the detail of one funds request. It passes the inherited name, sign and id to
 * RemoteService.getRequestFundsDetail, so callers fill those through the parent before the request
 * runs.
 */
package com.zallerio.superschool.api;

import com.zallerio.superschool.base.Screen;
import com.zallerio.superschool.remote.RemoteService;
import com.zallerio.superschool.remote.listener.HttpOnNextListener;

import rx.Observable;

/**
 * 请款明细
 */
public class GetRequestFundsDetailApi extends RequestDetailApi {

    public GetRequestFundsDetailApi(HttpOnNextListener listener, Screen screen) {
        super(listener, screen);
    }

    @Override
    public Observable getObservable(RemoteService remoteService) {
        return remoteService.getRequestFundsDetail(name, sign, id);
    }
}
