/*
 * WheelView calls onChanged with the old and new index whenever its current item changes.
 */
package com.quadatra.widget.wheel.commonselectwheel;

/**
 * 滚轮当前条目改变的监听
 */
public interface OnWheelChangedListener {
    void onChanged(WheelView wheel, int oldValue, int newValue);
}
