/*
 * Builds a reusable list row by inflating common_itemview_layout into this LinearLayout and
 * binding its children with ButterKnife. The two-argument constructor reads the CommonItemView
 * styleable attributes once. It first lets initView choose which right-side controls show, then
 * applies the divider lines, left icon and texts, the marks, the right-side texts, the edit box,
 * the arrow, the checkbox, the height, click handling, the background and the toggle state, and
 * recycles the TypedArray at the end. Public setters change the same parts later. Four listener
 * interfaces report row clicks, right text-button taps, toggle changes and left checkbox changes,
 * and Attr_ToggleCheck mirrors the toggle state for getToggleCheck.
 */
package com.brilaria.rrenji.frame.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.support.v4.graphics.drawable.RoundedBitmapDrawable;
import android.support.v4.graphics.drawable.RoundedBitmapDrawableFactory;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.text.method.NumberKeyListener;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.quadatra.widget.button.ToggleButton;
import com.brilaria.rrenji.R;
import com.brilaria.rrenji.module.entity.UserConfigEntity;
import com.brilaria.rrenji.toolsbox.systemutils.ScreenUtils;
import com.brilaria.rrenji.toolsbox.viewutils.ToastUtils;

public class CommonItemView extends LinearLayout {

    /**
     * Display metrics used by the dp and sp conversions during attribute parsing; only setAttrs
     * assigns it, so it is set only for views built through the two-argument constructor.
     */
    private DisplayMetrics dm;
    /**
     * Applied by setRightEditText when civ43_editMaxLength is absent, so the edit box accepts at
     * most 20 characters by default.
     */
    private static final int DEFAULT_EDIT_MAX_LENGTH = 20; //输入框默认的最大输入长度
    protected Context context;
    /**
     * Holds one of the TYPE_ constants read from civ55_viewType, with 0 as the default; it is only
     * passed on to initView.
     */
    protected int curViewType;//当前显示类型
    /**
     * Read from XML and switched on by getRightEditInputValid; setRightEditInputType does not
     * write it, so changing the type in code later does not change how validation behaves.
     */
    protected int editInputType;//当前输入框输入类型
    /**
     * Copy of getId() taken in setAttrs and handed to the item and text-button listeners. It is
     * not refreshed if setId is called afterwards, and it stays 0 for the one-argument
     * constructor.
     */
    protected int ViewID;//当前组件id值

    /**
     * Values of civ55_viewType that initView handles; any other value leaves every child at the
     * visibility the layout file gives it.
     */
    public static final int TYPE_ICON_LEFT_TEXT_AND_RIGHT_ARROW = 0;
    public static final int TYPE_ICON_LEFT_TEXT_AND_RIGHT_TEXTBTN = 1;
    public static final int TYPE_ICON_LEFT_TEXT_AND_RIGHT_NULL = 2;
    public static final int TYPE_LEFT_TEXT_AND_RIGHT_ARROW = 3;
    public static final int TYPE_LEFT_TEXT_AND_RIGHT_EDIT = 4;
    public static final int TYPE_LEFT_TEXT_AND_RIGHT_TEXT_ARROW = 5;
    public static final int TYPE_LEFT_TEXT_AND_RIGHT_TEXT = 6;
    public static final int TYPE_LEFT_TEXT_AND_RIGHT_TOGGLEBTN = 7;
    public static final int TYPE_ICON_LEFT_TEXT_AND_RIGHT_TEXT_AND_ARROW = 8;
    public static final int TYPE_ICON_LEFT_TEXT_AND_RIGHT_TEXT = 9;
    public static final int TYPE_ICON_LEFT_TEXT_AND_RIGHT_TOGGLEBTN_ARROW = 10;
    public static final int TYPE_ICON_LEFT_TEXT_AND_RIGHT_TOGGLEBTN = 11;


    /**
     * Values of civ00_topLineType for setTopLineType; 0 hides the top divider and 1 shows it.
     */
    public static final int TOP_LINE_TYPE_NULL = 0;
    public static final int TOP_LINE_TYPE_FILL = 1;

    /**
     * Values of civ01_bottomLineType; setBottomLineType shows at most one of the two bottom
     * divider images, the full-width one or the inset one.
     */
    public static final int BOTTOM_LINE_TYPE_NULL = 0;
    public static final int BOTTOM_LINE_TYPE_FILL = 1;
    public static final int BOTTOM_LINE_TYPE_MARGIN = 2;

    /**
     * Codes for civ47_editInputType, mapped by setRightEditInputType; only codes 0 to 3 are
     * checked by getRightEditInputValid.
     */
    public static final int INPUT_TYPE_PHONE = 0; //手机号输入
    public static final int INPUT_TYPE_NUMBER = 1; //数字输入
    public static final int INPUT_TYPE_TEXT = 2; //文本输入
    public static final int INPUT_TYPE_TEXT_PWD = 3; //密码输入
    public static final int INPUT_TYPE_TEXT_OTHER = 4; //数字和横线输入
    public static final int INPUT_TYPE_TEXT_PHONE = 5; //电话号码输入（符合要求的）
    public static final int INPUT_TYPE_NUMBER_DECIMAL = 6; //小数输入


    //子view
    @Bind(R.id.common_item_layout_ll)
    public LinearLayout llItem;
    @Bind(R.id.common_item_layout_rl_left)
    public RelativeLayout rlLeft;//left区域
    @Bind(R.id.common_item_layout_rl_right)
    public RelativeLayout rlRight;//right区域
    @Bind(R.id.common_item_layout_img_icon)
    public ImageView imgIcon;//图标
    @Bind(R.id.common_item_layout_tv_left_name)
    public TextView tvLeftName;//左侧内容
    @Bind(R.id.common_item_layout_img_right_arrow)
    public ImageView imgRightArrow;//右边箭头
    @Bind(R.id.common_item_layout_img_fill_top_line)
    public ImageView imgTopLine;//头部线
    @Bind(R.id.common_item_layout_img_margin_bottom_line)
    public ImageView imgBottomMarginLine;//底部线-有边距
    @Bind(R.id.common_item_layout_img_fill_bottom_line)
    public ImageView imgBottomFillLine;//底部线-充满父布局，末尾控件可以设置成这种分割线
    @Bind(R.id.common_item_layout_img_right_mark)
    public ImageView imgRightMark;//右边的图标
    @Bind(R.id.common_item_layout_tv_right_value)
    public TextView tvRightValue;//右边的内容
    @Bind(R.id.common_item_layout_tv_right_btn)
    public TextView tvRightTextBtn;//右边按钮
    @Bind(R.id.common_item_layout_edit_right_value)
    public EditText editInput;//右边EditText
    @Bind(R.id.common_item_layout_toggle_btn)
    public ToggleButton toggleBtn;
    @Bind(R.id.common_item_layout_tv_left_second_name)
    public TextView tvLeftSecondName;
    @Bind(R.id.common_item_layout_tv_left_name_mark)
    public TextView tvLeftTextMark;
    @Bind(R.id.common_item_layout_tv_left_name_mark2)
    public TextView tvLeftTextMark2;
    @Bind(R.id.common_item_layout_rl_left_check)
    public RelativeLayout rlLeftCheck;
    @Bind(R.id.common_item_layout_left_check)
    public CheckBox checkLeft;

