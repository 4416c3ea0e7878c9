/*
 * Compares two date strings and falls back to date-only parsing.
 */
package com.zallerio.superschool.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 比较两个日期文字的先后
 */
public class DateUtils {

    /** 起始时间(yyyy-MM-dd HH:mm,或只有日期)晚于结束时间时为true */
    public static boolean isDateOneBigger(String one, String two) {
        // A strictly later first value gives true, so equal times give false. A date-only value
        // parses as midnight.
        return parse(one, "yyyy-MM-dd HH:mm").after(parse(two, "yyyy-MM-dd HH:mm"));
    }

    /** 只比日期(yyyy-MM-dd):起始日期晚于结束日期时为true */
    public static boolean isDateOneBiggerDate(String one, String two) {
        return parse(one, "yyyy-MM-dd").after(parse(two, "yyyy-MM-dd"));
    }

    private static Date parse(String text, String pattern) {
        try {
            // A new formatter on each call, since SimpleDateFormat must not be shared across
            // threads.
            return new SimpleDateFormat(pattern, Locale.CHINA).parse(text);
        } catch (ParseException e) {
            try {
                // Only the start of the text is read, so extra text after the date is ignored.
                return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).parse(text);
            } catch (ParseException e1) {
                // Text that fits neither pattern throws, and the caller does not get false.
                throw new IllegalArgumentException("日期格式错误: " + text, e1);
            }
        }
    }
}
