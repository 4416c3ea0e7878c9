/*
 * Requests a page of one customer's top-up records, sending name, customerId, pageSize, pageIndex
 * and sign to RemoteService.getRechargeManager.
 */
package com.zallerio.superschool.api;

import com.zallerio.superschool.base.Screen;
import com.zallerio.superschool.http.BaseEntity;
import com.zallerio.superschool.remote.RemoteService;
import com.zallerio.superschool.remote.listener.HttpOnNextListener;

import rx.Observable;

/**
 * 获取某个客户的充值记录
 */
public class GetRechargeManagerApi extends BaseEntity {

    private String name;
    private int customerId;
    private int pageIndex;
    private int pageSize;
    private String sign;

    public GetRechargeManagerApi(HttpOnNextListener listener, Screen screen) {
        super(listener, screen);
        setShowProgress(true);
        setCancel(true);
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setCustomerId(int customerId) {
        this.customerId = customerId;
    }

    public void setPageIndex(int pageIndex) {
        this.pageIndex = pageIndex;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    @Override
    public Object call(Object o) {
        return null;
    }

    /**
     * Size goes before index here, the reverse of the field order. With pageIndex 1 and pageSize
     * 20 the call is (name, customerId, 20, 1, sign). Unset ints go out as 0.
     */
    @Override
    public Observable getObservable(RemoteService remoteService) {
        return remoteService.getRechargeManager(name, customerId, pageSize, pageIndex, sign);
    }
}
