/*
 * Bottom tab bar that builds one equal-width tab per TabModel: a centered icon above a title, with
 * a badge aligned to the tab's right edge. init rebuilds everything and fills three lists (images,
 * titles, badges) that share each tab's index with tabModels; changeCurrSelect and
 * setNewMessageNumber address tabs through those indexes. Icons load through Glide, using the
 * normal or pressed URL depending on selection and defualtIcon as the error image. A tab click
 * updates the selection and notifies the TabClickListener.
 */
package com.brilaria.rrenji.frame.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.quadatra.widget.scrollview.tabband.BadgeView;
import com.brilaria.rrenji.toolsbox.systemutils.ScreenUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 主框架底部tab栏
 */

public class MainBottomTabView extends LinearLayout {
    /**
     * badgeViews, textViews and imageViews each hold one entry per tab in tab order; init clears
     * them before rebuilding so their indexes stay aligned with tabModels.
     */
    private List<BadgeView> badgeViews;
    private List<TextView> textViews;
    private List<ImageView> imageViews;
    private Context context;
    public List<TabModel> tabModels;
    private TabClickListener listener;

    public MainBottomTabView(Context context) {
        this(context, null);
    }

    public MainBottomTabView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);

    }

    public MainBottomTabView(Context context, AttributeSet attrs, int defStyleAttr) {

        super(context, attrs, defStyleAttr);
        this.context = context;
        badgeViews = new ArrayList<>();
        textViews = new ArrayList<>();
        imageViews = new ArrayList<>();
    }


    public void setListener(TabClickListener listener) {
        this.listener = listener;
    }


    /**
     * 初始化控件参数
     *
     * @param tabModels
     */
    public void init(List<TabModel> tabModels) {
        // Clearing the views and lists first lets init run again with a new tab set, leaving no
        // old tabs or stale list entries.
        removeAllViews();
        badgeViews.clear();
        textViews.clear();
        imageViews.clear();
        this.tabModels = tabModels;
        for (int i = 0; i < tabModels.size(); i++) {
            addTabView(tabModels.get(i), i);
        }
        // Selects the first tab by default; with an empty list no tabs exist and the call does
        // nothing.
        changeCurrSelect(0);
        setBackgroundColor(Color.parseColor("#FCFCFC"));
    }

    /**
     * 添加tab item view
     *
     * @param tabModel
     * @param position
     */
    private void addTabView(TabModel tabModel, final int position) {
        RelativeLayout relativeLayout = getRelayout(tabModel);
        if (relativeLayout != null) {
            // Zero width plus the same weight on every tab splits the bar evenly, so four tabs
            // each get a quarter.
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                    0, ViewGroup.LayoutParams.MATCH_PARENT);
            layoutParams.weight = 100;
            relativeLayout.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Without a registered listener a click does nothing, and the highlighted tab
                    // does not change either.
                    if (listener != null) {
                        changeCurrSelect(position);
                        listener.itemClick(position);
                    }
                }
            });
            addView(relativeLayout, layoutParams);
        }
    }


    /**
     * 获取每一个tab的布局
     *
     * @param tabModel
     * @return
     */
    private RelativeLayout getRelayout(TabModel tabModel) {
        RelativeLayout relativeLayout = new RelativeLayout(context);
        // getIconTxtlayout adds the tab's image and text to their lists before the badge is added
        // below, so all three lists grow by one per tab.
        LinearLayout ll = getIconTxtlayout(tabModel);
        ll.setOrientation(LinearLayout.VERTICAL);
        ll.setGravity(Gravity.CENTER);
        RelativeLayout.LayoutParams rl = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        rl.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
        relativeLayout.addView(ll, rl);
        // No count is set on the new badge here; setNewMessageNumber later sets its count and
        // shows or hides it.
        BadgeView badgeView = new BadgeView(context);
        RelativeLayout.LayoutParams bvParams = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        bvParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.TRUE);
        bvParams.setMargins(0, 0, 0, 0);
        relativeLayout.addView(badgeView, bvParams);
        badgeViews.add(badgeView);
        return relativeLayout;
    }

    /**
     * @param tabModel
     * @return 图标和文字布局的控件
     */
    private LinearLayout getIconTxtlayout(TabModel tabModel) {

        LinearLayout ll = new LinearLayout(context);
        ImageView img = new ImageView(context);
        img.setScaleType(ImageView.ScaleType.FIT_XY);
        LinearLayout.LayoutParams vll = new LinearLayout.LayoutParams(
                ScreenUtils.dp2px(context, 30), ScreenUtils.dp2px(context, 30));
        vll.setMargins(0, 0, 0, 0);
        // Each tab starts with its normal icon; changeCurrSelect, called at the end of init,
        // reloads the selected tab with its pressed icon.
        Glide.with(context)
                .load(tabModel.iconState.iconNarmol)
                .error(tabModel.iconState.defualtIcon)
                .centerCrop()
                .into(img);
        ll.addView(img, vll);
        imageViews.add(img);
        TextView textView = new TextView(context);
        textView.setText(tabModel.title);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        LinearLayout.LayoutParams txtll = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        ll.addView(textView, txtll);
        textViews.add(textView);
        return ll;
    }


    /**
     * 更改当前选中的
     *
     * @param position
     */
    public void changeCurrSelect(int position) {

        // Every tab is reloaded on each call. The matching index gets the pressed icon, the
        // selected state and the highlight text color; all others get the normal icon and the
        // other text color. A position outside 0..size-1 leaves every tab unselected.
        for (int i = 0; i < imageViews.size(); i++) {
            if (i == position) {
                Glide.with(context)
                        .load(tabModels.get(i).iconState.iconPressed)
                        .error(tabModels.get(i).iconState.defualtIcon)
                        .centerCrop()
                        .into(imageViews.get(i));
                imageViews.get(i).setSelected(true);
                textViews.get(i).setTextColor(Color.parseColor("#FF6347"));
            } else {
                Glide.with(context)
                        .load(tabModels.get(i).iconState.iconNarmol)
                        .error(tabModels.get(i).iconState.defualtIcon)
                        .centerCrop()
                        .into(imageViews.get(i));
                imageViews.get(i).setSelected(false);
                textViews.get(i).setTextColor(Color.parseColor("#929292"));
            }
        }

    }

    /**
     * 设置tab 类的描述
     */
    public static class TabModel {
        public IconState iconState;
        public String title;

        public TabModel(String title, IconState iconState) {
            this.title = title;
            this.iconState = iconState;
        }
    }

    /**
     * 设置icon 的描述
     */
    public static class IconState {
        public String iconNarmol;
        public String iconPressed;
        /**
         * Android drawable resource id that Glide shows when loading the icon URL fails.
         */
        public int defualtIcon;

        public IconState(String iconNarmol, String iconPressed, int defualtIcon) {
            this.iconNarmol = iconNarmol;
            this.iconPressed = iconPressed;
            this.defualtIcon = defualtIcon;
        }
    }

    /**
     * 点击事件监听
     */
    public interface TabClickListener {
        public void itemClick(int position);
    }

    /**
     * 设置某一个tab 的新消息数量
     *
     * @param position
     * @param number
     */
    public void setNewMessageNumber(int position, int number) {
        // position must be a valid tab index from the last init, or get throws
        // IndexOutOfBoundsException. A count of zero or below hides the badge, while a count such
        // as 3 shows it with 3.
        if (badgeViews != null) {
            badgeViews.get(position).setBadgeCount(number);
            if (number <= 0) {
                badgeViews.get(position).setVisibility(GONE);
            } else {
                badgeViews.get(position).setVisibility(VISIBLE);
            }

        }

    }


}
