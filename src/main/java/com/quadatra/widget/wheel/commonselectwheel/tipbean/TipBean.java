/*
 * Holds a reminder selection: a list of TipDescBean options plus keys for the chosen hour, minute
 * and day, and works out a summary of which options are checked. getCheckType reads index 0 of the
 * option list as the no-reminder option. It classifies the selection and stores the checked
 * positions in checkedSizeAndPositionList, which getShowText then reads, so getShowText relies on
 * calling getCheckType first. clone copies the scalar fields and gives the copy its own list of
 * cloned options.
 */
package com.quadatra.widget.wheel.commonselectwheel.tipbean;

import java.util.ArrayList;
import java.util.List;

/**
 * 提醒数据实体
 */

public class TipBean implements Cloneable {

    /**
     * getCheckType treats entry 0 as the no-reminder option; each other entry is a reminder time
     * with its minute value.
     */
    public List<TipDescBean> tipDescBeanList;

    /* 提醒时间 : 时、分、天 选项的键 */
    public String hourSelectBeanKey;
    public String minuteSelectBeanKey;
    public String daySelectBeanKey;

    /**
     * Filled by getCheckType with the indices of the checked options followed by their count; it
     * keeps its old contents until getCheckType runs again.
     */
    private List<Integer> checkedSizeAndPositionList;

    @Override
    public TipBean clone() {
        TipBean tipBean = null;
        try {
            // super.clone copies every field shallowly, including the key strings and this cached
            // list; only tipDescBeanList is replaced afterwards.
            tipBean = (TipBean) super.clone();
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
        }

        // The copy gets a fresh list of per-item clones, so toggling isChecked on it leaves this
        // bean's options unchanged; a null or empty source gives an empty list.
        tipBean.tipDescBeanList = new ArrayList<>();
        if (tipDescBeanList != null && !tipDescBeanList.isEmpty()) {
            for (TipDescBean tipDescBean : tipDescBeanList) {
                TipDescBean clone = tipDescBean.clone();
                tipBean.tipDescBeanList.add(clone);
            }
        }

        return tipBean;
    }

    public static class TipDescBean implements Cloneable {
        public int minute;
        public String tipText;
        public boolean isChecked;

        public TipDescBean(String tipText, boolean isChecked, int minute) {
            this.tipText = tipText;
            this.isChecked = isChecked;
            this.minute = minute;
        }

        public void setChecked(boolean checked) {
            isChecked = checked;
        }

        @Override
        protected TipDescBean clone() {
            TipDescBean tipDescBean = null;
            try {
                // The fields are an int, a String and a boolean, so the shallow copy's minute and
                // isChecked are independent of the original.
                tipDescBean = (TipDescBean) super.clone();
            } catch (CloneNotSupportedException e) {
                e.printStackTrace();
            }
            return tipDescBean;
        }
    }

    /**
     * 获取显示文字
     */
    public String getShowText() {
        String showText = "请选择";
        // getCheckType runs first because it refreshes checkedSizeAndPositionList, which case 1
        // reads.
        int checkType = getCheckType();
        switch (checkType) {
            case 0:
                showText = "不提醒";
                break;
            case 1:
                // With exactly one option checked the list is [position, 1]; for example, only
                // option 2 checked gives [2, 1] and shows option 2's text.
                int chousePosition = checkedSizeAndPositionList.get(0);
                TipBean.TipDescBean tipDescBean = tipDescBeanList.get(chousePosition);
                showText = tipDescBean.tipText;
                break;
            case 2:
                showText = "多次提醒";
                break;
            default:
                break;
        }
        return showText;
    }

    /**
     * 获取选择类型
     *
     * @return -1 : 未选择
     * 0 : 不提醒
     * 1 ：单次提醒
     * 2 ：多次提醒
     */
    public int getCheckType() {
        int checkType = -1;
        // A null or empty option list leaves the type at -1.
        if (tipDescBeanList != null && tipDescBeanList.size() > 0) {
            TipBean.TipDescBean tipDescBeanNotTip = tipDescBeanList.get(0);
            if (tipDescBeanNotTip.isChecked) {
                checkType = 0;
            } else {
                checkedSizeAndPositionList = getTipDescBeanListCheckedSizeAndPosition();
                // The list always ends with the count, so a size of 2 or more means at least one
                // option is checked, while a bare [0] means none.
                if (checkedSizeAndPositionList != null && checkedSizeAndPositionList.size() >= 2) {
                    // The count is the last element; for example, options 1 and 3 checked give [1,
                    // 3, 2], which yields type 2.
                    int checkedSize = checkedSizeAndPositionList.get(checkedSizeAndPositionList.size() - 1);
                    if (checkedSize == 1) {
                        checkType = 1;
                    } else {
                        checkType = 2;
                    }
                } else {
                    checkType = -1;
                }
            }
        }
        return checkType;
    }

    /**
     * 获取选中项的位置集合，最后一项为选中数量
     */
    public List<Integer> getTipDescBeanListCheckedSizeAndPosition() {
        int checkedSize = 0;
        List<Integer> checkedSizeAndPositionList = new ArrayList<>();
        if (tipDescBeanList != null && tipDescBeanList.size() > 0) {
            for (int i = 0; i < tipDescBeanList.size(); i++) {
                TipDescBean tipDescBean = tipDescBeanList.get(i);
                if (tipDescBean.isChecked) {
                    checkedSize++;
                    checkedSizeAndPositionList.add(i);
                }
            }
        }
        // The count is appended even when it is zero, so the result is never empty; for example,
        // no checked options give [0].
        checkedSizeAndPositionList.add(checkedSize);
        return checkedSizeAndPositionList;
    }


}
