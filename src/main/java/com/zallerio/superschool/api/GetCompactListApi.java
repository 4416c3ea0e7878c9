/*
 * Searches all contracts page by page. number, customerName and startTime act as filters,
 * stringName and stringSign as credentials, and getObservable passes all seven values to
 * getCompactList at once.
 */
package com.zallerio.superschool.api;


import com.zallerio.superschool.base.Screen;
import com.zallerio.superschool.http.BaseEntity;
import com.zallerio.superschool.remote.RemoteService;
import com.zallerio.superschool.remote.listener.HttpOnNextListener;

import rx.Observable;

/**
 * 全部合同, 按编号、客户名和日期查找
 */
public class GetCompactListApi extends BaseEntity {
    private String stringName;
    private String stringSign;
    /**
     * The three filter strings stay null unless set; they are forwarded unchanged, so leaving one
     * unset sends null for it.
     */
    private String number;
    private String customerName;
    private String startTime;
    /**
     * Both paging ints start at 0.
     */
    private int pageSize;
    private int pageIndex;

    public void setStringName(String stringName) {
        this.stringName = stringName;
    }

    public void setStringSign(String stringSign) {
        this.stringSign = stringSign;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public void setPageIndex(int pageIndex) {
        this.pageIndex = pageIndex;
    }

    public GetCompactListApi(HttpOnNextListener listener, Screen screen) {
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
        // Order matches field order: the credentials, the three filters, then pageSize before
        // pageIndex.
        return remoteService.getCompactList(stringName, stringSign, number, customerName, startTime, pageSize, pageIndex);
    }
}
