/*
 * Connects ImageFragment's layout to its three view fields and releases them again. bind looks up
 * each resource id in the source through the finder, which reports the named field when a required
 * view is absent, then casts the view to the field's type. unbind nulls the same fields so the
 * fragment no longer refers to the views.
 */
package com.brilaria.rrenji.zother.gallery;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import butterknife.ButterKnife;

import com.brilaria.rrenji.R;

import uk.co.senab.photoview.PhotoView;

public class ImageFragment$$ViewBinder<T extends ImageFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.item_frg_image_default, "field 'defaultImg'");
    target.defaultImg = finder.<ImageView>castView(view, R.id.item_frg_image_default, "field 'defaultImg'");
    view = finder.findRequiredView(source, R.id.item_frg_image_photo, "field 'mPhotoView'");
    target.mPhotoView = finder.<PhotoView>castView(view, R.id.item_frg_image_photo, "field 'mPhotoView'");
    view = finder.findRequiredView(source, R.id.item_frg_image_progress, "field 'progress'");
    target.progress = finder.<ProgressBar>castView(view, R.id.item_frg_image_progress, "field 'progress'");
  }

  @Override public void unbind(T target) {
    target.defaultImg = null;
    target.mPhotoView = null;
    target.progress = null;
  }
}
