/*
 * Fetches the custom fields and current values used to edit one customer, passing loginName, id
 * and sign to getEditFiledName when getObservable runs.
 */
package com.zallerio.superschool.api;

import com.zallerio.superschool.base.Screen;
import com.zallerio.superschool.http.BaseEntity;
import com.zallerio.superschool.remote.RemoteService;
import com.zallerio.superschool.remote.listener.HttpOnNextListener;

import rx.Observable;

/**
 * 获取编辑客户用的自定义字段及其值
 */
public class GetEditFiledNameManagerApi extends BaseEntity {

    /**
     * Customer whose field values are loaded; 0 if never set.
     */
    private int id;
    private String loginName;
    private String sign;

    public void setId(int id) {
        this.id = id;
    }

    public void setLoginName(String loginName) {
        this.loginName = loginName;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    /**
     * Progress display and cancel are enabled.
     */
    public GetEditFiledNameManagerApi(HttpOnNextListener listener, Screen screen) {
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
        // Order is loginName, id, sign.
        return remoteService.getEditFiledName(loginName, id, sign);
    }
}
