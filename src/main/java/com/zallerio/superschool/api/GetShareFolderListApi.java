/*
 * Lists the folders and files inside a shared folder. The caller sets name, sign and fileId, and
 * getObservable passes them, in that order, to RemoteService.getShareFolderList.
 */
package com.zallerio.superschool.api;

import com.zallerio.superschool.base.Screen;
import com.zallerio.superschool.http.BaseEntity;
import com.zallerio.superschool.remote.RemoteService;
import com.zallerio.superschool.remote.listener.HttpOnNextListener;

import rx.Observable;

/**
 * 共享文件夹中的文件夹和文件
 */
public class GetShareFolderListApi extends BaseEntity {

    private String name;
    private String sign;
    /**
     * Held as a String, unlike the int ids of sibling requests, and passed unchanged, so it is
     * null if never set.
     */
    private String fileId;

    public void setName(String name) {
        this.name = name;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public void setFileId(String fileId) {
        this.fileId = fileId;
    }

    public GetShareFolderListApi(HttpOnNextListener listener, Screen screen) {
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
        return remoteService.getShareFolderList(name, sign, fileId);
    }
}
