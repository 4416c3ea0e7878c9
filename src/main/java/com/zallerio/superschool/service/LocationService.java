/*
 * Wraps one Baidu LocationClient. The constructor applies the default options. Pages register
 * listeners, then call start and later stop. Both start and stop check the client's state under
 * objLock, so repeated calls do nothing extra. A custom option can replace the default, but only
 * while the client is stopped.
 */
package com.zallerio.superschool.service;

import android.content.Context;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;

/**
 * 定位服务：包装百度定位的LocationClient，App启动时创建一次，签到页面注册监听后开始定位
 */
public class LocationService {
    private final LocationClient client;
    /**
     * mOption holds the cached defaults; DIYoption holds the last custom option.
     */
    private LocationClientOption mOption, DIYoption;
    private final Object objLock = new Object();

    public LocationService(Context locationContext) {
        synchronized (objLock) {
            client = new LocationClient(locationContext);
            client.setLocOption(getDefaultLocationClientOption());
        }
    }

    public boolean registerListener(BDAbstractLocationListener listener) {
        // Returns false and registers nothing for null.
        if (listener == null) return false;
        client.registerLocationListener(listener);
        return true;
    }

    public void unregisterListener(BDAbstractLocationListener listener) {
        if (listener != null) client.unRegisterLocationListener(listener);
    }

    public boolean setLocationOption(LocationClientOption option) {
        if (option == null) return false;
        // The client is stopped, not restarted, so the new option takes effect on the next start.
        if (client.isStarted()) client.stop();
        DIYoption = option;
        client.setLocOption(option);
        return true;
    }

    public LocationClientOption getOption() {
        // Gives a blank option when none was set; it is not applied until passed to
        // setLocationOption.
        if (DIYoption == null) DIYoption = new LocationClientOption();
        return DIYoption;
    }

    /**
     * 默认参数：高精度、bd09ll坐标、每3秒定位一次、需要地址
     */
    public LocationClientOption getDefaultLocationClientOption() {
        if (mOption == null) {
            mOption = new LocationClientOption();
            mOption.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
            mOption.setCoorType("bd09ll");
            // Scan span is in milliseconds, so 3000 means one fix every 3 seconds after start.
            mOption.setScanSpan(3000);
            mOption.setIsNeedAddress(true);
            mOption.setOpenGps(true);
        }
        return mOption;
    }

    public void start() {
        synchronized (objLock) {
            if (!client.isStarted()) client.start();
        }
    }

    public void stop() {
        synchronized (objLock) {
            if (client.isStarted()) client.stop();
        }
    }
}
