/*
 * Shows a grid of ImageBean pictures that Glide loads from each bean's path.
 * setShowCameraIcon(true) adds a last cell that shows a camera icon. Counts and items come from
 * ArrayAdapter's own list, which is the list passed to the constructor. When a click listener is
 * set, every image view shares it and carries its position under the R.id.position tag, so the
 * listener can tell which cell was clicked.
 */
package com.brilaria.rrenji.zother.gallery.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.brilaria.rrenji.R;
import com.brilaria.rrenji.zother.gallery.bean.ImageBean;
import com.brilaria.rrenji.zother.gallery.view.SquaredImageView;

import java.util.ArrayList;

public class WorkOAImgsAdapter extends ArrayAdapter<ImageBean> {


    private ArrayList<ImageBean> data;
    private Context context;
    private boolean isShow;
    private View.OnClickListener clickListener;

    public WorkOAImgsAdapter(Context context, ArrayList<ImageBean> data) {
        super(context, 0, data);
        this.context = context;
        this.data = data;
    }

    public void setShowCameraIcon(boolean isShow) {
        this.isShow = isShow;
    }

    public void setClickListener(View.OnClickListener listener) {
        this.clickListener = listener;
    }

    @Override
    public int getCount() {
        // one extra slot for the camera icon when it is shown
        return isShow ? super.getCount() + 1 : super.getCount();
    }

    @Override
    @Nullable
    public ImageBean getItem(int position) {
        // Example: with 4 images and the icon shown, getCount() is 5, positions 0 to 3 return
        // images, and position 4 returns null.
        return position < (isShow ? getCount() - 1 : getCount()) ? super.getItem(position) : null;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (null != convertView) {
            holder = (ViewHolder) convertView.getTag();
        } else {
            convertView = LayoutInflater.from(context).inflate(R.layout.gallery_item_aty_gallery, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        }

        if (null != clickListener) {
            holder.img.setOnClickListener(clickListener);
            // The listener is shared, so it must read the position back from this tag on the
            // clicked view.
            holder.img.setTag(R.id.position, position);
        }

        // When the icon is shown, the last position is the icon cell. With 4 images that is
        // position 4, the same slot for which getItem returns null.
        if (isShow && position == getCount() - 1) {
            Glide.with(context)
                    .load(R.mipmap.gallery_icon_camera)
                    .placeholder(R.mipmap.gallery_item_gallery_default_error)
                    .fitCenter()
                    .into(holder.img);
        } else {
            ImageBean model = getItem(position);

            // The placeholder shows while the image loads, and the error drawable replaces it if
            // the path fails to load.
            if (null != model) {
                Glide.with(context)
                        .load(model.path)
                        .placeholder(R.mipmap.gallery_item_gallery_default_error)
                        .error(R.mipmap.gallery_item_gallery_default_error)
                        .centerCrop().into(holder.img);
            }
        }
        return convertView;
    }

    static class ViewHolder {
        @Bind(R.id.item_gallery_checkmark)
        ImageView imgMark;
        @Bind(R.id.item_gallery_image)
        SquaredImageView img;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
            // Hidden once per inflated row; nothing in this adapter makes the checkmark visible
            // again.
            imgMark.setVisibility(View.GONE);
        }
    }
}
