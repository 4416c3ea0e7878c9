/*
 * Edits an existing social relation by reusing the parent's JSON body, login name and sign,
 * sending them to changeSocialRelations instead of addSocialRelations; setId selects which
 * relation is changed.
 */
package com.zallerio.superschool.api;

import com.zallerio.superschool.base.Screen;
import com.zallerio.superschool.remote.RemoteService;
import com.zallerio.superschool.remote.listener.HttpOnNextListener;

import rx.Observable;

/**
 * 编辑社会关系：字段同新增，id为所改的关系
 */
public class ChangeSocialRelationApi extends AddSocialRelationApi {

    public ChangeSocialRelationApi(HttpOnNextListener listener, Screen screen) {
        super(listener, screen);
    }

    @Override
    public Observable getObservable(RemoteService remoteService) {
        return remoteService.changeSocialRelations(loginName, stringSign, body());
    }
}
