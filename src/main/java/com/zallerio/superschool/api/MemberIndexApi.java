/*
 * Fetches a member's personal information. The stored token is sent with a "Bearer " prefix, as
 * the standard HTTP bearer scheme expects, together with the member id to
 * RemoteService.getMemberIndex.
 */
package com.zallerio.superschool.api;

import com.zallerio.superschool.base.Screen;
import com.zallerio.superschool.http.BaseEntity;
import com.zallerio.superschool.remote.RemoteService;
import com.zallerio.superschool.remote.listener.HttpOnNextListener;

import rx.Observable;

/**
 * 个人信息
 */
public class MemberIndexApi extends BaseEntity {

    private String token;
    private String memberID;

    public MemberIndexApi(HttpOnNextListener onNextListener, Screen context) {
        super(onNextListener, context);
        setShowProgress(true);
        setCancel(true);
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setMemberID(String memberID) {
        this.memberID = memberID;
    }

    @Override
    public Object call(Object result) {
        return null;
    }

    @Override
    public Observable getObservable(RemoteService retrofit) {
        // The prefix is added by string concatenation, so a token that was never set becomes the
        // literal text "Bearer null".
        return retrofit.getMemberIndex("Bearer " + token, memberID);
    }
}
