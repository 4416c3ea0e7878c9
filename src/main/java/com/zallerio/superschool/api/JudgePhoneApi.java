/*
 * Wraps the single request that asks the server whether a phone number is registered, sending no
 * token. The caller sets phone directly or through the setter, and getObservable passes it
 * straight to checkPhone.
 */
package com.zallerio.superschool.api;

import com.zallerio.superschool.base.Screen;
import com.zallerio.superschool.http.BaseEntity;
import com.zallerio.superschool.remote.RemoteService;
import com.zallerio.superschool.remote.listener.HttpOnNextListener;
import com.trello.rxlifecycle.components.support.RxFragment;

import rx.Observable;

/**
 * 手机号是否注册
 */

public class JudgePhoneApi extends BaseEntity{

    public String phone;

    public JudgePhoneApi(HttpOnNextListener onNextListener, Screen context) {
        super(onNextListener, context);
        setShowProgress(true);
        setCancel(true);
    }

    public JudgePhoneApi(HttpOnNextListener onNextListener, RxFragment context) {
        super(onNextListener, context);
        setShowProgress(true);
        setCancel(true);
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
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
        // The number is passed as set, with no trimming or null check.
        return retrofit.checkPhone(getPhone());
    }
}
