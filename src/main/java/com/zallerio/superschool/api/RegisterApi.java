/*
 * Builds the remote call for one account request from fields set beforehand. getObservable reads
 * requestType to choose between a password reset and a registration, and it reads the other fields
 * only at that moment, so every setter must run before the base class asks for the observable. A
 * reset passes phone, code and password as separate arguments. A registration packs all five
 * values into one JSON body.
 */
package com.zallerio.superschool.api;

import com.google.gson.JsonObject;
import com.zallerio.superschool.base.Screen;
import com.zallerio.superschool.http.BaseEntity;
import com.zallerio.superschool.remote.RemoteService;
import com.zallerio.superschool.remote.listener.HttpOnNextListener;
import com.trello.rxlifecycle.components.support.RxFragment;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import rx.Observable;

public class RegisterApi extends BaseEntity {

    private String Phone;
    private String UserName;
    private String Password;
    private String Code;
    private String OpenID;
    private String requestType;

    /**
     * Both constructors set the same two base flags to true. Choosing a Screen or an RxFragment
     * changes only what the base class is bound to.
     */
    public RegisterApi(HttpOnNextListener listener, Screen screen) {
        super(listener, screen);
        setShowProgress(true);
        setCancel(true);
    }

    public RegisterApi(HttpOnNextListener listener, RxFragment rxFragment) {
        super(listener, rxFragment);

        setShowProgress(true);
        setCancel(true);
    }

    public String getPhone() {
        return Phone;
    }

    public void setPhone(String phone) {
        Phone = phone;
    }

    public String getUserName() {
        return UserName;
    }

    public void setUserName(String userName) {
        UserName = userName;
    }

    public String getPassword() {
        return Password;
    }

    public void setPassword(String password) {
        Password = password;
    }

    public String getCode() {
        return Code;
    }

    public void setCode(String code) {
        Code = code;
    }

    public String getOpenID() {
        return OpenID;
    }

    public void setOpenID(String openID) {
        OpenID = openID;
    }

    @Override
    public Observable getObservable(RemoteService remoteService) {
        // Only the exact, case-sensitive text "reset" picks the reset call. Null, "Reset" or any
        // other value falls through to registration. UserName and OpenID are not sent on a reset.
        if(getRequestType()!=null&&getRequestType().equals("reset"))
            return remoteService.updatePassword(getPhone(),getCode(),getPassword());
        else {
            // Gson's addProperty stores a getter result of null as a JSON null rather than
            // skipping the key.
            JsonObject jsonObject = new JsonObject();
            jsonObject.addProperty("Phone", getPhone());
            jsonObject.addProperty("UserName", getUserName());
            jsonObject.addProperty("Password", getPassword());
            jsonObject.addProperty("Code", getCode());
            jsonObject.addProperty("OpenID", getOpenID());
            // The serialized JSON text becomes the application/json body as it is.
            return remoteService.register(RequestBody.create(MediaType.parse("application/json"), jsonObject.toString()));
        }
    }

    @Override
    public Object call(Object o) {
        return null;
    }

    public String getRequestType() {
        return requestType;
    }

    public void setRequestType(String requestType) {
        this.requestType = requestType;
    }
}
