/*
 * Holds what every flow-approval application shares: the caller's name and sign, the flow id, the
 * applicant and worker number, the time fields and a remark. Subclasses add their own fields and
 * call body to merge both sets into one JSON request body. The constructor turns on the
 * show-progress and cancel flags, so subclasses only need to implement getObservable.
 */
package com.zallerio.superschool.api;

import com.google.gson.JsonObject;
import com.zallerio.superschool.base.Screen;
import com.zallerio.superschool.http.BaseEntity;
import com.zallerio.superschool.remote.listener.HttpOnNextListener;
import com.zallerio.superschool.util.StringUtil;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * 流程审批的申请(请假、出差、请款、报销)共有的申请人、时间和流程
 */
public abstract class RequestAddApi extends BaseEntity {

    /**
     * name, sign and FlowId are protected because subclasses pass them as separate request
     * arguments, outside the JSON body.
     */
    protected String name;
    protected String sign;
    protected String FlowId;
    private String add_time;
    private String end_time;
    private String remark2;
    private String start_time;
    /**
     * Sent under the JSON key "name", which is distinct from the name field above.
     */
    private String applyName;
    private String worknumber;

    public void setName(String name) {
        this.name = name;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public void setFlowId(String FlowId) {
        this.FlowId = FlowId;
    }

    public void setAdd_time(String add_time) {
        this.add_time = add_time;
    }

    public void setEnd_time(String end_time) {
        this.end_time = end_time;
    }

    public void setRemark2(String remark2) {
        this.remark2 = remark2;
    }

    public void setStart_time(String start_time) {
        this.start_time = start_time;
    }

    public void setApplyName(String applyName) {
        this.applyName = applyName;
    }

    public void setWorknumber(String worknumber) {
        this.worknumber = worknumber;
    }

    public RequestAddApi(HttpOnNextListener listener, Screen screen) {
        super(listener, screen);
        setShowProgress(true);
        setCancel(true);
    }

    @Override
    public Object call(Object o) {
        return null;
    }

    /**
     * JSON body: the shared fields (applyName under "name"), then the request's own as key, value pairs; empty
     * values are left out.
     */
    protected RequestBody body(String... own) {
        JsonObject jsonObject = new JsonObject();
        // Example: with worknumber "7" and start_time "9" set and the rest left empty, and own =
        // {"funds_type","1","remark1",""}, the result is
        // {"worknumber":"7","start_time":"9","funds_type":"1"}.
        String[] shared = {"worknumber", worknumber, "name", applyName, "start_time", start_time, "end_time", end_time,
                "add_time", add_time, "remark2", remark2};
        // Shared pairs are added first, so an own pair that reuses a key replaces the shared
        // value. own must have an even length, or pairs[i + 1] reads past its end.
        for (String[] pairs : new String[][]{shared, own})
            for (int i = 0; i < pairs.length; i += 2)
                if (StringUtil.isNotEmpty(pairs[i + 1])) jsonObject.addProperty(pairs[i], pairs[i + 1]);
        // Sends the JSON text as application/json; if every value was empty, the body is "{}".
        return RequestBody.create(MediaType.parse("application/json"), jsonObject.toString());
    }
}
