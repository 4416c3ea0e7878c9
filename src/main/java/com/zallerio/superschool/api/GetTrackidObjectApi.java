/*
 * Fetches the follow-up contacts for one customer. getObservable passes the login name, the
 * customer id and the sign to RemoteService.getTrackidObject.
 */
package com.zallerio.superschool.api;

import com.zallerio.superschool.base.Screen;
import com.zallerio.superschool.http.BaseEntity;
import com.zallerio.superschool.remote.RemoteService;
import com.zallerio.superschool.remote.listener.HttpOnNextListener;

import rx.Observable;

/**
 * 获取客户的跟进对象(社会关系人)
 */
public class GetTrackidObjectApi extends BaseEntity {

    /**
     * A primitive int, so a customer id that is never set is sent as 0.
     */
    private int customerid;
    private String name;
    private String sign;

    public void setCustomerid(int customerid) {
        this.customerid = customerid;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public GetTrackidObjectApi(HttpOnNextListener listener, Screen screen) {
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
        // The order here is name, customerid, sign, not the field order, to match the service
        // parameters.
        return remoteService.getTrackidObject(name, customerid, sign);
    }
}
