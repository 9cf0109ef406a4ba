/*
 * Reads the current year, month and day of month from a fresh Calendar in the default time zone on
 * each call.
 */
package com.quadatra.widget.wheel.commonselectwheel;

import java.util.Calendar;

/**
 * 当前日期
 */
public class DateUtil {

    public static int getYear() {
        return Calendar.getInstance().get(Calendar.YEAR);
    }

    /**
     * 当前月份，1..12
     */
    public static int getMonth() {
        // Calendar.MONTH counts from 0, so January's 0 becomes 1.
        return Calendar.getInstance().get(Calendar.MONTH) + 1;
    }

    public static int getCurrentMonthDay() {
        return Calendar.getInstance().get(Calendar.DAY_OF_MONTH);
    }
}
