/*
 * Holds the request parameters filled in by the setters and builds the call-robot detail
 * Observable from RemoteService. The setters must run before getObservable, because the fields are
 * only read there.
 */
package com.zallerio.superschool.api;

import com.zallerio.superschool.base.Screen;
import com.zallerio.superschool.http.BaseEntity;
import com.zallerio.superschool.remote.RemoteService;
import com.zallerio.superschool.remote.listener.HttpOnNextListener;

import rx.Observable;

/**
 * 获取呼叫机器人录音详情
 */
public class GetCallRobotDetailApi extends BaseEntity {

    private int id;
    private String sign;
    private String username;

    public void setId(int id) {
        this.id = id;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    /**
     * Turns on the progress and cancel flags inherited from BaseEntity for every instance.
     */
    public GetCallRobotDetailApi(HttpOnNextListener listener, Screen screen) {
        super(listener, screen);
        setShowProgress(true);
        setCancel(true);
    }

    @Override
    public Object call(Object o) {
        return null;
    }

    @Override
    public Observable getObservable(RemoteService remoteService) {
        // Arguments go as username, sign, id, not in field order; an id never set is sent as 0.
        return remoteService.getCallRobotDetail(username, sign, id);
    }
}
