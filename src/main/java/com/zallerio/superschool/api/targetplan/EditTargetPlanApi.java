/*
 * Sends the same JSON body as AddTargetPlanApi through RemoteService.getTargetPlanEdit, with the
 * plan id passed as its own argument. It inherits the parent's setters and the progress and cancel
 * flags set in that constructor.
 */
package com.zallerio.superschool.api.targetplan;

import com.zallerio.superschool.base.Screen;
import com.zallerio.superschool.remote.RemoteService;
import com.zallerio.superschool.remote.listener.HttpOnNextListener;

import rx.Observable;

/**
 * 修改目标:与添加同样的字段,目标的id放在query
 */
public class EditTargetPlanApi extends AddTargetPlanApi {

    /**
     * Defaults to 0 when setId is never called.
     */
    private int id;

    public void setId(int id) {
        this.id = id;
    }

    public EditTargetPlanApi(HttpOnNextListener listener, Screen screen) {
        super(listener, screen);
    }

    @Override
    public Observable getObservable(RemoteService remoteService) {
        return remoteService.getTargetPlanEdit(getUsername(), getSign(), id, body());
    }
}
