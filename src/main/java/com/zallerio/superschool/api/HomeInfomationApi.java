/*
 * Builds the request for the home information feed: the detail, like or collection of one item
 * chosen by ID, or a paged list. Callers set the token, requestType and the fields that operation
 * reads; getObservable then chooses one RemoteService call, each carrying the token after "Bearer
 * ".
 */
package com.zallerio.superschool.api;

import com.zallerio.superschool.base.Screen;
import com.zallerio.superschool.http.BaseEntity;
import com.zallerio.superschool.remote.RemoteService;
import com.zallerio.superschool.remote.listener.HttpOnNextListener;
import com.trello.rxlifecycle.components.support.RxFragment;

import rx.Observable;

/**
 * 首页咨询
 */

public class HomeInfomationApi extends BaseEntity{

    private String token;
    private String requestType;
    private String ID;
    /**
     * Shared by "collection" and the list request, so on a reused instance the value set for one
     * is also sent by the other.
     */
    private int type;
    /**
     * Paging values read only by the list request; both are 0 when never set.
     */
    private int pageIndex;
    /**
     * Read only by the list request, next to type.
     */
    private int InfoType;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getPageIndex() {
        return pageIndex;
    }

    public void setPageIndex(int pageIndex) {
        this.pageIndex = pageIndex;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    private int pageSize;

    public String getID() {
        return ID;
    }

    public void setID(String ID) {
        this.ID = ID;
    }

    public String getRequestType() {
        return requestType;
    }

    public void setRequestType(String requestType) {
        this.requestType = requestType;
    }

    public HomeInfomationApi(HttpOnNextListener onNextListener, Screen context) {
        super(onNextListener, context);
        setShowProgress(true);
        setCancel(true);
    }

    /**
     * Same settings as the other constructor; only the context type passed to the base differs.
     */
    public HomeInfomationApi(HttpOnNextListener onNextListener, RxFragment context) {
        super(onNextListener, context);
        setShowProgress(true);
        setCancel(true);
    }


    /**
     * Returns null for every result; responses are not converted here.
     */
    @Override
    public Object call(Object result) {
        return null;
    }

    /**
     * The outer null check covers the whole chain. Matching is case-sensitive, so for example
     * "Show" matches nothing and ends in the list request.
     */
    @Override
    public Observable getObservable(RemoteService retrofit) {
        if(getRequestType() != null)
            if(getRequestType().equals("show"))
                //咨询详情页
                return retrofit.getInfomationShow("Bearer " + getToken(), getID());
            else if(getRequestType().equals("like"))
                //点赞
                return retrofit.doInfomationLike("Bearer " + getToken(), getID());
            else if(getRequestType().equals("collection"))
                //收藏
                return retrofit.doInfomationCollection("Bearer " + getToken(), getID(), getType());
        // Fallback for null or unmatched requestType.
        return retrofit.getInfomationList("Bearer " + getToken(), getType(), getInfoType(), getPageIndex(), getPageSize());
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public int getInfoType() {
        return InfoType;
    }

    public void setInfoType(int infoType) {
        InfoType = infoType;
    }
}
