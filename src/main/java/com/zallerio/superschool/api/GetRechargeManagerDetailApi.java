/*
 * Requests one top-up record by id, sending name, topUpRecordid and sign to
 * RemoteService.getRechargeManagerDetail. The record id sits between the two credentials in the
 * call.
 */
package com.zallerio.superschool.api;

import com.zallerio.superschool.base.Screen;
import com.zallerio.superschool.http.BaseEntity;
import com.zallerio.superschool.remote.RemoteService;
import com.zallerio.superschool.remote.listener.HttpOnNextListener;

import rx.Observable;

/**
 * 获取一条充值记录及其审核情况
 */
public class GetRechargeManagerDetailApi extends BaseEntity {

    private String name;
    private String sign;
    /**
     * If it is never set, it is sent as 0.
     */
    private int topUpRecordid;

    public GetRechargeManagerDetailApi(HttpOnNextListener listener, Screen screen) {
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

    /**
     * Returns null and ignores its argument.
     */
    @Override
    public Object call(Object o) {
        return null;
    }

    @Override
    public Observable getObservable(RemoteService remoteService) {
        return remoteService.getRechargeManagerDetail(name, topUpRecordid, sign);
    }
}
