/*
 * Carries the filters and paging for the call robot list, and getObservable passes all ten values
 * as positional arguments straight to the remote service. No body is built and nothing is checked.
 * Callers set the fields first; strings left unset go as null and the three int fields as 0.
 */
package com.zallerio.superschool.api;

import com.zallerio.superschool.base.Screen;
import com.zallerio.superschool.http.BaseEntity;
import com.zallerio.superschool.remote.RemoteService;
import com.zallerio.superschool.remote.listener.HttpOnNextListener;
import com.trello.rxlifecycle.components.support.RxFragment;

import rx.Observable;

public class GetAllCallRobotApi extends BaseEntity {

    /**
     * loginName and stringSign are the first two arguments of the call; the remaining eight follow
     * in field order.
     */
    public String loginName;
    public String stringSign;
    public String   name;
    public String   starttime;
    public String   endtime;
    /**
     * An unset customerId is sent as 0.
     */
    public int      customerId;
    public String   callResultNumber;
    public String   customerLevel ;
    /**
     * pageSize comes before pageIndex in the call; because both are ints, swapping them would
     * still compile and send the wrong page.
     */
    public int     pageSize;
    public int     pageIndex;

    public String getLoginName() {
        return loginName;
    }

    public void setLoginName(String loginName) {
        this.loginName = loginName;
    }

    public String getStringSign() {
        return stringSign;
    }

    public void setStringSign(String stringSign) {
        this.stringSign = stringSign;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getStarttime() {
        return starttime;
    }

    public void setStarttime(String starttime) {
        this.starttime = starttime;
    }

    public String getEndtime() {
        return endtime;
    }

    public void setEndtime(String endtime) {
        this.endtime = endtime;
    }

    public int getCustomerId() {
        return customerId;
    }

    public void setCustomerId(int customerId) {
        this.customerId = customerId;
    }

    public String getCallResultNumber() {
        return callResultNumber;
    }

    public void setCallResultNumber(String callResultNumber) {
        this.callResultNumber = callResultNumber;
    }

    public String getCustomerLevel() {
        return customerLevel;
    }

    public void setCustomerLevel(String customerLevel) {
        this.customerLevel = customerLevel;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public int getPageIndex() {
        return pageIndex;
    }

    public void setPageIndex(int pageIndex) {
        this.pageIndex = pageIndex;
    }

    /**
     * Both constructors apply the same two base settings and differ only in the host passed to the
     * base.
     */
    public GetAllCallRobotApi(HttpOnNextListener listener, Screen act) {
        super(listener, act);
        setShowProgress(true);
        setCancel(true);
    }

    public GetAllCallRobotApi(HttpOnNextListener listener, RxFragment fragment) {
        super(listener, fragment);
        setShowProgress(true);
        setCancel(true);
    }

    /**
     * Argument order is loginName, stringSign, name, starttime, endtime, customerId,
     * callResultNumber, customerLevel, pageSize, pageIndex, matching the declaration order of the
     * fields.
     */
    @Override
    public Observable getObservable(RemoteService service) {
        return service.getAllCallRobot(getLoginName(),getStringSign(),getName(),getStarttime(),getEndtime(),getCustomerId(),getCallResultNumber(),getCustomerLevel(),getPageSize(),getPageIndex());
    }

    /**
     * Ignores its argument and returns null for any input.
     */
    @Override
    public Object call(Object o) {
        return null;
    }

}
