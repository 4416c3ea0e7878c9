/*
 * Tracks whether any activity of the app is in the resumed state. init registers a single
 * lifecycle listener on the Application, which counts resumes up and pauses down, and isForeground
 * reports whether that count is above zero.
 */
package com.zallerio.superschool.im.utils;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/**
 * 记录应用是否在前台
 */
public class Foreground implements Application.ActivityLifecycleCallbacks {

    private static Foreground instance;
    private int resumed;

    /**
     * Repeated calls return the first instance and never register a second listener.
     */
    public static Foreground init(Application application) {
        if (instance == null) {
            instance = new Foreground();
            application.registerActivityLifecycleCallbacks(instance);
        }
        return instance;
    }

    public static boolean isForeground() {
        // False before init. Between one activity's pause and the next one's resume the count can
        // briefly be 0.
        return instance != null && instance.resumed > 0;
    }

    @Override
    public void onActivityResumed(Activity activity) {
        resumed++;
    }

    @Override
    public void onActivityPaused(Activity activity) {
        resumed--;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
