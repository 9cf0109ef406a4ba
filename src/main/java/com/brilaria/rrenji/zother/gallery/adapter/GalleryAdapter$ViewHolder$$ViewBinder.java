/*
 * Fills the img, mask and checkmark fields of a GalleryAdapter.ViewHolder from a source by
 * resource id, and clears them in unbind. Each lookup is required: findRequiredView fails with the
 * quoted field name when the id is absent, and castView converts the view to the field's type,
 * SquaredImageView for img.
 */
package com.brilaria.rrenji.zother.gallery.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.brilaria.rrenji.R;
import com.brilaria.rrenji.zother.gallery.view.SquaredImageView;

public class GalleryAdapter$ViewHolder$$ViewBinder<T extends GalleryAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.item_gallery_image, "field 'img'");
    target.img = finder.castView(view, R.id.item_gallery_image, "field 'img'");
    view = finder.findRequiredView(source, R.id.item_gallery_mask, "field 'mask'");
    target.mask = finder.castView(view, R.id.item_gallery_mask, "field 'mask'");
    view = finder.findRequiredView(source, R.id.item_gallery_checkmark, "field 'checkmark'");
    target.checkmark = finder.castView(view, R.id.item_gallery_checkmark, "field 'checkmark'");
  }

  @Override
  public void unbind(T target) {
    // Nulls all three fields, so the holder keeps no references to views after unbinding.
    target.img = null;
    target.mask = null;
    target.checkmark = null;
  }
}
