/*
 * Holds a name, a sign and a field name for a sub data-dictionary lookup. It passes them to
 * RemoteService.getSubDataDictionary when the base class asks for the Observable.
 */
package com.zallerio.superschool.api;

import com.zallerio.superschool.base.Screen;
import com.zallerio.superschool.http.BaseEntity;
import com.zallerio.superschool.remote.RemoteService;
import com.zallerio.superschool.remote.listener.HttpOnNextListener;
import com.trello.rxlifecycle.components.support.RxFragment;

import rx.Observable;

public class GetSubDataDictionaryApi extends BaseEntity {
    public String name;
    public String sign;
    /**
     * Sent as the second argument, between name and sign.
     */
    public String filedName;

    /**
     * Both constructors pass true to setShowProgress and setCancel; they differ only in taking a
     * Screen or an RxFragment.
     */
    public GetSubDataDictionaryApi(HttpOnNextListener listener, Screen screen) {
        super(listener, screen);
        setShowProgress(true);
        setCancel(true);
    }
    public GetSubDataDictionaryApi(HttpOnNextListener listener, RxFragment rxFragment){
        super(listener,rxFragment);
        setShowProgress(true);
        setCancel(true);
    }
    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }
    public String getFiledName() {
        return filedName;
    }

    public void setFiledName(String filedName) {
        this.filedName = filedName;
    }

    @Override
    public Observable getObservable(RemoteService remoteService) {
        // The arguments go as name, field name, sign. Swapping getSign and getFiledName here would
        // put the sign in the field-name slot.
        return remoteService.getSubDataDictionary(getName(), getFiledName(), getSign());
    }

    @Override
    public Object call(Object o) {
        return null;
    }

}
