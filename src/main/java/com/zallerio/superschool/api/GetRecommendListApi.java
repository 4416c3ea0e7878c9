/*
 * Requests a page of recommended-business records for the given id, sending name, id, pagesize,
 * pageindex and sign to RemoteService.getRecommendList.
 */
package com.zallerio.superschool.api;

import com.zallerio.superschool.base.Screen;
import com.zallerio.superschool.http.BaseEntity;
import com.zallerio.superschool.remote.RemoteService;
import com.zallerio.superschool.remote.listener.HttpOnNextListener;

import rx.Observable;

/**
 * 获取某个客户的推荐业务
 */
public class GetRecommendListApi extends BaseEntity {

    private String name;
    private String sign;
    private int id;
    private int pageindex;
    private int pagesize;

    public GetRecommendListApi(HttpOnNextListener listener, Screen screen) {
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

    public void setId(int id) {
        this.id = id;
    }

    public void setPageindex(int pageindex) {
        this.pageindex = pageindex;
    }

    public void setPagesize(int pagesize) {
        this.pagesize = pagesize;
    }

    @Override
    public Object call(Object o) {
        return null;
    }

    /**
     * Size is passed before index, the reverse of the field order. pageindex 2 with pagesize 10
     * gives (name, id, 10, 2, sign). Unset ints are sent as 0.
     */
    @Override
    public Observable getObservable(RemoteService remoteService) {
        return remoteService.getRecommendList(name, id, pagesize, pageindex, sign);
    }
}
