/*
 * Typed get and put helpers over one private SharedPreferences file reached through
 * App.getContext(), so they work from any class once the application context exists. Every put
 * uses apply, which updates memory at once and writes to disk in the background.
 */
package com.zallerio.superschool.util;

import android.app.Activity;
import android.content.SharedPreferences;

import com.zallerio.superschool.app.App;

/**
 * 本地存储
 */
public class PreferencesUtil {

    /**
     * The file is looked up on every call; the platform caches the instance, so all helpers share
     * the same data.
     */
    private static SharedPreferences getPreferences() {
        return App.getContext().getSharedPreferences("ServiceMoneyPreferences", Activity.MODE_PRIVATE);
    }

    public static String getString(String key) {
        // A missing key gives an empty string here; the int and boolean forms fall back to 0 and
        // false.
        return getString(key, "");
    }

    public static String getString(String key, String defValue) {
        return getPreferences().getString(key, defValue);
    }

    public static void putString(String key, String value) {
        getPreferences().edit().putString(key, value).apply();
    }

    public static int getInt(String key) {
        return getInt(key, 0);
    }

    public static int getInt(String key, int defValue) {
        return getPreferences().getInt(key, defValue);
    }

    public static void putInt(String key, int value) {
        getPreferences().edit().putInt(key, value).apply();
    }

    public static boolean getBoolean(String key) {
        return getBoolean(key, false);
    }

    public static boolean getBoolean(String key, boolean defValue) {
        return getPreferences().getBoolean(key, defValue);
    }

    public static void putBoolean(String key, boolean value) {
        getPreferences().edit().putBoolean(key, value).apply();
    }

    /**
     * There is no one-argument form, so callers always supply the default.
     */
    public static long getLong(String key, long defValue) {
        return getPreferences().getLong(key, defValue);
    }

    public static void putLong(String key, long value) {
        getPreferences().edit().putLong(key, value).apply();
    }
}
