/*
 * Lists work the current executor has already handled. The credentials and four optional filters
 * are stored by the setters and forwarded by getObservable to getDoneWork in one call.
 */
package com.zallerio.superschool.api;

import com.zallerio.superschool.base.Screen;
import com.zallerio.superschool.http.BaseEntity;
import com.zallerio.superschool.remote.RemoteService;
import com.zallerio.superschool.remote.listener.HttpOnNextListener;

import rx.Observable;

/**
 * 执行人已办工作(按类型、申请时间、申请人筛选)
 */
public class GetDoneWorkApi extends BaseEntity {

    private String loginName;
    private String sign;
    /**
     * workflowtype, start_time, end_time and proposer are all strings; any left unset is passed on
     * as null, not as an empty string.
     */
    private String workflowtype;
    private String start_time;
    private String end_time;
    private String proposer;

    public void setLoginName(String loginName) {
        this.loginName = loginName;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public void setWorkflowtype(String workflowtype) {
        this.workflowtype = workflowtype;
    }

    public void setStart_time(String start_time) {
        this.start_time = start_time;
    }

    public void setEnd_time(String end_time) {
        this.end_time = end_time;
    }

    public void setProposer(String proposer) {
        this.proposer = proposer;
    }

    /**
     * Progress and cancel flags are turned on.
     */
    public GetDoneWorkApi(HttpOnNextListener listener, Screen screen) {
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
        // Argument order follows field order: loginName, sign, workflowtype, start_time, end_time,
        // proposer.
        return remoteService.getDoneWork(loginName, sign, workflowtype, start_time, end_time, proposer);
    }
}
