// Stand-in for the Alipay SDK (com.alipay.sdk.app.PayTask): not the real SDK; nothing is charged, every payment answers unpaid (6001).
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {
    /**
     * 仅供测试: 置为 true 后 payV2 答复支付成功(9000). 默认 false, 正式代码不设置.
     */
    public static volatile boolean paidForTesting = false;

    public PayTask(Activity activity) {
    }

    /**
     * 返回 resultStatus / result / memo 三项
     */
    public Map<String, String> payV2(String orderInfo, boolean isShowPayLoading) {
        Map<String, String> result = new HashMap<>();
        if (paidForTesting) {
            result.put("resultStatus", "9000");
            result.put("result", "");
            result.put("memo", "");
        } else {
            result.put("resultStatus", "6001");
            result.put("result", "");
            result.put("memo", "用户中途取消");
        }
        return result;
    }
}
