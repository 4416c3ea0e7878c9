/*
 * Error form handed to a page's onError, with a code field and a message field.
 */
package com.zallerio.superschool.remote.exception;

/**
 * 交给页面的异常:code为错误码,message为提示文字
 */
public class ApiException extends Exception {

    public String code;
    public String message;

    public ApiException(Throwable throwable, String code) {
        super(throwable);
        this.code = code;
    }

    @Override
    public String getMessage() {
        // Returns the message field, not the wrapped throwable's text, so it is null until that
        // field is set.
        return message;
    }
}
