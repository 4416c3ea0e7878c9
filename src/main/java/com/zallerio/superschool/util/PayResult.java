/*
 * Reads only the resultStatus entry from the payment result map; a null map leaves the status
 * null.
 */
package com.zallerio.superschool.util;

import java.util.Map;

/**
 * 支付宝payV2返回结果(另含result、memo两项):resultStatus为9000表示支付成功
 */
public class PayResult {

    private String resultStatus;

    public PayResult(Map<String, String> rawResult) {
        if (rawResult != null) {
            resultStatus = rawResult.get("resultStatus");
        }
    }

    public String getResultStatus() {
        return resultStatus;
    }
}
