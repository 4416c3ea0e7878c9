/*
 * Sends a new customer tracking record: most fields go into one JSON object body, while the user
 * name, sign, user ids, customer type and images go as separate call arguments. Callers set the
 * public fields or use the setters before getObservable runs. That method adds each string field
 * to the body only when it is non-empty. It always adds the integer customer id and passes the
 * untouched Gson text to RemoteService.addTrackidRecord. Both constructors turn on the progress
 * display and cancellation.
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

/**
 * 新增一条客户跟踪记录
 */

public class AddTrackidRecordApi extends BaseEntity {

    /**
     * These fields are public and also have setters, so either route fills the same state that
     * getObservable reads.
     */
    public String entry_date;
    public String remark3;
    public String track_state;
    public String track_mode;
    public String entry_people;
    public String track_people;
    public String trace_content;
    public String trace_object;
    public String feedback_comment;
    public String competent_comment;
    public String next_trace_time;
    public String remind_time;
    /**
     * An int, so it defaults to 0 and is sent even when never set, unlike the string fields, which
     * are skipped while empty.
     */
    public int fk_customerID;
    public String track_date;
    /**
     * The user name and sign are not put in the JSON body; they go as the first two call
     * arguments.
     */
    public String username;
    public String sign;
    /**
     * The customer type, user ids and images are also passed as call arguments after the body,
     * with no emptiness check, so null values reach the call as they are.
     */
    public String customertype;
    public String  userids;
    public String images;

    public String getImages() {
        return images;
    }

    public void setImages(String images) {
        this.images = images;
    }

    public String getCustomertype() {
        return customertype;
    }

    public void setCustomertype(String customertype) {
        this.customertype = customertype;
    }

    public String getUserids() {
        return userids;
    }

    public void setUserids(String userids) {
        this.userids = userids;
    }

    public String getRemark3() {
        return remark3;
    }

    public void setRemark3(String remark3) {
        this.remark3 = remark3;
    }

    // 跟踪状态
    public String getTrack_state() {
        return track_state;
    }

    public void setTrack_state(String track_state) {
        this.track_state = track_state;
    }

    public String getUsername() {
        return username;
    }
    public void setUsername(String username) {
        this.username = username;
    }
    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public String getEntry_date() {
        return entry_date;
    }

    public void setEntry_date(String entry_date) {
        this.entry_date = entry_date;
    }

    public String getTrack_mode() {
        return track_mode;
    }

    public void setTrack_mode(String track_mode) {
        this.track_mode = track_mode;
    }

    public String getEntry_people() {
        return entry_people;
    }

    public void setEntry_people(String entry_people) {
        this.entry_people = entry_people;
    }

    public String getTrack_people() {
        return track_people;
    }

    public void setTrack_people(String track_people) {
        this.track_people = track_people;
    }

    public String getTrace_content() {
        return trace_content;
    }

    public void setTrace_content(String trace_content) {
        this.trace_content = trace_content;
    }

    public String getTrace_object() {
        return trace_object;
    }

    public void setTrace_object(String trace_object) {
        this.trace_object = trace_object;
    }

    public String getFeedback_comment() {
        return feedback_comment;
    }

    public void setFeedback_comment(String feedback_comment) {
        this.feedback_comment = feedback_comment;
    }

    public String getCompetent_comment() {
        return competent_comment;
    }

    public void setCompetent_comment(String competent_comment) {
        this.competent_comment = competent_comment;
    }

    public String getNext_trace_time() {
        return next_trace_time;
    }

    public void setNext_trace_time(String next_trace_time) {
        this.next_trace_time = next_trace_time;
    }

    public String getRemind_time() {
        return remind_time;
    }

    public void setRemind_time(String remind_time) {
        this.remind_time = remind_time;
    }

    public int getFk_customerID() {
        return fk_customerID;
    }

    public void setFk_customerID(int fk_customerID) {
        this.fk_customerID = fk_customerID;
    }

    public String getTrack_date() {
        return track_date;
    }

    public void setTrack_date(String track_date) {
        this.track_date = track_date;
    }

    public AddTrackidRecordApi(HttpOnNextListener listener, Screen screen) {
        super(listener, screen);
        this.setShowProgress(true);
        this.setCancel(true);
    }


    public AddTrackidRecordApi(HttpOnNextListener onNextListener, RxFragment fragment) {
        super(onNextListener, fragment);
        this.setShowProgress(true);
        this.setCancel(true);
    }


    @Override
    public Observable getObservable(RemoteService retrofit) {
        // Each string field is copied into the body only when StringUtil.isNotEmpty accepts it, so
        // a record with only a trace content and a customer id of 7 yields just those two keys.
        JsonObject addProduct = new JsonObject();
        if(StringUtil.isNotEmpty(this.getEntry_date())){
            addProduct.addProperty("entry_date",this.getEntry_date());
        }
        if(StringUtil.isNotEmpty(this.getRemark3())){
            addProduct.addProperty("remark3",this.getRemark3());
        }
        if(StringUtil.isNotEmpty(this.getTrack_state())){
            addProduct.addProperty("track_state",this.getTrack_state());
        }

        if(StringUtil.isNotEmpty(this.getTrack_mode())){
            addProduct.addProperty("track_mode",this.getTrack_mode());
        }
        if(StringUtil.isNotEmpty(this.getEntry_people())){
            addProduct.addProperty("entry_people",this.getEntry_people());
        }
        if(StringUtil.isNotEmpty(this.getTrack_people())){
            addProduct.addProperty("track_people",this.getTrack_people());
        }
        if(StringUtil.isNotEmpty(this.getTrace_content())){
            addProduct.addProperty("trace_content",this.getTrace_content());
        }
        if(StringUtil.isNotEmpty(this.getTrace_object())){
            addProduct.addProperty("trace_object",this.getTrace_object());
        }
        if(StringUtil.isNotEmpty(this.getFeedback_comment())){
            addProduct.addProperty("feedback_comment",this.getFeedback_comment());
        }
        if(StringUtil.isNotEmpty(this.getCompetent_comment())){
            addProduct.addProperty("competent_comment",this.getCompetent_comment());
        }
        if(StringUtil.isNotEmpty(this.getNext_trace_time())){
            addProduct.addProperty("next_trace_time",this.getNext_trace_time());
        }
        if(StringUtil.isNotEmpty(this.getRemind_time())){
            addProduct.addProperty("remind_time",this.getRemind_time());
        }
        // Added without a check, so an unset id is sent as 0.
        addProduct.addProperty("fk_customerID",this.getFk_customerID());
        if(StringUtil.isNotEmpty(this.getTrack_date())){
            addProduct.addProperty("track_date",this.getTrack_date());
        }
        // The body is Gson's text as produced, with its escape sequences kept intact.
        String addProductss = addProduct.toString();
        // The body is declared as application/json.
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), addProductss);
        // Argument order: user name, sign, JSON body, user ids, customer type, images.
        return retrofit.addTrackidRecord(this.getUsername(), this.getSign(), body ,this.getUserids(),this.getCustomertype(),this.getImages());
    }

    /**
     * Returns null whatever it is given.
     */
    @Override
    public Object call(Object o) {
        return null;
    }
}
