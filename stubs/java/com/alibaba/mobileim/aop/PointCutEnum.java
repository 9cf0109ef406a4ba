// Stand-in for the chat service SDK (com.alibaba.mobileim): not the real SDK; no networking, only what the app calls.
package com.alibaba.mobileim.aop;

public enum PointCutEnum {
    YWSDK_GLOBAL_CONFIG_POINTCUT,
    NOTIFICATION_POINTCUT,
    TRIBE_ACTIVITY_AT_MSG_LIST_OP,
    COMMON_WIDGET_POINTCUT
}