    /**
     * Mirror of the toggle state. It is set from civ57_toggleChecked (default true), by
     * setToggleCheck, and by the onChanged listeners that initView attaches for the toggle types.
     */
    public boolean Attr_ToggleCheck;

    /**
     * Inflates and binds the children but applies no attributes, so visibility, texts and click
     * handling are whatever the layout file sets until setters are called.
     */
    public CommonItemView(Context context) {

        super(context);
        this.context = context;
        init();

    }

    /**
     * init must run before setAttrs, because every attribute step writes into the child fields
     * that binding fills.
     */
    public CommonItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init();
        setAttrs(attrs);
    }

    private void init() {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.common_itemview_layout, this);
        ButterKnife.bind(this);
    }

    private void setAttrs(AttributeSet attrs) {
        ViewID = this.getId();
        dm = getResources().getDisplayMetrics();
        // Holds this view's attribute values; nothing may read it after the recycle call at the
        // end of this method.
        TypedArray attributes = context.obtainStyledAttributes(attrs, R.styleable.CommonItemView);
        //-------------------------------------------------------------------------------------------------------------------
        //获取当前显示类型
        curViewType = attributes.getInt(R.styleable.CommonItemView_civ55_viewType, 0);
        // initView runs before the per-part steps, so its visibility choices come first and later
        // steps such as setLeftCheck and setRightMark can still show or hide parts afterwards.
        initView(curViewType);

        //设置上下角标线---------------------------------------------------------------------------------------------------------
        setTopLineType(attributes.getInt(R.styleable.CommonItemView_civ00_topLineType, TOP_LINE_TYPE_NULL));
        setBottomLineType(attributes.getInt(R.styleable.CommonItemView_civ01_bottomLineType, BOTTOM_LINE_TYPE_NULL));

        //设置左侧区域---------------------------------------------------------------------------------------------------------
        //设置左侧图标
        setLeftIcon(attributes);
        //设置左侧Text及属性
        setLeftText(attributes);
        //设置左侧Text的标记
        setLeftTextMark(attributes);
        //设置左侧第二个Text
        setLeftSecondText(attributes);

        //设置右侧区域---------------------------------------------------------------------------------------------------------
        //按钮类型右侧设置
        setRightBtnText(attributes);
        //Text类型右侧设置
        setRightValueText(attributes);
        //EditText类型右侧设置
        setRightEditText(attributes);
        //图标类型右侧设置
        setRightImgMark(attributes);
        //右侧箭头设置
        setRightImgArrow(attributes);

        //设置checkbox复选框样式
        setLeftCheck(attributes);

        //设置item高度
        setItemViewHeight(attributes);

        //设置item可否点击
        setItemClick(attributes);

        setItemBg(attributes);

        // Defaults to true, so a toggle row starts checked unless the XML sets civ57_toggleChecked
        // to false.
        Attr_ToggleCheck = attributes.getBoolean(R.styleable.CommonItemView_civ57_toggleChecked, true);

        // No change listener can be registered yet while the view is being constructed, so the
        // changeListener call inside setToggleCheck does nothing here.
        setToggleCheck(Attr_ToggleCheck);
        attributes.recycle();
    }

    //设置左侧图标属性
    private void setLeftIcon(TypedArray attributes) {
        // getResourceId returns the fallback when civ05_leftIcon is absent, so comparing with
        // common_default_icon tells whether the XML gave its own icon.
        int iconRes = attributes.getResourceId(R.styleable.CommonItemView_civ05_leftIcon, R.mipmap.common_default_icon);
        if (iconRes != R.mipmap.common_default_icon) {
            // The default size is the xxxdpi_98px integer taken as dp and multiplied by the
            // display density; for example, an integer of 40 at density 3.0 gives 120 px.
            int defaultWidth = (int) TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP, context.getResources().getInteger(
                            R.integer.xxxdpi_98px), dm);
            int defaultHeight = (int) TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP, context.getResources().getInteger(
                            R.integer.xxxdpi_98px), dm);
            int goalWidth = attributes.getDimensionPixelSize(R.styleable.CommonItemView_civ06_leftIconWidth, defaultWidth);
            int goalHeight = attributes.getDimensionPixelSize(R.styleable.CommonItemView_civ07_leftIconHeight, defaultHeight);
            // The size is applied only for a custom icon; the default icon keeps the size the
            // layout gives imgIcon.
            setLeftIconWidthHeight(goalWidth, goalHeight);
        }
        // The icon is always set, so with no attribute the row shows common_default_icon.
        setIconRes(iconRes);


    }

    //左侧Text属性设置
    private void setLeftText(TypedArray attributes) {
        // The colour falls back to common_style_black. The text goes through setLeftTextString,
        // which turns a missing attribute into empty text.
        int leftTextViewColor = attributes.getColor(R.styleable.CommonItemView_civ08_leftTextColor, context.getResources().getColor(
                R.color.common_style_black));
        setLeftTextColor(leftTextViewColor);
        String leftTextViewString = attributes.getString(R.styleable.CommonItemView_civ09_leftText);
        setLeftTextString(leftTextViewString);
        boolean isSingle = attributes.getBoolean(R.styleable.CommonItemView_civ10_leftTextSingleLine, true);
        setLeftTextSingle(isSingle);
        // The default is the text_17sp integer scaled by the font scaledDensity.
        // getDimensionPixelSize returns that default unchanged when civ11_leftTextSize is absent,
        // so the equality test skips setTextSize and the layout's own size stays.
        int defaultSize = (int) TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_SP, context.getResources().getInteger(
                        R.integer.text_17sp), dm);
        int goalSize = attributes.getDimensionPixelSize(R.styleable.CommonItemView_civ11_leftTextSize, defaultSize);
        if (goalSize != defaultSize) {
            setLeftTextSize(goalSize);
        }
    }

    //右侧为按钮的text属性设置
    private void setRightBtnText(TypedArray attributes) {
        int textBtnColor = attributes.getColor(R.styleable.CommonItemView_civ25_rightBtnTextColor, context.getResources().getColor(
                R.color.common_style_blue));
        setRightTextBtnColor(textBtnColor);
        // The background attribute is read as a resource id and passed to setBackgroundResource.
        textBtnColor = attributes.getResourceId(R.styleable.CommonItemView_civ27_rightBtnBg, context.getResources().getColor(
                R.color.common_style_trans));
        setRightTextBtnBg(textBtnColor);
        String textBtnString = attributes.getString(R.styleable.CommonItemView_civ28_rightBtnText);
        setRightTextBtnString(textBtnString);
        boolean isSingle = attributes.getBoolean(R.styleable.CommonItemView_civ29_rightBtnSingleLine, true);
        setRightTextBtnSingle(isSingle);
        // This follows the same 17sp default-and-compare rule as setLeftText, so the button text
        // size changes only when the XML gives a different pixel size.
        int defaultSize = (int) TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_SP, context.getResources().getInteger(
                        R.integer.text_17sp), dm);
        int goalSize = attributes.getDimensionPixelSize(R.styleable.CommonItemView_civ26_rightBtnTextSize, defaultSize);
        if (goalSize != defaultSize) {
            setRightTextBtnTextSize(goalSize);
        }
    }

    //右侧Text属性设置
    private void setRightValueText(TypedArray attributes) {
        int textColor = attributes.getColor(R.styleable.CommonItemView_civ31_rightValueColor, context.getResources().getColor(
                R.color.common_style_gray_hint_9));
        setRightTextValueColor(textColor);
        String textString = attributes.getString(R.styleable.CommonItemView_civ32_rightValue);
        setRightTextValueString(textString);
        boolean isSingle = attributes.getBoolean(R.styleable.CommonItemView_civ33_rightValueSingleLine, true);
        setRightTextValueSingle(isSingle);
        // When civ35_rightValueGravity is absent, the fallback is Gravity.RIGHT.
        textColor = attributes.getColor(R.styleable.CommonItemView_civ35_rightValueGravity, Gravity.RIGHT);
        setRightTextValueGravity(textColor);
        int defaultSize = (int) TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_SP, context.getResources().getInteger(
                        R.integer.text_17sp), dm);
        int goalSize = attributes.getDimensionPixelSize(R.styleable.CommonItemView_civ34_rightValueSize, defaultSize);
        if (goalSize != defaultSize) {
            setRightTextValueSize(goalSize);
        }
    }

    //EditText样式设置
    private void setRightEditText(TypedArray attributes) {
        // The type is stored in editInputType for getRightEditInputValid and applied first, before
        // the single-line, length, colour and hint settings.
        editInputType = attributes.getInt(R.styleable.CommonItemView_civ47_editInputType, INPUT_TYPE_TEXT);
        setRightEditInputType(editInputType);
        boolean isSingle = attributes.getBoolean(R.styleable.CommonItemView_civ45_editSingleLine, true);
        // setInputType re-derives single-line mode from the type's multi-line flag, so the
        // single-line setting comes after it in order to take effect.
        setRightEditSingle(isSingle);
        int maxLength = attributes.getInt(R.styleable.CommonItemView_civ43_editMaxLength, DEFAULT_EDIT_MAX_LENGTH);
        setRightEditMaxLength(maxLength);
        int textViewColor = attributes.getColor(R.styleable.CommonItemView_civ41_editHintColor, context.getResources().getColor(
                R.color.common_style_gray_hint_9));
        setRightEditHintColor(textViewColor);
        textViewColor = attributes.getColor(R.styleable.CommonItemView_civ42_editTextColor, context.getResources().getColor(
                R.color.common_style_black));
        setRightEditStringColor(textViewColor);
        String textViewString = attributes.getString(R.styleable.CommonItemView_civ40_editHint);
        setRightEditHintString(textViewString);
        // The edit text size uses the same 17sp default-and-compare rule; an absent
        // civ46_editTextSize leaves the layout's size in place.
        int defaultSize = (int) TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_SP, context.getResources().getInteger(
                        R.integer.text_17sp), dm);
        int goalSize = attributes.getDimensionPixelSize(R.styleable.CommonItemView_civ46_editTextSize, defaultSize);
        if (goalSize != defaultSize) {
            setRightEditTextSize(goalSize);
        }
    }

    //左侧Text的标记样式设置
    private void setLeftTextMark(TypedArray attributes) {
        // Both marks are shown or hidden first. Their background, text and 12sp default size are
        // read only for a mark that is shown.
        boolean isMark = attributes.getBoolean(R.styleable.CommonItemView_civ13_showLeftMark, false);
        boolean isMark2 = attributes.getBoolean(R.styleable.CommonItemView_civ17_showLeftMark2, false);
        setLeftTextMarkVisible(isMark);
        setLeftTextMarkVisible2(isMark2);
        if (isMark) {
            // The background falls back to the common_style_blue colour resource, passed as a
            // resource id to setBackgroundResource.
            int color = attributes.getResourceId(R.styleable.CommonItemView_civ14_leftMarkBg, R.color.common_style_blue);
            setLeftTextMarkBg(color);
            String textString = attributes.getString(R.styleable.CommonItemView_civ12_leftMarkText);
            setleftTextMarkString(textString);
            int defaultSize = (int) TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_SP, context.getResources().getInteger(
                            R.integer.text_12sp), dm);
            int goalSize = attributes.getDimensionPixelSize(R.styleable.CommonItemView_civ15_leftMarkTextSize, defaultSize);
            if (goalSize != defaultSize) {
                setLeftTextMarkSize(goalSize);
            }
        }
        if (isMark2) {
            int color = attributes.getResourceId(R.styleable.CommonItemView_civ18_leftMark2Bg, R.color.common_style_blue);
            setLeftTextMarkBg2(color);
            String textString = attributes.getString(R.styleable.CommonItemView_civ16_leftMark2Text);
            setleftTextMarkString2(textString);
            int defaultSize = (int) TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_SP, context.getResources().getInteger(
                            R.integer.text_12sp), dm);
            int goalSize = attributes.getDimensionPixelSize(R.styleable.CommonItemView_civ19_leftMark2TextSize, defaultSize);
            if (goalSize != defaultSize) {
                setLeftTextMarkSize2(goalSize);
            }
        }
    }

    //左侧额外Text的设置（当有前两个不够用的时，就加上这个）
    private void setLeftSecondText(TypedArray attributes) {
        // The second text is hidden by default. Its colour (gray hint), text, single-line flag and
        // 14sp default size are applied only when civ23_showSecondText is true.
        boolean isSecond = attributes.getBoolean(R.styleable.CommonItemView_civ23_showSecondText, false);
        setLeftSecondTextVisible(isSecond);
        if (isSecond) {
            int textViewColor = attributes.getColor(R.styleable.CommonItemView_civ20_secondTextColor, context.getResources().getColor(
                    R.color.common_style_gray_hint_9));
            setLeftSecondTextColor(textViewColor);
            String textViewString = attributes.getString(R.styleable.CommonItemView_civ21_secondText);
            setLeftSecondTextString(textViewString);
            boolean isSingle = attributes.getBoolean(R.styleable.CommonItemView_civ22_secondTextSingleLine, true);
            setLeftSecondTextSingle(isSingle);
            int defaultSize = (int) TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_SP, context.getResources().getInteger(
                            R.integer.text_14sp), dm);
            int goalSize = attributes.getDimensionPixelSize(R.styleable.CommonItemView_civ24_secondTextSize, defaultSize);
            if (goalSize != defaultSize) {
                setLeftSecondTextSize(goalSize);
            }
        }
    }

    //右侧图标样式设置
    private void setRightImgMark(TypedArray attributes) {
        // -1 stands for an absent civ58_rightMark, and setRightMark then leaves imgRightMark
        // untouched.
        int markRes = attributes.getResourceId(R.styleable.CommonItemView_civ58_rightMark, -1);
        setRightMark(markRes);
    }

    //右侧箭头图标设置
    private void setRightImgArrow(TypedArray attributes) {
        // As with the left icon, comparing with the fallback resource tells whether the XML
        // supplied its own arrow.
        int iconRes = attributes.getResourceId(R.styleable.CommonItemView_civ48_rightArrow, R.mipmap.common_arrow_right);
        if (iconRes != R.mipmap.common_arrow_right) {
            // The 8 x 13 dp defaults scale with density, for example 16 x 26 px at density 2.0.
            // The layout params change only when the given width or height differs from these
            // defaults.
            int defaultWidth = (int) TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP, 8f, dm);
            int defaultHeight = (int) TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP, 13f, dm);
            int goalWidth = attributes.getDimensionPixelSize(R.styleable.CommonItemView_civ49_rightArrowWidth, defaultWidth);
            int goalHeight = attributes.getDimensionPixelSize(R.styleable.CommonItemView_civ50_rightArrowHeight, defaultHeight);
            if (goalWidth != defaultWidth || goalHeight != defaultHeight) {
                setRightArrowIconWidthHeight(goalWidth, goalHeight);
            }
        }
        // The arrow image is always set, so the default arrow appears unless another is given;
        // whether it is visible still comes from initView.
        setRightArrowIcon(iconRes);
    }

    /**
     * setLeftCheckTrans runs first and may show rlLeftCheck, but setLeftCheckVisible then always
     * sets visibility from civ02_showLeftCheck. So the transparent, disabled style stays visible
     * only when showLeftCheck is also true.
     */
    private void setLeftCheck(TypedArray attributes) {
        setLeftCheckTrans(attributes.getBoolean(R.styleable.CommonItemView_civ03_leftCheckTrans, false));
        boolean isCheck = attributes.getBoolean(R.styleable.CommonItemView_civ02_showLeftCheck, false);
        if (isCheck) {
            setLeftCheckVisible(true);
            // The initial checked state is set before the listener is attached, so it does not
            // reach leftCheckListener.
            checkLeft.setChecked(attributes.getBoolean(R.styleable.CommonItemView_civ04_leftCheckChecked, false));
            // The callback reads leftCheckListener when a change happens, so setLeftCheckListener
            // may be called after construction.
            checkLeft.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                    if (leftCheckListener != null) {
                        leftCheckListener.changed(checkLeft, isChecked);
                    }
                }
            });
        } else {
            setLeftCheckVisible(false);
        }
    }

    /**
     * True shows the checkbox area with the box disabled and a transparent background. False only
     * hides the area and does not undo the disabled state or background left by an earlier true
     * call.
     */
    public void setLeftCheckTrans(boolean isCheck) {
        if (isCheck) {
            rlLeftCheck.setVisibility(VISIBLE);
            checkLeft.setEnabled(false);
            checkLeft.setBackgroundResource(R.color.common_style_trans);
        } else {
            rlLeftCheck.setVisibility(GONE);
        }
    }

    /**
     * Rows are clickable unless civ56_itemClickable is false, and that choice decides whether a
     * click listener exists at all.
     */
    private void setItemClick(TypedArray attributes) {
        setIsCanClick(attributes.getBoolean(R.styleable.CommonItemView_civ56_itemClickable, true));
    }

    /**
     * applyDimension with COMPLEX_UNIT_PX returns the integer unchanged, so the default is
     * item_view_height_156px in raw pixels. A different civ59_itemHeight is copied to the left,
     * right and left-check areas so that all three share one height.
     */
    private void setItemViewHeight(TypedArray attributes) {
        int defaultHight = (int) TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_PX, context.getResources().getInteger(
                        R.integer.item_view_height_156px), dm);
        int goalHeight = attributes.getDimensionPixelSize(R.styleable.CommonItemView_civ59_itemHeight, defaultHight);
        if (goalHeight != defaultHight) {
            ViewGroup.LayoutParams param = rlLeft.getLayoutParams();
            param.height = goalHeight;
            rlLeft.setLayoutParams(param);
            param = rlRight.getLayoutParams();
            param.height = goalHeight;
            rlRight.setLayoutParams(param);
            param = rlLeftCheck.getLayoutParams();
            param.height = goalHeight;
            rlLeftCheck.setLayoutParams(param);
        }
    }

    /**
     * 根据不同的显示类型设置不同的初始显示
     *
     * @param viewType 显示类型
     */
    public void initView(int viewType) {
        // Each case shows the views its type needs and sets GONE on the other right-side controls,
        // and on rlLeft for the types without an icon. Views a case does not name, such as
        // imgRightMark, tvLeftSecondName and the marks, keep their current visibility.
        switch (viewType) {
            case TYPE_ICON_LEFT_TEXT_AND_RIGHT_ARROW:
                rlLeft.setVisibility(VISIBLE);
                tvLeftName.setVisibility(VISIBLE);
                imgRightArrow.setVisibility(VISIBLE);
                tvRightTextBtn.setVisibility(GONE);
                tvRightValue.setVisibility(GONE);
                toggleBtn.setVisibility(GONE);
                editInput.setVisibility(GONE);
                break;

            case TYPE_ICON_LEFT_TEXT_AND_RIGHT_TEXTBTN:
                rlLeft.setVisibility(VISIBLE);
                tvLeftName.setVisibility(VISIBLE);
                tvRightTextBtn.setVisibility(VISIBLE);
                tvRightValue.setVisibility(GONE);
                imgRightArrow.setVisibility(GONE);
                toggleBtn.setVisibility(GONE);
                editInput.setVisibility(GONE);
                break;

            case TYPE_ICON_LEFT_TEXT_AND_RIGHT_NULL:
                rlLeft.setVisibility(VISIBLE);
                tvLeftName.setVisibility(VISIBLE);
                tvRightTextBtn.setVisibility(GONE);
                tvRightValue.setVisibility(GONE);
                imgRightArrow.setVisibility(GONE);
                toggleBtn.setVisibility(GONE);
                editInput.setVisibility(GONE);
                break;

            case TYPE_LEFT_TEXT_AND_RIGHT_ARROW:
                tvLeftName.setVisibility(VISIBLE);
                imgRightArrow.setVisibility(VISIBLE);

                rlLeft.setVisibility(GONE);
                tvRightTextBtn.setVisibility(GONE);
                tvRightValue.setVisibility(GONE);
                toggleBtn.setVisibility(GONE);
                editInput.setVisibility(GONE);
                break;

            case TYPE_LEFT_TEXT_AND_RIGHT_EDIT:
                tvLeftName.setVisibility(VISIBLE);
                editInput.setVisibility(VISIBLE);
                // In the edit type, input is aligned to the right and centred vertically within
                // the row.
                editInput.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
                rlLeft.setVisibility(GONE);
                tvRightTextBtn.setVisibility(GONE);
                tvRightValue.setVisibility(GONE);
                imgRightArrow.setVisibility(GONE);
                toggleBtn.setVisibility(GONE);
                break;

            case TYPE_LEFT_TEXT_AND_RIGHT_TEXT_ARROW:
                tvLeftName.setVisibility(VISIBLE);
                tvRightValue.setVisibility(VISIBLE);
                imgRightArrow.setVisibility(VISIBLE);

                rlLeft.setVisibility(GONE);
                tvRightTextBtn.setVisibility(GONE);
                toggleBtn.setVisibility(GONE);
                editInput.setVisibility(GONE);
                break;

            case TYPE_LEFT_TEXT_AND_RIGHT_TEXT: {
                tvLeftName.setVisibility(VISIBLE);
                tvRightValue.setVisibility(VISIBLE);
                tvRightTextBtn.setVisibility(GONE);
                imgRightArrow.setVisibility(GONE);

                rlLeft.setVisibility(GONE);
                toggleBtn.setVisibility(GONE);
                editInput.setVisibility(GONE);

                // The cast assumes tvRightValue's parent lays out with LinearLayout params. The 17
                // dp right margin is added only in this type, where the arrow is GONE.
                LinearLayout.LayoutParams param = (LayoutParams) tvRightValue.getLayoutParams();

                param.setMargins(0, 0, ScreenUtils.dp2px(context, 17), 0);
                tvRightValue.setLayoutParams(param);
                break;
            }

            case TYPE_LEFT_TEXT_AND_RIGHT_TOGGLEBTN:
                tvLeftName.setVisibility(VISIBLE);
                toggleBtn.setVisibility(VISIBLE);
                // The listener copies each change into Attr_ToggleCheck, so getToggleCheck follows
                // user taps, and then forwards the change to changeListener if one is set.
                toggleBtn.setOnchangedListener(new ToggleButton.onChangedListener() {
                    @Override
                    public void onChanged(boolean checkState) {

                        Attr_ToggleCheck = checkState;
                        if (changeListener != null) {
                            changeListener.changed(toggleBtn, checkState);
                        }
                    }
                });
                rlLeft.setVisibility(GONE);
                tvRightTextBtn.setVisibility(GONE);
                tvRightValue.setVisibility(GONE);
                imgRightArrow.setVisibility(GONE);
                editInput.setVisibility(GONE);
                break;

            case TYPE_ICON_LEFT_TEXT_AND_RIGHT_TEXT_AND_ARROW:
                rlLeft.setVisibility(VISIBLE);
                tvLeftName.setVisibility(VISIBLE);
                tvRightValue.setVisibility(VISIBLE);
                imgRightArrow.setVisibility(VISIBLE);

                tvRightTextBtn.setVisibility(GONE);
                toggleBtn.setVisibility(GONE);
                editInput.setVisibility(GONE);
                break;

            case TYPE_ICON_LEFT_TEXT_AND_RIGHT_TEXT:
                rlLeft.setVisibility(VISIBLE);
                tvLeftName.setVisibility(VISIBLE);
                tvRightValue.setVisibility(VISIBLE);
                imgRightArrow.setVisibility(GONE);

                tvRightTextBtn.setVisibility(GONE);
                toggleBtn.setVisibility(GONE);
                editInput.setVisibility(GONE);
                break;

            case TYPE_ICON_LEFT_TEXT_AND_RIGHT_TOGGLEBTN_ARROW:
                tvLeftName.setVisibility(VISIBLE);
                toggleBtn.setVisibility(VISIBLE);
                imgRightArrow.setVisibility(VISIBLE);
                rlLeft.setVisibility(VISIBLE);
                // New RelativeLayout params replace the toggle's own: 50 x 25 dp, aligned to the
                // parent's right and centred vertically, with a 35 dp right margin. At density 2.0
                // that is 100 x 50 px with a 70 px margin.
                RelativeLayout.LayoutParams layoutParams =
                        new RelativeLayout.LayoutParams(
                                ScreenUtils.dp2px(context, 50),
                                ScreenUtils.dp2px(context, 25));
                layoutParams.setMargins(0, 0, ScreenUtils.dp2px(context, 35), 0);
                layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                layoutParams.addRule(RelativeLayout.CENTER_VERTICAL);

                toggleBtn.setLayoutParams(layoutParams);

                toggleBtn.setOnchangedListener(new ToggleButton.onChangedListener() {
                    @Override
                    public void onChanged(boolean checkState) {

                        Attr_ToggleCheck = checkState;
                        if (changeListener != null) {
                            changeListener.changed(toggleBtn, checkState);
                        }
                    }
                });
                tvRightTextBtn.setVisibility(GONE);
                tvRightValue.setVisibility(GONE);
                editInput.setVisibility(GONE);
                break;

            case TYPE_ICON_LEFT_TEXT_AND_RIGHT_TOGGLEBTN:
                tvLeftName.setVisibility(VISIBLE);
                toggleBtn.setVisibility(VISIBLE);
                rlLeft.setVisibility(VISIBLE);
                toggleBtn.setOnchangedListener(new ToggleButton.onChangedListener() {
                    @Override
                    public void onChanged(boolean checkState) {
                        Attr_ToggleCheck = checkState;
                        if (changeListener != null) {
                            changeListener.changed(toggleBtn, checkState);
                        }
                    }
                });
                imgRightArrow.setVisibility(GONE);
                tvRightTextBtn.setVisibility(GONE);
                tvRightValue.setVisibility(GONE);
                editInput.setVisibility(GONE);
                break;
        }
    }

    /**
     * Values other than the two TOP_LINE_TYPE constants change nothing.
     */
    public void setTopLineType(int attr_TopLineType) {
        switch (attr_TopLineType) {
            case TOP_LINE_TYPE_NULL:
                imgTopLine.setVisibility(GONE);
                break;

            case TOP_LINE_TYPE_FILL:
                imgTopLine.setVisibility(VISIBLE);
                break;
        }
    }

    /**
     * Shows at most one bottom divider; an unknown value leaves both as they were.
     */
    public void setBottomLineType(int attr_BottomLineType) {
        switch (attr_BottomLineType) {
            case BOTTOM_LINE_TYPE_NULL:
                imgBottomFillLine.setVisibility(GONE);
                imgBottomMarginLine.setVisibility(GONE);
                break;

            case BOTTOM_LINE_TYPE_FILL:
                imgBottomFillLine.setVisibility(VISIBLE);
                imgBottomMarginLine.setVisibility(GONE);
                break;
            case BOTTOM_LINE_TYPE_MARGIN:
                imgBottomFillLine.setVisibility(GONE);
                imgBottomMarginLine.setVisibility(VISIBLE);
                break;
        }
    }

    /**
     * A nonzero max is used directly as the ems limit. 0 picks a limit from the stored screen
     * width: 1080 falls in the band above 720 up to 1080 and gives 9 ems, 1440 gives 12, and
     * widths above 1440 give 15.
     */
    public void setLeftTextMaxText(int max) {

        if (max == 0) {
            if (UserConfigEntity.getInstance().getScreenWidth() > 360 &&
                    UserConfigEntity.getInstance().getScreenWidth() <= 720) {
                tvLeftName.setMaxEms(7);
            } else if (UserConfigEntity.getInstance().getScreenWidth() > 720 &&
                    UserConfigEntity.getInstance().getScreenWidth() <= 1080) {
                tvLeftName.setMaxEms(9);
            } else if (UserConfigEntity.getInstance().getScreenWidth() > 1080 &&
                    UserConfigEntity.getInstance().getScreenWidth() <= 1440) {
                tvLeftName.setMaxEms(12);
            } else if (UserConfigEntity.getInstance().getScreenWidth() < 360) {
                tvLeftName.setMaxEms(5);
            } else {
                tvLeftName.setMaxEms(15);
            }
        } else {
            tvLeftName.setMaxEms(max);
        }

    }

    /**
     * Same scheme as setLeftTextMaxText with a larger limit in each width band; for example, 1080
     * gives 11 ems and 1440 gives 14.
     */
    public void setLeftTextMaxTextNoMark(int max) {
        if (max == 0) {
            if (UserConfigEntity.getInstance().getScreenWidth() < 360) {
                tvLeftName.setMaxEms(5);
            } else if (UserConfigEntity.getInstance().getScreenWidth() > 360 &&
                    UserConfigEntity.getInstance().getScreenWidth() <= 720) {
                tvLeftName.setMaxEms(8);
            } else if (UserConfigEntity.getInstance().getScreenWidth() > 720 &&
                    UserConfigEntity.getInstance().getScreenWidth() <= 1080) {
                tvLeftName.setMaxEms(11);
            } else if (UserConfigEntity.getInstance().getScreenWidth() > 1080 &&
                    UserConfigEntity.getInstance().getScreenWidth() <= 1440) {
                tvLeftName.setMaxEms(14);
            } else {
                tvLeftName.setMaxEms(17);
            }
        } else {
            tvLeftName.setMaxEms(max);
        }

    }

    public void setLeftTextColor(int attr_LeftTextColor) {
        tvLeftName.setTextColor(attr_LeftTextColor);
    }

    /**
     * 设置左侧文字内容
     */
    public void setLeftTextString(String str) {
        // TextUtils.isEmpty is true for null as well as an empty string, so null input sets empty
        // text; the other string setters follow the same rule.
        tvLeftName.setText(TextUtils.isEmpty(str) ? "" : str);
    }

    /**
     * 设置是否是单行显示
     */
    public void setLeftTextSingle(boolean isSingle) {
        tvLeftName.setSingleLine(isSingle);
    }

    /**
     * 设置左侧文字大小
     */
    public void setLeftTextSize(int textSize) {
        // The size is in raw pixels, matching the getDimensionPixelSize values that attribute
        // parsing passes in.
        tvLeftName.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
    }

    /**
     * 设置显示与否
     */
    public void setLeftCheckVisible(boolean isShow) {
        if (isShow) {
            rlLeftCheck.setVisibility(View.VISIBLE);
        } else {
            rlLeftCheck.setVisibility(View.GONE);
        }
    }

    /**
     * If the state actually changes, the CheckBox fires the listener attached in setLeftCheck,
     * which forwards the change to leftCheckListener.
     */
    public void setLeftCheckStatus(boolean status) {
        checkLeft.setChecked(status);
    }

    public void setRightTextBtnColor(int attr_RightTextBtnColor) {
        tvRightTextBtn.setTextColor(attr_RightTextBtnColor);
    }

    /**
     * Takes a drawable or colour resource id, not a colour value.
     */
    public void setRightTextBtnBg(int resId) {
        tvRightTextBtn.setBackgroundResource(resId);
    }

    public void setRightTextBtnTextSize(int textSize) {
        tvRightTextBtn.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
    }

    public void setRightTextBtnString(String str) {
        tvRightTextBtn.setText(TextUtils.isEmpty(str) ? "" : str);
    }

    public void setRightTextBtnSingle(boolean single) {
        tvRightTextBtn.setSingleLine(single);
    }

    public void setRightTextValueColor(int attr_RightValueColor) {
        tvRightValue.setTextColor(attr_RightValueColor);
    }

    public void setRightTextValueString(String str) {
        tvRightValue.setText(TextUtils.isEmpty(str) ? "" : str);
    }

    public void setRightTextValueSingle(boolean single) {
        tvRightValue.setSingleLine(single);
    }

    public void setRightTextValueGravity(int attr_RightValueGravity) {
        tvRightValue.setGravity(attr_RightValueGravity);
    }

    public void setRightTextValueSize(int textSize) {
        tvRightValue.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
    }

    public void setRightTextValueVisible(boolean visible) {
        if (visible) {
            tvRightValue.setVisibility(VISIBLE);
        } else {
            tvRightValue.setVisibility(GONE);
        }
    }

    //EditText样式设置
    public void setRightEditString(String str) {

        // Sets the text and then moves the cursor to its end, which is position 0 for empty input.
        editInput.setText(TextUtils.isEmpty(str) ? "" : str);
        editInput.setSelection(editInput.getText().length());
    }

    public void setRightEditHintColor(int attr_RightEditHintColor) {
        editInput.setHintTextColor(attr_RightEditHintColor);
    }

    public void setRightEditStringColor(int attr_RightEditStringColor) {
        editInput.setTextColor(attr_RightEditStringColor);
    }

    public void setRightEditHintString(String str) {
        editInput.setHint(TextUtils.isEmpty(str) ? "" : str);
    }

    public void setRightEditTextSize(int textSize) {
        editInput.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
    }

    /**
     * Unlike setRightEditString, this moves the cursor only when the string is non-empty.
     */
    public void setRightEditTextString(String string) {
        editInput.setText(TextUtils.isEmpty(string) ? "" : string);
        if (!TextUtils.isEmpty(string)) {
            editInput.setSelection(editInput.getText().length());
        }
    }

    /**
     * This only ever shows the mark; passing -1 does not hide a mark that was shown earlier.
     */
    public void setRightMark(int markRes) {
        if (markRes != -1) {
            imgRightMark.setVisibility(VISIBLE);
            imgRightMark.setImageResource(markRes);
        }
    }

    /**
     * When isClick is false no listener is attached, so a later setOnItemClickListener has no
     * effect for this row. When it is true, each click reads itemListener at that moment and
     * passes it ViewID.
     */
    private void setIsCanClick(boolean isClick) {
        if (isClick) {
            llItem.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (itemListener != null) {
                        itemListener.clickItem(ViewID);
                    }
                }
            });
        }
    }

    /**
     * This only disables clicking and does nothing for true; setOnItemClickEnable is the version
     * that works both ways.
     */
    public void setItemClickAble(boolean isCanClick) {
        if (!isCanClick) {
            llItem.setClickable(false);
        }
    }

    public void setIconRes(int res) {
        imgIcon.setImageResource(res);
    }

    public void setLeftIconWidthHeight(int width, int height) {
        ViewGroup.LayoutParams param = imgIcon.getLayoutParams();
        param.width = width;
        param.height = height;
        imgIcon.setLayoutParams(param);
    }

    /**
     * Updates the button, then the Attr_ToggleCheck mirror, then changeListener, so a change made
     * in code is reported the same way as a tap.
     */
    public void setToggleCheck(boolean isCheck) {
        toggleBtn.setCheck(isCheck);
        this.Attr_ToggleCheck = isCheck;

        if (changeListener != null) {
            changeListener.changed(toggleBtn, isCheck);
        }

    }

    public void setIconUrl(String url, int defaultRes) {

    }

    public void setCircularIconUrl(String url, int defaultRes) {

    }

    /**
     * Glide decodes the resource as a center-cropped bitmap, and this target wraps it in a
     * circular RoundedBitmapDrawable before putting it in imgIcon; the load finishes
     * asynchronously.
     */
    public void setCircularIconRes(int res) {
        Glide.with(context).load(res).asBitmap().centerCrop().into(new BitmapImageViewTarget(imgIcon) {
            @Override
            protected void setResource(Bitmap resource) {
                RoundedBitmapDrawable circularBitmapDrawable =
                        RoundedBitmapDrawableFactory.create(getResources(), resource);
                circularBitmapDrawable.setCircular(true);
                imgIcon.setImageDrawable(circularBitmapDrawable);
            }
        });

    }

    //获取焦点
    public void setEditInputFocus() {
        // Requests focus and puts the cursor after the current text so typing continues at the
        // end.
        editInput.requestFocus();
        editInput.setSelection(editInput.getText().length());
    }

    public void setRightEditSingle(boolean single) {
        editInput.setSingleLine(single);
    }

    /**
     * Replaces every existing input filter with a single LengthFilter, so any other filter set on
     * editInput is dropped.
     */
    public void setRightEditMaxLength(int max) {
        editInput.setFilters(new InputFilter[]{new InputFilter.LengthFilter(max)});
    }

    //右侧EditText类型设置
    public void setRightEditInputType(int type) {
        // Unknown codes leave the EditText unchanged.
        switch (type) {
            case INPUT_TYPE_PHONE:
                editInput.setInputType(InputType.TYPE_CLASS_PHONE);
                break;
            case INPUT_TYPE_NUMBER:
                editInput.setInputType(InputType.TYPE_CLASS_NUMBER);
                break;
            case INPUT_TYPE_TEXT:
                editInput.setInputType(InputType.TYPE_CLASS_TEXT);
                break;
            case INPUT_TYPE_TEXT_PWD:
                editInput.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                break;
            case INPUT_TYPE_TEXT_OTHER:
                // The two custom cases install a NumberKeyListener that accepts only the listed
                // characters; setKeyListener also takes the EditText's input type from the
                // listener's getInputType.
                editInput.setKeyListener(new NumberKeyListener() {
                    @Override
                    public int getInputType() {
                        return InputType.TYPE_TEXT_VARIATION_URI;
                    }

                    @Override
                    protected char[] getAcceptedChars() {
                        // Digits and the hyphen only; for example, 12-34 can be typed, while
                        // letters are rejected.
                        return new char[]{'1', '2', '3', '4', '5', '6', '7', '8', '9', '0', '-'};
                    }

                });
                break;
            case INPUT_TYPE_TEXT_PHONE:
                editInput.setKeyListener(new NumberKeyListener() {
                    @Override
                    public int getInputType() {
                        return InputType.TYPE_CLASS_PHONE;
                    }

                    @Override
                    protected char[] getAcceptedChars() {
                        // Digits plus the characters +, * and #.
                        return new char[]{'1', '2', '3', '4', '5', '6', '7', '8', '9', '0', '+', '*', '#'};
                    }

                });
                break;

            case INPUT_TYPE_NUMBER_DECIMAL:
                editInput.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
                break;
        }
    }

    /**
     * 设置是否是单行显示
     */
    public void setLeftSecondTextSingle(boolean isSingle) {
        tvLeftSecondName.setSingleLine(isSingle);
    }

    /**
     * 设置左侧文字大小
     */
    public void setLeftSecondTextSize(int textSize) {
        tvLeftSecondName.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
    }

    /**
     * 设置左侧文字内容
     */
    public void setLeftSecondTextString(String str) {
        tvLeftSecondName.setText(TextUtils.isEmpty(str) ? "" : str);
    }

    public void setLeftSecondTextColor(int color) {
        tvLeftSecondName.setTextColor(color);
    }

    public void setLeftSecondTextVisible(boolean isShow) {
        if (isShow) {
            tvLeftSecondName.setVisibility(VISIBLE);
        } else {
            tvLeftSecondName.setVisibility(GONE);
        }
    }

    public void setLeftTextMarkVisible(boolean isShow) {
        if (isShow) {
            tvLeftTextMark.setVisibility(VISIBLE);
        } else {
            tvLeftTextMark.setVisibility(GONE);
        }
    }


    public void setLeftTextMarkVisible2(boolean isShow) {
        if (isShow) {
            tvLeftTextMark2.setVisibility(VISIBLE);
        } else {
            tvLeftTextMark2.setVisibility(GONE);
        }
    }

    public void setLeftTextMarkBg(int resId) {
        tvLeftTextMark.setBackgroundResource(resId);
    }

    public void setLeftTextMarkBg2(int resId) {
        tvLeftTextMark2.setBackgroundResource(resId);
    }

    public void setleftTextMarkString(String str) {
        tvLeftTextMark.setText(TextUtils.isEmpty(str) ? "" : str);
    }

    public void setleftTextMarkString2(String str) {
        tvLeftTextMark2.setText(TextUtils.isEmpty(str) ? "" : str);
    }

    public void setLeftTextMarkSize(int size) {
        tvLeftTextMark.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
    }

    public void setLeftTextMarkSize2(int size) {
        tvLeftTextMark2.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
    }

    public void setRightArrowIconWidthHeight(int width, int height) {
        ViewGroup.LayoutParams param = imgRightArrow.getLayoutParams();
        param.width = width;
        param.height = height;
        imgRightArrow.setLayoutParams(param);
    }

    public void setRightArrowIcon(int res) {
        imgRightArrow.setImageResource(res);
    }

    public void setItemBg(TypedArray attributes) {
        // Replaces llItem's background only when civ61_itemBg names a drawable other than
        // common_normal_and_gray_pressed; otherwise the layout's background stays.
        int iconRes = attributes.getResourceId(R.styleable.CommonItemView_civ61_itemBg, R.drawable.common_normal_and_gray_pressed);
        if (iconRes != R.drawable.common_normal_and_gray_pressed) {
            llItem.setBackgroundResource(iconRes);
        }
    }

    public void setRightEditEnable(boolean isEnabled) {
        editInput.setEnabled(isEnabled);
    }


    public void setRightToggleEnable(boolean isEnabled) {
        toggleBtn.setEnabled(isEnabled);
    }


    public TextView getTvLeftName() {
        return tvLeftName;
    }

    /*===================判断输入框是否符合规范=====================*/

    public boolean getRightEditInputValid(String errorStr) {
        // Checks against editInputType, the type read from XML. For the phone, number, text and
        // password types, text that is empty after trimming is invalid, and a toast shows
        // errorStr, or a default message when errorStr is empty. For example, "  " trims to empty
        // and fails. All other types return true without any check.
        boolean editIsValid = true;

        switch (editInputType) {
            case INPUT_TYPE_PHONE:
                if (!TextUtils.isEmpty(editInput.getText().toString().trim())) {
                    editIsValid = true;
                } else if (TextUtils.isEmpty(editInput.getText().toString().trim())) {
                    editIsValid = false;
                    ToastUtils.showToast(context, TextUtils.isEmpty(errorStr) ? context.getString(R.string.toast_mobile_input_null_error) : errorStr);
                } else {
                    editIsValid = false;
                    ToastUtils.showToast(context, TextUtils.isEmpty(errorStr) ? context.getString(R.string.toast_mobile_input_error) : errorStr);

                }
                break;

            case INPUT_TYPE_NUMBER:
            case INPUT_TYPE_TEXT:
            case INPUT_TYPE_TEXT_PWD:
                if (!TextUtils.isEmpty(editInput.getText().toString().trim())) {
                    editIsValid = true;
                } else {
                    editIsValid = false;
                    ToastUtils.showToast(context, TextUtils.isEmpty(errorStr) ? context.getString(R.string.toast_content_null_error) : errorStr);
                }
                break;

        }

        return editIsValid;
    }

    /**
     * Applies the same trim-then-empty test to tvRightValue; on failure it shows errorStr or the
     * default content message and returns false.
     */
    public boolean getRightValueValid(String errorStr) {
        boolean editIsValid = true;
        if (!TextUtils.isEmpty(tvRightValue.getText().toString().trim())) {
            editIsValid = true;
        } else {
            editIsValid = false;
            ToastUtils.showToast(context, TextUtils.isEmpty(errorStr) ? context.getString(R.string.toast_content_null_error) : errorStr);
        }
        return editIsValid;
    }

    public String getLeftTextStr() {
        return tvLeftName.getText().toString();
    }

    public boolean getLeftCheckStatus() {
        return checkLeft.isChecked();
    }

    public String getRightTextStr() {
        return tvRightValue.getText().toString();
    }

    public String getRightEditStr() {
        return editInput.getText().toString();
    }

    public EditText getRightEditTextView() {
        return editInput;
    }

    /**
     * Returns the mirror field, not a fresh read from the button.
     */
    public boolean getToggleCheck() {
        return this.Attr_ToggleCheck;
    }

    /**
     * Reads the same CheckBox as getLeftCheckStatus.
     */
    public boolean getLeftCheckBoxStatus() {
        return checkLeft.isChecked();
    }

    /*=====================点击详情的事件添加===========================*/
    private OnItemClickListener itemListener;

    /**
     * Receives the row's ViewID when llItem is tapped, provided the row was made clickable through
     * civ56_itemClickable.
     */
    public interface OnItemClickListener {
        void clickItem(int viewId);
    }

    /**
     * May be set at any time, because the click handler reads this field when a click happens.
     */
    public void setOnItemClickListener(OnItemClickListener listener) {
        this.itemListener = listener;
    }

    /*====================设置点击详情的事件可点击或者不可点击=======================================*/
    public void setOnItemClickEnable(boolean enable) {
        // Sets llItem's clickable flag either way, unlike setItemClickAble, which can only turn it
        // off.
        llItem.setClickable(enable);
    }

    /*======================右侧文字按钮的点击事件===============================*/
    private OnRightTextBtnClickListener textBtnListener;

    public interface OnRightTextBtnClickListener {
        void clickControl(int viewID);
    }

    /**
     * A non-null listener makes the text button clickable and sends taps to it with ViewID. Null
     * removes the click handler and makes the button unclickable.
     */
    public void setOnRightTextBtnClickListener(OnRightTextBtnClickListener listener) {
        if (listener != null) {
            this.textBtnListener = listener;
            tvRightTextBtn.setClickable(true);
            tvRightTextBtn.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    textBtnListener.clickControl(ViewID);
                }
            });
        } else {
            tvRightTextBtn.setOnClickListener(null);
            tvRightTextBtn.setClickable(false);
        }
    }

    /**
     * Notified by setToggleCheck and by the toggle listeners that initView attaches; when it is
     * null, no one is told of changes.
     */
    private OnToggleBtnChangeListener changeListener;

    public interface OnToggleBtnChangeListener {
        void changed(ToggleButton btn, boolean checked);
    }

    public void setToggleBtnChangeListener(OnToggleBtnChangeListener listener) {
        changeListener = listener;
    }

    /**
     * 左侧checkbox的监听事件
     */
    private OnLeftCheckChangeListener leftCheckListener;

    public interface OnLeftCheckChangeListener {
        void changed(CheckBox box, boolean isCheck);
    }

    /**
     * Takes effect only if civ02_showLeftCheck was true, since only then is the CheckBox listener
     * that calls it attached.
     */
    public void setLeftCheckListener(OnLeftCheckChangeListener listener) {
        leftCheckListener = listener;
    }
}
