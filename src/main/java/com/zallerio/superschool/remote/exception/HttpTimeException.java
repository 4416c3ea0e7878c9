/*
 * Runtime exception whose message is either given directly or derived from an integer result code.
 */
package com.zallerio.superschool.remote.exception;

public class HttpTimeException extends RuntimeException {

    public static final int NO_DATA = 2;

    public HttpTimeException(int resultCode) {
        this(getApiExceptionMessage(resultCode));
    }

    public HttpTimeException(String detailMessage) {
        super(detailMessage);
    }

    /**
     * 根据错误码转换为错误信息
     */
    private static String getApiExceptionMessage(int code) {
        String message = "";
        // Code 2 (NO_DATA) maps to the no-data text and every other code maps to "error", so the
        // empty initial value is always replaced.
        switch (code) {
            case NO_DATA:
                message = "无数据";
                break;
            default:
                message = "error";
                break;
        }
        return message;
    }
}
