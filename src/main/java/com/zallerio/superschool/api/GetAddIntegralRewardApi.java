/*
 * Builds the integral reward request. getObservable packs the reason, customer id and integral
 * count into a JSON object body and sends it with the login name, workflow id and sign as separate
 * arguments. Callers set all fields through the setters first; the base class then calls
 * getObservable.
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

public class GetAddIntegralRewardApi extends BaseEntity {

    public String name;//登录名
    public String sign;//签名
    public int workflowid;//workflowId
    public int custormId;//选择客户的Id
    public int intertagl;//选择积分的数量
    public String reason;//奖励的原因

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

    public int getWorkflowid() {
        return workflowid;
    }

    public void setWorkflowid(int workflowid) {
        this.workflowid = workflowid;
    }

    public int getCustormId() {
        return custormId;
    }

    public void setCustormId(int custormId) {
        this.custormId = custormId;
    }

    public int getIntertagl() {
        return intertagl;
    }

    public void setIntertagl(int intertagl) {
        this.intertagl = intertagl;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    /**
     * Both constructors apply the same two base settings; they differ only in passing a screen or
     * a fragment to the base.
     */
    public GetAddIntegralRewardApi(HttpOnNextListener listener, Screen act) {
        super(listener, act);
        setShowProgress(true);
        setCancel(true);
    }

    public GetAddIntegralRewardApi(HttpOnNextListener listener, RxFragment fragment) {
        super(listener, fragment);
        setShowProgress(true);
        setCancel(true);
    }

    @Override
    public Observable getObservable(RemoteService service) {
        JsonObject object = new JsonObject();

        // reward_reason is optional and left out when empty, while fk_customerID and integral are
        // always written, as 0 when never set. For reason "good", id 12 and integral 5 the body is
        // {"reward_reason":"good","fk_customerID":12,"integral":5}, with keys in insertion order.
        if (StringUtil.isNotEmpty(getReason())){
            object.addProperty("reward_reason",getReason());
        }

        object.addProperty("fk_customerID",getCustormId());
        object.addProperty("integral",getIntertagl());

        // The serialized text is sent as Gson wrote it, escapes included.
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), object.toString());
        // The service takes the workflow id before the sign, unlike the field order here.
        return service.getAddIntegralReward(getName(),getWorkflowid(),getSign(),body);
    }

    @Override
    public Object call(Object o) {
        return null;
    }
}
