/*
 * Requests the detail of one overtime application. It passes the inherited name, sign and id to
 * RemoteService.getWorkOvertimeDetail, so callers set those through the parent first.
 */
package com.zallerio.superschool.api;

import com.zallerio.superschool.base.Screen;
import com.zallerio.superschool.remote.RemoteService;
import com.zallerio.superschool.remote.listener.HttpOnNextListener;

import rx.Observable;

/**
 * 加班明细
 */
public class GetWorkOvertimeDetailApi extends RequestDetailApi {

    public GetWorkOvertimeDetailApi(HttpOnNextListener listener, Screen screen) {
        super(listener, screen);
    }

    @Override
    public Observable getObservable(RemoteService remoteService) {
        return remoteService.getWorkOvertimeDetail(name, sign, id);
    }
}
