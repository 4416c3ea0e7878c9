/*
 * Unchecked error carrying a server-side error code beside the message.
 */
package com.zallerio.superschool.remote.exception;

/**
 * 服务器返回的错误码和信息
 */
public class ServerException extends RuntimeException {

    public String code;

    public ServerException(String code, String message) {
        super(message);
        this.code = code;
    }
}
