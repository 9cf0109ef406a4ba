/*
 * Adapts a list of FolderBean to list rows, with one extra row at position 0 that stands for all
 * folders together. Any position n above 0 maps to list index n-1, and getCount, getItem and
 * getView all use that same offset. The row whose position is stored in lastSelected shows its
 * indicator, and setSelectIndex moves it and redraws. Rows reuse inflated views through a
 * ViewHolder stored in each view's tag.
 */
package com.brilaria.rrenji.zother.gallery.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.brilaria.rrenji.R;
import com.brilaria.rrenji.zother.gallery.bean.FolderBean;

import java.io.File;
import java.util.List;

public class FolderAdapter extends ArrayAdapter<FolderBean> {
    private Context context;
    private List<FolderBean> imageBeens;
    /**
     * Adapter position of the selected row, not a list index; 0 is the combined row, which is also
     * the starting value.
     */
    private int lastSelected;

    public FolderAdapter(Context context, List<FolderBean> imageBeens) {
        super(context, android.R.layout.simple_list_item_1, imageBeens);
        this.context = context;
        this.imageBeens = imageBeens;
        lastSelected = 0;
    }

    public void setSelectIndex(int selectIndex) {
        // Selecting the row that is already selected returns without calling notifyDataSetChanged,
        // so no redraw happens.
        if (lastSelected == selectIndex) {
            return;
        } else {
            lastSelected = selectIndex;
            notifyDataSetChanged();
        }

    }

    @Override
    public int getCount() {
        // A null list gives 0 rows, which hides the combined row too; otherwise there is one row
        // more than folders, e.g. 3 folders give 4 rows.
        return imageBeens == null ? 0 : imageBeens.size() + 1;
    }

    @Override
    public FolderBean getItem(int position) {
        // Position 0 yields null for the combined row; position 2 yields imageBeens.get(1).
        return position == 0 ? null : imageBeens.get(position - 1);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // Inflates only when there is no recycled view; a recycled view already carries its holder
        // in its tag.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.gallery_item_aty_gallery_folder, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // The combined row shows a fixed label and path, the total image count of all folders, and
        // the first folder's cover as its picture.
        if (position == 0) {
            holder.name.setText("所有图片");
            holder.path.setText("/sdcard");
            holder.size.setText(String.format("%d张", getTotalImageSize()));
            // The cover is set only when at least one folder exists.
            if (imageBeens.size() > 0) {
                FolderBean f = imageBeens.get(0);
                if (f != null && f.cover != null) {
                    Glide.with(context)
                            .load(new File(f.cover.path))
                            .placeholder(R.drawable.gallery_default_gallery_image)
                            .centerCrop()
                            .into(holder.cover);
                } else {
                    holder.cover.setImageResource(R.drawable.gallery_default_gallery_image);
                }
            }
        } else {
            FolderBean data = getItem(position);
            if (data != null) {
                holder.name.setText(data.name);
                holder.path.setText(data.path);
                // A folder whose images list is null shows a placeholder count instead of a
                // number.
                if (data.images != null) {
                    holder.size.setText(String.format("%d张", data.images.size()));
                } else {
                    holder.size.setText("*张");
                }

                if (data.cover != null) {
                    Glide.with(context)
                            .load(new File(data.cover.path))
                            .placeholder(R.drawable.gallery_default_gallery_image)
                            .centerCrop()
                            .into(holder.cover);
                } else {
                    holder.cover.setImageResource(R.drawable.gallery_default_gallery_image);
                }
            }
        }
        // Visibility is set in both branches on every call, because a recycled view keeps whatever
        // indicator state it had before.
        if (lastSelected == position) {
            holder.indicator.setVisibility(View.VISIBLE);
        } else {
            holder.indicator.setVisibility(View.INVISIBLE);
        }
        return convertView;
    }

    /**
     * 所有文件夹的图片总数
     */

    private int getTotalImageSize() {
        // Adds up the images list sizes of all folders and skips null lists; folders holding 3,
        // null and 5 images give 8. An empty or null list gives 0.
        int result = 0;
        if (imageBeens != null && imageBeens.size() > 0) {
            for (FolderBean f : imageBeens) {
                if (f.images != null) {
                    result += f.images.size();
                }
            }
        }
        return result;
    }

    static class ViewHolder {
        @Bind(R.id.item_folder_cover)
        ImageView cover;
        @Bind(R.id.item_folder_name)
        TextView name;
        @Bind(R.id.item_folder_path)
        TextView path;
        @Bind(R.id.item_folder_size)
        TextView size;
        @Bind(R.id.item_folder_indicator)
        ImageView indicator;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

    }
}
