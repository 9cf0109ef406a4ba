/*
 * Connects GalleryActivity's views and click handlers. bind looks up each required view by id and
 * casts it into the matching field of the target. It also gives four views a debouncing click
 * listener that forwards the click to one of the target's methods. unbind then clears the fields,
 * so the activity stops holding those views.
 */
package com.brilaria.rrenji.zother.gallery;

import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.brilaria.rrenji.R;

public class GalleryActivity$$ViewBinder<T extends GalleryActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.aty_gallery_grid, "field 'gridView'");
    target.gridView = finder.castView(view, R.id.aty_gallery_grid, "field 'gridView'");
    // One view both fills txtNum and forwards clicks to select_num, so its description names both,
    // for the error raised if the view is missing.
    view = finder.findRequiredView(source, R.id.aty_gallery_txt_select_num, "field 'txtNum' and method 'select_num'");
    target.txtNum = finder.castView(view, R.id.aty_gallery_txt_select_num, "field 'txtNum'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.select_num();
      }
    });
    view = finder.findRequiredView(source, R.id.aty_gallery_txt_more, "field 'txtMore' and method 'more'");
    target.txtMore = finder.castView(view, R.id.aty_gallery_txt_more, "field 'txtMore'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.more();
      }
    });
    view = finder.findRequiredView(source, R.id.aty_gallery_txt_preview, "field 'txtPreview' and method 'preview'");
    target.txtPreview = finder.castView(view, R.id.aty_gallery_txt_preview, "field 'txtPreview'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.preview();
      }
    });
    // The back view only gets a click listener and is not stored in any field, so unbind has
    // nothing to clear for it.
    view = finder.findRequiredView(source, R.id.aty_gallery_txt_back, "method 'back'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
  }

  /**
   * Only the four view fields are nulled; the click listeners set in bind stay attached to their
   * views.
   */
  @Override public void unbind(T target) {
    target.gridView = null;
    target.txtNum = null;
    target.txtMore = null;
    target.txtPreview = null;
  }
}
