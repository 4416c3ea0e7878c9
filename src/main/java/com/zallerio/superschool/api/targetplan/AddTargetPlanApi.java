/*
 * Collects a new target plan through setters, then builds the add request. getObservable passes
 * username and sign to RemoteService.getTargetPlanAdd as separate arguments and packs the other
 * six fields into a JSON body. EditTargetPlanApi reuses body() and the package-private getters, so
 * add and edit always send the same plan fields.
 */
package com.zallerio.superschool.api.targetplan;

import com.google.gson.JsonObject;
import com.zallerio.superschool.base.Screen;
import com.zallerio.superschool.http.BaseEntity;
import com.zallerio.superschool.remote.RemoteService;
import com.zallerio.superschool.remote.listener.HttpOnNextListener;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import rx.Observable;

/**
 * 添加目标:执行人(部门或员工)、月份、目标数、预计完成数、备注,放入JSON body
 */
public class AddTargetPlanApi extends BaseEntity {

    private String username;
    private String sign;
    private String fk_userid;
    private int fkid_type;
    private String yearmonth;
    private int salestarget;
    private int saleforecast;
    private String remark;

    public void setUsername(String username) {
        this.username = username;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public void setFk_userid(String fk_userid) {
        this.fk_userid = fk_userid;
    }

    public void setFkid_type(int fkid_type) {
        this.fkid_type = fkid_type;
    }

    public void setYearmonth(String yearmonth) {
        this.yearmonth = yearmonth;
    }

    public void setSalestarget(int salestarget) {
        this.salestarget = salestarget;
    }

    public void setSaleforecast(int saleforecast) {
        this.saleforecast = saleforecast;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    /**
     * Package-private so EditTargetPlanApi can pass the same credentials to its own request
     * without its own copies of the fields.
     */
    String getUsername() {
        return username;
    }

    String getSign() {
        return sign;
    }

    public AddTargetPlanApi(HttpOnNextListener listener, Screen screen) {
        super(listener, screen);
        setShowProgress(true);
        setCancel(true);
    }

    @Override
    public Object call(Object o) {
        return null;
    }

    /**
     * Reads the fields when it is called, so every setter must run before getObservable. Unset
     * ints go out as 0. For example, salestarget 100 and saleforecast 80 appear as
     * "salestarget":100 and "saleforecast":80. The media type carries no charset.
     */
    RequestBody body() {
        JsonObject object = new JsonObject();
        object.addProperty("fk_userid", fk_userid);
        object.addProperty("fkid_type", fkid_type);
        object.addProperty("yearmonth", yearmonth);
        object.addProperty("salestarget", salestarget);
        object.addProperty("saleforecast", saleforecast);
        object.addProperty("remark", remark);
        return RequestBody.create(MediaType.parse("application/json"), object.toString());
    }

    @Override
    public Observable getObservable(RemoteService remoteService) {
        // A fresh body is built on each call, so later setter changes show up in the next request.
        return remoteService.getTargetPlanAdd(username, sign, body());
    }
}
