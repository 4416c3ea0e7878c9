/*
 * Requests one company news item. loginname, id and sign are stored by the setters and read only
 * when getObservable builds the getCompanyNewsDetails call.
 */
package com.zallerio.superschool.api;

import com.zallerio.superschool.base.Screen;
import com.zallerio.superschool.http.BaseEntity;
import com.zallerio.superschool.remote.RemoteService;
import com.zallerio.superschool.remote.listener.HttpOnNextListener;

import rx.Observable;

/**
 * 公司新闻详情
 */
public class GetCompanyNewsDetailsApi extends BaseEntity {

    private String loginname;
    /**
     * This is a plain int, so a missing setId call sends 0 rather than failing.
     */
    private int id;
    private String sign;

    public void setLoginname(String loginname) {
        this.loginname = loginname;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    /**
     * Turns on the progress and cancel flags from BaseEntity.
     */
    public GetCompanyNewsDetailsApi(HttpOnNextListener listener, Screen screen) {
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
        // Argument order is loginname, id, sign.
        return remoteService.getCompanyNewsDetails(loginname, id, sign);
    }
}
