/*
 * Formats numbers for display with two decimals, or with none when the value is whole.
 */
package com.zallerio.superschool.util.net;

import java.util.Locale;

/**
 * 金额/积分显示
 */
public class DoubleUtils {

    /**
     * 保留两位小数
     */
    public static String doubleTwo(double number) {
        return String.format(Locale.CHINA, "%.2f", number);
    }

    /**
     * 整数不带小数,否则保留两位小数
     */
    public static String doubleTrans2(double number) {
        // 3.0 equals its rint and prints "3", while 3.456 prints "3.46".
        if (number == Math.rint(number)) {
            return String.valueOf((long) number);
        }
        return doubleTwo(number);
    }
}
