/*
 * Draws a rounded track and a round knob from checkState. The state changes by a tap through
 * performClick, which also tells the listener, or silently through setCheck, and each change
 * invalidates so onDraw repaints from the new state.
 */
package com.quadatra.widget.button;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * 开关按钮：点击切换开/关并回调 onChangedListener；setCheck 只改状态不回调。
 * 开为绿色轨道、滑块在右，关为灰色轨道、滑块在左。
 */
public class ToggleButton extends View {

    private boolean checkState;
    private onChangedListener listener;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();

    public interface onChangedListener {
        void onChanged(boolean checkState);
    }

    public ToggleButton(Context context) {
        this(context, null);
    }

    public ToggleButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Makes the view clickable so a tap reaches performClick even with no OnClickListener set.
        setClickable(true);
    }

    public void setOnchangedListener(onChangedListener listener) {
        this.listener = listener;
    }

    public void setCheck(boolean checkState) {
        this.checkState = checkState;
        invalidate();
    }

    @Override
    public boolean performClick() {
        // The state flips and the listener runs before super.performClick calls any
        // OnClickListener, so both see the new state.
        checkState = !checkState;
        invalidate();
        if (listener != null) {
            listener.onChanged(checkState);
        }
        return super.performClick();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float density = getResources().getDisplayMetrics().density;
        // Default size is 50 by 25 dp; resolveSize keeps it only where the parent's specs allow
        // it.
        setMeasuredDimension(resolveSize((int) (50 * density), widthMeasureSpec),
                resolveSize((int) (25 * density), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float w = getWidth();
        float h = getHeight();
        float r = h / 2;
        rect.set(0, 0, w, h);
        // Disabled overrides both states with light grey.
        paint.setColor(!isEnabled() ? Color.LTGRAY : checkState ? Color.rgb(0x4C, 0xD9, 0x64) : Color.GRAY);
        canvas.drawRoundRect(rect, r, r, paint);
        paint.setColor(Color.WHITE);
        // The knob radius is 2 px less than half the height, leaving a rim of track around it; its
        // centre sits r from the left end when off and from the right end when on.
        canvas.drawCircle(checkState ? w - r : r, r, r - 2, paint);
    }
}
