/*
 * Shows a reminder picker dialog built around a nine-cell grid of reminder options, backed by a
 * list of TipDescBean entries. When the last cell is tapped, a day/hour/minute wheel panel takes
 * the grid's place until that panel reports back. The constructor seeds the list and the three
 * custom keys from the given TipBean or from defaults. The grid click handler keeps the selection
 * rules between the "no reminder" cell, the on-time cell and the advance cells. Confirming writes
 * the working list and keys back into the TipBean and hands it to the registered listener, while
 * cancelling only dismisses.
 */
package com.quadatra.widget.wheel.commonselectwheel;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quadatra.widget.R;
import com.quadatra.widget.wheel.commonselectwheel.bean.SelectBean;
import com.quadatra.widget.wheel.commonselectwheel.tipbean.TipBean;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description 包含自定义滚筒的提示弹框
 */

public class SelectTipDialong extends Dialog {

    /**
     * Wheel panel shown in place of the grid while a custom advance is being chosen; a new one is
     * built on each tap of the last cell and detached again by its own callback.
     */
    private TipDialogCustomView tipDialogCustomView;
    private TipBean tipBean;
    private SelectTipDialong.OnClickListener listener;
    private GridView gridView;
    private GridViewAdapter gridViewAdapter;
    private Context context;
    private String title;
    private TextView tvTitle;
    private TextView tvOk;
    private TextView tvCancel;
    private LinearLayout llRootView;
    private LinearLayout llNineView;
    private SelectBean daySelectBean;
    private SelectBean hourSelectBean;
    private SelectBean minuteSelectBean;
    /**
     * Day, hour and minute of the custom advance as numeric strings; they default to "0", seed the
     * wheels each time the custom panel opens and are replaced only when that panel is confirmed.
     */
    private String daySelectBeanKey;
    private String hourSelectBeanKey;
    private String minuteSelectBeanKey;
    /**
     * Working list of grid entries, read by index: 0 is no reminder, 1 on time, 2 to 7 fixed
     * advances and 8 the custom advance. The grid and its click rules assume this order and at
     * least nine entries.
     */
    private List<TipBean.TipDescBean> tipDescBeanList;

    /**
     * Builds the whole dialog at construction, so title and tipBean must be supplied here; there
     * is no later setter for them.
     */
    public SelectTipDialong(Context context, String title, TipBean tipBean) {
        super(context, R.style.CommonSelectWheelStyle);
        this.context = context;
        this.title = title;
        this.tipBean = tipBean;
        init();
    }

    private void init() {
        setContentView(R.layout.view_select_tip);
        tvTitle = (TextView) findViewById(R.id.view_select_tip_tv_title);
        tvOk = (TextView) findViewById(R.id.view_select_tip_tv_ok);
        tvCancel = (TextView) findViewById(R.id.view_select_tip_tv_cancel);
        gridView = (GridView) findViewById(R.id.view_select_tip_grid_view);
        llRootView = (LinearLayout) findViewById(R.id.view_select_tip_ll_rootview);
        llNineView = (LinearLayout) findViewById(R.id.view_select_tip_ll_nine_view);
        tvTitle.setText(title);
        //判断Bean实例
        if (tipBean == null) {
            // Without a bean a fresh TipBean is created, so the OK handler always has an object to
            // fill and return.
            tipBean = new TipBean();
        } else {
            // The list comes from tipBean.clone() while the keys are read from tipBean itself; a
            // null or empty list falls through to the defaults below.
            tipDescBeanList = tipBean.clone().tipDescBeanList;
            daySelectBeanKey = tipBean.daySelectBeanKey;
            hourSelectBeanKey = tipBean.hourSelectBeanKey;
            minuteSelectBeanKey = tipBean.minuteSelectBeanKey;
        }
        //判断九宫格数据源
        if (tipDescBeanList == null || tipDescBeanList.isEmpty()) {
            tipDescBeanList = new ArrayList<>();
            // Only an absent or empty list is replaced by the nine defaults, so a supplied list
            // keeps its texts and checked states.
            setTextToList();
        }
        //自定义提醒的天、时、分默认为0
        if (daySelectBeanKey == null) {
            // Missing keys become "0", the value the custom panel's confirm handler treats as no
            // custom advance.
            daySelectBeanKey = String.valueOf(0);
        }
        if (hourSelectBeanKey == null) {
            hourSelectBeanKey = String.valueOf(0);
        }
        if (minuteSelectBeanKey == null) {
            minuteSelectBeanKey = String.valueOf(0);
        }
        gridViewAdapter = new GridViewAdapter();
        gridView.setAdapter(gridViewAdapter);
        setClickListener();
    }

