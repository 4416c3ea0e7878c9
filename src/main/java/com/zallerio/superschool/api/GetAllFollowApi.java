/*
 * Carries the filters and paging for the follow-up list, and getObservable passes the seven values
 * positionally to the remote service, with no body and no checks. Callers set the fields through
 * the setters first. Unset strings go as null and the two paging ints as 0.
 */
package com.zallerio.superschool.api;

import com.zallerio.superschool.base.Screen;
import com.zallerio.superschool.http.BaseEntity;
import com.zallerio.superschool.remote.RemoteService;
import com.zallerio.superschool.remote.listener.HttpOnNextListener;
import com.trello.rxlifecycle.components.support.RxFragment;

import rx.Observable;

public class GetAllFollowApi extends BaseEntity {

    public String    stringName;
    public String    stringSign;
    /**
     * track_time, track_mode and track_people are the third to fifth arguments, in that order.
     */
    public String   track_time;
    public String   track_mode;
    public String   track_people;

    /**
     * Both paging values are ints in adjacent positions, so a swap would compile and send the
     * wrong page.
     */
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

    public String getTrack_time() {
        return track_time;
    }

    public void setTrack_time(String track_time) {
        this.track_time = track_time;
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

    public String getTrack_mode() {
        return track_mode;
    }

    public void setTrack_mode(String track_mode) {
        this.track_mode = track_mode;
    }

    public String getTrack_people() {
        return track_people;
    }

    public void setTrack_people(String track_people) {
        this.track_people = track_people;
    }

    /**
     * Both constructors apply the same two base settings and differ only in the host passed to the
     * base.
     */
    public GetAllFollowApi(HttpOnNextListener listener, Screen act) {
        super(listener, act);
        setShowProgress(true);
        setCancel(true);
    }

    public GetAllFollowApi(HttpOnNextListener listener, RxFragment fragment) {
        super(listener, fragment);
        setShowProgress(true);
        setCancel(true);
    }

    /**
     * Argument order is stringName, stringSign, track_time, track_mode, track_people, pageSize,
     * pageIndex. The getters are declared in a different order, so read the call, not the getter
     * list.
     */
    @Override
    public Observable getObservable(RemoteService service) {
        return service.getAllFollow(getStringName(),getStringSign(),getTrack_time(),getTrack_mode(),getTrack_people(),getPageSize(),getPageIndex());
    }

    /**
     * Ignores its argument and returns null for any input.
     */
    @Override
    public Object call(Object o) {
        return null;
    }


}
