/*
 * Stores the display's pixel width and height on App; the values reflect the orientation that is
 * current when this runs.
 */
package com.zallerio.superschool.util;

import android.util.DisplayMetrics;

import com.zallerio.superschool.app.App;

/**
 * 界面尺寸
 */
public class UIUtil {

    /**
     * 记录屏幕宽高
     */
    public static void initWidowSize(App app) {
        DisplayMetrics dm = app.getResources().getDisplayMetrics();
        app.setScreenWidth(dm.widthPixels);
        app.setScreenHeight(dm.heightPixels);
    }
}
