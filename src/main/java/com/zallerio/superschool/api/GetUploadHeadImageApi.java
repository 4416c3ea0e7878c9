/*
 * Uploads one image as a multipart form. The caller sets the file, username and sign.
 * getObservable wraps the file into a single "file" part and sends it with the username and sign
 * to RemoteService.getUploadHeadImage.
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
 * 上传一张图片(multipart的file部分),服务器返回存下的文件地址
 */
public class GetUploadHeadImageApi extends BaseEntity {

    /**
     * Must be set before getObservable runs, since file.getName() is called on it directly.
     */
    private File file;
    private String username;
    private String stringSign;

    public void setFile(File file) {
        this.file = file;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public void setStringSign(String stringSign) {
        this.stringSign = stringSign;
    }

    public GetUploadHeadImageApi(HttpOnNextListener listener, Screen screen) {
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
        // The body is rebuilt on each call. OkHttp reads the file's bytes when the body is
        // written, not here. The part is always labelled image/jpeg, whatever the file actually
        // holds, and the uploaded filename is the local file's name.
        RequestBody body = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("file", file.getName(), RequestBody.create(MediaType.parse("image/jpeg"), file))
                .build();
        // username and sign travel as separate arguments, outside the multipart body.
        return remoteService.getUploadHeadImage(username, stringSign, body);
    }
}
