/*
 * Lets the user choose how a repeat ends: either never, or on a date picked with year, month and
 * day wheels. init reads the given RepeatTime, creating one if null, and takes its radio choice
 * and date array from it, falling back to today's date. The date array is the RepeatTime's own, so
 * every wheel change and scroll end writes into it directly, and the radio listener writes the
 * choice back too. OK and Cancel both hand that same object to the OnCheckListener and differ only
 * in the boolean.
 */
package com.quadatra.widget.wheel.commonselectwheel.repeatview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.quadatra.widget.R;
import com.quadatra.widget.wheel.commonselectwheel.DateUtil;
import com.quadatra.widget.wheel.commonselectwheel.OnWheelChangedListener;
import com.quadatra.widget.wheel.commonselectwheel.OnWheelScrollListener;
import com.quadatra.widget.wheel.commonselectwheel.WheelView;
import com.quadatra.widget.wheel.commonselectwheel.adapter.WheelTextAdapter;
import com.quadatra.widget.wheel.commonselectwheel.bean.SelectBean;
import com.quadatra.widget.wheel.commonselectwheel.repeatBean.RepeatBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Description : 选择时间的view，该view不展示选择时分秒
 *
 */
public class ChouseRepeatTimeView extends LinearLayout {
    private Context context;
    private SelectBean yearSelectBean, monthSelectBean, daySelectBean;
    /**
     * Same array object as repeatTime.resultArray. Slot 0 holds the year, 1 the month and 2 the
     * day, as strings, and the wheel listeners overwrite them in place.
     */
    private String[] resultArray;
    private TextView tvOk, tvCancel;
    private RadioGroup radioGroup;
    private WheelView yearWheelView, monthWheelView, dayWheelView;
    /**
     * Read from repeatTime only in init. 0 selects the end-date option; any other value selects
     * the never-ends option.
     */
    private int checkPosition;

    private RepeatBean.RepeatTime repeatTime;
    private OnCheckListener listener;

    public ChouseRepeatTimeView(Context context, RepeatBean.RepeatTime repeatTime) {
        super(context);
        this.context = context;
        this.repeatTime = repeatTime;

        init();
    }

    private void init() {
        View view = LayoutInflater.from(context).inflate(R.layout.view_chouse_repeat_time, this);
        tvOk = (TextView) view.findViewById(R.id.view_chouse_repeat_time_tv_ok);
        tvCancel = (TextView) view.findViewById(R.id.view_chouse_repeat_time_tv_cancel);

        radioGroup = (RadioGroup) view.findViewById(R.id.view_chouse_repeat_time_radio_group);

        yearWheelView = (WheelView) view.findViewById(R.id.view_chouse_repeat_time_wheel_year);
        monthWheelView = (WheelView) view.findViewById(R.id.view_chouse_repeat_time_wheel_month);
        dayWheelView = (WheelView) view.findViewById(R.id.view_chouse_repeat_time_wheel_day);

        // This must run before checkPosition and resultArray are read below, which both
        // dereference repeatTime.
        if (repeatTime == null) {
            repeatTime = new RepeatBean.RepeatTime();
        }
        checkPosition = repeatTime.checkPositionRepeatTimeView;

        // No OnCheckedChangeListener is registered until setClickListener runs, so this check only
        // sets the wheels' visibility and the radio state and writes nothing back to repeatTime.
        if (checkPosition == 0) {
            changeView(View.VISIBLE);
            radioGroup.check(R.id.view_chouse_repeat_time_rb_to_date_over);
        } else {
            // INVISIBLE hides the wheels but keeps their space in the layout.
            changeView(View.INVISIBLE);
            radioGroup.check(R.id.view_chouse_repeat_time_rb_never_over);
        }

        resultArray = repeatTime.resultArray;
        // With no saved date, today's year, month and day fill a new array. It is stored back so
        // that the RepeatTime and this view share the same array from here on.
        if (resultArray == null) {
            resultArray = new String[3];
            resultArray[0] = String.valueOf(DateUtil.getYear());
            resultArray[1] = String.valueOf(DateUtil.getMonth());
            resultArray[2] = String.valueOf(DateUtil.getCurrentMonthDay());

            repeatTime.resultArray = resultArray;
        }

        // Years span the current year minus 50 to plus 50, 101 entries; months run 1..12 and days
        // 1..31 whatever month is chosen.
        yearSelectBean = new SelectBean(1, DateUtil.getYear() - 50, DateUtil.getYear() + 50, resultArray[0]);
        monthSelectBean = new SelectBean(2, 1, 12, resultArray[1]);
        daySelectBean = new SelectBean(3, 1, 31, resultArray[2]);

        initYearWheelView();
        initMonthWheelView();
        initDayWheelView();
        setClickListener();
    }

    private void initYearWheelView() {
        // The list runs from the largest year down, so position 0 is the current year plus 50. The
        // saved year's index in it is also given to the adapter as its initial position.
        final List<String> yearStrList = getSelectStringList(yearSelectBean);
        int currentPosition = getListIndex(yearStrList, yearSelectBean.key);
        final WheelTextAdapter yearWheelViewAdapter = new WheelTextAdapter(context, yearStrList, currentPosition);
        yearWheelView.setVisibleItems(3);
        yearWheelView.setViewAdapter(yearWheelViewAdapter);
        // The change listener and the scroll-end listener both copy the value under the wheel into
        // slot 0 and re-size the item texts. The array is therefore updated when the item changes
        // and again when scrolling stops.
        yearWheelView.addChangingListener(new OnWheelChangedListener() {
            @Override
            public void onChanged(WheelView wheel, int oldValue, int newValue) {
                resultArray[0] = yearStrList.get(wheel.getCurrentItem());
                setTextViewSize(resultArray[0], yearWheelViewAdapter);
            }
        });

        yearWheelView.addScrollingListener(new OnWheelScrollListener() {
            @Override
            public void onScrollingStarted(WheelView wheel) {
            }

            @Override
            public void onScrollingFinished(WheelView wheel) {
                resultArray[0] = yearStrList.get(wheel.getCurrentItem());
                setTextViewSize(resultArray[0], yearWheelViewAdapter);
            }
        });
        yearWheelView.setCurrentItem(currentPosition);
    }

