/*
 * Loads the detail of one social-relation record. The caller sets id, sign and username, and
 * getObservable passes username, id and then sign to RemoteService.getSocialRelationsDetail.
 */
package com.zallerio.superschool.api;

import com.zallerio.superschool.base.Screen;
import com.zallerio.superschool.http.BaseEntity;
import com.zallerio.superschool.remote.RemoteService;
import com.zallerio.superschool.remote.listener.HttpOnNextListener;

import rx.Observable;

/**
 * 查看社会关系详情
 */
public class GetSocialRelationDetailApi extends BaseEntity {

    /**
     * Stays 0 unless setId is called.
     */
    private int id;
    private String stringSign;
    private String username;

    public void setId(int id) {
        this.id = id;
    }

    public void setStringSign(String stringSign) {
        this.stringSign = stringSign;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public GetSocialRelationDetailApi(HttpOnNextListener listener, Screen screen) {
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
        // The argument order differs from the field order, with username first and sign last, to
        // fit the getSocialRelationsDetail parameters.
        return remoteService.getSocialRelationsDetail(username, id, stringSign);
    }
}
