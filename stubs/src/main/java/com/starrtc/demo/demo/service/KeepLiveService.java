// Stand-in for the RTC demo's keep-alive service: there is no RTC connection to keep, so it stops at once.
package com.starrtc.demo.demo.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class KeepLiveService extends Service {

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        stopSelf(startId);
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
