/*
 * Returns the BSSID of the Wi-Fi network the device is joined to, or null when no WifiManager or
 * connection info is available.
 */
package com.zallerio.superschool.util.net;

import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

/**
 * 当前连接wifi的路由器mac地址
 */
public class MacAddressUtils {

    public static String getConnectedWifiMacAddress(Context context) {
        WifiManager wifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        WifiInfo info = wifiManager == null ? null : wifiManager.getConnectionInfo();
        return info == null ? null : info.getBSSID();
    }
}