    private void initMonthWheelView() {
        // Months are listed 12 down to 1, so a saved month of 3 sits at index 9. Slot 1 is updated
        // the same way as the year slot.
        final List<String> monthStrList = getSelectStringList(monthSelectBean);
        int currentPosition = getListIndex(monthStrList, monthSelectBean.key);
        final WheelTextAdapter monthWheelViewAdapter = new WheelTextAdapter(context, monthStrList, currentPosition);
        monthWheelView.setVisibleItems(3);
        monthWheelView.setViewAdapter(monthWheelViewAdapter);
        monthWheelView.addChangingListener(new OnWheelChangedListener() {
            @Override
            public void onChanged(WheelView wheel, int oldValue, int newValue) {
                resultArray[1] = monthStrList.get(wheel.getCurrentItem());
                setTextViewSize(resultArray[1], monthWheelViewAdapter);
            }
        });

        monthWheelView.addScrollingListener(new OnWheelScrollListener() {
            @Override
            public void onScrollingStarted(WheelView wheel) {
            }

            @Override
            public void onScrollingFinished(WheelView wheel) {
                resultArray[1] = monthStrList.get(wheel.getCurrentItem());
                setTextViewSize(resultArray[1], monthWheelViewAdapter);
            }
        });
        monthWheelView.setCurrentItem(currentPosition);
    }

    private void initDayWheelView() {
        // Days are listed 31 down to 1: a saved day of 31 is index 0 and day 1 is index 30. Slot 2
        // is updated the same way as the year slot.
        final List<String> dayStrList = getSelectStringList(daySelectBean);
        int currentPosition = getListIndex(dayStrList, daySelectBean.key);
        final WheelTextAdapter dayWheelViewAdapter = new WheelTextAdapter(context, dayStrList, currentPosition);
        dayWheelView.setVisibleItems(3);
        dayWheelView.setViewAdapter(dayWheelViewAdapter);
        dayWheelView.addChangingListener(new OnWheelChangedListener() {
            @Override
            public void onChanged(WheelView wheel, int oldValue, int newValue) {
                resultArray[2] = dayStrList.get(wheel.getCurrentItem());
                setTextViewSize(resultArray[2], dayWheelViewAdapter);
            }
        });

        dayWheelView.addScrollingListener(new OnWheelScrollListener() {
            @Override
            public void onScrollingStarted(WheelView wheel) {
            }

            @Override
            public void onScrollingFinished(WheelView wheel) {
                resultArray[2] = dayStrList.get(wheel.getCurrentItem());
                setTextViewSize(resultArray[2], dayWheelViewAdapter);
            }
        });
        dayWheelView.setCurrentItem(currentPosition);
    }

    /**
     * Builds decimal strings from end down to start inclusive; for example, start 1 and end 12
     * give "12","11",...,"1". A null bean, or a start or end of -1, gives an empty list.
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
     * Linear search that returns the last index whose entry equals key, or 0 when none matches. An
     * unknown key therefore selects the first, largest value.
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
        // Matches by displayed text: every view the adapter reports that shows the chosen value
        // gets size 24 and all others 14, in sp, the unit TextView.setTextSize(float) uses.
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

    private void setClickListener() {
        tvOk.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps do nothing until setOnCheckListener has been called.
                if (listener != null) {
                    listener.checkRepeatTime(repeatTime, true);
                }
            }
        });

        // Cancel passes the same RepeatTime, which already holds any wheel and radio edits; only
        // isOk tells the two buttons apart.
        tvCancel.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.checkRepeatTime(repeatTime, false);
                }
            }
        });

        // Mirrors init's mapping: the end-date option shows the wheels and stores 0, and any other
        // id hides them and stores 1. A saved value other than 0 or 1 is therefore rewritten only
        // once the user changes the choice.
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.view_chouse_repeat_time_rb_to_date_over) {
                    changeView(View.VISIBLE);
                    repeatTime.checkPositionRepeatTimeView = 0;
                } else {
                    changeView(View.INVISIBLE);
                    repeatTime.checkPositionRepeatTimeView = 1;
                }
            }
        });
    }

    private void changeView(int visibilitySelect) {
        yearWheelView.setVisibility(visibilitySelect);
        monthWheelView.setVisibility(visibilitySelect);
        dayWheelView.setVisibility(visibilitySelect);
    }

    /**
     * Implemented by the host to receive the RepeatTime when OK or Cancel is tapped.
     */
    public interface OnCheckListener {
        /**
         * 选完校验后调用的回调接口
         *
         * @param isOk 时候选择了选择时间而不是取消
         */
        void checkRepeatTime(RepeatBean.RepeatTime repeatTime, boolean isOk);
    }

    public void setOnCheckListener(OnCheckListener listener) {
        this.listener = listener;
    }
}
