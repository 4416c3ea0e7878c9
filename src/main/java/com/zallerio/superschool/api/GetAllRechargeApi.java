/*
 * Pages through all recharge records filtered by client, entry person and entry date; the setters
 * only store values, and getObservable forwards them to RemoteService.getAllRecharge.
 */
package com.zallerio.superschool.api;

import com.zallerio.superschool.base.Screen;
import com.zallerio.superschool.http.BaseEntity;
import com.zallerio.superschool.remote.RemoteService;
import com.zallerio.superschool.remote.listener.HttpOnNextListener;

import rx.Observable;

/**
 * 获取所有充值记录列表(按客户、录入人、录入日期筛选)
 */
public class GetAllRechargeApi extends BaseEntity {

    private String stringName;
    private String stringSign;
    private String entry_time;
    private String entry_people;
    private String clientName;
    private int pageSize;
    /**
     * A new instance starts with both paging values at 0; a caller that reuses one instance for
     * the next page only needs to change pageIndex.
     */
    private int pageIndex;

    public void setStringName(String stringName) {
        this.stringName = stringName;
    }

    public void setStringSign(String stringSign) {
        this.stringSign = stringSign;
    }

    public void setEntry_time(String entry_time) {
        this.entry_time = entry_time;
    }

    public void setEntry_people(String entry_people) {
        this.entry_people = entry_people;
    }

    public void setClientName(String clientName) {
        this.clientName = clientName;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public void setPageIndex(int pageIndex) {
        this.pageIndex = pageIndex;
    }

    public GetAllRechargeApi(HttpOnNextListener listener, Screen screen) {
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
        // clientName is passed before entry_people, unlike the field order, and pageSize before
        // pageIndex; keep this order in step with getAllRecharge's parameters. Filters left unset
        // go as null and paging values as 0.
        return remoteService.getAllRecharge(stringName, stringSign, entry_time, clientName, entry_people, pageSize, pageIndex);
    }
}
