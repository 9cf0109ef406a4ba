/*
 * Adapts a list of ImageBean to grid cells, optionally preceded by a camera cell at position 0,
 * and keeps a selection capped at maxSize. When the camera cell is shown, every image position
 * moves up by one, and getCount, getItem and getItemViewType all apply the same shift. select
 * toggles an image in or out of the selection and redraws, so that getView draws the checkmark and
 * mask from the selection. The setters only store flags and do not redraw; the new values take
 * effect on the next getView call.
 */
package com.brilaria.rrenji.zother.gallery.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.brilaria.rrenji.R;
import com.brilaria.rrenji.toolsbox.viewutils.ToastUtils;
import com.brilaria.rrenji.zother.gallery.bean.ImageBean;
import com.brilaria.rrenji.zother.gallery.view.SquaredImageView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class GalleryAdapter extends ArrayAdapter<ImageBean> {

    private Context context;
    private List<ImageBean> imageBeens;
    /**
     * Selected images in the order they were picked; contains and remove use equals, so ImageBean
     * equality decides whether an image counts as already selected.
     */
    private List<ImageBean> mSelectedImages;
    private boolean isShowCamera;
    private boolean showSelectIndicator;
    /**
     * Selection cap; the constructor sets it to 9.
     */
    private int maxSize;

    private static final int TYPE_CAMERA = 0;
    private static final int TYPE_NORMAL = 1;

    public GalleryAdapter(Context context, List<ImageBean> imageBeens) {
        super(context,
                android.R.layout.simple_list_item_1,
                imageBeens);
        this.context = context;
        this.imageBeens = imageBeens;
        showSelectIndicator = true;
        mSelectedImages = new ArrayList<>();
        maxSize = 9;
    }

    /**
     * 显示照相机图标
     */
    public void setShowCamera(boolean b) {
        isShowCamera = b;
    }

    /**
     * 显示选择指示器
     */
    public void setShowSelectIndicator(boolean b) {
        showSelectIndicator = b;
    }

    public void setMaxSize(int maxSize) {
        this.maxSize = maxSize;
    }

    /**
     * 选择图片结果数目
     */

    public int getSelectedImageSize() {
        return mSelectedImages.size();
    }

    /**
     * 获得选择图片的list
     */
    public List<ImageBean> getmSelectedImages() {
        // Returns the adapter's own list, so changes made by a caller change the selection that
        // getView draws.
        return mSelectedImages;
    }

    public void select(ImageBean image) {
        // Toggles the image: a selected image is removed, and an unselected one is added only
        // while below the cap. At the cap, a toast shows the limit and the method returns before
        // notifyDataSetChanged. With maxSize 9 and 9 images selected, a tenth is refused, but
        // removing one still works.
        if (mSelectedImages.contains(image)) {
            mSelectedImages.remove(image);
        } else {
            if (mSelectedImages.size() >= maxSize) {
                ToastUtils.showToast(context, "最多只能选择" + maxSize + "张");
                return;
            }
            mSelectedImages.add(image);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // The camera cell adds one: 5 images give 6 cells.
        return isShowCamera ? imageBeens.size() + 1 : imageBeens.size();
    }

    @Override
    public int getViewTypeCount() {
        // Two view types keep the camera layout and the image layout in separate recycling pools,
        // so a cell is never handed a recycled view of the other kind.
        return 2;
    }

    @Override
    public ImageBean getItem(int position) {
        // With the camera shown, position 0 yields null and position 3 yields imageBeens.get(2);
        // without it, positions map straight to list indexes.
        return isShowCamera ? position == 0 ? null : imageBeens.get(position - 1)
                : imageBeens.get(position);
    }

    @Override
    public int getItemViewType(int position) {
        return isShowCamera && position == 0 ? TYPE_CAMERA : TYPE_NORMAL;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The camera cell is inflated fresh on every call and ignores convertView; it carries no
        // holder and no data.
        if (getItemViewType(position) == TYPE_CAMERA) {
            convertView = LayoutInflater.from(context).inflate(
                    R.layout.gallery_item_aty_gallery_camera, parent, false);
        } else {
            ViewHolder holder;
            if (convertView != null) {
                holder = (ViewHolder) convertView.getTag();
            } else {
                convertView = LayoutInflater.from(context).inflate(
                        R.layout.gallery_item_aty_gallery, parent, false);
                holder = new ViewHolder(context, convertView);
                convertView.setTag(holder);
            }

            ImageBean data = getItem(position);
            if (data != null) {
                // A selected image shows the selected icon plus the mask overlay; an unselected
                // one shows the unselected icon and no mask.
                if (showSelectIndicator) {
                    holder.checkmark.setVisibility(View.VISIBLE);
                    if (mSelectedImages.contains(data)) {
                        holder.checkmark.setImageResource(R.mipmap.gallery_select_icon);
                        holder.mask.setVisibility(View.VISIBLE);
                    } else {
                        holder.checkmark.setImageResource(R.mipmap.gallery_unselected_icon);
                        holder.mask.setVisibility(View.GONE);
                    }
                } else {
                    holder.checkmark.setVisibility(View.GONE);
                }
                // Glide loads the file at data.path, shows a placeholder until it loads, and
                // centre-crops the result into the cell.
                Glide.with(context)
                        .load(new File(data.path))
                        .placeholder(R.mipmap.gallery_item_gallery_default_error)
                        .centerCrop()
                        .into(holder.img);
            }
        }
        return convertView;
    }


    static class ViewHolder {
        @Bind(R.id.item_gallery_image)
        SquaredImageView img;
        @Bind(R.id.item_gallery_mask)
        ImageView mask;
        @Bind(R.id.item_gallery_checkmark)
        ImageView checkmark;
        /**
         * Context passed in at construction and kept beside the bound views.
         */
        Context context;

        ViewHolder(Context context, View view) {
            ButterKnife.bind(this, view);
            this.context = context;
        }
    }
}
