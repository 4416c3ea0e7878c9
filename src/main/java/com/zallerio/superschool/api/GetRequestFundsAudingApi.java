/*
 * Sends the audit decision for one funds request. requestid is set here, while name, sign, type
 * and comment are inherited. All five go to RemoteService.getRequestFundsAuding.
 */
package com.zallerio.superschool.api;

import com.zallerio.superschool.base.Screen;
import com.zallerio.superschool.remote.RemoteService;
import com.zallerio.superschool.remote.listener.HttpOnNextListener;

import rx.Observable;

/**
 * 请款审核
 */
public class GetRequestFundsAudingApi extends RequestAudingApi {

    /**
     * Stays 0 unless setRequestid is called before the request runs.
     */
    private int requestid;

    public void setRequestid(int requestid) {
        this.requestid = requestid;
    }

    public GetRequestFundsAudingApi(HttpOnNextListener listener, Screen screen) {
        super(listener, screen);
    }

    @Override
    public Observable getObservable(RemoteService remoteService) {
        return remoteService.getRequestFundsAuding(name, sign, requestid, type, comment);
    }
}
