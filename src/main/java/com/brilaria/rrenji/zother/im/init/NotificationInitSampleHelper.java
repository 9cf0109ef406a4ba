/*
 * Registers this IMNotification subclass for the SDK's notification pointcut when init() runs. It
 * overrides nothing, so it only hands its Pointcut to the base class and the SDK's default
 * notification behaviour stays in place.
 */
package com.brilaria.rrenji.zother.im.init;

import com.alibaba.mobileim.aop.AdviceBinder;
import com.alibaba.mobileim.aop.PointCutEnum;
import com.alibaba.mobileim.aop.Pointcut;
import com.alibaba.mobileim.aop.custom.IMNotification;

/**
 * 消息通知栏的自定义（用 SDK 的默认行为），init() 把它绑定到通知切面
 */
public class NotificationInitSampleHelper extends IMNotification {

	public NotificationInitSampleHelper(Pointcut pointcut) {
		super(pointcut);
	}

	public static void init() {
		AdviceBinder.bindAdvice(PointCutEnum.NOTIFICATION_POINTCUT, NotificationInitSampleHelper.class);
	}
}
