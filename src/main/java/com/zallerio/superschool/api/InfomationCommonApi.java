/*
 * Builds the comment requests for an information item: liking a comment, adding one, or listing
 * comments. getObservable reads requestType and the fields that operation needs, always sending
 * the token after "Bearer ". The "add" branch serializes the four Comment_ fields into a JSON
 * body, while "like" and the list both take their target only from ID.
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
 * 咨询通用接口
 */

public class InfomationCommonApi extends BaseEntity{

    private String token;
    /**
     * Compared case-sensitively; null or any value other than "like" or "add" leads to the comment
     * list.
     */
    private String requestType;
    /**
     * Target of "like" and argument of the list request; "add" does not read it and uses
     * Comment_InfoID instead.
     */
    private String ID;
    /**
     * The four Comment_ fields are read only by "add", each under a JSON key equal to its field
     * name.
     */
    private String Comment_InfoID;
    private String Comment_InfoTitle;
    private String Comment_ParentID;
    private String Comment_Content;

    public String getComment_InfoID() {
        return Comment_InfoID;
    }

    public void setComment_InfoID(String comment_InfoID) {
        Comment_InfoID = comment_InfoID;
    }

    public String getComment_InfoTitle() {
        return Comment_InfoTitle;
    }

    public void setComment_InfoTitle(String comment_InfoTitle) {
        Comment_InfoTitle = comment_InfoTitle;
    }

    public String getComment_ParentID() {
        return Comment_ParentID;
    }

    public void setComment_ParentID(String comment_ParentID) {
        Comment_ParentID = comment_ParentID;
    }

    public String getComment_Content() {
        return Comment_Content;
    }

    public void setComment_Content(String comment_Content) {
        Comment_Content = comment_Content;
    }

    public String getID() {
        return ID;
    }

    public void setID(String ID) {
        this.ID = ID;
    }

    public String getRequestType() {
        return requestType;
    }

    public void setRequestType(String requestType) {
        this.requestType = requestType;
    }

    public InfomationCommonApi(HttpOnNextListener onNextListener, Screen context) {
        super(onNextListener, context);
        setShowProgress(true);
        setCancel(true);
    }

    /**
     * Same settings as the other constructor; only the context type passed to the base differs.
     */
    public InfomationCommonApi(HttpOnNextListener onNextListener, RxFragment context) {
        super(onNextListener, context);
        setShowProgress(true);
        setCancel(true);
    }


    /**
     * Returns null for every result; nothing is derived from the response here.
     */
    @Override
    public Object call(Object result) {
        return null;
    }

    /**
     * The outer null check guards the whole chain, so equals is never called on null.
     */
    @Override
    public Observable getObservable(RemoteService retrofit) {
        if(getRequestType() != null)
            if(getRequestType().equals("like"))
                //点赞
                return retrofit.doCommentInfoLike("Bearer " + getToken(), getID());
            else if(getRequestType().equals("add")){
                //新增评论
                JsonObject json = new JsonObject();
                // Gson writes null strings as JSON null, so all four keys are sent even when a
                // field was never set.
                json.addProperty("Comment_InfoID", getComment_InfoID());
                json.addProperty("Comment_InfoTitle", getComment_InfoTitle());
                json.addProperty("Comment_ParentID", getComment_ParentID());
                json.addProperty("Comment_Content", getComment_Content());
                // The serialized JSON text is posted with an application/json media type.
                return retrofit.AddCommentInfo("Bearer " + getToken(), RequestBody.create(MediaType.parse("application/json"), json.toString()));

            }
        // Fallback: lists the comments for ID.
        return retrofit.getCommentInfoList("Bearer " + getToken(), getID());
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
