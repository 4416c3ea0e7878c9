/*
 * Carries an id, a name and a sign for a balance-recharge list request. getObservable forwards
 * them to RemoteService.getSpecialRechargeList when the base class calls it, so the setters must
 * run first.
 */
package com.zallerio.superschool.api;

import com.zallerio.superschool.base.Screen;
import com.zallerio.superschool.http.BaseEntity;
import com.zallerio.superschool.remote.RemoteService;
import com.zallerio.superschool.remote.listener.HttpOnNextListener;
import com.trello.rxlifecycle.components.support.RxFragment;

import rx.Observable;

/**
 * @desc   : 余额充值
 */
public class GetSpecialRechargeListApi extends BaseEntity {

    /**
     * An id that is never set stays 0 and is passed on as 0.
     */
    public int id;
    public String stringName;
    public String stringSign;

    /**
     * After the base constructor, each constructor passes true to setShowProgress and setCancel;
     * they differ only in taking a Screen or an RxFragment.
     */
    public GetSpecialRechargeListApi(HttpOnNextListener listener, Screen screen) {
        super(listener, screen);
        setShowProgress(true);
        setCancel(true);
    }
    public GetSpecialRechargeListApi(HttpOnNextListener listener, RxFragment rxFragment){
        super(listener,rxFragment);
        setShowProgress(true);
        setCancel(true);
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }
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

    @Override
    public Observable getObservable(RemoteService remoteService) {
        // The arguments go name first, then id, then sign, not in the order the fields are
        // declared.
        return remoteService.getSpecialRechargeList(getStringName(), getId(), getStringSign());
    }

    @Override
    public Object call(Object o) {
        return null;
    }
}
