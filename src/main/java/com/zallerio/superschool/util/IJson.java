/*
 * One shared Gson whose date pattern applies both when writing and when parsing Date fields.
 */
package com.zallerio.superschool.util;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

/**
 * 全局Gson,日期格式 yyyy-MM-dd HH:mm:ss
 */
public class IJson {

    public static Gson gson = new GsonBuilder().setDateFormat("yyyy-MM-dd HH:mm:ss").create();
}
