/*
 * Holds the name, sign and numeric id used to fetch one application's details, on top of the
 * BaseEntity request plumbing. It is abstract and declares no getObservable, so the call that
 * reads these fields is supplied elsewhere.
 */
package com.zallerio.superschool.api;

import com.zallerio.superschool.base.Screen;
import com.zallerio.superschool.http.BaseEntity;
import com.zallerio.superschool.remote.listener.HttpOnNextListener;

/**
 * 流程审批的申请明细(按id)
 */
public abstract class RequestDetailApi extends BaseEntity {

    protected String name;
    protected String sign;
    protected int id;

    public void setName(String name) {
        this.name = name;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    /**
     * The id stays 0 until this is called.
     */
    public void setId(int id) {
        this.id = id;
    }

    public RequestDetailApi(HttpOnNextListener listener, Screen screen) {
        super(listener, screen);
        setShowProgress(true);
        setCancel(true);
    }

    @Override
    public Object call(Object o) {
        return null;
    }
}
