// Stand-in for Baidu Map's SDKInitializer: no Baidu service here; initialize only remembers the context.
package com.baidu.mapapi;

import android.content.Context;

public class SDKInitializer {
    private static Context context;

    public static void initialize(Context context) {
        SDKInitializer.context = context;
    }
}
