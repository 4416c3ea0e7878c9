/*
 * Fetches the lead reminders shown on the home page by passing username, sign and userid to
 * getHomeClue when getObservable is called.
 */
package com.zallerio.superschool.api;

import com.zallerio.superschool.http.BaseEntity;
import com.zallerio.superschool.remote.RemoteService;
import com.zallerio.superschool.remote.listener.HttpOnNextListener;
import com.trello.rxlifecycle.components.support.RxFragment;

import rx.Observable;

/**
 * @desc   : 首页线索提醒
 */
public class GetHomeClueApi extends BaseEntity {

    private String username;
    private String sign;
    /**
     * Unlike the int ids in the other requests, userid is a String and is forwarded unchanged.
     */
    private String userid;

    /**
     * Fragment-owned only, with the progress and cancel flags on.
     */
    public GetHomeClueApi(HttpOnNextListener listener, RxFragment rxFragment) {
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

    public void setUserid(String userid) {
        this.userid = userid;
    }

    @Override
    public Observable getObservable(RemoteService remoteService) {
        // Order is username, sign, userid.
        return remoteService.getHomeClue(username, sign, userid);
    }

    @Override
    public Object call(Object o) {
        return null;
    }
}
