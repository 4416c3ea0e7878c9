/*
 * Sends only the login name and sign to getClientSeachFiledManger and returns that Observable.
 * Both setters should be called before getObservable, since nothing is read earlier.
 */
package com.zallerio.superschool.api;

import com.zallerio.superschool.base.Screen;
import com.zallerio.superschool.http.BaseEntity;
import com.zallerio.superschool.remote.RemoteService;
import com.zallerio.superschool.remote.listener.HttpOnNextListener;
import com.trello.rxlifecycle.components.support.RxFragment;

import rx.Observable;

/**
 * 获取列表客户筛选字段及其对应值
 */
public class GetClientSearchTypeApi extends BaseEntity {

    private String loginName;
    private String sign;

    public void setLoginName(String loginName) {
        this.loginName = loginName;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public GetClientSearchTypeApi(HttpOnNextListener listener, Screen screen) {
        super(listener, screen);
        setShowProgress(true);
        setCancel(true);
    }

    /**
     * Lets a fragment own the request; the progress and cancel flags match the Screen constructor.
     */
    public GetClientSearchTypeApi(HttpOnNextListener listener, RxFragment rxFragment) {
        super(listener, rxFragment);
        setShowProgress(true);
        setCancel(true);
    }

    @Override
    public Object call(Object o) {
        return null;
    }

    @Override
    public Observable getObservable(RemoteService remoteService) {
        // Unset strings stay null and are passed through as they are.
        return remoteService.getClientSeachFiledManger(loginName, sign);
    }
}
