/*
 * Loads one reward-points entry. The login name, the entry id and the sign are set by the caller
 * and handed to RemoteService.getShowIntegralReward, with the show-progress and cancel flags on
 * from construction.
 */
package com.zallerio.superschool.api;

import com.zallerio.superschool.base.Screen;
import com.zallerio.superschool.http.BaseEntity;
import com.zallerio.superschool.remote.RemoteService;
import com.zallerio.superschool.remote.listener.HttpOnNextListener;

import rx.Observable;

/**
 * 获取一条奖励积分及其审核情况
 */
public class GetShowIntegralRewardApi extends BaseEntity {

    private String stringLoginName;
    /**
     * A primitive int, so an id that is never set is sent as 0.
     */
    private int integralRewardId;
    private String stringSign;

    public GetShowIntegralRewardApi(HttpOnNextListener listener, Screen screen) {
        super(listener, screen);
        setShowProgress(true);
        setCancel(true);
    }

    public void setStringLoginName(String stringLoginName) {
        this.stringLoginName = stringLoginName;
    }

    public void setIntegralRewardId(int integralRewardId) {
        this.integralRewardId = integralRewardId;
    }

    public void setStringSign(String stringSign) {
        this.stringSign = stringSign;
    }

    @Override
    public Object call(Object o) {
        return null;
    }

    @Override
    public Observable getObservable(RemoteService remoteService) {
        // The sign comes last here, after the id, unlike the name-then-sign order of many sibling
        // requests; keep it matched to the RemoteService signature.
        return remoteService.getShowIntegralReward(stringLoginName, integralRewardId, stringSign);
    }
}
