/*
 * Sends an approval decision on one leave request, combining the inherited name, sign, type and
 * comment with the askleaveId set here and passing them to getAskForLeaveAuding.
 */
package com.zallerio.superschool.api;

import com.zallerio.superschool.base.Screen;
import com.zallerio.superschool.remote.RemoteService;
import com.zallerio.superschool.remote.listener.HttpOnNextListener;

import rx.Observable;

/**
 * 请假申请审核
 */
public class GetAskForLeaveAudingApi extends RequestAudingApi {

    /**
     * Stays 0 unless setAskleaveId is called before getObservable.
     */
    private int askleaveId;

    public void setAskleaveId(int askleaveId) {
        this.askleaveId = askleaveId;
    }

    public GetAskForLeaveAudingApi(HttpOnNextListener listener, Screen screen) {
        super(listener, screen);
    }

    @Override
    public Observable getObservable(RemoteService remoteService) {
        return remoteService.getAskForLeaveAuding(name, sign, askleaveId, type, comment);
    }
}
