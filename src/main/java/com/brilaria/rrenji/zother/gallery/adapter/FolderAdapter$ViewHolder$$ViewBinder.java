/*
 * Fills the five view fields of a FolderAdapter.ViewHolder from a source by resource id in bind,
 * and clears them in unbind. Each field takes two steps: findRequiredView locates the view, then
 * castView converts it to the field's declared type.
 */
package com.brilaria.rrenji.zother.gallery.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.brilaria.rrenji.R;

public class FolderAdapter$ViewHolder$$ViewBinder<T extends FolderAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A required lookup: a missing id fails at once, and the quoted field name appears in the
    // error message.
    view = finder.findRequiredView(source, R.id.item_folder_cover, "field 'cover'");
    target.cover = finder.castView(view, R.id.item_folder_cover, "field 'cover'");
    view = finder.findRequiredView(source, R.id.item_folder_name, "field 'name'");
    target.name = finder.castView(view, R.id.item_folder_name, "field 'name'");
    view = finder.findRequiredView(source, R.id.item_folder_path, "field 'path'");
    target.path = finder.castView(view, R.id.item_folder_path, "field 'path'");
    view = finder.findRequiredView(source, R.id.item_folder_size, "field 'size'");
    target.size = finder.castView(view, R.id.item_folder_size, "field 'size'");
    view = finder.findRequiredView(source, R.id.item_folder_indicator, "field 'indicator'");
    target.indicator = finder.castView(view, R.id.item_folder_indicator, "field 'indicator'");
  }

  @Override
  public void unbind(T target) {
    // Nulls all five fields, so the holder no longer refers to the row's views after unbinding.
    target.cover = null;
    target.name = null;
    target.path = null;
    target.size = null;
    target.indicator = null;
  }
}
