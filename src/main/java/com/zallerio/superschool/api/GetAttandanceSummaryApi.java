/*
 * Requests an attendance summary for one month and one department: the setters store name, sign, a
 * date string and a department id, and getObservable forwards them to getAttandanceSummary.
 */
package com.zallerio.superschool.api;

import com.zallerio.superschool.base.Screen;
import com.zallerio.superschool.http.BaseEntity;
import com.zallerio.superschool.remote.RemoteService;
import com.zallerio.superschool.remote.listener.HttpOnNextListener;

import rx.Observable;

/**
 * 考勤汇总:按月份和部门
 */
public class GetAttandanceSummaryApi extends BaseEntity {

    private String name;
    private String sign;
    private String date;
    /**
     * An int, so a department that was never set is sent as 0 rather than left out.
     */
    private int deptid;

    public void setName(String name) {
        this.name = name;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    /**
     * Passed through unchanged; nothing here parses or checks it.
     */
    public void setDate(String date) {
        this.date = date;
    }

    public void setDeptid(int deptid) {
        this.deptid = deptid;
    }

    public GetAttandanceSummaryApi(HttpOnNextListener listener, Screen screen) {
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
        return remoteService.getAttandanceSummary(name, sign, date, deptid);
    }
}
