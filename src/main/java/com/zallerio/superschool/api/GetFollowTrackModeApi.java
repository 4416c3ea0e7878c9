package com.zallerio.superschool.api;

import com.zallerio.superschool.base.Screen;
import com.zallerio.superschool.http.BaseEntity;
import com.zallerio.superschool.remote.RemoteService;
import com.zallerio.superschool.remote.listener.HttpOnNextListener;

import rx.Observable;

// TEMP shell of issue 11's follow-mode query: only the setters the follow-up list calls; the real class replaces it.
public class GetFollowTrackModeApi extends BaseEntity {
    private String username;
    private String filedName;
    private String sign;

    public GetFollowTrackModeApi(HttpOnNextListener listener, Screen act) {
        super(listener, act);
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public void setFiledName(String filedName) {
        this.filedName = filedName;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    @Override
    public Observable getObservable(RemoteService service) {
        return service.getFollowTrackMode(username, filedName, sign);
    }

    @Override
    public Object call(Object o) {
        return null;
    }
}
