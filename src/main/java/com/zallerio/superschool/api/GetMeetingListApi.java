package com.zallerio.superschool.api;

import com.zallerio.superschool.base.Screen;
import com.zallerio.superschool.http.BaseEntity;
import com.zallerio.superschool.remote.RemoteService;
import com.zallerio.superschool.remote.listener.HttpOnNextListener;

import rx.Observable;

// TEMP shell of issue 13's meeting list query: only the setters the company-wide meeting list calls; the real class replaces it.
public class GetMeetingListApi extends BaseEntity {
    private String username;
    private String sign;
    private String inviter;
    private int fkCustomer;
    private String meetingAddress;
    private String startTime;
    private String endTime;
    private int startPage;
    private int pageSize;

    public GetMeetingListApi(HttpOnNextListener listener, Screen act) {
        super(listener, act);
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
    public Observable getObservable(RemoteService service) {
        return service.getMeetingList(username, sign, inviter, fkCustomer, meetingAddress, startTime, endTime, startPage, pageSize);
    }

    @Override
    public Object call(Object o) {
        return null;
    }
}
