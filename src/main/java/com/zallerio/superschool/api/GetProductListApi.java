package com.zallerio.superschool.api;

import com.zallerio.superschool.base.Screen;
import com.zallerio.superschool.http.BaseEntity;
import com.zallerio.superschool.remote.RemoteService;
import com.zallerio.superschool.remote.listener.HttpOnNextListener;

import rx.Observable;

// TEMP shell of issue 12's product list Api: only what issue 13's screens call; the real class replaces it.
public class GetProductListApi extends BaseEntity {
    private String stringName;
    private String stringSign;

    public GetProductListApi(HttpOnNextListener listener, Screen screen) {
        super(listener, screen);
    }

    public void setStringName(String stringName) {
        this.stringName = stringName;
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
        return remoteService.getProductList(stringName, stringSign);
    }
}
