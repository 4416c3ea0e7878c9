/*
 * Loads the home page's target plan for a request bound to an RxFragment. The caller sets the
 * login name, id, type, date and sign, which getObservable forwards to
 * RemoteService.getTargetHomePlanList. The constructor sets only the cancel flag, leaving
 * show-progress as BaseEntity has it.
 */
package com.zallerio.superschool.api;

import com.trello.rxlifecycle.components.support.RxFragment;
import com.zallerio.superschool.http.BaseEntity;
import com.zallerio.superschool.remote.RemoteService;
import com.zallerio.superschool.remote.listener.HttpOnNextListener;

import rx.Observable;

/**
 * 获取首页的目标计划(目标、预测、业绩)
 */
public class GetTargetHomePlanApi extends BaseEntity {

    private String loginName;
    /**
     * The id is a String here, while type is an int that stays 0 unless set.
     */
    private String id;
    private int type;
    private String date;
    private String sign;

    public GetTargetHomePlanApi(HttpOnNextListener listener, RxFragment fragment) {
        super(listener, fragment);
        setCancel(true);
    }

    public void setLoginName(String loginName) {
        this.loginName = loginName;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setDate(String date) {
        this.date = date;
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
        // date is passed as given, so its format is whatever the caller supplies.
        return remoteService.getTargetHomePlanList(loginName, id, type, date, sign);
    }
}
