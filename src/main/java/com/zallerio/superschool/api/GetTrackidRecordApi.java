/*
 * Pages through one customer's follow-up records. The caller sets the customer, the page index and
 * size, the sign and the username. getObservable sends them to RemoteService.getTrackidRecord. The
 * request can be bound to a Screen or an RxFragment, and both constructors set the same flags.
 */
package com.zallerio.superschool.api;

import com.trello.rxlifecycle.components.support.RxFragment;
import com.zallerio.superschool.base.Screen;
import com.zallerio.superschool.http.BaseEntity;
import com.zallerio.superschool.remote.RemoteService;
import com.zallerio.superschool.remote.listener.HttpOnNextListener;

import rx.Observable;

/**
 * 获取客户的跟进记录列表
 */
public class GetTrackidRecordApi extends BaseEntity {

    private int customerId;
    /**
     * pageIndex and pageSize default to 0 when not set, and this class does not clamp either one.
     */
    private int pageIndex;
    private int pageSize;
    private String stringSign;
    private String username;

    public void setCustomerId(int customerId) {
        this.customerId = customerId;
    }

    public void setPageIndex(int pageIndex) {
        this.pageIndex = pageIndex;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public void setStringSign(String stringSign) {
        this.stringSign = stringSign;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public GetTrackidRecordApi(HttpOnNextListener listener, Screen screen) {
        super(listener, screen);
        setShowProgress(true);
        setCancel(true);
    }

    /**
     * Mirrors the Screen constructor for requests owned by a fragment.
     */
    public GetTrackidRecordApi(HttpOnNextListener listener, RxFragment fragment) {
        super(listener, fragment);
        setShowProgress(true);
        setCancel(true);
    }

    @Override
    public Object call(Object o) {
        return null;
    }

    @Override
    public Observable getObservable(RemoteService remoteService) {
        // pageSize goes before pageIndex, the reverse of their declaration order; both are ints,
        // so swapping them would compile and silently request the wrong page.
        return remoteService.getTrackidRecord(username, customerId, pageSize, pageIndex, stringSign);
    }
}
