/*
 * Fetches the details of one leave request, passing the name, sign and id kept by RequestDetailApi
 * to RemoteService.getAskForLeaveDetail; the class adds no state of its own.
 */
package com.zallerio.superschool.api;

import com.zallerio.superschool.base.Screen;
import com.zallerio.superschool.remote.RemoteService;
import com.zallerio.superschool.remote.listener.HttpOnNextListener;

import rx.Observable;

/**
 * 请假明细
 */
public class GetAskForLeaveDetailApi extends RequestDetailApi {

    public GetAskForLeaveDetailApi(HttpOnNextListener listener, Screen screen) {
        super(listener, screen);
    }

    @Override
    public Observable getObservable(RemoteService remoteService) {
        return remoteService.getAskForLeaveDetail(name, sign, id);
    }
}
