/*
 * Submits a field sign-in that carries a photo. The caller sets the user, the visited customer's
 * name, an address, longitude and latitude, and the photo file. getObservable wraps the photo into
 * one multipart "file" part and sends it along with the six text values to
 * RemoteService.getUploadImage.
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
 * 外勤签到:拜访的客户、位置和一张照片(multipart的file部分)
 */
public class GetUploadImageApi extends BaseEntity {

    private String name;
    private String sign;
    private String customer_name;
    private String address;
    private String lng;
    private String lat;
    /**
     * Must be set before getObservable runs, since file.getName() is called on it without a check.
     */
    private File file;

    public void setName(String name) {
        this.name = name;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public void setCustomer_name(String customer_name) {
        this.customer_name = customer_name;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setLng(String lng) {
        this.lng = lng;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public void setFile(File file) {
        this.file = file;
    }

    public GetUploadImageApi(HttpOnNextListener listener, Screen screen) {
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
        // The multipart body holds only the photo, declared as image/jpeg whatever its real
        // format. OkHttp streams the file's contents when the request is written.
        RequestBody body = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("file", file.getName(), RequestBody.create(MediaType.parse("image/jpeg"), file))
                .build();
        // The text values stay outside the body as separate arguments; all are Strings, so the
        // customer_name, address, lng, lat order must match the RemoteService signature.
        return remoteService.getUploadImage(name, sign, customer_name, address, lng, lat, body);
    }
}
