/*
 * Shows DataRecommendList.AllBean products as rows. Each row has an image loaded through
 * GlideUtils, a trimmed name, optional size and color labels, a price and an original price, and
 * two badge images chosen by getNewLog and getConditionId. getCount, getItem and getView read the
 * data field, which setData replaces before it notifies observers. ArrayAdapter itself keeps the
 * list passed to the constructor. setShowCameraIcon(true) adds one trailing slot for which getItem
 * returns null.
 */
package com.brilaria.rrenji.zother.gallery.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.brilaria.rrenji.R;
import com.brilaria.rrenji.module.internet.data.DataRecommendList;
import com.brilaria.rrenji.toolsbox.systemutils.GlideUtils;

import java.util.ArrayList;

public class WorkOneBeanAdapter extends ArrayAdapter<DataRecommendList.AllBean> {


    private ArrayList<DataRecommendList.AllBean> data;
    private Context context;
    private boolean isShow;
    private View.OnClickListener clickListener;

    public WorkOneBeanAdapter(Context context, ArrayList<DataRecommendList.AllBean> data) {
        super(context, 0, data);
        this.context = context;
        this.data = data;
    }

    public void setShowCameraIcon(boolean isShow) {
        this.isShow = isShow;
    }

    public void setClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
    }

    /**
     * Replaces only the data field; ArrayAdapter's internal list stays the one passed to the
     * constructor.
     */
    public void setData(ArrayList<DataRecommendList.AllBean> data) {
        this.data = data;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // one extra slot for the camera icon when it is shown
        return isShow ? data.size() + 1 : data.size();
    }

    @Nullable
    @Override
    public DataRecommendList.AllBean getItem(int position) {
        // With the slot hidden, every position below data.size() returns data.get(position). With
        // 2 beans and the slot shown, getCount is 3, and position 2 returns null.
        return position < (isShow ? getCount() - 1 : getCount()) ? data.get(position) : null;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // Reusing the tagged holder skips inflation and the eight view lookups for recycled rows.
        if (null != convertView) {
            holder = (ViewHolder) convertView.getTag();
        } else {
            convertView = LayoutInflater.from(context).inflate(R.layout.goods_type_or_discount_list_item_one, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        }

        DataRecommendList.AllBean model = getItem(position);
        // GlideUtils loads the discover image into goods_type_image, with common_white_bg passed
        // as the default resource.
        GlideUtils.getInstance().loadIcon(context, model.getDiscoverImg(), R.mipmap.common_white_bg, holder.goods_type_image);
        holder.goods_type_desc.setText(model.getGoodsName().trim());

        // A memory that is blank after trimming hides the label with INVISIBLE, which keeps its
        // layout space so the row keeps its shape. Color follows the same rule below.
        if (!TextUtils.isEmpty(model.getMemory().trim())) {
            holder.goods_type_size.setVisibility(View.VISIBLE);
            holder.goods_type_size.setText(model.getMemory().trim());
        } else {
            holder.goods_type_size.setVisibility(View.INVISIBLE);
        }

        if (!TextUtils.isEmpty(model.getColor().trim())) {
            holder.goods_type_color.setVisibility(View.VISIBLE);
            holder.goods_type_color.setText(model.getColor().trim());
        } else {
            holder.goods_type_color.setVisibility(View.INVISIBLE);
        }
        // Both prices are shown exactly as the getters return them, with only the yuan sign added
        // in front.
        holder.goods_type_desc3.setText("￥" + model.getGoodsPrice());
        holder.goods_yuan_price.setText("￥" + model.getOriginalPrice());
        // Made visible again first, because a recycled row may have hidden condition for an
        // earlier bean.
        holder.condition.setVisibility(View.VISIBLE);

        // getNewLog picks the badge image in condition. Values 2 to 5 each map to one drawable,
        // and any other value hides condition.
        if (model.getNewLog() == 0) {
            holder.condition.setVisibility(View.GONE);
        } else if (model.getNewLog() == 2) {
            //促销
            holder.condition.setImageResource(R.drawable.icon_tejia_phone);
        } else if (model.getNewLog() == 3) {
            //热销
            holder.condition.setImageResource(R.drawable.hot_icon);
        } else if (model.getNewLog() == 4) {
            //搬家
            holder.condition.setImageResource(R.drawable.ban_jia_icon);
        } else if (model.getNewLog() == 5) {
            //六折销售
            holder.condition.setImageResource(R.drawable.liuzhe_icon);
        } else {
            holder.condition.setVisibility(View.GONE);
        }
        // The same reset applies to new_status: a condition id of 0 hides it, 1 shows new_three, 2
        // shows new_two and 3 shows new_one.
        holder.new_status.setVisibility(View.VISIBLE);
        if (model.getConditionId() == 0) {
            holder.new_status.setVisibility(View.GONE);
        } else if (model.getConditionId() == 1) {
            holder.new_status.setImageResource(R.drawable.new_three);
        } else if (model.getConditionId() == 2) {
            holder.new_status.setImageResource(R.drawable.new_two);
        } else if (model.getConditionId() == 3) {
            holder.new_status.setImageResource(R.drawable.new_one);
        }
        return convertView;
    }

    /**
     * Holds the eight row views, bound by id once when a row is inflated, so getView can fill them
     * without looking them up again.
     */
    static class ViewHolder {
        @Bind(R.id.goods_type_image)
        ImageView goods_type_image;
        @Bind(R.id.goods_type_desc)
        TextView goods_type_desc;
        @Bind(R.id.goods_type_size)
        TextView goods_type_size;
        @Bind(R.id.goods_type_desc3)
        TextView goods_type_desc3;
        @Bind(R.id.goods_type_color)
        TextView goods_type_color;
        @Bind(R.id.goods_yuan_price)
        TextView goods_yuan_price;
        @Bind(R.id.condition)
        ImageView condition;

        @Bind(R.id.new_status)
        ImageView new_status;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
