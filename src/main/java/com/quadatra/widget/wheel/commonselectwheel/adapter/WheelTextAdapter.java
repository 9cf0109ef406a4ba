/*
 * Builds one centred TextView per item string up front and gives them to WheelView by index. The
 * view at currentIndex starts at 24 sp and the rest at 14 sp; callers reach all views through
 * getTestViews to change sizes as the selection moves.
 */
package com.quadatra.widget.wheel.commonselectwheel.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * 滚轮的文字适配器：每个条目是一个 TextView，文字与 items 完全一致（调用方按文字匹配来改字号）
 */
public class WheelTextAdapter {

    private ArrayList<View> textViews = new ArrayList<>();

    public WheelTextAdapter(Context context, List<String> items, int currentIndex) {
        for (int i = 0; i < items.size(); i++) {
            // setTextSize without a unit is in sp; a currentIndex out of range, such as -1, leaves
            // every item small.
            TextView textView = new TextView(context);
            textView.setText(items.get(i));
            textView.setGravity(Gravity.CENTER);
            textView.setTextColor(Color.parseColor("#333333"));
            //当前条目大字号
            textView.setTextSize(i == currentIndex ? 24 : 14);
            textViews.add(textView);
        }
    }

    public int getItemsCount() {
        return textViews.size();
    }

    public View getItem(int index) {
        // The index must be in 0..count-1; the list throws otherwise.
        return textViews.get(index);
    }

    /**
     * 所有条目的视图
     */
    public ArrayList<View> getTestViews() {
        // Returns the adapter's own list, so changes to these views show when the wheel next
        // draws.
        return textViews;
    }
}
