/*
 * Asks for a single meeting record by id, passing username, sign and id to
 * RemoteService.getMeetingDetail when getObservable runs.
 */
package com.zallerio.superschool.api;

import com.zallerio.superschool.base.Screen;
import com.zallerio.superschool.http.BaseEntity;
import com.zallerio.superschool.remote.RemoteService;
import com.zallerio.superschool.remote.listener.HttpOnNextListener;

import rx.Observable;

/**
 * 获取一条参会记录
 */
public class GetMeetingDetailApi extends BaseEntity {

    private String username;
    private String sign;
    /**
     * If setId is never called this stays 0, and 0 is what the request sends.
     */
    private int id;

    public GetMeetingDetailApi(HttpOnNextListener listener, Screen screen) {
        super(listener, screen);
        setShowProgress(true);
        setCancel(true);
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public void setId(int id) {
        this.id = id;
    }

    /**
     * Returns null whatever it is given.
     */
    @Override
    public Object call(Object o) {
        return null;
    }

    @Override
    public Observable getObservable(RemoteService remoteService) {
        return remoteService.getMeetingDetail(username, sign, id);
    }
}
