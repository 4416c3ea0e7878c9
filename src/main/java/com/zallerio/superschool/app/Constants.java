/*
 * Provides a static lookup from server error code strings to the message shown for each code.
 */
package com.zallerio.superschool.app;

import java.util.HashMap;
import java.util.Map;

/**
 * 常量
 */
public class Constants {

    /**
     * 服务器错误码对应的提示
     */
    public static class HttpServiceError {
        private static final Map<String, String> ERROR = new HashMap<>();

        static {
            // Every listed code maps to the same generic text with the code appended, so "010101"
            // becomes 服务器返回错误(010101). Codes not listed have no entry, and get returns null for
            // them.
            for (String code : new String[]{"000001", "000101", "000102", "010101", "010102", "010103", "010203"}) {
                ERROR.put(code, "服务器返回错误(" + code + ")");
            }
        }

        /**
         * Returns the shared map itself on every call.
         */
        public static Map<String, String> getError() {
            return ERROR;
        }
    }
}
