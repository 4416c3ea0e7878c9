/*
 * Builds the sign-in and account-binding requests, none of which carry a token. getObservable
 * first serializes Phone, Code and OpenID into one JSON object, then requestType selects the call.
 * The code login, both binding calls and the default password login post that body, while "wechat"
 * and "get2code" pass fields as plain arguments. A requestType left null or unmatched reaches the
 * password login.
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

/**
 * 登录接口
 */

public class LoginApi extends BaseEntity{

    private String Phone;
    private String Code;
    private String requestType;
    private String OpenID;
    /**
     * type and loginType are read only by the "wechat" call.
     */
    private int type;
    private int loginType;

    public String getPhone() {
        return Phone;
    }

    public void setPhone(String phone) {
        this.Phone = phone;
    }

    public String getCode() {
        return Code;
    }

    public void setCode(String code) {
        this.Code = code;
    }

    public String getOpenID() {
        return OpenID;
    }

    public void setOpenID(String openID) {
        OpenID = openID;
    }

    public String getRequestType() {
        return requestType;
    }

    public void setRequestType(String requestType) {
        this.requestType = requestType;
    }

    public LoginApi(HttpOnNextListener onNextListener, Screen context) {
        super(onNextListener, context);
        setShowProgress(true);
        setCancel(true);
    }

    public LoginApi(HttpOnNextListener onNextListener, RxFragment context) {
        super(onNextListener, context);
        setShowProgress(true);
        setCancel(true);
    }


    /**
     * Returns null for every result; no token or user data is extracted here.
     */
    @Override
    public Object call(Object result) {
        return null;
    }

    @Override
    public Observable getObservable(RemoteService retrofit) {
        // Built before the branch so every body-posting path sends the same three keys; a null
        // field is written as JSON null.
        JsonObject json = new JsonObject();
        json.addProperty("Phone", getPhone());
        json.addProperty("Code", getCode());
        json.addProperty("OpenID", getOpenID());
        // Each test repeats the null check, so no branch calls equals on null; the "qq" branch
        // passes the fixed int 2 alongside the body.
        if(getRequestType() != null && getRequestType().equals("code"))
            // 手机验证码登录
            return retrofit.getToken(RequestBody.create(MediaType.parse("application/json"),json.toString()));
        else if(getRequestType() != null && getRequestType().equals("wechat"))
            // 微信登录
            return retrofit.doWechatLogin(getOpenID(), getType(),getLoginType());
        else if(getRequestType() != null && getRequestType().equals("bind"))
            // 绑定微信
            return retrofit.doBindWechat(RequestBody.create(MediaType.parse("application/json"),json.toString()));
        else if(getRequestType() != null && getRequestType().equals("qq"))
            // 绑定QQ
            return retrofit.doBindQQ(RequestBody.create(MediaType.parse("application/json"),json.toString()),2);
        else if (getRequestType() != null && getRequestType().equals("get2code"))
            //获取验证码
            return retrofit.sendValidateCode(getPhone());
        // 密码登录
        return retrofit.getTokenByPw(RequestBody.create(MediaType.parse("application/json"), json.toString()));
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getLoginType() {
        return loginType;
    }

    public void setLoginType(int loginType) {
        this.loginType = loginType;
    }

}
