/*
 * Wraps a RemoteService.getCompactDetail request in a BaseEntity whose constructor sets the
 * showProgress and cancel flags; the setters store name, id and sign, which getObservable passes
 * on.
 */
package com.zallerio.superschool.api;


import com.zallerio.superschool.base.Screen;
import com.zallerio.superschool.http.BaseEntity;
import com.zallerio.superschool.remote.RemoteService;
import com.zallerio.superschool.remote.listener.HttpOnNextListener;

import rx.Observable;

/**
 * 合同详情
 */
public class GetCompactDetailApi extends BaseEntity {
    private int id;
    private String name;
    private String sign;

    public void setId(int id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public GetCompactDetailApi(HttpOnNextListener listener, Screen screen) {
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
        // The fields are read only here, so the setters must run first; if a setter is skipped, id
        // goes as 0 and name or sign as null.
        return remoteService.getCompactDetail(name, id, sign);
    }
}
