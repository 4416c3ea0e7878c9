/*
 * Collects the filters and paging for a work-diary list request: stringName and sign, a content
 * search, a start and end time, a name, an auditor, and the page number and size. getObservable
 * reads the fields only when it is called, so every setter must run before that. An unset string
 * goes out as null and an unset page field as 0.
 */
package com.zallerio.superschool.api;

import com.zallerio.superschool.base.Screen;
import com.zallerio.superschool.http.BaseEntity;
import com.zallerio.superschool.remote.RemoteService;
import com.zallerio.superschool.remote.listener.HttpOnNextListener;

import rx.Observable;

/**
 * 工作日志列表(内容、录入时间、录入人、主管筛选,分页)
 */
public class GetListWorkDiaryApi extends BaseEntity {

    private String stringName;
    private String sign;
    private String content;
    private String starttime;
    private String endtime;
    private String name;
    private String auditor;
    private int pagenow;
    private int pagesize;

    public void setStringName(String stringName) {
        this.stringName = stringName;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setStarttime(String starttime) {
        this.starttime = starttime;
    }

    public void setEndtime(String endtime) {
        this.endtime = endtime;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setAuditor(String auditor) {
        this.auditor = auditor;
    }

    public void setPagenow(int pagenow) {
        this.pagenow = pagenow;
    }

    public void setPagesize(int pagesize) {
        this.pagesize = pagesize;
    }

    public GetListWorkDiaryApi(HttpOnNextListener listener, Screen screen) {
        super(listener, screen);
        setShowProgress(true);
        setCancel(true);
    }

    @Override
    public Object call(Object o) {
        return null;
    }

    /**
     * The arguments are positional, and pagesize is passed before pagenow, the reverse of the
     * field order. Keep that order when adding or moving parameters: pagenow 2 with pagesize 20
     * goes out as (…, 20, 2).
     */
    @Override
    public Observable getObservable(RemoteService remoteService) {
        return remoteService.getListWorkdiary(stringName, sign, content, starttime, endtime, name, auditor, pagesize, pagenow);
    }
}
