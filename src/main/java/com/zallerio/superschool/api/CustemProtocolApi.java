/*
 * Fetches a protocol text by passing the AboutUs_Type value straight to
 * RemoteService.showProtocol; both constructors turn on the progress display and cancellation.
 */
package com.zallerio.superschool.api;

import com.zallerio.superschool.base.Screen;
import com.zallerio.superschool.http.BaseEntity;
import com.zallerio.superschool.remote.RemoteService;
import com.zallerio.superschool.remote.listener.HttpOnNextListener;
import com.trello.rxlifecycle.components.support.RxFragment;

import rx.Observable;

/**
 * 查询协议
 */
public class CustemProtocolApi extends BaseEntity {

    public String getAboutUs_Type() {
        return AboutUs_Type;
    }

    public void setAboutUs_Type(String aboutUs_Type) {
        AboutUs_Type = aboutUs_Type;
    }

    /**
     * Public as well as reachable through its setter; it is sent unchecked, so null is passed
     * through as is.
     */
    public String AboutUs_Type;

    public CustemProtocolApi(HttpOnNextListener listener, Screen screen) {
        super(listener, screen);
        this.setShowProgress(true);
        this.setCancel(true);
    }

    public CustemProtocolApi(HttpOnNextListener onNextListener, RxFragment fragment) {
        super(onNextListener, fragment);
        this.setShowProgress(true);
        this.setCancel(true);
    }


    @Override
    public Observable getObservable(RemoteService retrofit) {
        // The only argument is the type value.
        return retrofit.showProtocol(getAboutUs_Type());
    }

    /**
     * Returns null whatever it is given.
     */
    @Override
    public Object call(Object o) {
        return null;
    }
}
