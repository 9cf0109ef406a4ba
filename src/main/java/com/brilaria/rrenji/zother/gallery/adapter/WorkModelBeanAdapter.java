/*
 * Shows DataAttribe.ModelBean entries as one-line text rows, with the text color and background
 * showing whether each bean is checked. setShowCameraIcon(true) adds one trailing slot to
 * getCount. getItem returns null for that slot, and getView draws it as empty, unchecked text.
 * ArrayAdapter keeps the constructor's list, while getCount, getItem and getView read the data
 * field, which setData replaces. If a click listener is set, every row's text view shares it.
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

public class WorkModelBeanAdapter extends ArrayAdapter<DataAttribe.ModelBean> {


    private ArrayList<DataAttribe.ModelBean> data;
    private Context context;
    private boolean isShow;
    private View.OnClickListener clickListener;

    public WorkModelBeanAdapter(Context context, ArrayList<DataAttribe.ModelBean> data) {
        super(context, 0, data);
        this.context = context;
        this.data = data;
    }

    /**
     * Does not notify observers itself, so set it before the adapter is attached or before a
     * setData call.
     */
    public void setShowCameraIcon(boolean isShow) {
        this.isShow = isShow;
    }

    public void setClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
    }

    /**
     * Only this field is replaced. getCount and getItem read this field.
     */
    public void setData(ArrayList<DataAttribe.ModelBean> data) {
        this.data = data;
        notifyDataSetChanged();
    }

    /**
     * Only meaningful for positions below data.size(), where getItem returns a bean.
     */
    public boolean getChecked(int position) {
        return getItem(position).checked;
    }

    @Override
    public int getCount() {
        // one extra slot for the camera icon when it is shown
        return isShow ? data.size() + 1 : data.size();
    }

    @Nullable
    @Override
    public DataAttribe.ModelBean getItem(int position) {
        // Real beans end at data.size(). Example: 3 beans with the icon shown gives
        // getCount() 4. Positions 0 to 2 return beans and 3 returns null.
        return position < (isShow ? getCount() - 1 : getCount()) ? data.get(position) : null;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A recycled row already holds its ViewHolder as its tag, so it needs no new inflation or
        // binding.
        if (null != convertView) {
            holder = (ViewHolder) convertView.getTag();
        } else {
            convertView = LayoutInflater.from(context).inflate(R.layout.list_test, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        }
        // With no listener set, a recycled view keeps any listener it already had.
        if (null != clickListener) {
            holder.test.setOnClickListener(clickListener);
        }

        DataAttribe.ModelBean model = getItem(position);
        holder.test.setText(model != null ? model.name : "");
        // Both branches set the color and the background, so a recycled row never keeps the look
        // of the bean it showed before.
        if (model != null && model.checked) {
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
