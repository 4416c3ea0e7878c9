/*
 * Fetches the attendance log, covering shifts and today's sign-ins, for the user given by name and
 * sign. getObservable passes both straight to RemoteService.getSignedList.
 */
package com.zallerio.superschool.api;

import com.zallerio.superschool.base.Screen;
import com.zallerio.superschool.http.BaseEntity;
import com.zallerio.superschool.remote.RemoteService;
import com.zallerio.superschool.remote.listener.HttpOnNextListener;

import rx.Observable;

/**
 * 考勤日志:班次和今天的签到记录
 */
public class GetSignedListApi extends BaseEntity {

    private String name;
    private String sign;

    public void setName(String name) {
        this.name = name;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public GetSignedListApi(HttpOnNextListener listener, Screen screen) {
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
        // Neither value is checked here, so an unset field reaches the service as null.
        return remoteService.getSignedList(name, sign);
    }
}
