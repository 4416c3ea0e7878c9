/*
 * Converts any Throwable from a remote call into an ApiException carrying a string code and a
 * user-facing message. handleException tests the throwable's class in a fixed chain and returns
 * from the first match. HTTP failures carry code 1003, server-reported errors keep the server's
 * own code, JSON, Android parse and number-format errors get 1004 to 1006, the Gson parse
 * exception gets 1001, connection failures get 1002, and anything else gets 1000. Messages for
 * server codes come from the lookup table in Constants.HttpServiceError.
 */
package com.zallerio.superschool.remote.exception;

import android.net.ParseException;

import com.google.gson.JsonParseException;
import com.zallerio.superschool.app.Constants;
import com.zallerio.superschool.util.LogUtils;

import java.net.ConnectException;

import org.json.JSONException;

import retrofit2.adapter.rxjava.HttpException;

/**
 * 异常处理
 */
public class ExceptionEngine {

    /**
     * 对应 HTTP 的状态码
     */
    private static final int UNAUTHORIZED = 401;
    /**
     * These status constants are used only as case labels below.
     */
    private static final int FORBIDDEN = 403;
    private static final int NOT_FOUND = 404;
    private static final int REQUEST_TIMEOUT = 408;
    private static final int INTERNAL_SERVER_ERROR = 500;
    private static final int BAD_GATEWAY = 502;
    private static final int SERVICE_UNAVAILABLE = 503;
    private static final int GATEWAY_TIMEOUT = 504;

    public static ApiException handleException(Throwable e) {
        ApiException ex;
        if (e instanceof HttpException) {
            HttpException httpException = (HttpException) e;
            LogUtils.e("error--", e.getMessage());
            ex = new ApiException(e, ERROR.HTTP_ERROR);
            // Only status 500 gets a distinct message; the other listed statuses fall through to
            // default, so 404 and, say, 418 both end up with the same network-error text.
            switch (httpException.code()) {
                case INTERNAL_SERVER_ERROR:
                    // 服务器内部错误
                    ex.message = "服务器错误";
                    break;
                case UNAUTHORIZED:
                case FORBIDDEN:
                case NOT_FOUND:
                case REQUEST_TIMEOUT:
                case BAD_GATEWAY:
                case SERVICE_UNAVAILABLE:
                case GATEWAY_TIMEOUT:
                default:
                    ex.message = "网络错误" ;
                    break;
            }

            return ex;

        } else if (e instanceof ServerException) {    //服务器返回的错误
            ServerException resultException = (ServerException) e;
            String code = resultException.code;
            // The server's code string becomes the ApiException code unchanged, so callers can
            // compare it against the same codes tested below.
            ex = new ApiException(resultException, resultException.code);
            // Each known code reads its text from the table's map by the same key; the value is
            // cast to String, so the map must hold a String there.
            if (code.equals("000001")) {
                ex.message = (String) Constants.HttpServiceError.getError().get("000001");

            } else if (code.equals("000101")) {
                ex.message = (String) Constants.HttpServiceError.getError().get("000101");

            } else if (code.equals("000102")) {
                ex.message = (String) Constants.HttpServiceError.getError().get("000102");

            } else if (code.equals("000102")) {
                ex.message = (String) Constants.HttpServiceError.getError().get("000102");

            }  else if (code.equals("010101")) {
                ex.message = (String) Constants.HttpServiceError.getError().get("010101");

            } else if (code.equals("010102")) {
                ex.message = (String) Constants.HttpServiceError.getError().get("010102");

            } else if (code.equals("010103")) {
                ex.message = (String) Constants.HttpServiceError.getError().get("010103");

            } else if (code.equals("010203")) {
                ex.message = (String) Constants.HttpServiceError.getError().get("010203");

            }else if(code.equals("-1")){
                ex.message =  e.getMessage();
            }
            return ex;

        } else if (e instanceof JSONException) {
            ex = new ApiException(e, ERROR.PARSE_ERROR_JSON);
            ex.message = "JSON解析错误";
            return ex;
        } else if (e instanceof ParseException) {
            // ParseException here is android.net.ParseException, as imported, not
            // java.text.ParseException.
            ex = new ApiException(e, ERROR.PARSE_ERROR_Parse);
            ex.message = "Parse解析错误";
            return ex;
        } else if (e instanceof NumberFormatException) {
            ex = new ApiException(e, ERROR.PARSE_ERROR_NumberFormat);
            ex.message = "NumberFormat解析错误";
            return ex;
        } else if (e instanceof JsonParseException) {
            ex = new ApiException(e, ERROR.PARSE_ERROR);
            ex.message = "JsonParse解析错误";
            return ex;

        } else if (e instanceof ConnectException) {
            // java.net.ConnectException, thrown when a connection cannot be established, gets the
            // network-error code 1002.
            ex = new ApiException(e, ERROR.NETWORD_ERROR);
            ex.message = "连接失败";
            return ex;

        } else {
            // Any other throwable, including socket timeouts, which no branch above matches, gets
            // code 1000 and the generic network-error text.
            ex = new ApiException(e, ERROR.UNKNOWN);
            ex.message = "网络错误";
            return ex;
        }
    }

    /**
     * 约定异常
     */
    private class ERROR {
        /**
         * 未知错误
         */
        private static final String UNKNOWN = "1000";
        /**
         * 解析错误
         */
        private static final String PARSE_ERROR = "1001";
        /**
         * 网络错误
         */
        private static final String NETWORD_ERROR = "1002";
        /**
         * 协议出错
         */
        private static final String HTTP_ERROR = "1003";

        /**
         * Json解析错误
         */
        private static final String PARSE_ERROR_JSON = "1004";
        /**
         * Parse解析错误
         */
        private static final String PARSE_ERROR_Parse = "1005";
        /**
         * NumberFormat解析错误
         */
        private static final String PARSE_ERROR_NumberFormat = "1006";
    }

}
