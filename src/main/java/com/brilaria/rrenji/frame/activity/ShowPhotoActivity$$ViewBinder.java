/*
 * Binds the activity's photo_pic ImageView into its public mPhtoPic field when the layout is
 * attached, and nulls that field on unbind so the activity stops holding the view.
 */
package com.brilaria.rrenji.frame.activity;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.brilaria.rrenji.R;

public class ShowPhotoActivity$$ViewBinder<T extends com.brilaria.rrenji.frame.activity.ShowPhotoActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.photo_pic, "field 'mPhtoPic'");
    target.mPhtoPic = (ImageView) finder.castView(view, R.id.photo_pic, "field 'mPhtoPic'");
  }

  @Override
  public void unbind(T target) {
    target.mPhtoPic = null;
  }
}
