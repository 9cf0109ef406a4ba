/*
 * Makes a GridView report the full height of all its rows by replacing the parent's height limit
 * with a very large AT_MOST size.
 */
package com.quadatra.widget.gridview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

/**
 * 在 ScrollView 等滚动布局中展开全部行高度的 GridView
 */
public class MeasureGridView extends GridView {

    public MeasureGridView(Context context) {
        super(context);
    }

    public MeasureGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MeasureGridView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // MeasureSpec keeps the mode in the top two bits, so MAX_VALUE >> 2 is the largest size it
        // can carry; AT_MOST with it lets GridView size to every row instead of scrolling.
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST));
    }
}
