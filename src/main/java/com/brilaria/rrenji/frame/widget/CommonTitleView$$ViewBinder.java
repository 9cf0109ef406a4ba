/*
 * Connects a CommonTitleView's annotated fields to the views of its inflated layout and sends
 * clicks on them to its clickLeft, clickTitle and clickRight methods, in ButterKnife's ViewBinder
 * form. bind finds each view by resource id with findRequiredView, casts it to the field's type
 * with castView and stores it on the target. Six of the views also get a DebouncingOnClickListener
 * that calls one of the three click methods. unbind sets every field that bind filled back to
 * null, so the target keeps no references to these views afterwards.
 */
package com.brilaria.rrenji.frame.widget;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.brilaria.rrenji.R;

public class CommonTitleView$$ViewBinder<T extends com.brilaria.rrenji.frame.widget.CommonTitleView> implements ButterKnife.ViewBinder<T> {
  /**
   * source is the object searched for views. The descriptive strings only appear in the error the
   * finder raises when a required view is missing or has the wrong type.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The local view is reused for each lookup: it carries the found view to the cast and, where a
    // method is named, to the click listener.
    view = finder.findRequiredView(source, R.id.common_titleview_layout_ll_left_text, "field 'llLeftText' and method 'clickLeft'");
    target.llLeftText = finder.castView(view, R.id.common_titleview_layout_ll_left_text, "field 'llLeftText'");
    // DebouncingOnClickListener ignores further clicks until its re-enable step runs on the main
    // thread, so a quick double tap reaches clickLeft once from this view. The left image
    // container below calls the same method.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.clickLeft();
      }
    });
    view = finder.findRequiredView(source, R.id.common_titleview_layout_tv_left, "field 'tvLeft'");
    target.tvLeft = finder.castView(view, R.id.common_titleview_layout_tv_left, "field 'tvLeft'");
    view = finder.findRequiredView(source, R.id.common_titleview_layout_ll_left_img, "field 'llLeftImg' and method 'clickLeft'");
    target.llLeftImg = finder.castView(view, R.id.common_titleview_layout_ll_left_img, "field 'llLeftImg'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.clickLeft();
      }
    });
    view = finder.findRequiredView(source, R.id.common_titleview_layout_img_left, "field 'imgLeft'");
    target.imgLeft = finder.castView(view, R.id.common_titleview_layout_img_left, "field 'imgLeft'");
    view = finder.findRequiredView(source, R.id.common_titleview_layout_rl_title, "field 'rlTvTitleLayout'");
    target.rlTvTitleLayout = finder.castView(view, R.id.common_titleview_layout_rl_title, "field 'rlTvTitleLayout'");
    view = finder.findRequiredView(source, R.id.common_titleview_layout_ll_title, "field 'llTitle'");
    target.llTitle = finder.castView(view, R.id.common_titleview_layout_ll_title, "field 'llTitle'");
    // Only the two title TextViews get the title listener. Their container llTitle and the arrow
    // image are bound without one.
    view = finder.findRequiredView(source, R.id.common_titleview_layout_tv_title, "field 'tvTitle' and method 'clickTitle'");
    target.tvTitle = finder.castView(view, R.id.common_titleview_layout_tv_title, "field 'tvTitle'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.clickTitle();
      }
    });
    view = finder.findRequiredView(source, R.id.common_titleview_layout_img_title_arrow, "field 'imgDownArrow'");
    target.imgDownArrow = finder.castView(view, R.id.common_titleview_layout_img_title_arrow, "field 'imgDownArrow'");
    view = finder.findRequiredView(source, R.id.common_titleview_layout_tv_second_title, "field 'tvSecondTitle' and method 'clickTitle'");
    target.tvSecondTitle = finder.castView(view, R.id.common_titleview_layout_tv_second_title, "field 'tvSecondTitle'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.clickTitle();
      }
    });
    // The right text container and the right image container both call clickRight. llRightImg2,
    // further down, is bound with no listener.
    view = finder.findRequiredView(source, R.id.common_titleview_layout_ll_right_text, "field 'llRightText' and method 'clickRight'");
    target.llRightText = finder.castView(view, R.id.common_titleview_layout_ll_right_text, "field 'llRightText'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.clickRight();
      }
    });
    view = finder.findRequiredView(source, R.id.common_titleview_layout_tv_right, "field 'tvRight'");
    target.tvRight = finder.castView(view, R.id.common_titleview_layout_tv_right, "field 'tvRight'");
    view = finder.findRequiredView(source, R.id.common_titleview_layout_ll_right_img, "field 'llRightImg' and method 'clickRight'");
    target.llRightImg = finder.castView(view, R.id.common_titleview_layout_ll_right_img, "field 'llRightImg'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.clickRight();
      }
    });
    view = finder.findRequiredView(source, R.id.common_titleview_layout_img_right, "field 'imgRight'");
    target.imgRight = finder.castView(view, R.id.common_titleview_layout_img_right, "field 'imgRight'");
    view = finder.findRequiredView(source, R.id.common_titleview_layout_ll_right_img2, "field 'llRightImg2'");
    target.llRightImg2 = finder.castView(view, R.id.common_titleview_layout_ll_right_img2, "field 'llRightImg2'");
  }

  /**
   * Fields are cleared in the same order bind set them. Click listeners already placed on the
   * views are not removed here.
   */
  @Override public void unbind(T target) {
    target.llLeftText = null;
    target.tvLeft = null;
    target.llLeftImg = null;
    target.imgLeft = null;
    target.rlTvTitleLayout = null;
    target.llTitle = null;
    target.tvTitle = null;
    target.imgDownArrow = null;
    target.tvSecondTitle = null;
    target.llRightText = null;
    target.tvRight = null;
    target.llRightImg = null;
    target.imgRight = null;
    target.llRightImg2 = null;
  }
}
