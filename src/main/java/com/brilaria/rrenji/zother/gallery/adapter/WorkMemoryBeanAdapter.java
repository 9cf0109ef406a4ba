/*
 * Shows a list of MemoryBean as text items, each styled as checked or unchecked from the bean's
 * checked flag. When isShow is on, getCount adds one trailing empty row, and getItem returns null
 * for that position. setData replaces the list read by getCount and getItem, then redraws. A
 * single click listener, if set, is attached to every row's text view.
 */
package com.brilaria.rrenji.zother.gallery.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.brilaria.rrenji.R;
import com.brilaria.rrenji.module.internet.data.DataAttribe;

import java.util.ArrayList;

public class WorkMemoryBeanAdapter extends ArrayAdapter<DataAttribe.MemoryBean> {

    private Context context;
    private boolean isShow;
    private View.OnClickListener clickListener;
    private ArrayList<DataAttribe.MemoryBean> data;

    public WorkMemoryBeanAdapter(Context context, ArrayList<DataAttribe.MemoryBean> data) {
        super(context, 0, data);
        this.context = context;
        this.data = data;
    }

    /**
     * 显示照相机图标
     */
    public void setShowCameraIcon(boolean isShow) {
        // Adds or drops the trailing extra row without redrawing; the change appears on the next
        // redraw.
        this.isShow = isShow;
    }

    public void setClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public void setData(ArrayList<DataAttribe.MemoryBean> data) {
        this.data = data;
        notifyDataSetChanged();
    }

    /**
     * Reads checked through getItem, so it needs a position inside the data; the trailing row
     * yields null.
     */
    public boolean getChecked(int position) {
        return getItem(position).checked;
    }

    @Override
    public int getCount() {
        // The extra row comes last: 2 memory beans give 3 rows with isShow on.
        return isShow ? data.size() + 1 : data.size();
    }

    @Override
    @Nullable
    public DataAttribe.MemoryBean getItem(int position) {
        // The cut-off equals the data size in both modes: with isShow on and 2 beans, the count is
        // 3, and position 2 gives null.
        return position < (isShow ? getCount() - 1 : getCount()) ? data
                .get(position) : null;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView != null) {
            holder = (ViewHolder) convertView.getTag();
        } else {
            convertView = LayoutInflater.from(context).inflate(
                    R.layout.list_test, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        }
        // Reattached on each bind, so every row, new or recycled, gets the listener; nothing is
        // done while none is set.
        if (clickListener != null) {
            holder.test.setOnClickListener(clickListener);
        }
        DataAttribe.MemoryBean bean = getItem(position);
        holder.test.setText(bean != null ? bean.name : "");
        // A null item uses the unchecked style. Colour and background are set in both branches, so
        // recycled rows are restyled fully.
        if (bean != null && bean.checked) {
            holder.test.setTextColor(context.getResources().getColor(R.color.white));
            holder.test.setBackground(context.getResources().getDrawable(R.drawable.shape_rect_red_and_stroke_gray_and_corners));
        } else {
            holder.test.setTextColor(context.getResources().getColor(R.color.gary));
            holder.test.setBackground(context.getResources().getDrawable(R.drawable.shape_rect_white_and_stroke_gray_and_corners2));
        }
        return convertView;
    }


    static class ViewHolder {
        @Bind(R.id.test)
        TextView test;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
