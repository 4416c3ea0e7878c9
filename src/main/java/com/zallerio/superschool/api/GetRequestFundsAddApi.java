/*
 * Adds a funds request. The JSON body comes from RequestAddApi.body, which merges the shared
 * applicant and time fields with this request's remark1, funds_reason and funds_type. The images
 * string is passed beside the body rather than inside it.
 */
package com.zallerio.superschool.api;

import com.zallerio.superschool.base.Screen;
import com.zallerio.superschool.remote.RemoteService;
import com.zallerio.superschool.remote.listener.HttpOnNextListener;

import rx.Observable;

/**
 * 添加请款(images: 上传图片名,逗号分隔)
 */
public class GetRequestFundsAddApi extends RequestAddApi {

    private String remark1;
    private String funds_reason;
    private String funds_type;
    /**
     * Passed on as given; this class does not split or check the comma-separated names.
     */
    private String images;

    public void setRemark1(String remark1) {
        this.remark1 = remark1;
    }

    public void setFunds_reason(String funds_reason) {
        this.funds_reason = funds_reason;
    }

    public void setFunds_type(String funds_type) {
        this.funds_type = funds_type;
    }

    public void setImages(String images) {
        this.images = images;
    }

    public GetRequestFundsAddApi(HttpOnNextListener listener, Screen screen) {
        super(listener, screen);
    }

    @Override
    public Observable getObservable(RemoteService remoteService) {
        // name, sign and FlowId come from RequestAddApi and travel as separate arguments. A funds
        // field that StringUtil.isNotEmpty rejects is left out of the JSON rather than sent blank.
        return remoteService.getRequestFundsAdd(name, sign, FlowId, body("remark1", remark1, "funds_reason", funds_reason, "funds_type", funds_type), images);
    }
}
