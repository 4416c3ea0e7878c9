/*
 * Posts a comment on a work diary entry and names the users to notify; the setters store every
 * value, and only getObservable reads them when it calls RemoteService.getAddWorkdiaryBack.
 */
package com.zallerio.superschool.api;

import com.zallerio.superschool.base.Screen;
import com.zallerio.superschool.http.BaseEntity;
import com.zallerio.superschool.remote.RemoteService;
import com.zallerio.superschool.remote.listener.HttpOnNextListener;

import rx.Observable;

/**
 * 评论工作日志,并提醒所选的人
 */
public class GetAddWorkdiaryBackApi extends BaseEntity {

    private String username;
    private String sign;
    private int id;
    private String content;
    private String userids;

    public void setUsername(String username) {
        this.username = username;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setUserids(String userids) {
        this.userids = userids;
    }

    public GetAddWorkdiaryBackApi(HttpOnNextListener listener, Screen screen) {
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
        // Here sign comes before userids, the reverse of the track-record comment request, so each
        // call follows its own service signature; an unset id is sent as 0.
        return remoteService.getAddWorkdiaryBack(username, id, content, sign, userids);
    }
}
