/*
 * Loads the detail of one important-matter record for a request bound to an RxFragment. The caller
 * sets the id, login name, sign and userid, and getObservable forwards them to
 * RemoteService.getSpecialReminderListDetail.
 */
package com.zallerio.superschool.api;

import com.zallerio.superschool.http.BaseEntity;
import com.zallerio.superschool.remote.RemoteService;
import com.zallerio.superschool.remote.listener.HttpOnNextListener;
import com.trello.rxlifecycle.components.support.RxFragment;

import rx.Observable;

/**
 * @desc   : 重要事项详情
 */
public class GetSpecialReminderListDetailApi extends BaseEntity {

    private int id;
    private String stringName;
    private String stringSign;
    /**
     * A String kept apart from stringName, and sent as a separate fourth argument.
     */
    private String userid;

    public GetSpecialReminderListDetailApi(HttpOnNextListener listener, RxFragment rxFragment) {
        super(listener, rxFragment);
        setShowProgress(true);
        setCancel(true);
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setStringName(String stringName) {
        this.stringName = stringName;
    }

    public void setStringSign(String stringSign) {
        this.stringSign = stringSign;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    @Override
    public Observable getObservable(RemoteService remoteService) {
        // The order here (name, id, sign, userid) differs from the field declarations; it must
        // follow the RemoteService parameters.
        return remoteService.getSpecialReminderListDetail(stringName, id, stringSign, userid);
    }

    @Override
    public Object call(Object o) {
        return null;
    }
}
