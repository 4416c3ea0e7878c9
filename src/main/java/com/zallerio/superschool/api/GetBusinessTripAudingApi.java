/*
 * Sends an approval decision on one business-trip request, pairing the tripId set here with the
 * inherited name, sign, type and comment in the call to getBusinessTripAuding.
 */
package com.zallerio.superschool.api;

import com.zallerio.superschool.base.Screen;
import com.zallerio.superschool.remote.RemoteService;
import com.zallerio.superschool.remote.listener.HttpOnNextListener;

import rx.Observable;

/**
 * 公出申请审核
 */
public class GetBusinessTripAudingApi extends RequestAudingApi {

    /**
     * Stays 0 until setTripId runs.
     */
    private int tripId;

    public void setTripId(int tripId) {
        this.tripId = tripId;
    }

    public GetBusinessTripAudingApi(HttpOnNextListener listener, Screen screen) {
        super(listener, screen);
    }

    @Override
    public Observable getObservable(RemoteService remoteService) {
        return remoteService.getBusinessTripAuding(name, sign, tripId, type, comment);
    }
}
