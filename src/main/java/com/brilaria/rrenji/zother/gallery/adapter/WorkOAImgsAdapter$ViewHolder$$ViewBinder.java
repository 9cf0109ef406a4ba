/*
 * Finds the checkmark ImageView and the SquaredImageView in the source by id, casts them into the
 * holder's imgMark and img fields, and nulls both fields on unbind.
 */
package com.brilaria.rrenji.zother.gallery.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.brilaria.rrenji.R;
import com.brilaria.rrenji.zother.gallery.view.SquaredImageView;

public class WorkOAImgsAdapter$ViewHolder$$ViewBinder<T extends WorkOAImgsAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.item_gallery_checkmark, "field 'imgMark'");
    target.imgMark = finder.<ImageView>castView(view, R.id.item_gallery_checkmark, "field 'imgMark'");
    view = finder.findRequiredView(source, R.id.item_gallery_image, "field 'img'");
    target.img = finder.<SquaredImageView>castView(view, R.id.item_gallery_image, "field 'img'");
  }

  /**
   * Clearing both fields means a holder that outlives its row no longer references that row's
   * views.
   */
  @Override public void unbind(T target) {
    target.imgMark = null;
    target.img = null;
  }
}
