/*
 * Carries the fields for commenting on a follow-up record and forwards them as separate arguments
 * to RemoteService.addTrackRecordBackComment when getObservable is called. The setters only store
 * values, so all of them must be set first; an unset id stays 0 and unset strings stay null.
 */
package com.zallerio.superschool.api;

import com.zallerio.superschool.base.Screen;
import com.zallerio.superschool.http.BaseEntity;
import com.zallerio.superschool.remote.RemoteService;
import com.zallerio.superschool.remote.listener.HttpOnNextListener;

import rx.Observable;

/**
 * 跟进记录评论
 */
public class AddTrackRecordBackCommentApi extends BaseEntity {

    private String content;
    private int id;
    private String sign;
    private String userids;
    private String username;

    public void setContent(String content) {
        this.content = content;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public void setUserids(String userids) {
        this.userids = userids;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public AddTrackRecordBackCommentApi(HttpOnNextListener listener, Screen screen) {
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
        // The argument order is username, id, content, userids, sign, which differs from the field
        // order and must match the service method's parameters.
        return remoteService.addTrackRecordBackComment(username, id, content, userids, sign);
    }
}
