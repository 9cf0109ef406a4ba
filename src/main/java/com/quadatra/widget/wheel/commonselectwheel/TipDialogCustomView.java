/*
 * Builds the custom-advance panel: three wheels for days, hours and minutes, a label showing the
 * chosen advance, and cancel and confirm buttons. The current value of each wheel is kept as a
 * string in resultArray, which is seeded from the SelectBean keys. Each wheel's change and
 * scroll-end listeners update that array, enlarge the centred number and rebuild the label. The
 * buttons only report to the registered listener, and removing the panel is left to that listener.
 */
package com.quadatra.widget.wheel.commonselectwheel;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quadatra.widget.R;
import com.quadatra.widget.wheel.commonselectwheel.adapter.WheelTextAdapter;
import com.quadatra.widget.wheel.commonselectwheel.bean.SelectBean;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description 提示选择框中自定义的那部分
 */

public class TipDialogCustomView extends LinearLayout {

    private WheelView dayWheelView;
    private WheelView hourWheelView;
    private WheelView minuteWheelView;
    private Context context;
    //用来存放天时分数据
    private String[] resultArray = new String[3];
    private SelectBean daySelectBean;
    private SelectBean hourSelectBean;
    private SelectBean minuteSelectBean;
    //是否为特殊提醒
    private boolean isSpecialTip;

    private TextView tvTitle, tvCancel, tvOk, tvAdvance;
    private OnClickListener listener;

    /**
     * Any null bean is replaced by a default in init, so the panel works without preset values.
     */
    public TipDialogCustomView(Context context, SelectBean daySelectBean, SelectBean hourSelectBean, SelectBean
            minuteSelectBean) {
        super(context);
        this.context = context;
        this.daySelectBean = daySelectBean;
        this.hourSelectBean = hourSelectBean;
        this.minuteSelectBean = minuteSelectBean;
        init();
    }

    private void init() {
        View view = LayoutInflater.from(context).inflate(R.layout.view_select_custom, this);
        tvTitle = (TextView) view.findViewById(R.id.view_select_custom_tv_title);
        tvOk = (TextView) view.findViewById(R.id.view_select_custom_tv_ok);
        tvCancel = (TextView) view.findViewById(R.id.view_select_custom_tv_cancel);
        tvAdvance = (TextView) view.findViewById(R.id.view_select_custom_tv_advance);
        dayWheelView = (WheelView) view.findViewById(R.id.view_select_custom_wheel_dialog_item_wheel_day);
        hourWheelView = (WheelView) view.findViewById(R.id.view_select_custom_wheel_dialog_item_wheel_hour);
        minuteWheelView = (WheelView) view.findViewById(R.id.view_select_custom_wheel_dialog_item_wheel_minute);
        if (daySelectBean == null) {
            daySelectBean = new SelectBean(3, 0, 365, String.valueOf(0));
        }
        if (hourSelectBean == null) {
            hourSelectBean = new SelectBean(4, 0, 23, String.valueOf(0));
        }
        if (minuteSelectBean == null) {
            minuteSelectBean = new SelectBean(5, 0, 59, String.valueOf(0));
        }
        // Filled before the wheels are built because their listeners and changeAdvanceText read
        // all three entries and would fail on a null one.
        resultArray[0] = daySelectBean.key;
        resultArray[1] = hourSelectBean.key;
        resultArray[2] = minuteSelectBean.key;
        initDayWheelView();
        initHourWheelView();
        initMinuteWheelView();
        setCliclListener();
    }

    /**
     * 设置是否为特殊提醒（默认 提前 正常提醒）
     */
    public void setSpecialTip(boolean isSpecialTip) {
        this.isSpecialTip = isSpecialTip;
        if (isSpecialTip) {
            changeAdvanceText();
        }
    }

    /**
     * 初始化天滚轮
     */
    private void initDayWheelView() {
        final List<String> dayStrList = getSelectStringList(daySelectBean);
        // firstIndex is the position of the stored key in the descending list; the same index
        // marks the adapter's initial item and the wheel's starting position.
        final int firstIndex = getListIndex(dayStrList, daySelectBean.key);
        final WheelTextAdapter dayWheelViewAdapter = new WheelTextAdapter(context, dayStrList, firstIndex);
        dayWheelView.setVisibleItems(3);
        dayWheelView.setViewAdapter(dayWheelViewAdapter);
        // Both the change listener and the scroll-finished listener read the wheel's current item,
        // so the array slot, the enlarged text and the label end up matching wherever the wheel
        // stops.
        dayWheelView.addChangingListener(new OnWheelChangedListener() {
            @Override
            public void onChanged(WheelView wheel, int oldValue, int newValue) {
                resultArray[0] = dayStrList.get(wheel.getCurrentItem());
                setTextViewSize(resultArray[0], dayWheelViewAdapter);
                changeAdvanceText();
            }
        });
        dayWheelView.addScrollingListener(new OnWheelScrollListener() {
            @Override
            public void onScrollingStarted(WheelView wheel) {
            }

            @Override
            public void onScrollingFinished(WheelView wheel) {
                resultArray[0] = dayStrList.get(wheel.getCurrentItem());
                setTextViewSize(resultArray[0], dayWheelViewAdapter);
                changeAdvanceText();
            }
        });
        dayWheelView.setCurrentItem(firstIndex);
    }

