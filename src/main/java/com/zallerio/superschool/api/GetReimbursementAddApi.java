/*
 * Adds a reimbursement using the name, sign and FlowId fields inherited from RequestAddApi. It
 * adds a remark, a reason and a type for the body, plus an images string that is sent on its own.
 */
package com.zallerio.superschool.api;

import com.zallerio.superschool.base.Screen;
import com.zallerio.superschool.remote.RemoteService;
import com.zallerio.superschool.remote.listener.HttpOnNextListener;

import rx.Observable;

/**
 * 报销添加(images: 上传图片名,逗号分隔)
 */
public class GetReimbursementAddApi extends RequestAddApi {

    private String remark1;
    private String leave_reason;
    private String reim_type;
    private String images;

    public void setRemark1(String remark1) {
        this.remark1 = remark1;
    }

    public void setLeave_reason(String leave_reason) {
        this.leave_reason = leave_reason;
    }

    public void setReim_type(String reim_type) {
        this.reim_type = reim_type;
    }

    public void setImages(String images) {
        this.images = images;
    }

    public GetReimbursementAddApi(HttpOnNextListener listener, Screen screen) {
        super(listener, screen);
    }

    @Override
    public Observable getObservable(RemoteService remoteService) {
        // body receives key and value strings in alternating pairs. images is passed as a separate
        // argument, outside that body.
        return remoteService.getReimbursementAdd(name, sign, FlowId, body("remark1", remark1, "leave_reason", leave_reason, "reim_type", reim_type), images);
    }
}