    /**
     * 设置点击事件
     */
    private void setClickListener() {
        tvOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // The working list and keys are copied back into tipBean only when a listener
                    // is set; the dialog closes either way.
                    tipBean.tipDescBeanList = tipDescBeanList;
                    tipBean.daySelectBeanKey = daySelectBeanKey;
                    tipBean.hourSelectBeanKey = hourSelectBeanKey;
                    tipBean.minuteSelectBeanKey = minuteSelectBeanKey;
                    listener.onClick(tipBean);
                }
                dismiss();
            }
        });
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The no-reminder cell can only be switched on, and doing so clears every other
                // cell; tapping it again while checked changes nothing.
                if (position == 0) {
                    //不提醒
                    TipBean.TipDescBean tipDescBean = tipDescBeanList.get(0);
                    boolean isChecked = tipDescBean.isChecked;
                    if (!isChecked) {
                        tipDescBean.isChecked = true;
                        setOtherTipDescBeanNotChecked();
                    }
                } else if (position == 8) {
                    //自定义
                    llNineView.setVisibility(View.GONE);
                    daySelectBean = new SelectBean(3, 0, 365, daySelectBeanKey);
                    hourSelectBean = new SelectBean(4, 0, 23, hourSelectBeanKey);
                    minuteSelectBean = new SelectBean(5, 0, 59, minuteSelectBeanKey);
                    tipDialogCustomView = new TipDialogCustomView(context, daySelectBean, hourSelectBean,
                            minuteSelectBean);
                    llRootView.addView(tipDialogCustomView);
                    tipDialogCustomViewSetClickListener();
                } else if (position == 1) {
                    //正点提醒
                    TipBean.TipDescBean tipDescBean = tipDescBeanList.get(1);
                    // The on-time cell is switched off only while another cell is checked, so
                    // tapping it can't leave the grid empty; any tap on it clears the no-reminder
                    // cell.
                    if (tipDescBean.isChecked) {
                        if (isOtherChecked()) {
                            tipDescBean.isChecked = false;
                        }
                    } else {
                        tipDescBean.isChecked = true;
                    }
                    TipBean.TipDescBean tipDescBeanFirst = tipDescBeanList.get(0);
                    tipDescBeanFirst.isChecked = false;
                } else {
                    // Cells 2 to 7 toggle freely and clear the no-reminder cell; if that leaves
                    // nothing checked, the on-time cell is checked as a fallback. Example: with
                    // only cell 3 checked, tapping it unchecks it, isAllChecked returns false and
                    // cell 1 becomes checked.
                    TipBean.TipDescBean tipDescBean = tipDescBeanList.get(position);
                    tipDescBean.isChecked = !tipDescBean.isChecked;
                    //都没选中时，再选中第二项（默认正点提醒）
                    TipBean.TipDescBean tipDescBeanFirst = tipDescBeanList.get(0);
                    tipDescBeanFirst.isChecked = false;
                    if (!isAllChecked()) {
                        TipBean.TipDescBean tipBeanFirst = tipDescBeanList.get(1);
                        tipBeanFirst.isChecked = true;
                    }
                }
                // Each branch only changes the list, so this refresh is what redraws the new
                // states.
                gridViewAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * 除第二项外是否有选中项
     */
    private boolean isOtherChecked() {
        // Scans the first nine entries except index 1 and stops at the first checked one; a
        // checked no-reminder cell also counts.
        boolean isChecked = false;
        for (int i = 0; i < 9; i++) {
            if (i != 1) {
                if (tipDescBeanList.get(i).isChecked) {
                    isChecked = true;
                    break;
                }
            }
        }
        return isChecked;
    }

    /**
     * 是否有任一项选中(包含第二项)
     */
    private boolean isAllChecked() {
        // True as soon as any of the first nine entries is checked; used to decide when the
        // on-time fallback is needed.
        boolean isChecked = false;
        for (int i = 0; i < 9; i++) {
            if (tipDescBeanList.get(i).isChecked) {
                isChecked = true;
                break;
            }
        }
        return isChecked;
    }

    /**
     * 自定义部分相关的点击事件
     */
    private void tipDialogCustomViewSetClickListener() {
        if (tipDialogCustomView != null) {
            tipDialogCustomView.setOnClickListener(new TipDialogCustomView.OnClickListener() {
                @Override
                public void onClick(String[] resultArray, String advaceText, boolean isOk) {
                    llNineView.setVisibility(View.VISIBLE);
                    llRootView.removeView(tipDialogCustomView);
                    if (isOk) {
                        daySelectBeanKey = resultArray[0];
                        hourSelectBeanKey = resultArray[1];
                        minuteSelectBeanKey = resultArray[2];
                        //自定义条目
                        TipBean.TipDescBean tipDescBean = tipDescBeanList.get(8);
                        // All three keys at "0" mean no custom advance, so cell 8 gets its default
                        // label back and is unchecked, with the same on-time fallback as the other
                        // cells.
                        if (daySelectBeanKey.equals("0") && hourSelectBeanKey.equals("0") && minuteSelectBeanKey.equals("0")) {
                            //等于0了表示没有选择， 和上面没有选中的自定义一样的处理
                            tipDescBean.tipText = "自定义";
                            tipDescBean.isChecked = false;
                            if (!isAllChecked()) {
                                TipBean.TipDescBean tipBeanFirst = tipDescBeanList.get(1);
                                tipBeanFirst.isChecked = true;
                            }
                        } else {
                            // A non-zero choice relabels cell 8 with the panel's advance text and
                            // checks it.
                            tipDescBean.tipText = advaceText;
                            tipDescBean.isChecked = true;
                            // The advance is stored in minutes. Example: keys "1", "2" and "30"
                            // give 1*24*60 + 2*60 + 30 = 1590.
                            tipDescBean.minute = Integer.valueOf(daySelectBeanKey) * 24 * 60 + Integer.valueOf
                                    (hourSelectBeanKey) * 60 + Integer.valueOf(minuteSelectBeanKey);
                            //取消第一项（不提醒）的选中
                            TipBean.TipDescBean tipBeanFirst = tipDescBeanList.get(0);
                            tipBeanFirst.isChecked = false;
                        }
                        gridViewAdapter.notifyDataSetChanged();
                    }
                }
            });
        }
    }

    /**
     * 给列表设置相关要显示的数据
     */
    private void setTextToList() {
        //默认九宫格的数据
        tipDescBeanList.add(new TipBean.TipDescBean("不提醒", false, 0));
        tipDescBeanList.add(new TipBean.TipDescBean("正点提醒", false, 0));
        // The third value is the advance in minutes; the fixed cells range from 5 minutes to 3
        // days (4320 = 3 * 24 * 60).
        tipDescBeanList.add(new TipBean.TipDescBean("提前5分钟", false, 5));
        tipDescBeanList.add(new TipBean.TipDescBean("提前15分钟", false, 15));
        tipDescBeanList.add(new TipBean.TipDescBean("提前30分钟", false, 30));
        tipDescBeanList.add(new TipBean.TipDescBean("提前1小时", false, 60));
        tipDescBeanList.add(new TipBean.TipDescBean("提前1天", false, 1440));
        tipDescBeanList.add(new TipBean.TipDescBean("提前3天", false, 4320));
        // The custom entry starts with minute 0 and gets a real value only when the wheel panel is
        // confirmed with a non-zero choice.
        tipDescBeanList.add(new TipBean.TipDescBean("自定义", false, 0));
    }

    /**
     * 取消除第一项外的选中状态
     */
    private void setOtherTipDescBeanNotChecked() {
        // Starts at index 1 so the no-reminder entry keeps the checked state its caller just set.
        for (int i = 1; i < 9; i++) {
            tipDescBeanList.get(i).isChecked = false;
        }
    }

    /**
     * Serves the grid from tipDescBeanList; the count is fixed at nine whatever the list's size.
     */
    private class GridViewAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return 9;
        }

        @Override
        public TipBean.TipDescBean getItem(int position) {
            return tipDescBeanList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder viewHolder;
            // Inflates an item only when no recycled view is offered and keeps its two child views
            // in a ViewHolder tag, so recycled views skip the lookups.
            if (convertView == null) {
                viewHolder = new ViewHolder();
                convertView = LayoutInflater.from(context).inflate(R.layout.item_view_select_tip, null);
                viewHolder.tvTipText = (TextView) convertView.findViewById(R.id.item_view_select_tip_tv_tip);
                viewHolder.llBg = (LinearLayout) convertView.findViewById(R.id.item_view_select_tip_ll_bg);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }
            TipBean.TipDescBean item = getItem(position);
            viewHolder.tvTipText.setText(item.tipText);
            // Checked cells get the blue rounded background with white text, others the gray one
            // with gray text; both branches set both properties because recycled views keep their
            // previous styling.
            if (item.isChecked) {
                viewHolder.llBg.setBackgroundResource(R.drawable.shape_rect_bule_and_corners);
                viewHolder.tvTipText.setTextColor(Color.parseColor("#FFFFFF"));
            } else {
                viewHolder.llBg.setBackgroundResource(R.drawable.shape_rect_gray_and_corners);
                viewHolder.tvTipText.setTextColor(Color.parseColor("#666666"));
            }
            return convertView;
        }
    }

    private class ViewHolder {
        TextView tvTipText;
        LinearLayout llBg;
    }

    /**
     * Must be set for OK to report anything; without it OK just closes the dialog.
     */
    public void setOnClickListener(SelectTipDialong.OnClickListener listener) {
        this.listener = listener;
    }

    public interface OnClickListener {
        void onClick(TipBean tipBean);
    }
}
