/*
 * Requests the data for a radar chart, passing name, sign and code to
 * RemoteService.getRarderMapData when getObservable runs.
 */
package com.zallerio.superschool.api;

import com.trello.rxlifecycle.components.support.RxFragment;
import com.zallerio.superschool.http.BaseEntity;
import com.zallerio.superschool.remote.RemoteService;
import com.zallerio.superschool.remote.listener.HttpOnNextListener;

import rx.Observable;

/**
 * 获取业务员雷达图数据
 */
public class GetRarderMapDataApi extends BaseEntity {

    private String name;
    private String sign;
    private String code;

    /**
     * Takes an RxFragment rather than a Screen. The constructor calls setCancel but not
     * setShowProgress, so the progress flag keeps whatever value BaseEntity starts it with.
     */
    public GetRarderMapDataApi(HttpOnNextListener listener, RxFragment fragment) {
        super(listener, fragment);
        setCancel(true);
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public void setCode(String code) {
        this.code = code;
    }

    @Override
    public Object call(Object o) {
        return null;
    }

    @Override
    public Observable getObservable(RemoteService remoteService) {
        return remoteService.getRarderMapData(name, sign, code);
    }
}
