/*
 * Pages through one customer's contracts. The setters store the credentials, the customer id and
 * the page values, and getObservable passes them to getCompactClientList in a single call.
 */
package com.zallerio.superschool.api;


import com.zallerio.superschool.base.Screen;
import com.zallerio.superschool.http.BaseEntity;
import com.zallerio.superschool.remote.RemoteService;
import com.zallerio.superschool.remote.listener.HttpOnNextListener;

import rx.Observable;

/**
 * 客户的合同列表
 */
public class GetCompactClientListApi extends BaseEntity {
    private String stringName;
    private String stringSign;
    private int customerId;
    /**
     * pageSize and pageIndex default to 0 when not set, so callers set both before each page is
     * requested.
     */
    private int pageSize;
    private int pageIndex;

    public void setStringName(String stringName) {
        this.stringName = stringName;
    }

    public void setStringSign(String stringSign) {
        this.stringSign = stringSign;
    }

    public void setCustomerId(int customerId) {
        this.customerId = customerId;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public void setPageIndex(int pageIndex) {
        this.pageIndex = pageIndex;
    }

    public GetCompactClientListApi(HttpOnNextListener listener, Screen screen) {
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
        // pageSize goes before pageIndex. Fields persist between calls, so changing pageIndex and
        // calling getObservable again sends the new page value with everything else unchanged.
        return remoteService.getCompactClientList(stringName, stringSign, customerId, pageSize, pageIndex);
    }
}
