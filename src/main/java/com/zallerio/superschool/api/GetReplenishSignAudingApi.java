/*
 * Submits an audit decision on one replenish-sign record. The setters fill name, sign, rsid, type
 * and commont, and getObservable forwards all five, in that order, to
 * RemoteService.getReplenishSignAuding.
 */
package com.zallerio.superschool.api;

import com.zallerio.superschool.base.Screen;
import com.zallerio.superschool.http.BaseEntity;
import com.zallerio.superschool.remote.RemoteService;
import com.zallerio.superschool.remote.listener.HttpOnNextListener;

import rx.Observable;

/**
 * 补签审核:type 0退回、1通过、2作废
 */
public class GetReplenishSignAudingApi extends BaseEntity {

    private String name;
    private String sign;
    /**
     * A primitive int, so a record id that is never set goes out as 0.
     */
    private int rsid;
    /**
     * Sent unchanged; nothing here limits it to the codes listed in the class comment.
     */
    private int type;
    private String commont;

    public void setName(String name) {
        this.name = name;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public void setRsid(int rsid) {
        this.rsid = rsid;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setCommont(String commont) {
        this.commont = commont;
    }

    public GetReplenishSignAudingApi(HttpOnNextListener listener, Screen screen) {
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
        // The argument order must match the RemoteService signature, because rsid and type are
        // both ints and would not be caught if swapped.
        return remoteService.getReplenishSignAuding(name, sign, rsid, type, commont);
    }
}
