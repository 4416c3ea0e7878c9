/*
 * Formats picker values into zero-padded date and time text, adding 1 to the month because the
 * pickers count months from 0.
 */
package com.zallerio.superschool.util;

import android.widget.TextView;

import java.util.Locale;

/**
 * 日期时间文字:月份按Time/DatePicker的从0起算
 */
public class TimeSetUtil {

    /** yyyy-MM-dd */
    public static String getNowDate(int year, int month, int day) {
        // Month 0 and day 7 print as 01 and 07; the fixed locale keeps the digits ASCII whatever
        // the device language.
        return String.format(Locale.CHINA, "%04d-%02d-%02d", year, month + 1, day);
    }

    /** yyyy-MM */
    public static String getNowDateYearMonth(int year, int month) {
        return String.format(Locale.CHINA, "%04d-%02d", year, month + 1);
    }

    /** yyyy-MM-dd HH:mm:ss */
    public static String getNowTime(int year, int month, int day, int hour, int minute, int second) {
        // Built from the two smaller formatters, so the date part also gets the month shift.
        return getNowDate(year, month, day) + " " + getNowTimeSecond(hour, minute, second);
    }

    /** HH:mm:ss */
    public static String getNowTimeSecond(int hour, int minute, int second) {
        return String.format(Locale.CHINA, "%02d:%02d:%02d", hour, minute, second);
    }

    /** 把所选日期写入textView */
    public static void setTimeType(int year, int month, int day, TextView textView) {
        textView.setText(getNowDate(year, month, day));
    }
}
