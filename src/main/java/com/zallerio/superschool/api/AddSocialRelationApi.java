/*
 * Builds the add-social-relation request: each setter writes one property into a shared Gson
 * JsonObject under its own key, while loginName and stringSign are kept apart as plain fields.
 * When getObservable runs, body() serializes the object to JSON text and passes it, with the two
 * plain fields, to RemoteService.addSocialRelations. All setters must therefore be called before
 * getObservable, and keys never set are simply absent from the body. The fields are protected so a
 * subclass can send the same body to another endpoint.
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
 * 新增社会关系：每个字段按其名称放入JSON请求体
 */
public class AddSocialRelationApi extends BaseEntity {

    /**
     * Accumulates the request body; calling a setter twice replaces the earlier value, since a
     * JsonObject holds one value per key.
     */
    protected final JsonObject json = new JsonObject();
    /**
     * Sent beside the body rather than inside it, so these two are never JSON properties.
     */
    protected String loginName;
    protected String stringSign;

    public void setLoginName(String loginName) {
        this.loginName = loginName;
    }

    public void setStringSign(String stringSign) {
        this.stringSign = stringSign;
    }

    /**
     * Stored as a JSON number, unlike most other fields, which go in as strings.
     */
    public void setId(int id) {
        json.addProperty("id", id);
    }

    public void setFk_customerID(int fk_customerID) {
        json.addProperty("fk_customerID", fk_customerID);
    }

    public void setAddtime(String addtime) {
        json.addProperty("addtime", addtime);
    }

    public void setAdduserid(String adduserid) {
        json.addProperty("adduserid", adduserid);
    }

    public void setAddusername(String addusername) {
        json.addProperty("addusername", addusername);
    }

    public void setAge(String age) {
        json.addProperty("age", age);
    }

    public void setBirthday(String birthday) {
        json.addProperty("birthday", birthday);
    }

    public void setEmail(String email) {
        json.addProperty("email", email);
    }

    public void setHobby(String hobby) {
        json.addProperty("hobby", hobby);
    }

    public void setId_card_number(String id_card_number) {
        json.addProperty("id_card_number", id_card_number);
    }

    public void setJob(String job) {
        json.addProperty("job", job);
    }

    public void setMobile_phone(String mobile_phone) {
        json.addProperty("mobile_phone", mobile_phone);
    }

    public void setName(String name) {
        json.addProperty("name", name);
    }

    public void setPhone(String phone) {
        json.addProperty("phone", phone);
    }

    public void setQq(String qq) {
        json.addProperty("qq", qq);
    }

    public void setRemark(String remark) {
        json.addProperty("remark", remark);
    }

    public void setRemark1(String remark1) {
        json.addProperty("remark1", remark1);
    }

    public void setRemark2(String remark2) {
        json.addProperty("remark2", remark2);
    }

    public void setRemark3(String remark3) {
        json.addProperty("remark3", remark3);
    }

    public void setRemark4(String remark4) {
        json.addProperty("remark4", remark4);
    }

    public void setRemark5(String remark5) {
        json.addProperty("remark5", remark5);
    }

    public void setSex(String sex) {
        json.addProperty("sex", sex);
    }

    public void setType(String type) {
        json.addProperty("type", type);
    }

    public AddSocialRelationApi(HttpOnNextListener listener, Screen screen) {
        super(listener, screen);
        setShowProgress(true);
        setCancel(true);
    }

    @Override
    public Object call(Object o) {
        return null;
    }

    /**
     * Serializes whatever has been added so far; with no charset in the media type, OkHttp encodes
     * the text as UTF-8. Each call builds a fresh body from the current JSON state.
     */
    protected RequestBody body() {
        return RequestBody.create(MediaType.parse("application/json"), json.toString());
    }

    @Override
    public Observable getObservable(RemoteService remoteService) {
        return remoteService.addSocialRelations(loginName, stringSign, body());
    }
}
