/*
 * Loads the pending approval list for the user named by stringName, passing it with stringSign to
 * RemoteService.getApproveList.
 */
package com.zallerio.superschool.api;

import com.trello.rxlifecycle.components.support.RxFragment;
import com.zallerio.superschool.http.BaseEntity;
import com.zallerio.superschool.remote.RemoteService;
import com.zallerio.superschool.remote.listener.HttpOnNextListener;

import rx.Observable;

/**
 * 获取待办审批列表
 */
public class GetApproveListApi extends BaseEntity {

    private String stringName;
    private String stringSign;

    /**
     * Bound to a fragment rather than a Screen, and only setCancel is called, so the progress
     * option keeps whatever value BaseEntity starts with.
     */
    public GetApproveListApi(HttpOnNextListener listener, RxFragment fragment) {
        super(listener, fragment);
        setCancel(true);
    }

    public void setStringName(String stringName) {
        this.stringName = stringName;
    }

    public void setStringSign(String stringSign) {
        this.stringSign = stringSign;
    }

    @Override
    public Object call(Object o) {
        return null;
    }

    @Override
    public Observable getObservable(RemoteService remoteService) {
        return remoteService.getApproveList(stringName, stringSign);
    }
}
