/*
 * Callback for one request's result; HttpManager calls it on the main thread.
 */
package com.zallerio.superschool.remote.listener;

import com.zallerio.superschool.util.LogUtils;

import org.json.JSONException;

/**
 * 请求结果回调
 */
public abstract class HttpOnNextListener<T> {

    /**
     * A JSONException thrown here is sent by HttpManager to onError.
     */
    public abstract void onNext(T t) throws JSONException;

    public void onError(Throwable e) {
        // Concatenating with an empty string keeps a null message from breaking the log call.
        LogUtils.e("HttpOnNextListener", "" + e.getMessage());
    }
}
