/*
 * Fetches the birthday reminder list: setUsername and setSign store the two values, and
 * getObservable passes them to RemoteService.getBirthdayRemindList.
 */
package com.zallerio.superschool.api;

import com.zallerio.superschool.http.BaseEntity;
import com.zallerio.superschool.remote.RemoteService;
import com.zallerio.superschool.remote.listener.HttpOnNextListener;
import com.trello.rxlifecycle.components.support.RxFragment;

import rx.Observable;

/**
 * @desc   : 生日提醒
 */
public class GetBirthdayRemindApi extends BaseEntity {

    private String username;
    private String sign;

    public GetBirthdayRemindApi(HttpOnNextListener listener, RxFragment rxFragment) {
        super(listener, rxFragment);
        setShowProgress(true);
        setCancel(true);
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    @Override
    public Observable getObservable(RemoteService remoteService) {
        // Both strings are read only when this runs, so they must be set first; the class keeps no
        // other state and builds no body.
        return remoteService.getBirthdayRemindList(username, sign);
    }

    @Override
    public Object call(Object o) {
        return null;
    }
}
