/*
 * Shows the seven days of a week as a grid of toggleable circles and keeps a RepeatBean.Week in
 * step with the taps. The constructor inflates the layout, takes the week's bean list and position
 * list by reference, and wires up the grid's adapter and click handler. Each tap flips the tapped
 * WeekBean's isChecked but never clears the last checked day. It then redraws the grid, adds or
 * removes the day's number in weekPositionList, and passes the same Week object to the registered
 * OnCheckListener.
 */
package com.quadatra.widget.wheel.commonselectwheel.repeatview;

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
import com.quadatra.widget.wheel.commonselectwheel.repeatBean.RepeatBean;
import com.quadatra.widget.wheel.commonselectwheel.repeatBean.WeekBean;

import java.util.List;

public class WeekView extends LinearLayout {

    private Context context;

    /**
     * Same list object as week.weekBeanList, so setting isChecked here changes the Week that the
     * listener receives; the adapter and isOtherChecked read indices 0 to 6 of it.
     */
    private List<WeekBean> weekBeanList;

    /**
     * Same list object as week.weekPositionList; it holds the numbers of the checked days (0 for
     * Sunday, 1 to 6 for Monday to Saturday) with no duplicates.
     */
    private List<Integer> weekPositionList;

    private RepeatBean.Week week;

    private GridView gridView;
    private GridViewAdapter gridViewAdapter;
    private OnCheckListener listener;

    public WeekView(Context context, RepeatBean.Week week) {
        super(context);
        this.context = context;
        this.week = week;
        init();
    }

    private void init() {
        // Passing this as the root attaches the layout to this LinearLayout, so the returned view
        // is this view itself.
        View view = LayoutInflater.from(context).inflate(R.layout.view_week, this);
        gridView = view.findViewById(R.id.view_week_grid_view);
        weekBeanList = week.weekBeanList;
        weekPositionList = week.weekPositionList;
        gridViewAdapter = new GridViewAdapter();
        gridView.setAdapter(gridViewAdapter);
        setClickListener();
    }

    private void setClickListener() {
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                WeekBean weekBean = weekBeanList.get(position);
                // A checked day is cleared only when some other day stays checked, so tapping the
                // only checked day leaves it on.
                if (weekBean.isChecked) {
                    boolean isOtherChecked = isOtherChecked(position);
                    if (isOtherChecked) {
                        weekBean.isChecked = false;
                    }
                } else {
                    weekBean.isChecked = true;
                }

                // Redraws every cell, because getView reads isChecked straight from the beans.
                gridViewAdapter.notifyDataSetChanged();

                // The day number comes from the cell's label, not from its grid position; for
                // example, a checked cell labelled Wednesday gives 3, which is added only once
                // however often it is tapped.
                Integer weekPosition = getWeekPosition(weekBean.tipText);
                if (weekBean.isChecked) {
                    if (!weekPositionList.contains(weekPosition)) {
                        weekPositionList.add(weekPosition);
                    }
                } else {
                    if (weekPositionList.contains(weekPosition)) {
                        // weekPosition is an Integer, so this calls remove(Object) and drops that
                        // value, not the element at that index.
                        weekPositionList.remove(weekPosition);
                    }
                }

                if (listener != null) {
                    // The listener gets the same Week instance, already updated in place.
                    listener.checkWeek(week);
                }
            }
        });
    }

    public void setOnCheckListener(OnCheckListener listener) {
        this.listener = listener;
    }

    //***********************************************Interface***********************************************

    public interface OnCheckListener {
        void checkWeek(RepeatBean.Week week);
    }


    //**********************************************GridViewAdapter********************************************

    private class GridViewAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            // The count is fixed at seven cells, so weekBeanList must hold at least seven entries
            // for getItem to succeed.
            return 7;
        }

        @Override
        public WeekBean getItem(int position) {
            return weekBeanList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder viewHolder = null;
            // A new cell is inflated, and its views are cached in a ViewHolder tag, only when the
            // grid has no recycled view to reuse.
            if (convertView == null) {
                viewHolder = new ViewHolder();
                convertView = LayoutInflater.from(context).inflate(R.layout.item_view_week, null);
                viewHolder.tvTipText = convertView.findViewById(R.id.item_view_week_tv_tip);
                viewHolder.llBg = convertView.findViewById(R.id.item_view_week_ll_bg);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }

            WeekBean item = getItem(position);
            viewHolder.tvTipText.setText(item.tipText);
            // Both branches set the background and the text color, so a recycled cell never keeps
            // the styling of the day it showed before.
            if (item.isChecked) {
                viewHolder.llBg.setBackgroundResource(R.drawable.shape_circle_blue);
                viewHolder.tvTipText.setTextColor(Color.parseColor("#FFFFFF"));
            } else {
                viewHolder.llBg.setBackgroundResource(R.drawable.shape_circle_gray);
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
     * The Monday to Saturday labels map to 1 to 6 and the Sunday label maps to 0, as does any
     * label that matches none of them.
     */
    private int getWeekPosition(String tipText) {
        int weekPosition = 0;
        if (tipText.equals("周一")) {
            weekPosition = 1;
        } else if (tipText.equals("周二")) {
            weekPosition = 2;
        } else if (tipText.equals("周三")) {
            weekPosition = 3;
        } else if (tipText.equals("周四")) {
            weekPosition = 4;
        } else if (tipText.equals("周五")) {
            weekPosition = 5;
        } else if (tipText.equals("周六")) {
            weekPosition = 6;
        } else if (tipText.equals("周日")) {
            weekPosition = 0;
        }
        return weekPosition ;
    }

    /**
     * Checks all seven cells except the clicked one and stops at the first checked day it finds.
     */
    private boolean isOtherChecked(int clickedPosition) {
        boolean isOtherChecked = false;
        for (int i = 0; i < 7; i++) {
            if (i != clickedPosition) {
                if (weekBeanList.get(i).isChecked) {
                    isOtherChecked = true;
                    break;
                }
            }
        }
        return isOtherChecked;
    }
}
