/*
 * Pages through a salesman's industry clients with optional filtering, searching and sorting: the
 * setters store filedName, nexus, value and a sort string, and getObservable sends them with the
 * paging values to RemoteService.getBusinessClientList. It can be created for either a Screen or
 * an RxFragment, and its fields are protected so subclasses can read them.
 */
package com.zallerio.superschool.api;

import com.zallerio.superschool.base.Screen;
import com.zallerio.superschool.http.BaseEntity;
import com.zallerio.superschool.remote.RemoteService;
import com.zallerio.superschool.remote.listener.HttpOnNextListener;
import com.trello.rxlifecycle.components.support.RxFragment;

import rx.Observable;

/**
 * 业务员带客列表(我的行业客户)，可按字段筛选、搜索、排序
 */
public class GetBusinessClientListApi extends BaseEntity {

    protected String loginName;
    protected String sign;
    protected String filedName;
    protected String nexus;
    protected String value;
    protected String sorts;
    protected int pageIndex;
    protected int pageSize;

    public void setLoginName(String loginName) {
        this.loginName = loginName;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public void setFiledName(String filedName) {
        this.filedName = filedName;
    }

    public void setNexus(String nexus) {
        this.nexus = nexus;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public void setSorts(String sorts) {
        this.sorts = sorts;
    }

    public void setPageIndex(int pageIndex) {
        this.pageIndex = pageIndex;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    /**
     * The two constructors differ only in the host object given to BaseEntity; both turn on the
     * same two options.
     */
    public GetBusinessClientListApi(HttpOnNextListener listener, Screen screen) {
        super(listener, screen);
        setShowProgress(true);
        setCancel(true);
    }

    public GetBusinessClientListApi(HttpOnNextListener listener, RxFragment rxFragment) {
        super(listener, rxFragment);
        setShowProgress(true);
        setCancel(true);
    }

    @Override
    public Object call(Object o) {
        return null;
    }

    @Override
    public Observable getObservable(RemoteService remoteService) {
        // The sixth argument is fixed at 0 and has no setter, so every request from this class
        // sends 0 in that position.
        return remoteService.getBusinessClientList(loginName, sign, filedName, nexus, value, 0, sorts, pageIndex, pageSize);
    }
}
