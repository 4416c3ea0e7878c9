/*
 * Sends a name and a sign to RemoteService.getUserDepartmentInfoAll when the base class asks for
 * the Observable; no id argument is passed.
 */
package com.zallerio.superschool.api;

import com.zallerio.superschool.base.Screen;
import com.zallerio.superschool.http.BaseEntity;
import com.zallerio.superschool.remote.RemoteService;
import com.zallerio.superschool.remote.listener.HttpOnNextListener;
import com.trello.rxlifecycle.components.support.RxFragment;

import rx.Observable;

public class GetUserDepartmentApi extends BaseEntity {
    /**
     * Both strings are null until set, and getObservable passes whatever they hold when it is
     * called.
     */
    public String stringName;
    public String stringSign;

    public String getStringName() {
        return stringName;
    }

    public void setStringName(String stringName) {
        this.stringName = stringName;
    }

    public String getStringSign() {
        return stringSign;
    }

    public void setStringSign(String stringSign) {
        this.stringSign = stringSign;
    }

    /**
     * Both constructors pass true to setShowProgress and setCancel; they differ only in taking a
     * Screen or an RxFragment.
     */
    public GetUserDepartmentApi(HttpOnNextListener listener, Screen screen) {
        super(listener, screen);
        setShowProgress(true);
        setCancel(true);
    }
    public GetUserDepartmentApi(HttpOnNextListener listener, RxFragment rxFragment){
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
        return remoteService.getUserDepartmentInfoAll(getStringName(),getStringSign());
    }
}
