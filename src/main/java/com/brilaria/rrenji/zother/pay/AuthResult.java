/*
 * Copies resultStatus, result and memo from the map, then splits result on & and pulls auth_code
 * and result_code out of its parts, optionally dropping the double quotes around each value. Any
 * key that is missing leaves its field null.
 */
package com.brilaria.rrenji.zother.pay;

import java.util.Map;

/**
 * 支付宝授权返回的结果。result 形如 success="true"&result_code="200"&auth_code="xxx"&...
 */
public class AuthResult {
    private String resultStatus;
    private String result;
    private String memo;
    private String resultCode;
    private String authCode;

    /**
     * @param removeBrackets 是否去掉 result 中各值两边的引号
     */
    public AuthResult(Map<String, String> rawResult, boolean removeBrackets) {
        // A null map leaves every field null.
        if (rawResult == null) {
            return;
        }
        resultStatus = rawResult.get("resultStatus");
        result = rawResult.get("result");
        memo = rawResult.get("memo");
        if (result == null) {
            return;
        }
        // Parts are matched by prefix and a later match overwrites an earlier one; getValue cuts
        // off the header by its length. Example: the part auth_code="A1" gives A1 with
        // removeBrackets and "A1" without it.
        for (String value : result.split("&")) {
            if (value.startsWith("auth_code")) {
                authCode = getValue("auth_code=", value, removeBrackets);
            } else if (value.startsWith("result_code")) {
                resultCode = getValue("result_code=", value, removeBrackets);
            }
        }
    }

    private String getValue(String header, String data, boolean removeBrackets) {
        String value = data.substring(header.length());
        // The length check keeps a lone quote, which both starts and ends with a quote, as it is
        // instead of cutting it into an empty range.
        if (removeBrackets && value.startsWith("\"") && value.endsWith("\"") && value.length() >= 2) {
            value = value.substring(1, value.length() - 1);
        }
        return value;
    }

    public String getResultStatus() {
        return resultStatus;
    }

    /**
     * 200 为授权成功
     */
    public String getResultCode() {
        return resultCode;
    }

    public String getAuthCode() {
        return authCode;
    }

    @Override
    public String toString() {
        return "authCode={" + authCode + "}; resultStatus={" + resultStatus + "}; memo={" + memo + "}; result={" + result + "}";
    }
}
