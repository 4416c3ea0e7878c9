/*
 * Carries a username, a follow id and a sign for one record-detail request. getObservable hands
 * them, in that order, to RemoteService.getTrackidRecordDetial at the moment the base class calls
 * it.
 */
package com.zallerio.superschool.api;

import com.zallerio.superschool.base.Screen;
import com.zallerio.superschool.http.BaseEntity;
import com.zallerio.superschool.remote.RemoteService;
import com.zallerio.superschool.remote.listener.HttpOnNextListener;
import com.trello.rxlifecycle.components.support.RxFragment;

import rx.Observable;

/**
 * @desc   : 圈子跟进记录s
 */
public class GetTrackidRecordDetailApi extends BaseEntity {

    public String username;
    /**
     * A followId that is never set is 0 and is passed on as 0.
     */
    public int followId;
    public String stringSign;

    public String getUsername() {
        return username;
    }
    public void setUsername(String username) {
        this.username = username;
    }
    public int getFollowId() {
        return followId;
    }

    public void setFollowId(int followId) {
        this.followId = followId;
    }
    public String getStringSign() {
        return stringSign;
    }
    public void setStringSign(String stringSign) {
        this.stringSign = stringSign;
    }
    /**
     * After the base constructor, each constructor passes true to setShowProgress and setCancel;
     * the only difference is a Screen versus an RxFragment.
     */
    public GetTrackidRecordDetailApi(HttpOnNextListener listener, Screen screen) {
        super(listener, screen);
        setShowProgress(true);
        setCancel(true);
    }
    public GetTrackidRecordDetailApi(HttpOnNextListener listener, RxFragment rxFragment){
        super(listener,rxFragment);
        setShowProgress(true);
        setCancel(true);
    }
    @Override
    public Object call(Object o) {
        return null;
    }
    @Override
    public Observable getObservable(RemoteService remoteService) {
        return remoteService.getTrackidRecordDetial(getUsername(), getFollowId(), getStringSign());
    }
}
