/*
 * Sends a review decision on one top-up record, passing the name, record id, decision type, sign
 * and comment to RemoteService.getRechargeManagerAuting.
 */
package com.zallerio.superschool.api;

import com.zallerio.superschool.base.Screen;
import com.zallerio.superschool.http.BaseEntity;
import com.zallerio.superschool.remote.RemoteService;
import com.zallerio.superschool.remote.listener.HttpOnNextListener;

import rx.Observable;

/**
 * 审核充值：type 0 退回，1 通过，2 作废
 */
public class GetRechargeManagerAutingApi extends BaseEntity {

    private String name;
    private String sign;
    private int topUpRecordid;
    /**
     * The decision code is sent as given. The setter does not check it against 0, 1 or 2, and an
     * unset type is 0.
     */
    private int type;
    private String comment;

    public GetRechargeManagerAutingApi(HttpOnNextListener listener, Screen screen) {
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

    public void setTopUpRecordid(int topUpRecordid) {
        this.topUpRecordid = topUpRecordid;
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

    /**
     * The comment comes last, after the sign. Keep this order, because the remote method takes its
     * arguments by position.
     */
    @Override
    public Observable getObservable(RemoteService remoteService) {
        return remoteService.getRechargeManagerAuting(name, topUpRecordid, type, sign, comment);
    }
}
