/*
 * Base for list adapters over a list that may be null: counting and item lookup tolerate a null or
 * short list, getView hands each row to the subclass's setItemView, and update swaps in a new list
 * (and optionally a key), calls the updateResult hook, then redraws. Each constructor sets only
 * some of context, dataList, type, companyId and key; the rest keep null or 0.
 */
package com.brilaria.rrenji.frame.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

/**
 * Adapter基类
 */

public abstract class BaseBaseAdapter<T> extends BaseAdapter {

    protected Context context;
    protected List<T> dataList;
    protected String key;
    protected int type;
    protected int companyId;

    public BaseBaseAdapter(Context context) {

        this.context = context;
    }

    public BaseBaseAdapter(Context context, List<T> dataList) {

        this.context = context;
        this.dataList = dataList;

    }

    public BaseBaseAdapter(Context context, int type, List<T> dataList) {

        this.context = context;
        this.dataList = dataList;
        this.type = type;

    }

    public BaseBaseAdapter(Context context, int companyId) {

        this.context = context;
        this.companyId = companyId;
    }


    public BaseBaseAdapter(List<T> dataList) {
        this.dataList = dataList;
    }

    public BaseBaseAdapter(List<T> dataList, String key) {
        this.dataList = dataList;
        this.key = key;
    }


    /**
     * 子类按需重写
     */
    protected void updateResult() {
    }

    /**
     * @param list 刷新数组
     */
    public void update(List<T> list) {
        // The list is kept as given, and updateResult runs before notifyDataSetChanged so any
        // state a subclass derives is ready before rows are redrawn.
        this.dataList = list;
        updateResult();
        notifyDataSetChanged();
    }

    public void update(List<T> list, String key) {
        this.dataList = list;
        this.key = key;
        updateResult();
        notifyDataSetChanged();
    }


    @Override
    public int getCount() {
        // A null list shows as zero rows.
        if (dataList == null)
            return 0;

        return dataList.size();
    }

    @Override
    public T getItem(int i) {
        if (dataList == null)
            return null;

        // An index past the end, such as 5 on a 3-item list, returns null instead of throwing.
        if (dataList.size() > i)
            return dataList.get(i);

        return null;
    }

    @Override
    public long getItemId(int i) {
        // The id is just the position, so it changes when rows shift.
        return i;
    }

    @Override
    public View getView(int i, View convertView, ViewGroup viewGroup) {
        return setItemView(i, convertView, viewGroup);
    }

    /**
     * 子类实现
     *
     * @param i           index
     * @param convertView view
     * @param viewGroup   ViewGroup
     * @return view
     */
    protected abstract View setItemView(int i, View convertView, ViewGroup viewGroup);

}
