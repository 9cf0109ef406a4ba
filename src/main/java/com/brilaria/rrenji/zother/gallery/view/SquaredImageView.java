/*
 * ImageView that measures as usual and then sets its height equal to its measured width.
 */
package com.brilaria.rrenji.zother.gallery.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * 高度等于宽度的 ImageView（相册网格）
 */
public class SquaredImageView extends ImageView {

    public SquaredImageView(Context context) {
        super(context);
    }

    public SquaredImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // The height spec is overridden after the normal pass, so a view measured 240 px wide ends
        // up 240 px high whatever its layout height.
        setMeasuredDimension(getMeasuredWidth(), getMeasuredWidth());
    }
}
