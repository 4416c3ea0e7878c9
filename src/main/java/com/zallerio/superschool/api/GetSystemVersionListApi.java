/*
 * Fetches the version-update log. The caller sets the login name and sign, and getObservable
 * passes them to RemoteService.getSystemVersionList, with the show-progress and cancel flags set
 * at construction.
 */
package com.zallerio.superschool.api;

import com.zallerio.superschool.base.Screen;
import com.zallerio.superschool.http.BaseEntity;
import com.zallerio.superschool.remote.RemoteService;
import com.zallerio.superschool.remote.listener.HttpOnNextListener;

import rx.Observable;

/**
 * 版本更新日志接口
 */
public class GetSystemVersionListApi extends BaseEntity {

    private String stringName;
    private String sign;

    public GetSystemVersionListApi(HttpOnNextListener listener, Screen act) {
        super(listener, act);
        setShowProgress(true);
        setCancel(true);
    }

    public void setStringName(String stringName) {
        this.stringName = stringName;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    @Override
    public Observable getObservable(RemoteService service) {
        // An unset name or sign is forwarded as null; nothing here checks them.
        return service.getSystemVersionList(stringName, sign);
    }

    @Override
    public Object call(Object o) {
        return null;
    }
}
