/*
 * Builds the request that fetches the months a target can be set for. It needs only the username
 * and sign, which getObservable passes to RemoteService.getTargetPlanType. Progress and cancel
 * flags are set at construction.
 */
package com.zallerio.superschool.api.targetplan;

import com.zallerio.superschool.base.Screen;
import com.zallerio.superschool.http.BaseEntity;
import com.zallerio.superschool.remote.RemoteService;
import com.zallerio.superschool.remote.listener.HttpOnNextListener;

import rx.Observable;

/**
 * 目标可选的月份
 */
public class TargetPlanTypeApi extends BaseEntity {

    private String username;
    private String sign;

    public void setUsername(String username) {
        this.username = username;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public TargetPlanTypeApi(HttpOnNextListener listener, Screen screen) {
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
        // Sends nulls for any credential whose setter was not called.
        return remoteService.getTargetPlanType(username, sign);
    }
}
