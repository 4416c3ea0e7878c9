/*
 * Sends the audit decision for one overtime application. timeid is set here, and the inherited
 * name, sign, type and comment go with it to RemoteService.getWorkOvertimeAuding.
 */
package com.zallerio.superschool.api;

import com.zallerio.superschool.base.Screen;
import com.zallerio.superschool.remote.RemoteService;
import com.zallerio.superschool.remote.listener.HttpOnNextListener;

import rx.Observable;

/**
 * 加班申请审核
 */
public class GetWorkOvertimeAudingApi extends RequestAudingApi {

    /**
     * Stays 0 unless setTimeid is called.
     */
    private int timeid;

    public void setTimeid(int timeid) {
        this.timeid = timeid;
    }

    public GetWorkOvertimeAudingApi(HttpOnNextListener listener, Screen screen) {
        super(listener, screen);
    }

    @Override
    public Observable getObservable(RemoteService remoteService) {
        return remoteService.getWorkOvertimeAuding(name, sign, timeid, type, comment);
    }
}
