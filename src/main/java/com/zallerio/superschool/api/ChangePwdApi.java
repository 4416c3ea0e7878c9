/*
 * Sends a password change as four plain call arguments, the user name, the old password, the new
 * password and a sign, with no request body. Both constructors turn on the progress display and
 * cancellation, and call returns null.
 */
package com.zallerio.superschool.api;

import com.zallerio.superschool.base.Screen;
import com.zallerio.superschool.http.BaseEntity;
import com.zallerio.superschool.remote.RemoteService;
import com.zallerio.superschool.remote.listener.HttpOnNextListener;
import com.trello.rxlifecycle.components.support.RxFragment;

import rx.Observable;

public class ChangePwdApi extends BaseEntity {

    /**
     * Public fields that are read through their getters in getObservable; nothing checks them for
     * null or empty.
     */
    public String stringName;
    public String stringPwdOld;
    public String stringPwdNew;
    public String stringSign;

    public ChangePwdApi(HttpOnNextListener listener, Screen screen) {
        super(listener, screen);
        this.setShowProgress(true);
        this.setCancel(true);
    }

    public ChangePwdApi(HttpOnNextListener onNextListener, RxFragment fragment) {
        super(onNextListener, fragment);
        this.setShowProgress(true);
        this.setCancel(true);
    }


    public String getStringName() {
        return stringName;
    }

    public void setStringName(String stringName) {
        this.stringName = stringName;
    }

    public String getStringPwdOld() {
        return stringPwdOld;
    }

    public void setStringPwdOld(String stringPwdOld) {
        this.stringPwdOld = stringPwdOld;
    }

    public String getStringPwdNew() {
        return stringPwdNew;
    }

    public void setStringPwdNew(String stringPwdNew) {
        this.stringPwdNew = stringPwdNew;
    }

    public String getStringSign() {
        return stringSign;
    }

    public void setStringSign(String stringSign) {
        this.stringSign = stringSign;
    }

    @Override
    public Observable getObservable(RemoteService retrofit) {
        // Argument order matches RemoteService.changePassword: name, old password, new password,
        // sign.
        return retrofit.changePassword(getStringName(),getStringPwdOld(),getStringPwdNew(),getStringSign());
    }

    /**
     * Returns null whatever it is given.
     */
    @Override
    public Object call(Object o) {
        return null;
    }
}
