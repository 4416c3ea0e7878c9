/*
 * Serves two calls on fund-raising comments, chosen by requestType: "add" posts a new comment as a
 * JSON body, and any other value, null included, fetches the comment list for RFC_RaiseFundsID.
 * Both paths pass "Bearer " followed by the token as the first argument. The setters must be
 * called before getObservable, which reads the fields at that point.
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
 * @desc   : 众筹评论列表
 */
public class HelpCommonApi extends BaseEntity {

    private String RFC_ID;
    private String RFC_CreateTime;
    private String RFC_Content;
    private String RFC_MemberID;
    /**
     * Used by both paths: as a body property when adding, and as the second argument when listing.
     */
    private String RFC_RaiseFundsID;
    private String RFC_ParentID;

    // 请求类型，使用tokenId验证
    private String requestType;
    /**
     * Stored without the "Bearer " prefix, which getObservable adds. A null token yields "Bearer
     * null" through string concatenation.
     */
    private String token;

    public String getRFC_ID() {
        return RFC_ID;
    }

    public void setRFC_ID(String RFC_ID) {
        this.RFC_ID = RFC_ID;
    }

    public String getRFC_CreateTime() {
        return RFC_CreateTime;
    }

    public void setRFC_CreateTime(String RFC_CreateTime) {
        this.RFC_CreateTime = RFC_CreateTime;
    }

    public String getRFC_Content() {
        return RFC_Content;
    }

    public void setRFC_Content(String RFC_Content) {
        this.RFC_Content = RFC_Content;
    }

    public String getRFC_MemberID() {
        return RFC_MemberID;
    }

    public void setRFC_MemberID(String RFC_MemberID) {
        this.RFC_MemberID = RFC_MemberID;
    }

    public String getRFC_RaiseFundsID() {
        return RFC_RaiseFundsID;
    }

    public void setRFC_RaiseFundsID(String RFC_RaiseFundsID) {
        this.RFC_RaiseFundsID = RFC_RaiseFundsID;
    }

    public String getRFC_ParentID() {
        return RFC_ParentID;
    }

    public void setRFC_ParentID(String RFC_ParentID) {
        this.RFC_ParentID = RFC_ParentID;
    }

    public String getRequestType() {
        return requestType;
    }

    public void setRequestType(String requestType) {
        this.requestType = requestType;
    }

    /**
     * Both constructors pass true to setShowProgress and setCancel; only the Screen or RxFragment
     * argument differs.
     */
    public HelpCommonApi(HttpOnNextListener listener, Screen screen) {
        super(listener, screen);
        setShowProgress(true);
        setCancel(true);
    }

    public HelpCommonApi(HttpOnNextListener listener, RxFragment rxFragment) {
        super(listener, rxFragment);
        setShowProgress(true);
        setCancel(true);
    }

    @Override
    public Object call(Object o) {
        return null;
    }

    @Override
    public Observable getObservable(RemoteService remoteService) {

        // The null check comes first, so a missing requestType falls through to the list call
        // instead of throwing. The comparison is case-sensitive, so "Add" also lists.
        if (getRequestType() != null && getRequestType().equals("add")) {
            JsonObject jsonObject = new JsonObject();
            // Unlike the overtime request, these three properties are added even when null, and
            // Gson then writes them as JSON null, for example
            // {"RFC_Content":"hi","RFC_RaiseFundsID":"7","RFC_ParentID":null}.
            jsonObject.addProperty("RFC_Content", this.getRFC_Content());
            jsonObject.addProperty("RFC_RaiseFundsID", this.getRFC_RaiseFundsID());
            jsonObject.addProperty("RFC_ParentID", this.getRFC_ParentID());
            // This local shadows the token field and holds the full prefixed value.
            String token = "Bearer " + this.getToken();
            // The serialized JSON is sent as is, keeping the escape backslashes that Gson writes
            // inside string values.
            RequestBody body = RequestBody.create(MediaType.parse("application/json"), jsonObject.toString());
            return remoteService.addHelpComment(token, body);
        }

        return remoteService.getHelpCommentList("Bearer "
                + this.getToken(), this.getRFC_RaiseFundsID());
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
