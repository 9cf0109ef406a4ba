/*
 * Loads images into ImageViews with Glide 3 through a lazily created singleton. The loadIcon
 * overloads load a URL or a resource id straight into the view; the loadIcon1 overloads decode a
 * bitmap, center-crop it and pass it to CircleTarget, which shows it as a circular drawable. The
 * placeholder resource also serves as the error image.
 */
package com.brilaria.rrenji.toolsbox.systemutils;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.v4.graphics.drawable.RoundedBitmapDrawable;
import android.support.v4.graphics.drawable.RoundedBitmapDrawableFactory;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.BitmapImageViewTarget;

/**
 * 图片加载（Glide 3）。loadIcon 按 ImageView 的 scaleType 显示；loadIcon1 显示成圆形（头像）。
 * 加载中和失败时显示 placeholder。
 */
public class GlideUtils {

    private static GlideUtils instance;

    private GlideUtils() {
    }

    /**
     * synchronized, so concurrent first calls still create a single instance.
     */
    public static synchronized GlideUtils getInstance() {
        if (instance == null) {
            instance = new GlideUtils();
        }
        return instance;
    }

    public void loadIcon(Context context, String url, int placeholder, ImageView imageView) {
        Glide.with(context).load(url).placeholder(placeholder).error(placeholder).into(imageView);
    }

    public void loadIcon(Context context, int resId, int placeholder, ImageView imageView) {
        Glide.with(context).load(resId).placeholder(placeholder).error(placeholder).into(imageView);
    }

    public void loadIcon1(Context context, String url, int placeholder, ImageView imageView) {
        // asBitmap makes Glide deliver a Bitmap, which CircleTarget needs for
        // RoundedBitmapDrawableFactory; centerCrop crops to the view's size before the circle is
        // applied.
        Glide.with(context).load(url).asBitmap().placeholder(placeholder).error(placeholder).centerCrop()
                .into(new CircleTarget(context, imageView));
    }

    public void loadIcon1(Context context, int resId, int placeholder, ImageView imageView) {
        Glide.with(context).load(resId).asBitmap().placeholder(placeholder).error(placeholder).centerCrop()
                .into(new CircleTarget(context, imageView));
    }

    /**
     * Overrides setResource so the view gets a circular drawable instead of the raw bitmap.
     */
    private static class CircleTarget extends BitmapImageViewTarget {
        /**
         * Used only for its Resources, which give the drawable the display density.
         */
        private final Context context;

        CircleTarget(Context context, ImageView view) {
            super(view);
            this.context = context;
        }

        @Override
        protected void setResource(Bitmap resource) {
            RoundedBitmapDrawable circularBitmapDrawable =
                    RoundedBitmapDrawableFactory.create(context.getResources(), resource);
            circularBitmapDrawable.setCircular(true);
            getView().setImageDrawable(circularBitmapDrawable);
        }
    }
}
