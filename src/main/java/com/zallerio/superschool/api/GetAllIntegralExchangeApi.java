/*
 * Carries the filters and paging for the integral exchange list, and getObservable passes the
 * seven values positionally to the remote service, with no body and no checks. Unset strings go as
 * null and the two paging ints as 0. Callers fill the fields through the setters first.
 */
package com.zallerio.superschool.api;

import com.zallerio.superschool.base.Screen;
import com.zallerio.superschool.http.BaseEntity;
import com.zallerio.superschool.remote.RemoteService;
import com.zallerio.superschool.remote.listener.HttpOnNextListener;
import com.trello.rxlifecycle.components.support.RxFragment;

import rx.Observable;

public class GetAllIntegralExchangeApi extends BaseEntity {

    public String    stringName;
    public String    stringSign;
    public String   entry_time;
    public String   entry_people;
    /**
     * Declared after entry_people but passed before it in the call.
     */
    public String   clientName;

    public int     pageSize;
    public int     pageIndex;

    public String getStringName() {
        return stringName;
    }

    public void setStringName(String stringName) {
        this.stringName = stringName;
    }

    public String getStringSign() {
        return stringSign;
    }

    public void setStringSign(String stringSign) {
        this.stringSign = stringSign;
    }

    public String getEntry_time() {
        return entry_time;
    }

    public void setEntry_time(String entry_time) {
        this.entry_time = entry_time;
    }

    public String getEntry_people() {
        return entry_people;
    }

    public void setEntry_people(String entry_people) {
        this.entry_people = entry_people;
    }

    public String getClientName() {
        return clientName;
    }

    public void setClientName(String clientName) {
        this.clientName = clientName;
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
    public GetAllIntegralExchangeApi(HttpOnNextListener listener, Screen act) {
        super(listener, act);
        setShowProgress(true);
        setCancel(true);
    }

    public GetAllIntegralExchangeApi(HttpOnNextListener listener, RxFragment fragment) {
        super(listener, fragment);
        setShowProgress(true);
        setCancel(true);
    }

    /**
     * Argument order is stringName, stringSign, entry_time, clientName, entry_people, pageSize,
     * pageIndex. clientName and entry_people are both strings, so swapping them would compile and
     * send each value to the other parameter.
     */
    @Override
    public Observable getObservable(RemoteService service) {
        return service.getAllIntegralExchange(getStringName(),getStringSign(),getEntry_time(),getClientName(),getEntry_people(),getPageSize(),getPageIndex());
    }

    /**
     * Ignores its argument and returns null for any input.
     */
    @Override
    public Object call(Object o) {
        return null;
    }


}