    /**
     * 初始化时滚轮
     */
    private void initHourWheelView() {
        final List<String> hourStrList = getSelectStringList(hourSelectBean);
        final int firstIndex = getListIndex(hourStrList, hourSelectBean.key);
        final WheelTextAdapter hourWheelViewAdapter = new WheelTextAdapter(context, hourStrList, firstIndex);
        hourWheelView.setVisibleItems(3);
        hourWheelView.setViewAdapter(hourWheelViewAdapter);
        // Same wiring as the day wheel, writing slot 1.
        hourWheelView.addChangingListener(new OnWheelChangedListener() {
            @Override
            public void onChanged(WheelView wheel, int oldValue, int newValue) {
                resultArray[1] = hourStrList.get(wheel.getCurrentItem());
                setTextViewSize(resultArray[1], hourWheelViewAdapter);
                changeAdvanceText();
            }
        });
        hourWheelView.addScrollingListener(new OnWheelScrollListener() {
            @Override
            public void onScrollingStarted(WheelView wheel) {
            }

            @Override
            public void onScrollingFinished(WheelView wheel) {
                resultArray[1] = hourStrList.get(wheel.getCurrentItem());
                setTextViewSize(resultArray[1], hourWheelViewAdapter);
                changeAdvanceText();
            }
        });
        hourWheelView.setCurrentItem(firstIndex);
    }

    /**
     * 初始化分滚轮
     */
    private void initMinuteWheelView() {
        final List<String> minuteStrList = getSelectStringList(minuteSelectBean);
        final int firstIndex = getListIndex(minuteStrList, minuteSelectBean.key);
        final WheelTextAdapter minuteWheelViewAdapter = new WheelTextAdapter(context, minuteStrList, firstIndex);
        minuteWheelView.setVisibleItems(3);
        minuteWheelView.setViewAdapter(minuteWheelViewAdapter);
        // Same wiring as the day wheel, writing slot 2.
        minuteWheelView.addChangingListener(new OnWheelChangedListener() {
            @Override
            public void onChanged(WheelView wheel, int oldValue, int newValue) {
                resultArray[2] = minuteStrList.get(wheel.getCurrentItem());
                setTextViewSize(resultArray[2], minuteWheelViewAdapter);
                changeAdvanceText();
            }
        });
        minuteWheelView.addScrollingListener(new OnWheelScrollListener() {
            @Override
            public void onScrollingStarted(WheelView wheel) {
            }

            @Override
            public void onScrollingFinished(WheelView wheel) {
                resultArray[2] = minuteStrList.get(wheel.getCurrentItem());
                setTextViewSize(resultArray[2], minuteWheelViewAdapter);
                changeAdvanceText();
            }
        });
        minuteWheelView.setCurrentItem(firstIndex);
    }

    /**
     * 获取滚轮集合样式
     */
    private List<String> getSelectStringList(SelectBean bean) {
        List<String> list = new ArrayList<>();
        // Returns an empty list when the bean is null or start or end is -1. Otherwise values run
        // from end down to start inclusive; example: start 0 and end 23 give "23" to "0", 24
        // entries, with "0" at index 23.
        if (bean != null && bean.start != -1 && bean.end != -1) {
            //倒叙
            for (int i = bean.end; i > bean.start - 1; i--) {
                list.add(i + "");
            }
        }
        return list;
    }

    /**
     * 获取相应key 对应 集合中的index
     */
    private int getListIndex(List<String> list, String key) {
        // Falls back to 0, the top and largest value, when the key isn't in the list; key must not
        // be null.
        int index = 0;
        for (int i = 0; i < list.size(); i++) {
            if (key.equals(list.get(i))) {
                index = i;
            }
        }
        return index;
    }

    /**
     * 设置视图中当前条目的字体大小
     */
    private void setTextViewSize(String curriteItemText, WheelTextAdapter adapter) {
        // Matches views by their text, so every view from the adapter showing the selected number
        // gets size 24 and all others 14.
        ArrayList<View> arrayList = adapter.getTestViews();
        int size = arrayList.size();
        for (int i = 0; i < size; i++) {
            TextView textvew = (TextView) arrayList.get(i);
            String currentText = textvew.getText().toString();
            if (curriteItemText.equals(currentText)) {
                textvew.setTextSize(24);
            } else {
                textvew.setTextSize(14);
            }
        }
    }

    /**
     * 取消、确定的点击事件
     */
    private void setCliclListener() {
        // Cancel reports null values with isOk false, so receivers must check isOk before reading
        // the array.
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onClick(null, null, false);
                }
            }
        });
        tvOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // Confirm hands over the live resultArray and the label text as displayed.
                    listener.onClick(resultArray, tvAdvance.getText().toString(), true);
                }
            }
        });
    }

    /**
     * 改变“提前X天X时X分”的内容
     */
    private void changeAdvanceText() {
        // Day and hour parts are dropped when "0", while the minute part is always written.
        // Example: 2 days, 0 hours and 15 minutes give "2天15分", shown as "提前2天15分", or "2天15分之后"
        // in special mode.
        StringBuilder stringBuilder = new StringBuilder();
        if (!resultArray[0].equals("0")) {
            stringBuilder.append(resultArray[0]);
            stringBuilder.append("天");
        }
        if (!resultArray[1].equals("0")) {
            stringBuilder.append(resultArray[1]);
            stringBuilder.append("时");
        }
        stringBuilder.append(resultArray[2]);
        stringBuilder.append("分");
        String text = stringBuilder.toString();
        if (!isSpecialTip) {
            tvAdvance.setText("提前" + text);
        } else {
            tvAdvance.setText(text + "之后");
        }
    }

    /**
     * Without a listener both buttons do nothing.
     */
    public void setOnClickListener(OnClickListener listener) {
        this.listener = listener;
    }

    public interface OnClickListener {
        void onClick(String[] resultArray, String advanceText, boolean isOk);
    }
}
