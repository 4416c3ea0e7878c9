/*
 * Holds the login name, workflow type and sign for a request that fetches the workflow names of
 * one workflow type. A caller sets the three fields, then getObservable hands them to
 * RemoteService.getListWorkflowName in that order. An unset string stays null and is passed as
 * null.
 */
package com.zallerio.superschool.api;

import com.zallerio.superschool.base.Screen;
import com.zallerio.superschool.http.BaseEntity;
import com.zallerio.superschool.remote.RemoteService;
import com.zallerio.superschool.remote.listener.HttpOnNextListener;

import rx.Observable;

/**
 * 获取某类业务(请假、订单等)的所有审批流程
 */
public class GetListFollowNameApi extends BaseEntity {

    private String loginName;
    private String workflowType;
    private String stringSign;

    public void setLoginName(String loginName) {
        this.loginName = loginName;
    }

    public void setWorkflowType(String workflowType) {
        this.workflowType = workflowType;
    }

    public void setStringSign(String stringSign) {
        this.stringSign = stringSign;
    }

    public GetListFollowNameApi(HttpOnNextListener listener, Screen screen) {
        super(listener, screen);
        setShowProgress(true);
        setCancel(true);
    }

    /**
     * Returns null for every input and ignores its argument.
     */
    @Override
    public Object call(Object o) {
        return null;
    }

    @Override
    public Observable getObservable(RemoteService remoteService) {
        return remoteService.getListWorkflowName(loginName, workflowType, stringSign);
    }
}
