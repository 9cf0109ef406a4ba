/*
 * Connects ImagesActivity's layout to its pager and its position label by resource id. bind looks
 * each id up in the source through the finder, which reports the named field if the view is
 * absent, and casts it. unbind nulls both fields again.
 */
package com.brilaria.rrenji.zother.gallery;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.brilaria.rrenji.R;
import com.brilaria.rrenji.zother.gallery.view.HackyViewPager;

public class ImagesActivity$$ViewBinder<T extends ImagesActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.aty_image_pager, "field 'mPager'");
    target.mPager = finder.<HackyViewPager>castView(view, R.id.aty_image_pager, "field 'mPager'");
    view = finder.findRequiredView(source, R.id.aty_image_txt, "field 'mTxt'");
    target.mTxt = finder.<TextView>castView(view, R.id.aty_image_txt, "field 'mTxt'");
  }

  @Override public void unbind(T target) {
    target.mPager = null;
    target.mTxt = null;
  }
}
