/*
 * Recycler adapter showing product cards: each row gets a name, a condition label, a price with a
 * yuan sign and an image loaded with a white placeholder. The row layout is the resource id given
 * to the three-argument constructor. Click and long-click callbacks are attached only when a
 * listener is set before rows bind, and report the holder's current position. The data list is
 * held as given; removeData edits it and animates the removal, while addData only notifies, so
 * callers put the item in the list first.
 */
package com.brilaria.rrenji.frame.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.brilaria.rrenji.R;
import com.brilaria.rrenji.module.internet.data.DataCategoryTypeList;
import com.brilaria.rrenji.toolsbox.systemutils.GlideUtils;

import java.util.List;

/**
 * 创建一个Adapter，为RecyclerView提供数据
 */
public class MainHomeOtherRecycleAdapter extends RecyclerView.Adapter<MainHomeOtherRecycleAdapter.MyViewHolder> {

    private List<DataCategoryTypeList.ProductsBean> mDatas;
    private LayoutInflater mInflater;
    private Context context;
    /**
     * Layout resource inflated for every row.
     */
    private int resoures;

    // 完成点击事件到Activity中
    public interface OnItemClickLitener {
        void onItemClick(View view, int position);
        void onItemLongClick(View view, int position);
    }
    /**
     * Read at bind time; rows bound while it is null get no click handlers.
     */
    private OnItemClickLitener mOnItemClickLitener;

    public void setOnItemClickLitener(OnItemClickLitener mOnItemClickLitener) {
        this.mOnItemClickLitener = mOnItemClickLitener;
    }

    public MainHomeOtherRecycleAdapter(Context context, List<DataCategoryTypeList.ProductsBean> datas) {
        mInflater = LayoutInflater.from(context);
        this.context = context;
        mDatas = datas;
    }

    public MainHomeOtherRecycleAdapter(Context context, List<DataCategoryTypeList.ProductsBean> datas, int resoure) {
        mInflater = LayoutInflater.from(context);
        mDatas = datas;
        this.context = context;
        this.resoures = resoure;
    }

    //自定义的ViewHolder，持有每个Item的的所有界面元素
    class MyViewHolder extends RecyclerView.ViewHolder {
        TextView home_two_item_bot_size, home_two_item_bot_price, home_two_item_bot_desc;
        ImageView home_two_item_bot_image;

        public MyViewHolder(View view) {
            super(view);
            home_two_item_bot_size = (TextView) view.findViewById(R.id.home_two_item_bot_size);
            home_two_item_bot_price = (TextView) view.findViewById(R.id.home_two_item_bot_price);
            home_two_item_bot_desc = (TextView) view.findViewById(R.id.home_two_item_bot_desc);
            home_two_item_bot_image = (ImageView) view.findViewById(R.id.home_two_item_bot_image);
        }
    }

    /**
     * Inflating with attachToRoot false gives the row the parent's layout params while leaving the
     * attaching to RecyclerView.
     */
    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        //我们在这里使用自定义的item布局 parent
        return new MyViewHolder(mInflater.inflate(resoures, parent, false));
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, int position) {
        holder.home_two_item_bot_desc.setText(mDatas.get(position).goodsName);
        // Condition ids 1 to 4 map to labels. Any other id clears the label, so a recycled
        // holder does not keep the previous item's label.
        if (mDatas.get(position).getConditionId() == 1) {
            holder.home_two_item_bot_size.setText("99新");
        } else if (mDatas.get(position).getConditionId() == 2) {
            holder.home_two_item_bot_size.setText("95新");
        } else if (mDatas.get(position).getConditionId() == 3) {
            holder.home_two_item_bot_size.setText("9新");
        } else if (mDatas.get(position).getConditionId() == 4) {
            holder.home_two_item_bot_size.setText("85新");
        } else {
            holder.home_two_item_bot_size.setText("");
        }
        // A price of 120 shows as "￥120".
        holder.home_two_item_bot_price.setText("￥" + mDatas.get(position).getGoodsPrice());
        GlideUtils.getInstance().loadIcon(context, mDatas.get(position).discoverImg, R.mipmap.common_white_bg, holder.home_two_item_bot_image);
        // 如果设置了回调，则设置点击事件
        if (mOnItemClickLitener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read at click time, not taken from bind, because the row may
                    // have moved after an insert or removal without being rebound.
                    int pos = holder.getLayoutPosition();
                    mOnItemClickLitener.onItemClick(holder.itemView, pos);
                }
            });

            holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    int pos = holder.getLayoutPosition();
                    mOnItemClickLitener.onItemLongClick(holder.itemView, pos);
                    // Returning true consumes the long press, so a normal click does not also
                    // fire.
                    return true;
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    //通知界面在该位置插入了一项
    public void addData(int position) {
        // The list is not touched here; the caller must already have inserted the item at this
        // position, or the count and the animation will not match.
        notifyItemInserted(position);
    }

    //删除一个item的数据,并更新界面
    public void removeData(int position) {
        // The item leaves the list before the notify, so getItemCount is already one smaller when
        // RecyclerView asks.
        mDatas.remove(position);
        notifyItemRemoved(position);
    }
}
