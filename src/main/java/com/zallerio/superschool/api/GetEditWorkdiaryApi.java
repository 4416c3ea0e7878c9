/*
 * Edits a work diary entry. name and sign are passed as separate call arguments, while the entry's
 * id, times, remark and comment are packed into a JSON request body built inside getObservable.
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
 * 修改工作日志:字段与GetAddWorkdiaryApi同名放入JSON body
 */
public class GetEditWorkdiaryApi extends BaseEntity {

    private String name;
    private String sign;
    private int id;
    private String startTime;
    private String endTime;
    private String remark2;
    /**
     * Stored under the key work_comment in the body, not under its own name.
     */
    private String recommend;

    public void setName(String name) {
        this.name = name;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setRemark2(String remark2) {
        this.remark2 = remark2;
    }

    public void setRecommend(String recommend) {
        this.recommend = recommend;
    }

    public GetEditWorkdiaryApi(HttpOnNextListener listener, Screen screen) {
        super(listener, screen);
        setShowProgress(true);
        setCancel(true);
    }

    @Override
    public Object call(Object o) {
        return null;
    }

    @Override
    public Observable getObservable(RemoteService remoteService) {
        // The body is built fresh on each call, so setter changes made before a later call are
        // picked up.
        JsonObject object = new JsonObject();
        object.addProperty("id", id);
        object.addProperty("start_time", startTime);
        object.addProperty("end_time", endTime);
        object.addProperty("remark2", remark2);
        object.addProperty("work_comment", recommend);
        // For example, id 12 with startTime 09:00 and endTime 18:00 produces a body beginning
        // {"id":12,"start_time":"09:00","end_time":"18:00", which is sent with the
        // application/json media type.
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), object.toString());
        return remoteService.getEditWorkdiary(name, sign, body);
    }
}
