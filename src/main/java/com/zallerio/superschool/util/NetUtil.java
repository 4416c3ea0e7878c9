/*
 * Answers connectivity questions from the currently active network; each check returns false when
 * there is no ConnectivityManager or no active network.
 */
package com.zallerio.superschool.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * 网络状态
 */
public class NetUtil {

    private static NetworkInfo getActiveInfo(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        return manager == null ? null : manager.getActiveNetworkInfo();
    }

    public static boolean isConnected(Context context) {
        NetworkInfo info = getActiveInfo(context);
        // Connected means a link is established and data can pass, whereas isNetworkValidate only
        // asks isAvailable, which can be true before a connection is made.
        return info != null && info.isConnected();
    }

    /**
     * 网络可用
     */
    public static boolean isNetworkValidate(Context context) {
        NetworkInfo info = getActiveInfo(context);
        return info != null && info.isAvailable();
    }

    public static boolean isWifi(Context context) {
        NetworkInfo info = getActiveInfo(context);
        // Mobile data or any other network type returns false even when it is connected.
        return info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_WIFI;
    }
}
