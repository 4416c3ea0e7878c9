/*
 * Null-tolerant string checks, and number parsing that falls back to 0 instead of throwing.
 */
package com.zallerio.superschool.util;

import com.zallerio.superschool.app.App;

/**
 * 字符串工具
 */
public class StringUtil {

    public static boolean isEmpty(String str) {
        return str == null || str.length() == 0;
    }

    public static boolean isNotEmpty(String str) {
        return !isEmpty(str);
    }

    /**
     * 泰坦用户: CRM登录名中@后面的后缀(公司)是taitan
     */
    public static boolean isTaiTan() {
        return App.getInstance().getUserName().endsWith("@taitan");
    }

    /**
     * 空串或拼接出的"null"
     */
    public static boolean isNull(String str) {
        // Because the string is trimmed first, " null " also counts; the comparison is
        // case-sensitive, so "NULL" does not.
        return isEmpty(str) || str.trim().equals("null");
    }

    public static double StringToDouble(String str) {
        try {
            // A null, blank or non-numeric string throws inside the try and yields 0, while " 3.5
            // " gives 3.5.
            return Double.parseDouble(str.trim());
        } catch (Exception e) {
            return 0;
        }
    }

    public static int StringToInt(String str) {
        try {
            // "3.5" is not an int, so it also gives 0.
            return Integer.parseInt(str.trim());
        } catch (Exception e) {
            return 0;
        }
    }

    public static int toInt(String str) {
        return StringToInt(str);
    }

    public static int toInt(int number) {
        return number;
    }

    /**
     * 文件名后缀为三个字符,如 .doc
     */
    public static boolean isThreeFileType(String fileName) {
        // For "a.doc" the last dot is at index 1, which equals 5 - 4; a leading dot as in ".doc"
        // fails the > 0 test.
        return isNotEmpty(fileName) && fileName.lastIndexOf('.') > 0 && fileName.lastIndexOf('.') == fileName.length() - 4;
    }

    /**
     * 文件名后缀为四个字符,如 .docx
     */
    public static boolean isFourFileType(String fileName) {
        return isNotEmpty(fileName) && fileName.lastIndexOf('.') > 0 && fileName.lastIndexOf('.') == fileName.length() - 5;
    }
}
