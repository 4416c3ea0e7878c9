/*
 * Converts dp values to pixels using the current display density, where one dp equals density
 * pixels.
 */
package com.zallerio.superschool.util;

import android.content.Context;

/**
 * dp与px换算
 */
public class DisplayUtil {

    /**
     * 屏幕密度系数(1dp对应的px)
     */
    public static double getCoefficient(Context context) {
        return context.getResources().getDisplayMetrics().density;
    }

    /**
     * Adding 0.5 before truncating rounds to the nearest pixel: density 1.5 and 11 dp give 16.5 +
     * 0.5, so 17 px.
     */
    public static int dip2px(Context context, int dip) {
        return (int) (dip * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static float dip2pxFolat(Context context, float dip) {
        return dip * context.getResources().getDisplayMetrics().density;
    }
}
