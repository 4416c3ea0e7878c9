/*
 * Fetches the company's account user list by passing the stored stringName and sign to
 * RemoteService.getAccountsUserList.
 */
package com.zallerio.superschool.api;

import com.zallerio.superschool.base.Screen;
import com.zallerio.superschool.http.BaseEntity;
import com.zallerio.superschool.remote.RemoteService;
import com.zallerio.superschool.remote.listener.HttpOnNextListener;

import rx.Observable;

/**
 * 获取公司的账户用户(人员)列表
 */
public class GetAccountsUserListApi extends BaseEntity {

    private String stringName;
    private String sign;

    public void setStringName(String stringName) {
        this.stringName = stringName;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public GetAccountsUserListApi(HttpOnNextListener listener, Screen screen) {
        super(listener, screen);
        setShowProgress(true);
        setCancel(true);
    }

    @Override
    public Object call(Object o) {
        return null;
    }

    @Override
    public Observable getObservable(RemoteService remoteService) {
        // Both values are read only here, so setting them after getObservable has run does not
        // change that request; if they were never set, they are passed as null.
        return remoteService.getAccountsUserList(stringName, sign);
    }
}
