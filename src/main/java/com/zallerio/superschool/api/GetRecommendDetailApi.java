/*
 * Requests one recommended-business record, sending userName, id and sign to
 * RemoteService.getRecommendDetail.
 */
package com.zallerio.superschool.api;

import com.zallerio.superschool.base.Screen;
import com.zallerio.superschool.http.BaseEntity;
import com.zallerio.superschool.remote.RemoteService;
import com.zallerio.superschool.remote.listener.HttpOnNextListener;

import rx.Observable;

/**
 * 获取一条推荐业务
 */
public class GetRecommendDetailApi extends BaseEntity {

    private String userName;
    private String sign;
    private int id;

    public GetRecommendDetailApi(HttpOnNextListener listener, Screen screen) {
        super(listener, screen);
        setShowProgress(true);
        setCancel(true);
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public void setId(int id) {
        this.id = id;
    }

    @Override
    public Object call(Object o) {
        return null;
    }

    /**
     * Here the id comes before the sign, unlike GetMeetingDetailApi, which puts the sign before
     * the id; keep each order as written. An unset id is sent as 0.
     */
    @Override
    public Observable getObservable(RemoteService remoteService) {
        return remoteService.getRecommendDetail(userName, id, sign);
    }
}
