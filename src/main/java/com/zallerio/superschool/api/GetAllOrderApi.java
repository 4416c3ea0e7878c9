/*
 * Pages through all order records, filtered by salesman, purchase date and due date: the setters
 * collect the filters and paging values, and getObservable passes them to
 * RemoteService.getAllOrder.
 */
package com.zallerio.superschool.api;

import com.zallerio.superschool.base.Screen;
import com.zallerio.superschool.http.BaseEntity;
import com.zallerio.superschool.remote.RemoteService;
import com.zallerio.superschool.remote.listener.HttpOnNextListener;

import rx.Observable;

/**
 * 获取所有订单记录列表(按销售人员、购买日期、到期日期筛选)
 */
public class GetAllOrderApi extends BaseEntity {

    private String stringName;
    private String stringSign;
    private String starttime;
    private String next_trace_time;
    private String salesmanname;
    /**
     * Java starts int fields at 0, so unset paging values are sent as 0; set both before each
     * request, for example pageSize 20 with a growing pageIndex for later pages.
     */
    private int pageSize;
    private int pageIndex;

    public void setStringName(String stringName) {
        this.stringName = stringName;
    }

    public void setStringSign(String stringSign) {
        this.stringSign = stringSign;
    }

    public void setStarttime(String starttime) {
        this.starttime = starttime;
    }

    public void setNext_trace_time(String next_trace_time) {
        this.next_trace_time = next_trace_time;
    }

    public void setSalesmanname(String salesmanname) {
        this.salesmanname = salesmanname;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public void setPageIndex(int pageIndex) {
        this.pageIndex = pageIndex;
    }

    public GetAllOrderApi(HttpOnNextListener listener, Screen screen) {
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
        // Page size is passed before page index here, the opposite order from the @-customer list
        // request.
        return remoteService.getAllOrder(stringName, stringSign, starttime, next_trace_time, salesmanname, pageSize, pageIndex);
    }
}
