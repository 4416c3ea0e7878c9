/*
 * Gathers the filters for a paged list of meeting records, plus the username and sign: inviter,
 * customer, meeting address, and a start and end time. These are forwarded to
 * RemoteService.getMeetingList when getObservable runs. All nine fields are read at that moment,
 * so each setter must run before getObservable is called.
 */
package com.zallerio.superschool.api;

import com.zallerio.superschool.base.Screen;
import com.zallerio.superschool.http.BaseEntity;
import com.zallerio.superschool.remote.RemoteService;
import com.zallerio.superschool.remote.listener.HttpOnNextListener;

import rx.Observable;

/**
 * 获取参会记录（按客户、受邀人、地点、时间）
 */
public class GetMeetingListApi extends BaseEntity {

    private String username;
    private String sign;
    private String inviter;
    /**
     * An int, so an unset customer filter is sent as 0 rather than being left out.
     */
    private int fkCustomer;
    private String meetingAddress;
    private String startTime;
    private String endTime;
    private int startPage;
    private int pageSize;

    public GetMeetingListApi(HttpOnNextListener listener, Screen screen) {
        super(listener, screen);
        setShowProgress(true);
        setCancel(true);
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public void setInviter(String inviter) {
        this.inviter = inviter;
    }

    public void setFkCustomer(int fkCustomer) {
        this.fkCustomer = fkCustomer;
    }

    public void setMeetingAddress(String meetingAddress) {
        this.meetingAddress = meetingAddress;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setStartPage(int startPage) {
        this.startPage = startPage;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    @Override
    public Object call(Object o) {
        return null;
    }

    /**
     * Paging is passed as startPage then pageSize, unlike several sibling requests that put the
     * size first. For startPage 1 and pageSize 10, the tail of the call is (…, 1, 10).
     */
    @Override
    public Observable getObservable(RemoteService remoteService) {
        return remoteService.getMeetingList(username, sign, inviter, fkCustomer, meetingAddress, startTime, endTime, startPage, pageSize);
    }
}
