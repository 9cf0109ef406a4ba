/*
 * A checkable week entry that pairs a label with its checked state. Its field-for-field clone is
 * what Week.clone uses to copy each entry.
 */
package com.quadatra.widget.wheel.commonselectwheel.repeatBean;

public class WeekBean implements Cloneable {
    public String tipText;

    public boolean isChecked;

    public WeekBean(String tipText, boolean isChecked) {
        this.tipText = tipText;
        this.isChecked = isChecked;
    }

    @Override
    protected WeekBean clone() {
        WeekBean weekBean = null;

        try {
            weekBean = (WeekBean) super.clone();
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
        }

        return weekBean;
    }
}
