// Stand-in for the JD Pay SDK (com.jdpaysdk.author.JDPayAuthor): not the real SDK; nothing is charged, every payment answers unpaid.
package com.jdpaysdk.author;

import android.app.Activity;
import android.content.Intent;

import java.lang.reflect.Method;

/**
 * author(...) 不打开任何界面: 在主线程上以 resultCode 1024 和 "jdpay_Result" 附加值
 * (JSON: {"payStatus":"JDP_PAY_NOTHING"}) 调用调用方 Activity 的 onActivityResult.
 */
public class JDPayAuthor {
    public static final int JDPAY_CODE = 1024;
    public static final String JDPAY_RESULT = "jdpay_Result";

    /**
     * 仅供测试: 置为 true 后答复 {"payStatus":"JDP_PAY_SUCCESS"}. 默认 false, 正式代码不设置.
     */
    public static volatile boolean paidForTesting = false;

    public void author(final Activity activity, String orderId, String merchant, String appId,
                       String signData, String extraInfo) {
        final Intent data = new Intent();
        data.putExtra(JDPAY_RESULT, paidForTesting
                ? "{\"payStatus\":\"JDP_PAY_SUCCESS\"}"
                : "{\"payStatus\":\"JDP_PAY_NOTHING\"}");
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    Method onResult = Activity.class.getDeclaredMethod("onActivityResult", int.class, int.class, Intent.class);
                    onResult.setAccessible(true);
                    onResult.invoke(activity, JDPAY_CODE, JDPAY_CODE, data);
                } catch (Exception e) {
                    throw new RuntimeException(e);
                }
            }
        });
    }
}
