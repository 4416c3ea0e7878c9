/*
 * Asks for one customer's member discount by passing username, sign and userId to
 * getCustomDiscount when getObservable runs. The setters may be called in any order, as long as
 * all of them come before that call.
 */
package com.zallerio.superschool.api;

import com.zallerio.superschool.base.Screen;
import com.zallerio.superschool.http.BaseEntity;
import com.zallerio.superschool.remote.RemoteService;
import com.zallerio.superschool.remote.listener.HttpOnNextListener;

import rx.Observable;

/**
 * 获取客户的会员折扣
 */
public class GetCustomDiscountApi extends BaseEntity {

    private String username;
    private String sign;
    private int userId;

    public GetCustomDiscountApi(HttpOnNextListener listener, Screen screen) {
        super(listener, screen);
        setShowProgress(true);
        setCancel(true);
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    @Override
    public Object call(Object o) {
        return null;
    }

    @Override
    public Observable getObservable(RemoteService remoteService) {
        // userId is last; it is 0 if setUserId was never called.
        return remoteService.getCustomDiscount(username, sign, userId);
    }
}
