/*
 * Reads the options of one data-dictionary field. filedName selects the field, username and sign
 * identify the caller, and getObservable sends them to getFollowTrackMode.
 */
package com.zallerio.superschool.api;

import com.zallerio.superschool.base.Screen;
import com.zallerio.superschool.http.BaseEntity;
import com.zallerio.superschool.remote.RemoteService;
import com.zallerio.superschool.remote.listener.HttpOnNextListener;

import rx.Observable;

/**
 * 获取静态表(数据字典)中某字段的选项
 */
public class GetFollowTrackModeApi extends BaseEntity {

    /**
     * Name of the dictionary field whose options are requested; null if setFiledName is skipped.
     */
    private String filedName;
    private String sign;
    private String username;

    public void setFiledName(String filedName) {
        this.filedName = filedName;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    /**
     * Turns on BaseEntity's progress and cancel flags.
     */
    public GetFollowTrackModeApi(HttpOnNextListener listener, Screen screen) {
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
        // Order is username, filedName, sign.
        return remoteService.getFollowTrackMode(username, filedName, sign);
    }
}
