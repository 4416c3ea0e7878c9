/*
 * Lists system messages for a request bound to an RxFragment. The stored token is sent with a
 * "Bearer " prefix, and type picks the message category, both passed to RemoteService.getMsgSys.
 */
package com.zallerio.superschool.api;

import com.zallerio.superschool.http.BaseEntity;
import com.zallerio.superschool.remote.RemoteService;
import com.zallerio.superschool.remote.listener.HttpOnNextListener;
import com.trello.rxlifecycle.components.support.RxFragment;

import rx.Observable;

/**
 * 系统消息列表,type区分消息类别(1 系统, 3 酬帮)
 */
public class MsgSysApi extends BaseEntity {

    private String token;
    /**
     * A primitive int, so an unset type goes out as 0; other values are sent unchecked.
     */
    private int type;

    public MsgSysApi(HttpOnNextListener onNextListener, RxFragment fragment) {
        super(onNextListener, fragment);
        setShowProgress(true);
        setCancel(true);
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    public Object call(Object result) {
        return null;
    }

    @Override
    public Observable getObservable(RemoteService retrofit) {
        // Concatenation turns a never-set token into "Bearer null".
        return retrofit.getMsgSys("Bearer " + token, type);
    }
}
