/*
 * A title bar that inflates a fixed layout into itself and shows a chosen mix of parts: a left
 * icon or left text, one or two titles with an optional down arrow, and a right icon or right
 * text. Construction inflates and binds the child views. When XML attributes are present, it then
 * reads a layout type from 0 to 12, applies it with initView, and after that applies the colours,
 * texts and images. Clicks on the left, title or right areas go to an OnTitleListener with a flag
 * that says whether the click is not a quick repeat. With no listener set, a left click finishes
 * the host Activity.
 */
package com.brilaria.rrenji.frame.widget;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brilaria.rrenji.R;
import com.brilaria.rrenji.toolsbox.checkutils.NoDoubleClickUtils;
import com.brilaria.rrenji.toolsbox.systemutils.ScreenUtils;

public class CommonTitleView extends LinearLayout {
	/**
	 * Used for inflation, resource lookups, dp conversion and finishing the host in clickLeft.
	 */
	protected Context context;
	/**
	 * Layout type values. They are the int values read from the ctv12_viewType attribute and
	 * passed to initView, which switches on them.
	 */
	public static final int LEFT_ICON_AND_TITLE = 0;// 左侧Img + title
	public static final int LEFT_ICON_AND_TITLE_AND_RIGHT_ICON = 1;// 左侧Img +
																	// title +
																	// 右侧Img
	public static final int LEFT_ICON_AND_TITLE_AND_RIGHT_TEXT = 2;// 左侧Img +
																	// title +
																	// 右侧Text
	public static final int LEFT_ICON_AND_TWO_TITLE_AND_RIGHT_ICON = 3;// 左侧Img
																		// +
																		// 双title
																		// +
																		// 右侧Img
	public static final int LEFT_ICON_AND_TWO_TITLE_AND_RIGHT_TEXT = 4;// 左侧Img
																		// +
																		// 双title
																		// +
																		// 右侧Text
	public static final int LEFT_ICON_AND_TWO_TITLE = 5;// 左侧Img + 双title

	public static final int LEFT_TEXT_AND_TITLE = 6;// 左侧Text + title
	public static final int LEFT_TEXT_AND_TITLE_AND_RIGHT_TEXT = 7;// 左侧Text +
																	// title +
																	// Text
	public static final int LEFT_TEXT_AND_TWO_TITLE_AND_RIGHT_TEXT = 8;// 左侧Text
																		// +
																		// 双title
																		// +
																		// 右侧Text

	public static final int TITLE_AND_RIGHT_ICON = 9;// title +
														// 右侧Img
	public static final int TITLE_AND_RIGHT_TEXT = 10;// title +
														// 右侧Text
	public static final int ONLY_TITLE = 11;// 只有title
	public static final int TWO_TITLE = 12;// 双title
	protected int ViewID;
	/**
	 * Type read from XML. Only setAttrs assigns it, so calling initView directly does not change
	 * it.
	 */
	protected int curViewType;
	/**
	 * Filled by the generated ViewBinder during ButterKnife.bind in init, and set to null again by
	 * unbind. These fields are not private so that the binder, which is in the same package, can
	 * assign them.
	 */
	@Bind(R.id.common_titleview_layout_ll_left_text)
	LinearLayout llLeftText;
	@Bind(R.id.common_titleview_layout_tv_left)
	TextView tvLeft;
	@Bind(R.id.common_titleview_layout_ll_left_img)
	LinearLayout llLeftImg;
	@Bind(R.id.common_titleview_layout_img_left)
	ImageView imgLeft;
	@Bind(R.id.common_titleview_layout_rl_title)
	RelativeLayout rlTvTitleLayout;
	@Bind(R.id.common_titleview_layout_ll_title)
	LinearLayout llTitle;
	@Bind(R.id.common_titleview_layout_tv_title)
	TextView tvTitle;
	@Bind(R.id.common_titleview_layout_img_title_arrow)
	ImageView imgDownArrow;
	@Bind(R.id.common_titleview_layout_tv_second_title)
	TextView tvSecondTitle;
	@Bind(R.id.common_titleview_layout_ll_right_text)
	public LinearLayout llRightText;
	@Bind(R.id.common_titleview_layout_tv_right)
	TextView tvRight;
	@Bind(R.id.common_titleview_layout_ll_right_img)
	LinearLayout llRightImg;
	@Bind(R.id.common_titleview_layout_img_right)
	ImageView imgRight;
	@Bind(R.id.common_titleview_layout_ll_right_img2)
	LinearLayout llRightImg2;

