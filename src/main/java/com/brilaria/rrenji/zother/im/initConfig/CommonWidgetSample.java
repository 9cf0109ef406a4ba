/*
 * Overrides IM SDK UI hooks. It keeps the pull-to-refresh view shown, shows each SDK toast
 * centered on screen through the platform Toast, and offers no custom dialog.
 */
package com.brilaria.rrenji.zother.im.initConfig;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.view.Gravity;
import android.widget.Toast;

import com.alibaba.mobileim.aop.Pointcut;
import com.alibaba.mobileim.aop.custom.IMCommonWidget;
import com.alibaba.mobileim.conversation.YWConversation;
import com.alibaba.mobileim.conversation.YWMessage;
import com.alibaba.mobileim.fundamental.widget.IYWAlertParams;

/**
 * SDK会自动识别类对象, 以下类中响应的方法来覆盖SDK的方法功能
 */
public class CommonWidgetSample  extends IMCommonWidget {

	public CommonWidgetSample(Pointcut pointcut) {
		super(pointcut);
	}
	/**
	 * 判断是否隐藏掉loadMore View
	 * 
	 * 
	 * 
	 * @param activity
	 * @param pageId
	 * @return true:表示隐藏
	 */
	@Override
	public boolean needHidePullToRefreshView(Activity activity, YWConversation conversation, int pageId) {
		// Returning false keeps the load-more view shown for every activity, conversation and page
		// id.
		return false;
	}

    /**
     * 自定义Toast显示接口
     *
     * @param context 上下文
     * @param message 内容
     * @param duration 显示时长
     * @return true:toast由开发者自定义显示,false:调用SDK内部提供的toast实现
     */
	@Override
	public boolean showCustomToast(Context context, String message, int duration) {
		Toast toast = Toast.makeText(context, message, duration);
		// Centers the toast with zero x and y offsets instead of its default position.
		toast.setGravity(Gravity.CENTER, 0, 0);
		toast.show();
		// Returning true tells the SDK that this method has already shown the toast, so the SDK's
		// own toast is not used.
		return true;
	}

	@Override
	public AlertDialog getCustomDialog(Context context, int titleId,
			IYWAlertParams alertParams, YWConversation conversation,
			YWMessage message) {
		// Returning null gives no custom dialog, whatever the title id, alert parameters,
		// conversation or message.
		return null;
	}


}
