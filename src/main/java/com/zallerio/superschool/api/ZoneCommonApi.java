/*
 * Builds one of three calls on comments under an activity, chosen by requestType when
 * getObservable runs. It can like a comment by its ID, add a comment as a JSON body, or, by
 * default, list the comments for an activity ID. All three send a "Bearer " plus token header. The
 * token and the fields the chosen branch reads must be set before the base class asks for the
 * observable.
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

public class ZoneCommonApi extends BaseEntity {

    //ActivityComment表字段
    private String ActivityComment_ID;          //评论id
    private String ActivityComment_CreateTime;          //创建时间
    private String ActivityComment_Content;             //内容
    private String ActivityComment_ActivityID;             //动态id
    private String ActivityComment_ParentID;            //父评论ID
    private String ActivityComment_MemberID;            //会员id

    public String getActivityComment_ID() {
        return ActivityComment_ID;
    }

    public void setActivityComment_ID(String activityComment_ID) {
        ActivityComment_ID = activityComment_ID;
    }

    public String getActivityComment_CreateTime() {
        return ActivityComment_CreateTime;
    }

    public void setActivityComment_CreateTime(String activityComment_CreateTime) {
        ActivityComment_CreateTime = activityComment_CreateTime;
    }

    public String getActivityComment_Content() {
        return ActivityComment_Content;
    }

    public void setActivityComment_Content(String activityComment_Content) {
        ActivityComment_Content = activityComment_Content;
    }

    public String getActivityComment_ActivityID() {
        return ActivityComment_ActivityID;
    }

    public void setActivityComment_ActivityID(String activityComment_ActivityID) {
        ActivityComment_ActivityID = activityComment_ActivityID;
    }

    public String getActivityComment_ParentID() {
        return ActivityComment_ParentID;
    }

    public void setActivityComment_ParentID(String activityComment_ParentID) {
        ActivityComment_ParentID = activityComment_ParentID;
    }

    public String getActivityComment_MemberID() {
        return ActivityComment_MemberID;
    }

    public void setActivityComment_MemberID(String activityComment_MemberID) {
        ActivityComment_MemberID = activityComment_MemberID;
    }

    public String getRequestType() {
        return requestType;
    }

    public void setRequestType(String requestType) {
        this.requestType = requestType;
    }

    private String requestType;



    /**
     * Sets the same two base flags to true as the RxFragment constructor. Only the object the base
     * class is bound to differs.
     */
    public ZoneCommonApi(HttpOnNextListener listener, Screen screen) {
        super(listener, screen);
        setShowProgress(true);
        setCancel(true);
    }

    public ZoneCommonApi(HttpOnNextListener listener, RxFragment rxFragment) {
        super(listener, rxFragment);

        setShowProgress(true);
        setCancel(true);
    }

    @Override
    public Observable getObservable(RemoteService remoteService) {
        // The "like" branch reads only ActivityComment_ID. Null requestType or any value that does
        // not match exactly, such as "Like", goes to the listing call at the end.
        if(getRequestType()!=null&&getRequestType().equals("like")){
            return remoteService.doZoneCommentLike("Bearer " + getToken(),getActivityComment_ID());
        } else if(getRequestType()!=null&&getRequestType().equals("add")){
            // The added comment's body carries content, activity ID and parent ID, in that order.
            // A parent ID left null is stored by Gson as a JSON null.
            JsonObject jsonObject = new JsonObject();
            jsonObject.addProperty("ActivityComment_Content", getActivityComment_Content());
            jsonObject.addProperty("ActivityComment_ActivityID", getActivityComment_ActivityID());
            jsonObject.addProperty("ActivityComment_ParentID", getActivityComment_ParentID());
            // The header is "Bearer " plus the token, and the JSON text is sent as the body as it is.
            return remoteService.AddZoneInfo("Bearer " + getToken(), RequestBody.create(MediaType.parse("application/json"), jsonObject.toString()));
        }
        // The default branch needs only the token and ActivityComment_ActivityID. If no activity
        // ID was set, null is passed to getZoneCommentList.
        return remoteService.getZoneCommentList("Bearer " + getToken(),getActivityComment_ActivityID());
    }

    /**
     * Read at call time in every branch. If it was never set, the header is "Bearer null".
     */
    private String token;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    /**
     * Returns null for any input. Nothing here maps the response.
     */
    @Override
    public Object call(Object o) {
        return null;
    }
}
