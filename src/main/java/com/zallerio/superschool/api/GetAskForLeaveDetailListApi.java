/*
 * Lists one person's leave records for one month: the setters store name and sign plus the target
 * userid and year_month, and getObservable passes all four to getAskForLeaveDetailList.
 */
package com.zallerio.superschool.api;

import com.zallerio.superschool.base.Screen;
import com.zallerio.superschool.http.BaseEntity;
import com.zallerio.superschool.remote.RemoteService;
import com.zallerio.superschool.remote.listener.HttpOnNextListener;

import rx.Observable;

/**
 * 某人某月的请假明细
 */
public class GetAskForLeaveDetailListApi extends BaseEntity {

    private String name;
    private String sign;
    private String userid;
    private String year_month;

    public void setName(String name) {
        this.name = name;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    public void setYear_month(String year_month) {
        this.year_month = year_month;
    }

    public GetAskForLeaveDetailListApi(HttpOnNextListener listener, Screen screen) {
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
        // All four values are read only when this runs, in the order name, sign, userid,
        // year_month; any left unset are passed as null.
        return remoteService.getAskForLeaveDetailList(name, sign, userid, year_month);
    }
}
