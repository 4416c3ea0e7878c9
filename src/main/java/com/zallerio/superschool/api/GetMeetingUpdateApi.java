/*
 * Edits a meeting record by reusing GetMeetingAddApi, whose constructor already sets the progress
 * and cancel flags. getObservable seeds a JsonObject with the record id, then the parent's body
 * adds the other meeting fields.
 */
package com.zallerio.superschool.api;

import com.google.gson.JsonObject;
import com.zallerio.superschool.base.Screen;
import com.zallerio.superschool.remote.RemoteService;
import com.zallerio.superschool.remote.listener.HttpOnNextListener;

import rx.Observable;

/**
 * 修改参会记录：与新增相同的请求体，加上记录的id
 */
public class GetMeetingUpdateApi extends GetMeetingAddApi {

    private int id;

    public GetMeetingUpdateApi(HttpOnNextListener listener, Screen screen) {
        super(listener, screen);
    }

    public void setId(int id) {
        this.id = id;
    }

    @Override
    public Observable getObservable(RemoteService remoteService) {
        JsonObject json = new JsonObject();
        // Added first, so "id" leads the JSON; an unset id goes out as 0.
        json.addProperty("id", id);
        return remoteService.getMeetingUpdate(getName(), getSign(), body(json));
    }
}
