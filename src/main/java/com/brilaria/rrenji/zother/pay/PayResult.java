/*
 * Copies resultStatus, result and memo from the payment result map as given, with no parsing of
 * result. A null map or a missing key leaves the matching field null, and toString prints the
 * three fields for logging.
 */
package com.brilaria.rrenji.zother.pay;

import java.util.Map;

/**
 * 支付宝 payV2 返回的结果（Map 的 resultStatus、result、memo）
 */
public class PayResult {
    private String resultStatus;
    private String result;
    private String memo;

    public PayResult(Map<String, String> rawResult) {
        if (rawResult == null) {
            return;
        }
        resultStatus = rawResult.get("resultStatus");
        result = rawResult.get("result");
        memo = rawResult.get("memo");
    }

    /**
     * 9000 为支付成功
     */
    public String getResultStatus() {
        return resultStatus;
    }

    public String getResult() {
        return result;
    }

    @Override
    public String toString() {
        return "resultStatus={" + resultStatus + "};memo={" + memo + "};result={" + result + "}";
    }
}
