/*
 * Requests the detail of one reimbursement. It passes the inherited name, sign and id fields to
 * RemoteService.getReimbursementDetail, so callers set those through the parent's setters before
 * the request runs.
 */
package com.zallerio.superschool.api;

import com.zallerio.superschool.base.Screen;
import com.zallerio.superschool.remote.RemoteService;
import com.zallerio.superschool.remote.listener.HttpOnNextListener;

import rx.Observable;

/**
 * 报销明细
 */
public class GetReimbursementDetailApi extends RequestDetailApi {

    public GetReimbursementDetailApi(HttpOnNextListener listener, Screen screen) {
        super(listener, screen);
    }

    @Override
    public Observable getObservable(RemoteService remoteService) {
        return remoteService.getReimbursementDetail(name, sign, id);
    }
}
