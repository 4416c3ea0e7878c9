/*
 * Pages through one customer's reward points. The user name, customer id, page values and sign are
 * stored by the setters and sent to getIntegralReward by getObservable.
 */
package com.zallerio.superschool.api;

import com.zallerio.superschool.base.Screen;
import com.zallerio.superschool.http.BaseEntity;
import com.zallerio.superschool.remote.RemoteService;
import com.zallerio.superschool.remote.listener.HttpOnNextListener;

import rx.Observable;

/**
 * 获取某个客户的奖励积分记录
 */
public class GetIntegralRewardApi extends BaseEntity {

    private String stringUserName;
    private int custromId;
    /**
     * Both paging ints default to 0 when their setters are not called.
     */
    private int pageindex;
    private int pageSize;
    private String sign;

    /**
     * Turns on BaseEntity's progress and cancel flags.
     */
    public GetIntegralRewardApi(HttpOnNextListener listener, Screen screen) {
        super(listener, screen);
        setShowProgress(true);
        setCancel(true);
    }

    public void setStringUserName(String stringUserName) {
        this.stringUserName = stringUserName;
    }

    public void setCustromId(int custromId) {
        this.custromId = custromId;
    }

    public void setPageindex(int pageindex) {
        this.pageindex = pageindex;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    @Override
    public Object call(Object o) {
        return null;
    }

    @Override
    public Observable getObservable(RemoteService remoteService) {
        // pageSize is passed before pageindex, the reverse of field order, and sign comes last.
        return remoteService.getIntegralReward(stringUserName, custromId, pageSize, pageindex, sign);
    }
}
