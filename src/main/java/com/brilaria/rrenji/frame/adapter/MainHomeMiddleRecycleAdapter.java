/*
 * Binds a list of strings to rows inflated from a layout chosen by the caller, one text per row.
 * Taps and long presses go to an optional listener. Set the listener before rows are bound:
 * onBindViewHolder attaches click handlers only when a listener exists, so setting it later
 * affects only rows bound after that.
 */
package com.brilaria.rrenji.frame.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.brilaria.rrenji.R;

import java.util.List;

/**
 * 横向 RecyclerView 的文字条目适配器（与 MainHomeOtherRecycleAdapter 同样的点击回调，数据为 String）。
 * 条目布局由调用方传入，文字显示在 home_two_item_bot_desc。
 */
public class MainHomeMiddleRecycleAdapter extends RecyclerView.Adapter<MainHomeMiddleRecycleAdapter.MyViewHolder> {

    /**
     * The caller's list is kept by reference, not copied; its changes appear once the adapter is
     * notified.
     */
    private List<String> mDatas;
    private LayoutInflater mInflater;
    /**
     * Layout id used for every row; it must contain a TextView with id home_two_item_bot_desc.
     */
    private int resoures;

    // 完成点击事件到Activity中
    public interface OnItemClickLitener {
        void onItemClick(View view, int position);

        void onItemLongClick(View view, int position);
    }

    private OnItemClickLitener mOnItemClickLitener;

    public void setOnItemClickLitener(OnItemClickLitener mOnItemClickLitener) {
        this.mOnItemClickLitener = mOnItemClickLitener;
    }

    public MainHomeMiddleRecycleAdapter(Context context, List<String> datas, int resoure) {
        mInflater = LayoutInflater.from(context);
        mDatas = datas;
        this.resoures = resoure;
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        TextView tv;

        public MyViewHolder(View view) {
            super(view);
            // The text view is looked up once per holder, not on each bind.
            tv = (TextView) view.findViewById(R.id.home_two_item_bot_desc);
        }
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(mInflater.inflate(resoures, parent, false));
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, int position) {
        holder.tv.setText(mDatas.get(position));
        // 如果设置了回调，则设置点击事件；位置在点击时读取
        if (mOnItemClickLitener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read at click time, so it is current even if rows moved
                    // without a rebind.
                    mOnItemClickLitener.onItemClick(holder.itemView, holder.getLayoutPosition());
                }
            });
            holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    mOnItemClickLitener.onItemLongClick(holder.itemView, holder.getLayoutPosition());
                    // Returning true consumes the long press, so no ordinary click follows it.
                    return true;
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }
}
