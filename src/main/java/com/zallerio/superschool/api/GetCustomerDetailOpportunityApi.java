/*
 * Fetches the business opportunities of one customer. Callers set customerId, loginName and sign,
 * and getObservable passes them to getCustomerDetailOpportunity, so the values current at that
 * moment are the ones sent.
 */
package com.zallerio.superschool.api;

import com.trello.rxlifecycle.components.support.RxFragment;
import com.zallerio.superschool.base.Screen;
import com.zallerio.superschool.http.BaseEntity;
import com.zallerio.superschool.remote.RemoteService;
import com.zallerio.superschool.remote.listener.HttpOnNextListener;

import rx.Observable;

/**
 * 获取客户商机
 */
public class GetCustomerDetailOpportunityApi extends BaseEntity {

    private int customerId;
    private String loginName;
    private String sign;

    public void setCustomerId(int customerId) {
        this.customerId = customerId;
    }

    public void setLoginName(String loginName) {
        this.loginName = loginName;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public GetCustomerDetailOpportunityApi(HttpOnNextListener listener, Screen screen) {
        super(listener, screen);
        setShowProgress(true);
        setCancel(true);
    }

    /**
     * Hands an RxFragment to BaseEntity instead of a Screen; the flags are the same as in the
     * other constructor.
     */
    public GetCustomerDetailOpportunityApi(HttpOnNextListener listener, RxFragment fragment) {
        super(listener, fragment);
        setShowProgress(true);
        setCancel(true);
    }

    @Override
    public Object call(Object o) {
        return null;
    }

    @Override
    public Observable getObservable(RemoteService remoteService) {
        // Here sign comes before customerId.
        return remoteService.getCustomerDetailOpportunity(loginName, sign, customerId);
    }
}
