/*
 * Submits one audit decision on a reward-points record. rewardID selects it, type carries the
 * decision and content the note, and all are sent with name and sign to getIntegralRewardAudting.
 */
package com.zallerio.superschool.api;

import com.zallerio.superschool.base.Screen;
import com.zallerio.superschool.http.BaseEntity;
import com.zallerio.superschool.remote.RemoteService;
import com.zallerio.superschool.remote.listener.HttpOnNextListener;

import rx.Observable;

/**
 * 审核奖励积分：type 0 退回，1 通过，2 作废
 */
public class GetIntegralRewardAudtingApi extends BaseEntity {

    private String name;
    private String sign;
    private int rewardID;
    /**
     * Passed through unchecked; 0 when setType is never called.
     */
    private int type;
    private String content;

    /**
     * Turns on BaseEntity's progress and cancel flags.
     */
    public GetIntegralRewardAudtingApi(HttpOnNextListener listener, Screen screen) {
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

    public void setRewardID(int rewardID) {
        this.rewardID = rewardID;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setContent(String content) {
        this.content = content;
    }

    @Override
    public Object call(Object o) {
        return null;
    }

    @Override
    public Observable getObservable(RemoteService remoteService) {
        // Unlike the exchange audit, the credentials come last: rewardID, type, content, name,
        // sign.
        return remoteService.getIntegralRewardAudting(rewardID, type, content, name, sign);
    }
}
