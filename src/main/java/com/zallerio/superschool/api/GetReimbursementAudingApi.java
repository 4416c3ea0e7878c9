/*
 * Reviews one reimbursement. Name, sign, type and comment come from RequestAudingApi, and only the
 * record id is kept here.
 */
package com.zallerio.superschool.api;

import com.zallerio.superschool.base.Screen;
import com.zallerio.superschool.remote.RemoteService;
import com.zallerio.superschool.remote.listener.HttpOnNextListener;

import rx.Observable;

/**
 * 报销审核
 */
public class GetReimbursementAudingApi extends RequestAudingApi {

    /**
     * If it is never set, it is sent as 0.
     */
    private int id;

    public void setId(int id) {
        this.id = id;
    }

    public GetReimbursementAudingApi(HttpOnNextListener listener, Screen screen) {
        super(listener, screen);
    }

    @Override
    public Observable getObservable(RemoteService remoteService) {
        return remoteService.getReimbursementAuding(name, sign, id, type, comment);
    }
}
