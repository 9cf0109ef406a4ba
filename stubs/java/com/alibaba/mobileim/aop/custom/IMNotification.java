// Stand-in for the chat service SDK (com.alibaba.mobileim): not the real SDK; no networking, only what the app calls.
package com.alibaba.mobileim.aop.custom;

import com.alibaba.mobileim.aop.Pointcut;

/**
 * 通知栏自定义(绑定到 PointCutEnum.NOTIFICATION_POINTCUT); 本替身不收消息, 故不会调用
 */
public class IMNotification {

    public IMNotification(Pointcut pointcut) {
    }
}
