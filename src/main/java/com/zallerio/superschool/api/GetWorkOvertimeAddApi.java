/*
 * Builds an overtime-add request. The name, sign and FlowId fields go to
 * RemoteService.getWorkOvertimeAdd as separate arguments, while the other eight fields are packed
 * into a JSON object sent as the request body. The fields are read only when getObservable runs,
 * so every setter call must come before the request starts. A body field that
 * StringUtil.isNotEmpty rejects is left out of the body entirely rather than sent as null or
 * blank.
 */
package com.zallerio.superschool.api;

import com.google.gson.JsonObject;
import com.zallerio.superschool.base.Screen;
import com.zallerio.superschool.http.BaseEntity;
import com.zallerio.superschool.remote.RemoteService;
import com.zallerio.superschool.remote.listener.HttpOnNextListener;
import com.zallerio.superschool.util.StringUtil;
import com.trello.rxlifecycle.components.support.RxFragment;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import rx.Observable;

public class GetWorkOvertimeAddApi extends BaseEntity {

    public String name;
    public String sign;
    /**
     * Capitalised unlike the other fields; setFlowId assigns it without this because its parameter
     * name differs in case.
     */
    public String FlowId;
    public String time_type;
    public String worknumber;
    /**
     * Goes into the JSON body under the key "name". It is separate from the name field, which is
     * passed as its own argument.
     */
    public String applyName;
    public String start_time;
    public String end_time;
    public String leave_reason;
    public String add_time;
    public String remark2;

    /**
     * Both constructors pass true to setShowProgress and setCancel; only the Screen or RxFragment
     * argument differs.
     */
    public GetWorkOvertimeAddApi(HttpOnNextListener listener, Screen screen) {
        super(listener, screen);
        setShowProgress(true);
        setCancel(true);
    }
    public GetWorkOvertimeAddApi(HttpOnNextListener listener, RxFragment rxFragment){
        super(listener,rxFragment);
        setShowProgress(true);
        setCancel(true);
    }
    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public String getFlowId() {
        return FlowId;
    }

    public void setFlowId(String flowId) {
        FlowId = flowId;
    }

    public String getTime_type() {
        return time_type;
    }

    public void setTime_type(String time_type) {
        this.time_type = time_type;
    }

    public String getWorknumber() {
        return worknumber;
    }

    public void setWorknumber(String worknumber) {
        this.worknumber = worknumber;
    }

    public String getApplyName() {
        return applyName;
    }

    public void setApplyName(String applyName) {
        this.applyName = applyName;
    }

    public String getStart_time() {
        return start_time;
    }

    public void setStart_time(String start_time) {
        this.start_time = start_time;
    }

    public String getEnd_time() {
        return end_time;
    }

    public void setEnd_time(String end_time) {
        this.end_time = end_time;
    }

    public String getLeave_reason() {
        return leave_reason;
    }

    public void setLeave_reason(String leave_reason) {
        this.leave_reason = leave_reason;
    }

    public String getAdd_time() {
        return add_time;
    }

    public void setAdd_time(String add_time) {
        this.add_time = add_time;
    }

    public String getRemark2() {
        return remark2;
    }

    public void setRemark2(String remark2) {
        this.remark2 = remark2;
    }

    @Override
    public Object call(Object o) {
        return null;
    }

    @Override
    public Observable getObservable(RemoteService remoteService) {
        // Gson's JsonObject keeps insertion order, so the body lists keys in the order of the
        // checks below. For example, with only start_time "09:00" and end_time "18:00" set, the
        // body is {"start_time":"09:00","end_time":"18:00"}; with nothing set it is {}.
        JsonObject jsonObject = new JsonObject();
        if (StringUtil.isNotEmpty(getTime_type())) {
            jsonObject.addProperty("time_type", getTime_type());
        }
        if (StringUtil.isNotEmpty(getWorknumber())) {
            jsonObject.addProperty("worknumber", getWorknumber());
        }
        if (StringUtil.isNotEmpty(getApplyName())) {
            jsonObject.addProperty("name", getApplyName());
        }
        if (StringUtil.isNotEmpty(getStart_time())) {
            jsonObject.addProperty("start_time", getStart_time());
        }
        if (StringUtil.isNotEmpty(getEnd_time())) {
            jsonObject.addProperty("end_time", getEnd_time());
        }
        if (StringUtil.isNotEmpty(getLeave_reason())) {
            jsonObject.addProperty("leave_reason", getLeave_reason());
        }
        if (StringUtil.isNotEmpty(getAdd_time())) {
            jsonObject.addProperty("add_time", getAdd_time());
        }
        if (StringUtil.isNotEmpty(getRemark2())) {
            jsonObject.addProperty("remark2", getRemark2());
        }

        // The serialized JSON is sent as is, keeping any escape backslashes that Gson writes inside
        // string values.
        RequestBody body = RequestBody.create(MediaType.parse("application/json"),jsonObject.toString());
        // The body's media type has no charset, so OkHttp 3 encodes the string as UTF-8. Name,
        // sign and FlowId are not checked for emptiness and are passed as they are, null included.
        return remoteService.getWorkOvertimeAdd(getName(),getSign(),getFlowId(),body);
    }
}
