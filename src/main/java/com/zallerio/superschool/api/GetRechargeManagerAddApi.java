/*
 * Builds a request that adds a top-up record. The user name, workflow id, customer id and sign are
 * separate arguments, while the amount, mode, top-up user and two remarks are packed into a JSON
 * body. The body is rebuilt from the current fields each time getObservable runs, so setters
 * called later affect only the next request.
 */
package com.zallerio.superschool.api;

import com.google.gson.JsonObject;
import com.zallerio.superschool.base.Screen;
import com.zallerio.superschool.http.BaseEntity;
import com.zallerio.superschool.remote.RemoteService;
import com.zallerio.superschool.remote.listener.HttpOnNextListener;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import rx.Observable;

/**
 * 新增充值：金额、方式、充值人、备注和时间放在请求体里
 */
public class GetRechargeManagerAddApi extends BaseEntity {

    private String name;
    private String sign;
    private int workflowid;
    private int customerId;
    /**
     * A double, so Gson writes it with a decimal point: an amount of 100 is sent as 100.0, and
     * 99.5 as 99.5.
     */
    private double top_up_amount;
    private String top_up_mode;
    private String top_up_user;
    private String remark;
    private String remark4;

    public GetRechargeManagerAddApi(HttpOnNextListener listener, Screen screen) {
        super(listener, screen);
        setShowProgress(true);
        setCancel(true);
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public void setWorkflowid(int workflowid) {
        this.workflowid = workflowid;
    }

    public void setCustomerId(int customerId) {
        this.customerId = customerId;
    }

    public void setTop_up_amount(double top_up_amount) {
        this.top_up_amount = top_up_amount;
    }

    public void setTop_up_mode(String top_up_mode) {
        this.top_up_mode = top_up_mode;
    }

    public void setTop_up_user(String top_up_user) {
        this.top_up_user = top_up_user;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setRemark4(String remark4) {
        this.remark4 = remark4;
    }

    @Override
    public Object call(Object o) {
        return null;
    }

    @Override
    public Observable getObservable(RemoteService remoteService) {
        // A fresh object on each call keeps keys from an earlier request out of this one. Unset
        // string fields become JSON null entries.
        JsonObject json = new JsonObject();
        json.addProperty("top_up_amount", top_up_amount);
        json.addProperty("top_up_mode", top_up_mode);
        json.addProperty("top_up_user", top_up_user);
        json.addProperty("remark", remark);
        json.addProperty("remark4", remark4);
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), json.toString());
        // The argument order is name, workflowid, customerId, sign, then body. workflowid and
        // customerId are sent as 0 if never set.
        return remoteService.getRechargeManagerAdd(name, workflowid, customerId, sign, body);
    }
}
