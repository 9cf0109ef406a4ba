/*
 * Styles itself in code as white text on a red rounded background and starts hidden. setBadgeCount
 * changes only the text, so the caller has to make the badge visible.
 */
package com.quadatra.widget.scrollview.tabband;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.TextView;

/**
 * 红色圆角的数字角标，默认隐藏；超过 99 显示 99+
 */
public class BadgeView extends TextView {

    public BadgeView(Context context) {
        this(context, null);
    }

    public BadgeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.RED);
        // The 9 dp radius is half the 18 dp minimum height, so a one-digit badge is a circle and
        // longer text makes a pill.
        background.setCornerRadius(9 * density);
        setBackground(background);
        setTextColor(Color.WHITE);
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
        setGravity(Gravity.CENTER);
        setMinWidth((int) (18 * density));
        setMinHeight((int) (18 * density));
        setPadding((int) (4 * density), 0, (int) (4 * density), 0);
        setVisibility(GONE);
    }

    public void setBadgeCount(int count) {
        // Example: 120 shows 99+ and 99 shows 99; 0 and negatives are shown as given.
        setText(count > 99 ? "99+" : String.valueOf(count));
    }
}
