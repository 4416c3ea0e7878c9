/*
 * Turns a string into its MD5 digest as 32 lowercase hex characters; the request signatures are
 * built from it.
 */
package com.zallerio.superschool.md5;

import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * MD5签名
 */
public class MD5Util {

    /**
     * 返回小写十六进制MD5
     */
    public static String encrypt(String text) {
        try {
            // The text is hashed as UTF-8 bytes, so Chinese characters give the same digest on
            // every device.
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(Charset.forName("UTF-8")));
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                // b & 0xff turns the signed byte into 0–255, so -1 prints as ff and not as a
                // negative value.
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            // Every Java platform has MD5, so this path is not expected in practice.
            throw new IllegalStateException(e);
        }
    }
}
