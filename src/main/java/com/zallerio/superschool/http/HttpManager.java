/*
 * Sends every request through one Retrofit service. prepare asks the entity for its Observable,
 * runs it on the io scheduler and delivers results on the main thread. doHttpDeal and
 * doHttpDealFragment then bind it to the page's lifecycle when cancel is set, and subscribe passes
 * results and errors to the entity's listener. The service is shared by all callers and rebuilt
 * only when the base URL changes.
 */
package com.zallerio.superschool.http;

import com.trello.rxlifecycle.android.ActivityEvent;
import com.trello.rxlifecycle.android.FragmentEvent;
import com.zallerio.superschool.app.App;
import com.zallerio.superschool.remote.RemoteService;
import com.zallerio.superschool.remote.exception.ExceptionEngine;

import org.json.JSONException;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 发起请求:io线程请求、主线程回调,页面销毁(可取消的请求)时退订
 */
public class HttpManager {

    /**
     * Volatile so the double-checked creation in getInstance never hands out a half-built object.
     */
    private static volatile HttpManager instance;
    private String baseUrl;
    private RemoteService service;

    private HttpManager() {
    }

    public static HttpManager getInstance() {
        if (instance == null) {
            synchronized (HttpManager.class) {
                if (instance == null) {
                    instance = new HttpManager();
                }
            }
        }
        return instance;
    }

    public void doHttpDeal(BaseEntity basePar) {
        Observable observable = prepare(basePar);
        // Needs an entity built with a Screen; a fragment-built entity has a null screen here.
        if (basePar.isCancel()) {
            observable = observable.compose(basePar.getScreen().bindUntilEvent(ActivityEvent.DESTROY));
        }
        subscribe(observable, basePar);
    }

    public void doHttpDealFragment(BaseEntity basePar) {
        Observable observable = prepare(basePar);
        if (basePar.isCancel()) {
            observable = observable.compose(basePar.getFragment().bindUntilEvent(FragmentEvent.DESTROY));
        }
        subscribe(observable, basePar);
    }

    /**
     * Synchronized so two threads never rebuild the service at once. If App now returns a
     * different base URL, a new Retrofit and service replace the old ones; otherwise the cached
     * service is reused.
     */
    private synchronized RemoteService getService() {
        String url = App.getInstance().setBaseUrl();
        if (service == null || !url.equals(baseUrl)) {
            Retrofit retrofit = new Retrofit.Builder()
                    .client(App.getInstance().getHttpClient())
                    .baseUrl(url)
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                    .build();
            service = retrofit.create(RemoteService.class);
            baseUrl = url;
        }
        return service;
    }

    private Observable prepare(BaseEntity basePar) {
        return basePar.getObservable(getService())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @SuppressWarnings("unchecked")
    private void subscribe(Observable observable, final BaseEntity basePar) {
        observable.subscribe(new Subscriber<Object>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                // Every error is first turned by ExceptionEngine into the form the listener
                // expects.
                basePar.getListener().onError(ExceptionEngine.handleException(e));
            }

            @Override
            public void onNext(Object o) {
                try {
                    basePar.getListener().onNext(o);
                } catch (JSONException e) {
                    // A JSONException thrown by the listener's own parsing goes to the same error
                    // path as a network failure.
                    onError(e);
                }
            }
        });
    }
}
