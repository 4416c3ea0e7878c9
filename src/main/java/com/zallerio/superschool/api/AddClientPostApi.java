/*
 * Builds the add-client request from the parts of the edit-client request it extends, sending
 * login name, sign, field body and photo to getAddClient.
 */
package com.zallerio.superschool.api;

import com.zallerio.superschool.base.Screen;
import com.zallerio.superschool.remote.RemoteService;
import com.zallerio.superschool.remote.listener.HttpOnNextListener;

import rx.Observable;

/**
 * 添加客户：字段数组同修改客户，无id
 */
public class AddClientPostApi extends EditClientInfoPostApi {

    public AddClientPostApi(HttpOnNextListener listener, Screen screen) {
        super(listener, screen);
    }

    /**
     * The username is stored as the login name, which goes out as the call's first argument.
     */
    public void setUsername(String username) {
        setLoginName(username);
    }

    @Override
    public Observable getObservable(RemoteService retrofit) {
        return retrofit.getAddClient(getLoginName(), getSign(), body(), getPhoto());
    }
}
