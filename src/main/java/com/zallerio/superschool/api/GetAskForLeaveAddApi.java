/*
 * Submits a new leave request: name, sign and FlowId come from RequestAddApi, while the reason and
 * type set here go into the body built by the inherited body helper.
 */
package com.zallerio.superschool.api;

import com.zallerio.superschool.base.Screen;
import com.zallerio.superschool.remote.RemoteService;
import com.zallerio.superschool.remote.listener.HttpOnNextListener;

import rx.Observable;

/**
 * 新建请假信息
 */
public class GetAskForLeaveAddApi extends RequestAddApi {

    private String leave_reason;
    private String leave_type;

    public void setLeave_reason(String leave_reason) {
        this.leave_reason = leave_reason;
    }

    public void setLeave_type(String leave_type) {
        this.leave_type = leave_type;
    }

    public GetAskForLeaveAddApi(HttpOnNextListener listener, Screen screen) {
        super(listener, screen);
    }

    @Override
    public Observable getObservable(RemoteService remoteService) {
        // Both keys are fixed here; if a setter was never called, null is passed as that value.
        return remoteService.getAskForLeaveAdd(name, sign, FlowId, body("leave_reason", leave_reason, "leave_type", leave_type));
    }
}
