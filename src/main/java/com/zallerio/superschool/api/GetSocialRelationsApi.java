/*
 * Holds the three values for one social-relations query and passes them to
 * RemoteService.getSocialRelations when the base class asks for the Observable. getObservable
 * reads the fields only at that moment, so callers set them first.
 */
package com.zallerio.superschool.api;

import com.zallerio.superschool.base.Screen;
import com.zallerio.superschool.http.BaseEntity;
import com.zallerio.superschool.remote.RemoteService;
import com.zallerio.superschool.remote.listener.HttpOnNextListener;
import com.trello.rxlifecycle.components.support.RxFragment;

import rx.Observable;

/**
 * @desc   : 关注动态和关注我的用户
 */
public class GetSocialRelationsApi extends BaseEntity{

    /**
     * If never set, this int stays 0 and is sent as 0.
     */
    public int customerid;
    public String loginName;
    public String strSign;
    public String getLoginName() {
        return loginName;
    }

    public void setLoginName(String loginName) {
        this.loginName = loginName;
    }

    public int getCustomerid() {
        return customerid;
    }

    public void setCustomerid(int customerid) {
        this.customerid = customerid;
    }
    public String getStrSign() {
        return strSign;
    }

    public void setStrSign(String strSign) {
        this.strSign = strSign;
    }
    /**
     * Both constructors pass true to setShowProgress and setCancel after the base constructor
     * runs; they differ only in taking a Screen or an RxFragment.
     */
    public GetSocialRelationsApi(HttpOnNextListener listener, Screen screen) {
        super(listener, screen);
        setShowProgress(true);
        setCancel(true);
    }
    public GetSocialRelationsApi(HttpOnNextListener listener, RxFragment rxFragment){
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
        // The arguments go as login name, customer id, then sign, which is not the order the
        // fields are declared in.
        return remoteService.getSocialRelations(getLoginName(), getCustomerid(), getStrSign());
    }
}
