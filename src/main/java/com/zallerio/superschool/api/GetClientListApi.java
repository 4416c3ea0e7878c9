/*
 * Reuses every filter and paging field of GetBusinessClientListApi and only swaps the remote call
 * to getClientList.
 */
package com.zallerio.superschool.api;

import com.zallerio.superschool.remote.RemoteService;
import com.zallerio.superschool.remote.listener.HttpOnNextListener;
import com.trello.rxlifecycle.components.support.RxFragment;

import rx.Observable;

/**
 * 客户列表(公海客户)，参数同业务员带客列表
 */
public class GetClientListApi extends GetBusinessClientListApi {

    public GetClientListApi(HttpOnNextListener listener, RxFragment rxFragment) {
        super(listener, rxFragment);
    }

    @Override
    public Observable getObservable(RemoteService remoteService) {
        // The sixth and seventh arguments are fixed to 0 and an empty string here rather than
        // taken from any field.
        return remoteService.getClientList(loginName, sign, filedName, nexus, value, 0, "", sorts, pageIndex, pageSize);
    }
}
