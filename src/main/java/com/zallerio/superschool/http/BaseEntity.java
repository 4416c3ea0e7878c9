/*
 * Describes one request for HttpManager. A subclass builds the Observable from the RemoteService
 * it is given, and the entity carries the listener that gets the result plus the page whose
 * lifecycle can end the request. Each constructor sets only one of screen and fragment and leaves
 * the other null, so the entity must go to the HttpManager method that matches it.
 */
package com.zallerio.superschool.http;

import com.trello.rxlifecycle.components.support.RxFragment;
import com.zallerio.superschool.base.Screen;
import com.zallerio.superschool.remote.RemoteService;
import com.zallerio.superschool.remote.listener.HttpOnNextListener;

import rx.Observable;
import rx.functions.Func1;

/**
 * 请求基类:子类用RemoteService构建请求,结果交给HttpOnNextListener
 */
public abstract class BaseEntity implements Func1<Object, Object> {

    private HttpOnNextListener listener;
    private Screen screen;
    private RxFragment fragment;
    private boolean showProgress;
    /**
     * Defaults to false. When true, HttpManager unsubscribes the request on the page's DESTROY
     * event.
     */
    private boolean cancel;

    public BaseEntity(HttpOnNextListener listener, Screen screen) {
        this.listener = listener;
        this.screen = screen;
    }

    public BaseEntity(HttpOnNextListener listener, RxFragment fragment) {
        this.listener = listener;
        this.fragment = fragment;
    }

    /**
     * Called once per request with the shared service; whatever this emits is passed to the
     * listener's onNext.
     */
    public abstract Observable getObservable(RemoteService service);

    public HttpOnNextListener getListener() {
        return listener;
    }

    public Screen getScreen() {
        return screen;
    }

    public RxFragment getFragment() {
        return fragment;
    }

    public boolean isShowProgress() {
        return showProgress;
    }

    public void setShowProgress(boolean showProgress) {
        this.showProgress = showProgress;
    }

    public boolean isCancel() {
        return cancel;
    }

    public void setCancel(boolean cancel) {
        this.cancel = cancel;
    }
}
