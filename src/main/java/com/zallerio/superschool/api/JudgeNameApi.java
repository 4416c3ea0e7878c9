/*
 * Wraps the single request that asks the server whether a user name is taken; it takes only the
 * name and sends no token. The caller sets userName through the setter or the public field, and
 * getObservable passes it straight to checkUserName.
 */
package com.zallerio.superschool.api;

import com.zallerio.superschool.base.Screen;
import com.zallerio.superschool.http.BaseEntity;
import com.zallerio.superschool.remote.RemoteService;
import com.zallerio.superschool.remote.listener.HttpOnNextListener;
import com.trello.rxlifecycle.components.support.RxFragment;

import rx.Observable;

/**
 * 用户名是否注册
 */

public class JudgeNameApi extends BaseEntity{

    public String userName;

    public JudgeNameApi(HttpOnNextListener onNextListener, Screen context) {
        super(onNextListener, context);
        setShowProgress(true);
        setCancel(true);
    }

    public JudgeNameApi(HttpOnNextListener onNextListener, RxFragment context) {
        super(onNextListener, context);
        setShowProgress(true);
        setCancel(true);
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    /**
     * Returns null for any result, so the answer of the check is not converted here.
     */
    @Override
    public Object call(Object result) {
        return null;
    }

    @Override
    public Observable getObservable(RemoteService retrofit) {
        // The name is passed as set, with no trimming or null check.
        return retrofit.checkUserName(getUserName());
    }
}
