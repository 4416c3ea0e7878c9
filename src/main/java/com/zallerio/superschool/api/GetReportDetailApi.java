/*
 * Builds the request for a report's chart data. Nine string filters (department, report type, date
 * type, time range and an extra spwhere condition, among others) are filled through setters.
 * getObservable forwards them in a fixed order to RemoteService.getReportDetail. The request can
 * be bound either to a Screen or to an RxFragment, and both constructors set the same
 * show-progress and cancel flags.
 */
package com.zallerio.superschool.api;

import com.zallerio.superschool.base.Screen;
import com.zallerio.superschool.http.BaseEntity;
import com.zallerio.superschool.remote.RemoteService;
import com.zallerio.superschool.remote.listener.HttpOnNextListener;

import com.trello.rxlifecycle.components.support.RxFragment;

import rx.Observable;

/**
 * 获取报表的图形数据(按部门、日期类型和时间段统计)
 */
public class GetReportDetailApi extends BaseEntity {

    /**
     * Every field is a String with no default, so a filter that is never set is passed to the
     * service as null.
     */
    private String name;
    private String deptype;
    private String department;
    private String btn;
    private String reporttype;
    private String datetype;
    private String startTime;
    private String endTime;
    private String spwhere;

    public void setName(String name) {
        this.name = name;
    }

    public void setDeptype(String deptype) {
        this.deptype = deptype;
    }

    public void setDepartment(String department) {
        this.department = department;
    }

    public void setBtn(String btn) {
        this.btn = btn;
    }

    public void setReporttype(String reporttype) {
        this.reporttype = reporttype;
    }

    public void setDatetype(String datetype) {
        this.datetype = datetype;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setSpwhere(String spwhere) {
        this.spwhere = spwhere;
    }

    public GetReportDetailApi(HttpOnNextListener listener, Screen screen) {
        super(listener, screen);
        setShowProgress(true);
        setCancel(true);
    }

    /**
     * Same flags as the Screen constructor; only the lifecycle owner passed to BaseEntity differs.
     */
    public GetReportDetailApi(HttpOnNextListener listener, RxFragment rxFragment) {
        super(listener, rxFragment);
        setShowProgress(true);
        setCancel(true);
    }

    @Override
    public Object call(Object o) {
        return null;
    }

    @Override
    public Observable getObservable(RemoteService remoteService) {
        // All nine arguments are Strings, so the compiler cannot catch a reordering; this order
        // must match RemoteService.getReportDetail.
        return remoteService.getReportDetail(name, deptype, department, btn, reporttype, datetype, startTime, endTime, spwhere);
    }
}
