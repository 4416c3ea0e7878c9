/*
 * Builds a request that adds a meeting record. Name and sign travel as separate arguments, while
 * the meeting's own fields are written into a JSON body. body is protected and fills whatever
 * JsonObject it is given, so GetMeetingUpdateApi can reuse it with an id already in place. getName
 * and getSign expose the two private credentials to that subclass. Fields are read only when
 * getObservable runs, so all setters must be called before it.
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
 * 新增参会记录：参会信息放在请求体里
 */
public class GetMeetingAddApi extends BaseEntity {

    private String name;
    private String sign;
    /**
     * Sent as a number; if it is never set it goes out as 0.
     */
    private int fkCustomer;
    private String meettime;
    private String meeting_type;
    private String inviter;
    private String invited;
    private String meeting_theme;
    private String at_info;
    private String meetaddress;
    private String meetMatter;
    private String meetCus;
    private String remark1;

    public GetMeetingAddApi(HttpOnNextListener listener, Screen screen) {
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

    public void setFkCustomer(int fkCustomer) {
        this.fkCustomer = fkCustomer;
    }

    public void setMeettime(String meettime) {
        this.meettime = meettime;
    }

    public void setMeeting_type(String meeting_type) {
        this.meeting_type = meeting_type;
    }

    public void setInviter(String inviter) {
        this.inviter = inviter;
    }

    public void setInvited(String invited) {
        this.invited = invited;
    }

    public void setMeeting_theme(String meeting_theme) {
        this.meeting_theme = meeting_theme;
    }

    public void setAt_info(String at_info) {
        this.at_info = at_info;
    }

    public void setMeetaddress(String meetaddress) {
        this.meetaddress = meetaddress;
    }

    public void setMeetMatter(String meetMatter) {
        this.meetMatter = meetMatter;
    }

    public void setMeetCus(String meetCus) {
        this.meetCus = meetCus;
    }

    public void setRemark1(String remark1) {
        this.remark1 = remark1;
    }

    /** The meeting as the server stores it. */
    protected RequestBody body(JsonObject json) {
        // Adds the eleven meeting keys to the object passed in, so any key already there, such as
        // the id from the update request, stays and appears first. A string field left null is
        // written as a JSON null entry rather than being left out.
        json.addProperty("fkCustomer", fkCustomer);
        json.addProperty("meettime", meettime);
        json.addProperty("meeting_type", meeting_type);
        json.addProperty("inviter", inviter);
        json.addProperty("invited", invited);
        json.addProperty("meeting_theme", meeting_theme);
        json.addProperty("at_info", at_info);
        json.addProperty("meetaddress", meetaddress);
        json.addProperty("meetMatter", meetMatter);
        json.addProperty("meetCus", meetCus);
        json.addProperty("remark1", remark1);
        // The media type names no charset, so OkHttp encodes the text as UTF-8.
        return RequestBody.create(MediaType.parse("application/json"), json.toString());
    }

    protected String getName() {
        return name;
    }

    protected String getSign() {
        return sign;
    }

    @Override
    public Object call(Object o) {
        return null;
    }

    /**
     * Always starts from a new empty JsonObject, so the add request carries no id key.
     */
    @Override
    public Observable getObservable(RemoteService remoteService) {
        return remoteService.getMeetingAdd(name, sign, body(new JsonObject()));
    }
}
