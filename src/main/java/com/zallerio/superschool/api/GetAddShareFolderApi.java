/*
 * Uploads one file to a shared folder: the setters store the file, folder id, permitted viewers
 * and remark, and getObservable wraps the file in a multipart form body. The other values go to
 * RemoteService.getAddShareFolder as separate arguments, so only the file travels in the body.
 */
package com.zallerio.superschool.api;

import com.zallerio.superschool.base.Screen;
import com.zallerio.superschool.http.BaseEntity;
import com.zallerio.superschool.remote.RemoteService;
import com.zallerio.superschool.remote.listener.HttpOnNextListener;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import rx.Observable;

/**
 * 上传文件到共享文件夹(multipart的file部分),可查看人、备注
 */
public class GetAddShareFolderApi extends BaseEntity {

    private String name;
    private String sign;
    private File file;
    private String folderId;
    private String downuser;
    private String remark;

    public void setName(String name) {
        this.name = name;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public void setFile(File file) {
        this.file = file;
    }

    public void setFolderId(String folderId) {
        this.folderId = folderId;
    }

    public void setDownuser(String downuser) {
        this.downuser = downuser;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public GetAddShareFolderApi(HttpOnNextListener listener, Screen screen) {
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
        // The part is named "file", uses the file's own name as its filename and is sent as raw
        // octet-stream bytes; setFile must have been called first, because a null file makes
        // file.getName() throw a NullPointerException here.
        RequestBody body = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("file", file.getName(), RequestBody.create(MediaType.parse("application/octet-stream"), file))
                .build();
        return remoteService.getAddShareFolder(name, downuser, folderId, remark, sign, body);
    }
}
