/*
 * Submits a new business-trip request: name, sign and FlowId come from RequestAddApi, and the trip
 * reason and type set here are passed under their own keys to the inherited body helper.
 */
package com.zallerio.superschool.api;

import com.zallerio.superschool.base.Screen;
import com.zallerio.superschool.remote.RemoteService;
import com.zallerio.superschool.remote.listener.HttpOnNextListener;

import rx.Observable;

/**
 * 公出申请新增
 */
public class GetBusinessTripAddApi extends RequestAddApi {

    private String trip_reason;
    private String trip_type;

    public void setTrip_reason(String trip_reason) {
        this.trip_reason = trip_reason;
    }

    public void setTrip_type(String trip_type) {
        this.trip_type = trip_type;
    }

    public GetBusinessTripAddApi(HttpOnNextListener listener, Screen screen) {
        super(listener, screen);
    }

    @Override
    public Observable getObservable(RemoteService remoteService) {
        // Same shape as the leave request; only the two keys and the endpoint change.
        return remoteService.getBusinessTripAdd(name, sign, FlowId, body("trip_reason", trip_reason, "trip_type", trip_type));
    }
}
