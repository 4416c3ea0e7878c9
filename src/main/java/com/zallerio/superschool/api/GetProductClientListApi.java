/*
 * Reuses every field of GetBusinessClientListApi and changes only the remote call, to
 * getProductClientList.
 */
package com.zallerio.superschool.api;

import com.zallerio.superschool.base.Screen;
import com.zallerio.superschool.remote.RemoteService;
import com.zallerio.superschool.remote.listener.HttpOnNextListener;

import rx.Observable;

/**
 * 产品客户列表(我的产品客户)，参数同业务员带客列表
 */
public class GetProductClientListApi extends GetBusinessClientListApi {

    public GetProductClientListApi(HttpOnNextListener listener, Screen screen) {
        super(listener, screen);
    }

    @Override
    public Observable getObservable(RemoteService remoteService) {
        // The sixth argument is always the literal 0, not a field value.
        return remoteService.getProductClientList(loginName, sign, filedName, nexus, value, 0, sorts, pageIndex, pageSize);
    }
}
