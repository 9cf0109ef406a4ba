/*
 * A single-item wheel for picking a day count from 1 to 365, starting at the given value or at 1
 * when none is given. Each time the wheel's item changes or a scroll ends, the value under it is
 * stored, the item texts are re-sized and the OnCheckListener, if set, receives the value as a
 * string. There is no confirm step.
 */
package com.quadatra.widget.wheel.commonselectwheel.repeatview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quadatra.widget.R;
import com.quadatra.widget.wheel.commonselectwheel.OnWheelChangedListener;
import com.quadatra.widget.wheel.commonselectwheel.OnWheelScrollListener;
import com.quadatra.widget.wheel.commonselectwheel.WheelView;
import com.quadatra.widget.wheel.commonselectwheel.adapter.WheelTextAdapter;
import com.quadatra.widget.wheel.commonselectwheel.bean.SelectBean;

import java.util.ArrayList;
import java.util.List;

public class DayView extends LinearLayout {
    private Context context;
    private SelectBean daySelectBean;
    /**
     * Current selection as a decimal string. Its initial value must equal a list entry to be
     * preselected.
     */
    private String dayResult;
    private WheelView dayWheelView;
    private OnCheckListener listener;

    public DayView(Context context, String dayResult) {
        super(context);
        this.context = context;
        this.dayResult = dayResult;

        init();
    }

    private void init() {
        View view = LayoutInflater.from(context).inflate(R.layout.view_day, this);
        dayWheelView = (WheelView) view.findViewById(R.id.view_day_wheel_view);

        // A null start value becomes "1", the last entry of the descending list, at index 364.
        if (dayResult == null) {
            dayResult = String.valueOf(1);
        }
        // 365 entries, from "365" at index 0 down to "1".
        daySelectBean = new SelectBean(2, 1, 365, dayResult);

        initDayWheelView();
    }

    private void initDayWheelView() {
        final List<String> dayStrList = getSelectStringList(daySelectBean);
        int currentPosition = getListIndex(dayStrList, daySelectBean.key);
        final WheelTextAdapter dayWheelViewAdapter = new WheelTextAdapter(context, dayStrList, currentPosition);

        dayWheelView.setVisibleItems(1);
        dayWheelView.setViewAdapter(dayWheelViewAdapter);
        // The change listener and the scroll-end listener each store the value, re-size the texts
        // and notify, independently of each other.
        dayWheelView.addChangingListener(new OnWheelChangedListener() {
            @Override
            public void onChanged(WheelView wheel, int oldValue, int newValue) {
                dayResult = dayStrList.get(wheel.getCurrentItem());
                setTextViewSize(dayResult, dayWheelViewAdapter);
                changeDay();
            }
        });

        dayWheelView.addScrollingListener(new OnWheelScrollListener() {
            @Override
            public void onScrollingStarted(WheelView wheel) {
            }

            @Override
            public void onScrollingFinished(WheelView wheel) {
                dayResult = dayStrList.get(wheel.getCurrentItem());
                setTextViewSize(dayResult, dayWheelViewAdapter);
                changeDay();
            }
        });
        dayWheelView.setCurrentItem(currentPosition);
    }

    /**
     * Builds strings from end down to start inclusive. A null bean or a -1 bound yields an empty
     * list.
     */
    private List<String> getSelectStringList(SelectBean selectBean) {
        List<String> selectStrList = new ArrayList<>();

        if (selectBean != null && selectBean.start != -1 && selectBean.end != -1) {
            for (int i = selectBean.end; i > selectBean.start - 1; i--) {
                selectStrList.add(i + "");
            }
        }

        return selectStrList;
    }

    /**
     * Returns the last index whose text equals key, or 0 when none does. A key such as "400",
     * outside 1..365, therefore selects "365".
     */
    private int getListIndex(List<String> strList, String key) {
        int currentPosition = 0;
        for (int i = 0; i < strList.size(); i++) {
            if (key.equals(strList.get(i))) {
                currentPosition = i;
            }
        }

        return currentPosition;
    }

    /**
     * 当轮子发生改变时，设置选中item的字体大小
     */
    private void setTextViewSize(String curriteItemText, WheelTextAdapter adapter) {
        // Every reported view whose text equals the selection gets size 24 and the rest 14, in sp.
        ArrayList<View> arrayList = adapter.getTestViews();
        int size = arrayList.size();
        String currentText;
        for (int i = 0; i < size; i++) {
            TextView textvew = (TextView) arrayList.get(i);
            currentText = textvew.getText().toString();
            if (curriteItemText.equals(currentText)) {
                textvew.setTextSize(24);
            } else {
                textvew.setTextSize(14);
            }
        }
    }

    /**
     * Implemented by the host to receive each new day value.
     */
    public interface OnCheckListener {
        /**
         * 选完校验后调用的回调接口
         *
         */
        void checkDay(String dayReuslt);
    }

    public void setOnCheckListener(OnCheckListener listener) {
        this.listener = listener;
    }

    /**
     * Called from both wheel listeners. Callbacks raised while the constructor runs find no
     * listener yet, since one can only be set after construction.
     */
    private void changeDay(){
        if (listener != null){
            listener.checkDay(dayResult);
        }
    }
}
