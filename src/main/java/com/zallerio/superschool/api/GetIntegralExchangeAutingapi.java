/*
 * Submits one audit decision on a gift or exchange record. ieid picks the record, type the
 * decision and comment the note, and getObservable forwards them with the credentials to
 * getIntegralExchangeAuting.
 */
package com.zallerio.superschool.api;

import com.zallerio.superschool.base.Screen;
import com.zallerio.superschool.http.BaseEntity;
import com.zallerio.superschool.remote.RemoteService;
import com.zallerio.superschool.remote.listener.HttpOnNextListener;

import rx.Observable;

/**
 * 审核赠送兑换：type 0 退回，1 通过，2 作废
 */
public class GetIntegralExchangeAutingapi extends BaseEntity {

    private String name;
    private String sign;
    private int ieid;
    /**
     * Not checked here: any int is passed on, and an unset type is 0.
     */
    private int type;
    private String comment;

    public GetIntegralExchangeAutingapi(HttpOnNextListener listener, Screen screen) {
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

    public void setIeid(int ieid) {
        this.ieid = ieid;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    @Override
    public Object call(Object o) {
        return null;
    }

    @Override
    public Observable getObservable(RemoteService remoteService) {
        // Order is name, ieid, type, sign, comment, so sign sits between the decision and the
        // note.
        return remoteService.getIntegralExchangeAuting(name, ieid, type, sign, comment);
    }
}
