/*
 * Records a normal attendance sign-in or sign-out. The setters collect the user, the shift and
 * attendance type, a longitude/latitude pair, a mac string and an address. getObservable forwards
 * all eight values to RemoteService.getTakeAttendance.
 */
package com.zallerio.superschool.api;

import com.zallerio.superschool.base.Screen;
import com.zallerio.superschool.http.BaseEntity;
import com.zallerio.superschool.remote.RemoteService;
import com.zallerio.superschool.remote.listener.HttpOnNextListener;

import rx.Observable;

/**
 * 正常考勤的签到/签退
 */
public class GetTakeAttendanceApi extends BaseEntity {

    private String name;
    private String sign;
    /**
     * frequency and attendance_type are primitive ints, so an unset one is sent as 0 rather than
     * left out.
     */
    private int frequency;
    private int attendance_type;
    /**
     * The coordinates are held as Strings and passed without parsing or range checks.
     */
    private String lng;
    private String lat;
    private String mac;
    private String stringAddress;

    public void setName(String name) {
        this.name = name;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public void setFrequency(int frequency) {
        this.frequency = frequency;
    }

    public void setAttendance_type(int attendance_type) {
        this.attendance_type = attendance_type;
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

    public void setStringAddress(String stringAddress) {
        this.stringAddress = stringAddress;
    }

    public GetTakeAttendanceApi(HttpOnNextListener listener, Screen screen) {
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
        // The two ints and the four trailing Strings must stay in this order; swapping lng and
        // lat, or frequency and attendance_type, would still compile.
        return remoteService.getTakeAttendance(name, sign, frequency, attendance_type, lng, lat, mac, stringAddress);
    }
}
