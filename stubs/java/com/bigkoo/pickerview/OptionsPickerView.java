// Stand-in for Android-PickerView 2.x (com.bigkoo.pickerview.OptionsPickerView): not the real library; a working three-level linked picker built in code.
package com.bigkoo.pickerview;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import java.util.ArrayList;
import java.util.List;

/**
 * show() 打开一个对话框, 三列 NumberPicker 显示各项的 toString();
 * linkage 为 true 时第二、三列随前一列变化. 按"确定"回调 onOptionsSelect.
 */
public class OptionsPickerView<T> {
    private final Context context;
    private ArrayList<T> options1Items;
    private ArrayList<ArrayList<T>> options2Items;
    private ArrayList<ArrayList<ArrayList<T>>> options3Items;
    private boolean linkage;
    private String title;
    private boolean cyclic1, cyclic2, cyclic3;
    private int option1, option2, option3;
    private OnOptionsSelectListener optionsSelectListener;

    public interface OnOptionsSelectListener {
        void onOptionsSelect(int options1, int option2, int options3);
    }

    public OptionsPickerView(Context context) {
        this.context = context;
    }

    public void setPicker(ArrayList<T> options1Items, ArrayList<ArrayList<T>> options2Items,
                          ArrayList<ArrayList<ArrayList<T>>> options3Items, boolean linkage) {
        this.options1Items = options1Items;
        this.options2Items = options2Items;
        this.options3Items = options3Items;
        this.linkage = linkage;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setCyclic(boolean cyclic1, boolean cyclic2, boolean cyclic3) {
        this.cyclic1 = cyclic1;
        this.cyclic2 = cyclic2;
        this.cyclic3 = cyclic3;
    }

    public void setSelectOptions(int option1, int option2, int option3) {
        this.option1 = option1;
        this.option2 = option2;
        this.option3 = option3;
    }

    public void setOnoptionsSelectListener(OnOptionsSelectListener listener) {
        optionsSelectListener = listener;
    }

    public void show() {
        final NumberPicker picker1 = newColumn();
        final NumberPicker picker2 = newColumn();
        final NumberPicker picker3 = newColumn();
        fill(picker1, options1Items, option1, cyclic1);
        fill(picker2, items2(option1), option2, cyclic2);
        fill(picker3, items3(option1, option2), option3, cyclic3);
        picker1.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                if (linkage) {
                    fill(picker2, items2(newVal), 0, cyclic2);
                    fill(picker3, items3(newVal, 0), 0, cyclic3);
                }
            }
        });
        picker2.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                if (linkage) {
                    fill(picker3, items3(picker1.getValue(), newVal), 0, cyclic3);
                }
            }
        });
        LinearLayout columns = new LinearLayout(context);
        columns.setOrientation(LinearLayout.HORIZONTAL);
        for (NumberPicker picker : new NumberPicker[]{picker1, picker2, picker3}) {
            columns.addView(picker, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        }
        // The library shows its wheels in a bottom panel laid over the activity's content view,
        // with its own confirm and cancel bar. This stub puts three platform NumberPicker columns
        // in a plain AlertDialog instead.
        new AlertDialog.Builder(context)
                .setTitle(title)
                .setView(columns)
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        setSelectOptions(picker1.getValue(), picker2.getValue(), picker3.getValue());
                        if (optionsSelectListener != null) {
                            optionsSelectListener.onOptionsSelect(option1, option2, option3);
                        }
                    }
                })
                .show();
    }

    private List<T> items2(int index1) {
        if (options2Items == null) {
            return null;
        }
        return linkage ? get(options2Items, index1) : get(options2Items, 0);
    }

    private List<T> items3(int index1, int index2) {
        if (options3Items == null) {
            return null;
        }
        return linkage ? get(get(options3Items, index1), index2) : get(get(options3Items, 0), 0);
    }

    private static <E> E get(List<E> list, int index) {
        return list != null && index < list.size() ? list.get(index) : null;
    }

    private NumberPicker newColumn() {
        NumberPicker picker = new NumberPicker(context);
        picker.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        return picker;
    }

    /**
     * 空列显示一个空白项, 值为 0
     */
    private void fill(NumberPicker picker, List<T> items, int selected, boolean cyclic) {
        int size = items == null ? 0 : items.size();
        String[] texts = new String[Math.max(size, 1)];
        texts[0] = "";
        for (int i = 0; i < size; i++) {
            texts[i] = String.valueOf(items.get(i));
        }
        picker.setDisplayedValues(null);
        picker.setMinValue(0);
        picker.setMaxValue(texts.length - 1);
        picker.setDisplayedValues(texts);
        picker.setValue(selected < texts.length ? selected : 0);
        picker.setWrapSelectorWheel(cyclic);
        picker.setVisibility(items == null ? View.GONE : View.VISIBLE);
    }
}
