/*
 * Checks whether a sharing target app is installed before sharing to it.
 */
package com.zallerio.superschool.util;

import android.content.pm.PackageManager;

import com.zallerio.superschool.app.App;

/**
 * 分享前检查客户端是否安装
 */
public class DemoUtils {

    /**
     * 任一包名已安装即返回true
     */
    public static boolean isValidClient(String... packageNames) {
        PackageManager pm = App.getInstance().getPackageManager();
        for (String packageName : packageNames) {
            try {
                // Throws NameNotFoundException for a missing package, so reaching the return means
                // it is installed.
                pm.getPackageInfo(packageName, 0);
                return true;
            } catch (PackageManager.NameNotFoundException e) {
                // 未安装,继续检查下一个
            }
        }
        // Also the result when no names are passed.
        return false;
    }
}
