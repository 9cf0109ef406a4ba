/*
 * Holds one repeat setting (a type code, month and day result strings, a week selection and an
 * end-date choice) and deep-copies it for editing. RepeatBean.clone copies the plain fields, then
 * clones Week and RepeatTime when present. Week builds new lists and clones each WeekBean, and
 * RepeatTime copies its result array.
 */
package com.quadatra.widget.wheel.commonselectwheel.repeatBean;

import java.util.ArrayList;
import java.util.List;

public class RepeatBean implements Cloneable {
    public int type = -1;
    public String monthResult;
    public String dayResult;
    public Week week;
    public RepeatTime repeatTime;

    @Override
    public RepeatBean clone() {
        RepeatBean repeatBean = null;
        try {
            repeatBean = (RepeatBean) super.clone();
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
        }

        // Null nested objects stay null in the copy, because super.clone already copied the null
        // references.
        if (week != null) {
            repeatBean.week = week.clone();
        }
        if (repeatTime != null) {
            repeatBean.repeatTime = repeatTime.clone();
        }
        return repeatBean;
    }

    public static class Week implements Cloneable {
        public List<Integer> weekPositionList;
        public List<WeekBean> weekBeanList;

        @Override
        public Week clone() {
            Week week = null;

            try {
                week = (Week) super.clone();
            } catch (CloneNotSupportedException e) {
                e.printStackTrace();
            }

            // The copy always gets its own new lists. The bean list is left empty when this one is
            // null or empty; the position list copies this one's days.
            week.weekBeanList = new ArrayList<>();
            week.weekPositionList = weekPositionList != null ? new ArrayList<>(weekPositionList) : new ArrayList<Integer>();

            if (weekBeanList != null && !weekBeanList.isEmpty()) {
                // Each bean is cloned rather than shared, so toggling isChecked on the copy leaves
                // this week unchanged. A null clone is dropped, which can make the copy's list
                // shorter.
                for (WeekBean weekBean : weekBeanList) {
                    WeekBean cloneWeekBean = weekBean.clone();
                    if (cloneWeekBean != null) {
                        week.weekBeanList.add(cloneWeekBean);
                    }
                }
            }

            return week;
        }
    }

    public static class RepeatTime implements Cloneable {
        public String[] resultArray;
        public int checkPositionRepeatTimeView;

        @Override
        public RepeatTime clone() {
            RepeatTime repeatTime = null;

            try {
                repeatTime = (RepeatTime) super.clone();
            } catch (CloneNotSupportedException e) {
                e.printStackTrace();
            }

            // The array itself is copied, so values written into the copy's slots do not reach
            // this one. The String elements are shared but cannot change.
            if (resultArray != null) {
                repeatTime.resultArray = resultArray.clone();
            }
            return repeatTime;
        }
    }
}
