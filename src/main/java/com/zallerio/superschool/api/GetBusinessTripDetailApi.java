/*
 * Fetches one business trip's details by passing the name, sign and id held in RequestDetailApi to
 * RemoteService.getBusinessTripDetail; the class adds no state of its own.
 */
package com.zallerio.superschool.api;

import com.zallerio.superschool.base.Screen;
import com.zallerio.superschool.remote.RemoteService;
import com.zallerio.superschool.remote.listener.HttpOnNextListener;

import rx.Observable;

/**
 * 公出明细
 */
public class GetBusinessTripDetailApi extends RequestDetailApi {

    public GetBusinessTripDetailApi(HttpOnNextListener listener, Screen screen) {
        super(listener, screen);
    }

    @Override
    public Observable getObservable(RemoteService remoteService) {
        return remoteService.getBusinessTripDetail(name, sign, id);
    }
}
