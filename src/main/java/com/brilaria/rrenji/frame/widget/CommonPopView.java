/*
 * Shows a fixed-size popup, centred on an activity window, whose icon plays a frame animation. The
 * constructor inflates the layout, starts the icon's background animation and builds the
 * PopupWindow. showPopView applies the stored width and height and shows the popup. dimssPopView
 * dismisses it and stops the animation. backgroundAlpha changes the host window's alpha and is
 * separate from the popup.
 */
package com.brilaria.rrenji.frame.widget;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;

import com.brilaria.rrenji.R;

public class CommonPopView {
	private PopupWindow popupWindow;
	private Activity context;
	private int width = 0;
	private int height = 0;
	private ImageView keyboard_record_voice;
	private AnimationDrawable scanAnimation;

	/**
	 * The icon's background must be an AnimationDrawable, or the cast below throws
	 * ClassCastException. The animation starts here, before the popup is shown, and only the
	 * constructor starts it. After dimssPopView stops it, showing the same instance again leaves
	 * the icon still.
	 */
	@SuppressLint("InflateParams")
	public CommonPopView(Activity context, int width, int height) {
		this.context = context;
		this.width = width;
		this.height = height;
		View view = LayoutInflater.from(context).inflate(R.layout.common_pop_record_dialog, null);
		keyboard_record_voice = (ImageView) view.findViewById(R.id.iv_icon);
		scanAnimation = (AnimationDrawable) keyboard_record_voice.getBackground();
		scanAnimation.start();
		popupWindow = new PopupWindow(context);
		popupWindow.setContentView(view);
		// Lets the popup work with the soft keyboard and asks the window to resize when the
		// keyboard appears.
		popupWindow.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
		popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
		popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
			@Override
			public void onDismiss() {

			}
		});
	}

	/**
	 * Size and touch settings are applied again on every show. With outside touch and focus both
	 * off, a tap outside does not dismiss the popup, so dimssPopView must be called to close it.
	 */
	public void showPopView(View parent) {
		popupWindow.setWidth(width);
		popupWindow.setHeight(height);
		// 控制点击外面取消popup
		popupWindow.setOutsideTouchable(false);
		// 控制点Popup内部事件
		popupWindow.setFocusable(false);
		popupWindow.setBackgroundDrawable(new BitmapDrawable());
		if (parent != null) {
			popupWindow.showAtLocation(parent, Gravity.CENTER, 0, 0);
		} else {
			// With no parent given, the activity's decor view is the anchor, so the popup is still
			// centred on the whole window.
			popupWindow.showAtLocation(context.getWindow().getDecorView(), Gravity.CENTER, 0, 0);
		}
	}

	public void dimssPopView() {
		// Both fields are assigned in the constructor. Any Exception thrown by dismiss or stop is
		// caught and dropped, so this method returns normally even then.
		try {
			if (popupWindow != null) {
				popupWindow.dismiss();
			}
			if (scanAnimation != null) {
				scanAnimation.stop();
			}
		} catch (Exception e) {
		}
	}

	public boolean isShow() {
		return popupWindow.isShowing();
	}

	/**
	 * Sets the alpha of the whole activity window, for example 0.5f for half transparent, and adds
	 * FLAG_DIM_BEHIND. Nothing in this class resets it, so the caller must pass 1.0f to restore
	 * it.
	 */
	public void backgroundAlpha(float bgAlpha) {
		WindowManager.LayoutParams lp = context.getWindow().getAttributes();
		lp.alpha = bgAlpha;
		context.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
		context.getWindow().setAttributes(lp);
	}
}
