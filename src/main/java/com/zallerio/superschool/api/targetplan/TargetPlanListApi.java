/*
 * Holds the filters and paging state for one fetch of the target list. The setters fill the
 * fields, and getObservable passes them to RemoteService.getTargetPlanList. Any field left unset
 * goes out as null or 0.
 */
package com.zallerio.superschool.api.targetplan;

import com.zallerio.superschool.base.Screen;
import com.zallerio.superschool.http.BaseEntity;
import com.zallerio.superschool.remote.RemoteService;
import com.zallerio.superschool.remote.listener.HttpOnNextListener;

import rx.Observable;

/**
 * 目标列表(添加时间、月份、执行人筛选,分页)
 */
public class TargetPlanListApi extends BaseEntity {

    private String username;
    private String sign;
    private String startTime;
    /**
     * The page index and page size are passed through unchanged. Paging arithmetic, such as
     * advancing index, belongs to the caller.
     */
    private int index;
    private String yearMonth;
    private int pageSize;
    private String usernameAction;

    public void setUsername(String username) {
        this.username = username;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public void setYearMonth(String yearMonth) {
        this.yearMonth = yearMonth;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public void setUsernameAction(String usernameAction) {
        this.usernameAction = usernameAction;
    }

    public TargetPlanListApi(HttpOnNextListener listener, Screen screen) {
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
        // The argument order differs from the field order: yearMonth precedes startTime. A fixed
        // empty string fills the slot after startTime, so no field of this object ever reaches
        // that parameter.
        return remoteService.getTargetPlanList(username, sign, yearMonth, startTime, "", index, pageSize, usernameAction);
    }
}