	/**
	 * Null until setTitleListener is called. Whether it is set decides what clickLeft does.
	 */
	private OnTitleListener titleListener;

	/**
	 * Every callback gets isMust, which is true when NoDoubleClickUtils.isDoubleClick() returned
	 * false for that click.
	 */
	public interface OnTitleListener {
		void clickLeft(boolean isMust);

		void clickTitle(boolean isMust);

		void clickRight(boolean isMust);
	}

	/**
	 * No attributes are read here, so initView is never called. Every child keeps the visibility,
	 * text and image its layout XML gives it.
	 */
	public CommonTitleView(Context context) {
		super(context);
		this.context = context;
		init();
	}

	public CommonTitleView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		init();
		// setAttrs reads into the bound views, so it must run after init.
		setAttrs(attrs);
	}

	private void init() {
		LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		inflater.inflate(R.layout.common_titleview_layout, this);
		// The layout was inflated into this view, so the binder searches this view's own children.
		ButterKnife.bind(this);
	}

	@SuppressLint({ "UseValueOf", "UseValueOf", "UseValueOf", "UseValueOf" })
	private void setAttrs(AttributeSet attrs) {
		ViewID = getId();
		TypedArray t = context.obtainStyledAttributes(attrs, R.styleable.CommonTitleView);
		// Defaults to LEFT_ICON_AND_TITLE (0) when the attribute is absent. initView runs before
		// the texts and colours are set, so the type decides which parts show.
		curViewType = t.getInt(R.styleable.CommonTitleView_ctv12_viewType, LEFT_ICON_AND_TITLE);
		initView(curViewType);
		// 左边文字属性
		setLeftTextColor(t.getColor(R.styleable.CommonTitleView_ctv06_leftTextColor,
				context.getResources().getColor(R.color.common_style_blue)));
		// getString gives null for a missing attribute, and setLeftTextStr turns that into an
		// empty string.
		setLeftTextStr(t.getString(R.styleable.CommonTitleView_ctv07_leftText));
		// 右边文字属性
		setRightTextColor(t.getColor(R.styleable.CommonTitleView_ctv08_rightTextColor,
				context.getResources().getColor(R.color.common_style_blue)));
		setRightTextStr(t.getString(R.styleable.CommonTitleView_ctv09_rightText));
		// 左边图片属性
		setLeftImg(t.getResourceId(R.styleable.CommonTitleView_ctv10_leftImg, R.mipmap.common_back_arrow));
		// 右边图片属性
		setRightImg(t.getResourceId(R.styleable.CommonTitleView_ctv11_rightImg, R.mipmap.common_create));
		// 标题属性
		setTitleColor(t.getColor(R.styleable.CommonTitleView_ctv00_titleColor,
				context.getResources().getColor(R.color.common_style_black)));
		setTitleStr(t.getString(R.styleable.CommonTitleView_ctv01_titleText));
		// 副标题属性
		setSecondTitleColor(t.getColor(R.styleable.CommonTitleView_ctv04_secondTitleColor,
				context.getResources().getColor(R.color.common_style_gray_hint_9)));
		setSecondTitleStr(t.getString(R.styleable.CommonTitleView_ctv05_secondTitleText));
		// 下三角
		setTitleDownArrowImg(t.getResourceId(R.styleable.CommonTitleView_ctv03_titleArrowImg, R.mipmap.common_arrow_down_blue));
		// The arrow stays hidden unless the attribute is true. Its image was set just before, so
		// it is ready when it is shown later.
		setTitleDownArrow(t.getBoolean(R.styleable.CommonTitleView_ctv02_showTitleArrow, false));
		// Recycle only after the last read. The TypedArray must not be used after this call.
		t.recycle();
	}

	/**
	 * 初始化
	 * 
	 * @param type
	 */
	public void initView(int type) {
		// Each case sets the visibility of the same six views: llLeftImg, llLeftText, tvTitle,
		// tvSecondTitle, llRightImg and llRightText. Every case shows tvTitle. llTitle,
		// imgDownArrow and llRightImg2 are left alone. Example: TITLE_AND_RIGHT_TEXT (10) shows
		// tvTitle and llRightText and sets the other four to GONE.
		switch (type) {
		case LEFT_ICON_AND_TITLE:
			llLeftImg.setVisibility(View.VISIBLE);
			tvTitle.setVisibility(View.VISIBLE);
			tvSecondTitle.setVisibility(View.GONE);
			llLeftText.setVisibility(View.GONE);
			llRightImg.setVisibility(View.GONE);
			llRightText.setVisibility(View.GONE);
			break;
		case LEFT_ICON_AND_TITLE_AND_RIGHT_ICON:
			llLeftImg.setVisibility(View.VISIBLE);
			tvTitle.setVisibility(View.VISIBLE);
			llRightImg.setVisibility(View.VISIBLE);
			tvSecondTitle.setVisibility(View.GONE);
			llLeftText.setVisibility(View.GONE);
			llRightText.setVisibility(View.GONE);
			break;
		case LEFT_ICON_AND_TITLE_AND_RIGHT_TEXT:
			tvTitle.setVisibility(View.VISIBLE);
			llRightText.setVisibility(View.VISIBLE);
			llLeftImg.setVisibility(View.VISIBLE);
			tvSecondTitle.setVisibility(View.GONE);
			llLeftText.setVisibility(View.GONE);
			llRightImg.setVisibility(View.GONE);
			break;
		case LEFT_ICON_AND_TWO_TITLE_AND_RIGHT_ICON:
			llLeftImg.setVisibility(View.VISIBLE);
			tvTitle.setVisibility(View.VISIBLE);
			tvSecondTitle.setVisibility(View.VISIBLE);
			llRightImg.setVisibility(View.VISIBLE);
			llLeftText.setVisibility(View.GONE);
			llRightText.setVisibility(View.GONE);
			break;
		case LEFT_ICON_AND_TWO_TITLE_AND_RIGHT_TEXT:
			tvTitle.setVisibility(View.VISIBLE);
			tvSecondTitle.setVisibility(View.VISIBLE);
			llRightText.setVisibility(View.VISIBLE);
			llLeftImg.setVisibility(View.VISIBLE);
			llLeftText.setVisibility(View.GONE);
			llRightImg.setVisibility(View.GONE);
			break;
		case LEFT_ICON_AND_TWO_TITLE:
			tvTitle.setVisibility(View.VISIBLE);
			tvSecondTitle.setVisibility(View.VISIBLE);
			llLeftImg.setVisibility(View.VISIBLE);
			llRightText.setVisibility(View.GONE);
			llLeftText.setVisibility(View.GONE);
			llRightImg.setVisibility(View.GONE);
			break;
		case LEFT_TEXT_AND_TITLE:
			llLeftText.setVisibility(View.VISIBLE);
			tvTitle.setVisibility(View.VISIBLE);
			llLeftImg.setVisibility(View.GONE);
			tvSecondTitle.setVisibility(View.GONE);
			llRightImg.setVisibility(View.GONE);
			llRightText.setVisibility(View.GONE);
			break;
		case LEFT_TEXT_AND_TITLE_AND_RIGHT_TEXT:
			tvTitle.setVisibility(View.VISIBLE);
			llLeftText.setVisibility(View.VISIBLE);
			llRightText.setVisibility(View.VISIBLE);
			llLeftImg.setVisibility(View.GONE);
			tvSecondTitle.setVisibility(View.GONE);
			llRightImg.setVisibility(View.GONE);
			break;
		case LEFT_TEXT_AND_TWO_TITLE_AND_RIGHT_TEXT:
			tvTitle.setVisibility(View.VISIBLE);
			tvSecondTitle.setVisibility(View.VISIBLE);
			llLeftText.setVisibility(View.VISIBLE);
			llRightText.setVisibility(View.VISIBLE);
			llLeftImg.setVisibility(View.GONE);
			llRightImg.setVisibility(View.GONE);
			break;
		case TITLE_AND_RIGHT_ICON:
			tvTitle.setVisibility(View.VISIBLE);
			llRightImg.setVisibility(View.VISIBLE);
			tvSecondTitle.setVisibility(View.GONE);
			llLeftImg.setVisibility(View.GONE);
			llLeftText.setVisibility(View.GONE);
			llRightText.setVisibility(View.GONE);
			break;
		case TITLE_AND_RIGHT_TEXT:
			tvTitle.setVisibility(View.VISIBLE);
			llRightText.setVisibility(View.VISIBLE);
			tvSecondTitle.setVisibility(View.GONE);
			llRightImg.setVisibility(View.GONE);
			llLeftImg.setVisibility(View.GONE);
			llLeftText.setVisibility(View.GONE);
			break;
		case ONLY_TITLE:
			tvTitle.setVisibility(View.VISIBLE);
			tvSecondTitle.setVisibility(View.GONE);
			llRightImg.setVisibility(View.GONE);
			llLeftImg.setVisibility(View.GONE);
			llLeftText.setVisibility(View.GONE);
			llRightText.setVisibility(View.GONE);
			break;
		case TWO_TITLE:
			tvSecondTitle.setVisibility(View.VISIBLE);
			tvTitle.setVisibility(View.VISIBLE);
			llRightImg.setVisibility(View.GONE);
			llLeftImg.setVisibility(View.GONE);
			llLeftText.setVisibility(View.GONE);
			llRightText.setVisibility(View.GONE);
			break;
		// A value outside 0 to 12 changes nothing, and the current visibilities remain.
		default:
			break;
		}
	}

	/**
	 * @param 设置左文本颜色
	 */
	public void setLeftTextColor(int color) {
		tvLeft.setTextColor(color);
	}

	/**
	 * @param 设置左标题文本内容
	 */
	public void setLeftTextStr(String str) {
		// Null or empty input becomes an empty string, so the matching getter then returns an
		// empty string.
		tvLeft.setText(TextUtils.isEmpty(str) ? "" : str);
	}

	/**
	 * @param 设置右文本颜色
	 */
	public void setRightTextColor(int color) {
		tvRight.setTextColor(color);
	}

	/**
	 * @param 设置右本文本内容
	 */
	public void setRightTextStr(String str) {
		tvRight.setText(TextUtils.isEmpty(str) ? "" : str);
	}

	/**
	 * @param 设置标题颜色
	 */
	public void setTitleColor(int color) {
		tvTitle.setTextColor(color);
	}

	/**
	 * @param 设置标题文本内容
	 */
	public void setTitleStr(String str) {
		tvTitle.setText(TextUtils.isEmpty(str) ? "" : str);
	}

	/**
	 * @param 设置标题文本内容
	 */
	public void setTitleStr(int res) {
		// res must be a valid string resource id. Otherwise context.getString throws
		// Resources.NotFoundException.
		tvTitle.setText(context.getString(res));
	}

	/**
	 * @param 设置副标题颜色
	 */
	public void setSecondTitleColor(int color) {
		tvSecondTitle.setTextColor(color);
	}

	/**
	 * @param 设置副标题内容
	 */
	public void setSecondTitleStr(String str) {
		tvSecondTitle.setText(TextUtils.isEmpty(str) ? "" : str);
	}

	/**
	 * @param 设置左边图片
	 */
	public void setLeftImg(int res) {
		imgLeft.setImageResource(res);
	}

	/**
	 * @param 设置右边图片
	 */
	public void setRightImg(int res) {
		imgRight.setImageResource(res);
	}

	/**
	 * @param 设置左边点击灵敏度
	 */
	public void setLeftIconLayoutEnable(boolean enable) {
		llLeftImg.setEnabled(enable);
	}

	/**
	 * @param 设置左边点击灵敏度
	 */
	public void setLeftTextLayoutEnable(boolean enable) {
		llLeftText.setEnabled(enable);
	}

	/**
	 * @param 设置中间标题点击灵敏度
	 */
	public void setTitleTextLayoutEnable(boolean enable) {
		llTitle.setEnabled(enable);
	}

	/**
	 * @param 设置右边点击灵敏度
	 */
	public void setRightIconLayoutEnable(boolean enable) {
		llRightImg.setEnabled(enable);
	}

	/**
	 * @param 设置右边的布局是否可见
	 */
	public void setRightIconLayoutVisible(int visible) {
		// Takes a View visibility constant such as View.GONE, unlike setRightImg2Visible, which
		// takes a boolean.
		llRightImg.setVisibility(visible);
	}

	/**
	 * @param 设置右标题点击灵敏度
	 */
	public void setRightTextLayoutEnable(boolean enable) {
		llRightText.setEnabled(enable);
	}

	/**
	 * @param 设置右边文字布局是否可见
	 */
	public void setRightTextVisible(int visible) {
		llRightText.setVisibility(visible);
	}

	/**
	 * @param 设置右边图标2是否可见
	 */
	public void setRightImg2Visible(boolean visible) {
		if (visible) {
			llRightImg2.setVisibility(View.VISIBLE);
		} else {
			llRightImg2.setVisibility(View.GONE);
			// Hiding also removes any listener and makes the view not clickable. Showing it again
			// does not bring these back, so a new listener must be set through getRightImg2View.
			llRightImg2.setOnClickListener(null);
			llRightImg2.setClickable(false);
		}
	}

	/**
	 * @param 设置三角图标资源id
	 */
	private void setTitleDownArrowImg(int res) {
		imgDownArrow.setImageResource(res);
	}

	/**
	 * @param 设置三角图标图标宽高(dp)
	 */
	public void setTitleDownArrowHeightWith(int heightDp, int widthDp) {
		ViewGroup.LayoutParams layoutParams = imgDownArrow.getLayoutParams();
		// Both sizes are given in dp and passed through ScreenUtils.dp2px before they are stored
		// in the existing layout params.
		layoutParams.height = ScreenUtils.dp2px(context, heightDp);
		layoutParams.width = ScreenUtils.dp2px(context, widthDp);
		imgDownArrow.setLayoutParams(layoutParams);
	}

	/**
	 * @param 设置三角图标是否可见
	 */
	public void setTitleDownArrow(boolean visiblie) {
		if (visiblie) {
			imgDownArrow.setVisibility(View.VISIBLE);
		} else {
			imgDownArrow.setVisibility(View.GONE);
		}
	}

	/**
	 * @param 自定义右边布局
	 */
	public void setCustomRightLayout(View view) {
		// llRightText stays visible but becomes a plain container. Its listener is removed, so
		// clickRight no longer fires from it, and its own text is hidden. Each call adds another
		// child and keeps the earlier ones. A later initView call may hide the container again.
		tvRight.setVisibility(View.GONE);
		llRightText.setVisibility(View.VISIBLE);
		llRightText.setOnClickListener(null);
		llRightText.setClickable(false);
		llLeftText.setVisibility(View.GONE);
		llRightImg.setVisibility(View.GONE);
		llRightText.addView(view);
	}

	public RelativeLayout getRootLayout() {
		// Looks the root up by id on every call, and the cast expects that view to be a
		// RelativeLayout.
		return (RelativeLayout) findViewById(R.id.common_titleview_layout_root);
	}

	public LinearLayout getRightImg2View() {
		return llRightImg2;
	}

	/**
	 * @param get
	 *            left icon
	 */
	public ImageView getLeftImg() {
		return imgLeft;
	}

	/**
	 * @param get
	 *            left icon layout
	 */
	public LinearLayout getLeftImgLayout() {
		return llLeftImg;
	}

	/**
	 * @param get
	 *            left string
	 */
	public String getLeftTextStr() {
		// Returns an empty string rather than null when the text came from one of the String
		// setters with null or empty input.
		return tvLeft.getText().toString();
	}

	/**
	 * @param get
	 *            right text view
	 */
	public TextView getRightText() {
		return tvRight;
	}

	/**
	 * @param get
	 *            title arrow icon
	 */
	public ImageView getImgDownArrow() {
		return imgDownArrow;
	}

	/**
	 * @param get
	 *            right string
	 */
	public String getRightTextStr() {
		return tvRight.getText().toString();
	}

	/**
	 * @param get
	 *            right text layout
	 */
	public LinearLayout getRightTextLayout() {
		return llRightText;
	}

	/**
	 * @param get
	 *            right icon
	 */
	public ImageView getRightImg() {
		return imgRight;
	}

	/**
	 * @param get
	 *            right icon layout
	 */
	public LinearLayout getRightImgLayout() {
		return llRightImg;
	}

	/**
	 * @param get
	 *            title string
	 */
	public String getTitleStr() {
		return tvTitle.getText().toString();
	}

	/**
	 * @param get
	 *            second title string
	 */
	public String getSecondTitleStr() {
		return tvSecondTitle.getText().toString();
	}

	/**
	 * 获取分割线
	 */
	public ImageView getDivierLine() {
		// Looks up the divider by id on every call, and the cast expects an ImageView.
		return (ImageView) findViewById(R.id.common_titleview_layout_divider_line);
	}

	/**
	 * 左边监听回调
	 */
	@OnClick({ R.id.common_titleview_layout_ll_left_text, R.id.common_titleview_layout_ll_left_img })
	public void clickLeft() {
		if (titleListener != null) {
			// isMust is true when the helper did not judge this click a double click.
			titleListener.clickLeft(!NoDoubleClickUtils.isDoubleClick());
		} else {
			// With no listener, a left click finishes the host when context is an Activity. If
			// context is some other kind, the cast throws, the exception is caught, and nothing
			// happens.
			try {
				if (context != null) {
					((Activity) context).finish();
				}
			} catch (Exception e) {
			}
		}
	}

	/**
	 * 右边监听回调
	 */
	@OnClick({ R.id.common_titleview_layout_ll_right_img, R.id.common_titleview_layout_ll_right_text })
	public void clickRight() {
		// With no listener set, right clicks are ignored. Title clicks are handled the same way.
		if (titleListener != null) {
			titleListener.clickRight(!NoDoubleClickUtils.isDoubleClick());
		}
	}

	/**
	 * 标题监听回调
	 */
	@OnClick({ R.id.common_titleview_layout_tv_title, R.id.common_titleview_layout_tv_second_title })
	public void clickTitle() {
		if (titleListener != null) {
			titleListener.clickTitle(!NoDoubleClickUtils.isDoubleClick());
		}
	}

	/**
	 * Passing null brings back the default of finishing the Activity on a left click and ignoring
	 * right and title clicks.
	 */
	public void setTitleListener(OnTitleListener titleListener) {
		this.titleListener = titleListener;
	}
}
