/*
 * Requests the unread company news for the logged-in user by sending the stored login name and
 * sign to getHaventReadNews.
 */
package com.zallerio.superschool.api;

import com.trello.rxlifecycle.components.support.RxFragment;
import com.zallerio.superschool.http.BaseEntity;
import com.zallerio.superschool.remote.RemoteService;
import com.zallerio.superschool.remote.listener.HttpOnNextListener;

import rx.Observable;

/**
 * 获取未读的公司新闻
 */
public class GetHaventReadCompanyNewsApi extends BaseEntity {

    private String stringLoginName;
    private String stringSign;

    /**
     * Unlike the sibling requests, this constructor calls only setCancel, so the progress flag
     * keeps whatever default BaseEntity gives it. The only owner it accepts is an RxFragment.
     */
    public GetHaventReadCompanyNewsApi(HttpOnNextListener listener, RxFragment fragment) {
        super(listener, fragment);
        setCancel(true);
    }

    public void setStringLoginName(String stringLoginName) {
        this.stringLoginName = stringLoginName;
    }

    public void setStringSign(String stringSign) {
        this.stringSign = stringSign;
    }

    @Override
    public Object call(Object o) {
        return null;
    }

    @Override
    public Observable getObservable(RemoteService remoteService) {
        return remoteService.getHaventReadNews(stringLoginName, stringSign);
    }
}
