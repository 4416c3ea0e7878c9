/*
 * Holds the inputs of one approval action, namely name, sign, an int type and a comment, on top of
 * the BaseEntity request plumbing. The class is abstract and declares no getObservable, so the
 * remote call that uses these fields comes from a subclass or from BaseEntity.
 */
package com.zallerio.superschool.api;

import com.zallerio.superschool.base.Screen;
import com.zallerio.superschool.http.BaseEntity;
import com.zallerio.superschool.remote.listener.HttpOnNextListener;

/**
 * 流程审批的审核: type 0 退回, 1 通过, 2 作废, 附审批意见
 */
public abstract class RequestAudingApi extends BaseEntity {

    protected String name;
    protected String sign;
    protected int type;
    protected String comment;

    public void setName(String name) {
        this.name = name;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    /**
     * Every instance turns on the progress and cancel flags at construction, so callers only need
     * to fill the fields.
     */
    public RequestAudingApi(HttpOnNextListener listener, Screen screen) {
        super(listener, screen);
        setShowProgress(true);
        setCancel(true);
    }

    @Override
    public Object call(Object o) {
        return null;
    }
}
