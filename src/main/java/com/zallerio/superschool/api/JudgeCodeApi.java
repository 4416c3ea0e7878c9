/*
 * Checks a text-message verification code. The caller sets the phone number and the code, and
 * getObservable passes both to RemoteService.checkCode.
 */
package com.zallerio.superschool.api;

import com.zallerio.superschool.base.Screen;
import com.zallerio.superschool.http.BaseEntity;
import com.zallerio.superschool.remote.RemoteService;
import com.zallerio.superschool.remote.listener.HttpOnNextListener;

import rx.Observable;

/**
 * 校验短信验证码
 */
public class JudgeCodeApi extends BaseEntity {

    private String phone;
    private String code;

    public JudgeCodeApi(HttpOnNextListener onNextListener, Screen context) {
        super(onNextListener, context);
        setShowProgress(true);
        setCancel(true);
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setCode(String code) {
        this.code = code;
    }

    @Override
    public Object call(Object result) {
        return null;
    }

    @Override
    public Observable getObservable(RemoteService retrofit) {
        // Neither value is validated or trimmed here; an unset one is forwarded as null.
        return retrofit.checkCode(phone, code);
    }
}
