/*
 * Asks whether attendance may be recorded. The caller's position, as longitude and latitude
 * strings plus a mac string, is stored by the setters and sent with name and sign to
 * getIsCanAttendance.
 */
package com.zallerio.superschool.api;

import com.zallerio.superschool.base.Screen;
import com.zallerio.superschool.http.BaseEntity;
import com.zallerio.superschool.remote.RemoteService;
import com.zallerio.superschool.remote.listener.HttpOnNextListener;

import rx.Observable;

/**
 * 是否可以考勤:按位置(经纬度、路由器mac)和班次问服务器
 */
public class GetIsCanAttendanceApi extends BaseEntity {

    private String name;
    private String sign;
    /**
     * Coordinates are kept as strings and forwarded without parsing or range checks.
     */
    private String lng;
    private String lat;
    private String mac;

    public void setName(String name) {
        this.name = name;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public void setLng(String lng) {
        this.lng = lng;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }

    public GetIsCanAttendanceApi(HttpOnNextListener listener, Screen screen) {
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
        // Order is name, sign, lng, lat, mac; lng comes before lat.
        return remoteService.getIsCanAttendance(name, sign, lng, lat, mac);
    }
}
