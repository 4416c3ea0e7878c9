/*
 * Requests one page of news items filtered by title, sending loginname, pageindex, pagesize, sign
 * and title to RemoteService.getPageHistoryNews.
 */
package com.zallerio.superschool.api;

import com.zallerio.superschool.base.Screen;
import com.zallerio.superschool.http.BaseEntity;
import com.zallerio.superschool.remote.RemoteService;
import com.zallerio.superschool.remote.listener.HttpOnNextListener;

import rx.Observable;

/**
 * 分页获取公司新闻(按标题搜索)
 */
public class GetPageNewsHistoryApi extends BaseEntity {

    private String loginname;
    private int pageindex;
    private int pagesize;
    private String sign;
    private String title;

    public void setLoginname(String loginname) {
        this.loginname = loginname;
    }

    public void setPageindex(int pageindex) {
        this.pageindex = pageindex;
    }

    public void setPagesize(int pagesize) {
        this.pagesize = pagesize;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public GetPageNewsHistoryApi(HttpOnNextListener listener, Screen screen) {
        super(listener, screen);
        setShowProgress(true);
        setCancel(true);
    }

    @Override
    public Object call(Object o) {
        return null;
    }

    /**
     * Paging goes index first, then size, then the sign and title. With pageindex 3 and pagesize
     * 15 the call is (loginname, 3, 15, sign, title). Unset page fields are sent as 0 and an unset
     * title as null.
     */
    @Override
    public Observable getObservable(RemoteService remoteService) {
        return remoteService.getPageHistoryNews(loginname, pageindex, pagesize, sign, title);
    }
}
