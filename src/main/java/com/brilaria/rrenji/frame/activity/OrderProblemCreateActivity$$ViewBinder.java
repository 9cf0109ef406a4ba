/*
 * Wires the views of the order-problem create screen into the activity's fields, and releases them
 * again. bind looks up each required view by id in the source and casts it to the field's declared
 * type before storing it on the target. The change row also gets a click listener that calls the
 * target's method of the same name. unbind nulls each field that bind set, so the activity holds
 * no view references after teardown.
 */
package com.brilaria.rrenji.frame.activity;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.quadatra.widget.gridview.MeasureGridView;
import com.brilaria.rrenji.R;
import com.brilaria.rrenji.frame.widget.CommonTitleView;

public class OrderProblemCreateActivity$$ViewBinder<T extends com.brilaria.rrenji.frame.activity.OrderProblemCreateActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when the id is not in the inflated layout, with the quoted text as
    // the description, so every id here must exist in the activity's layout.
    view = finder.findRequiredView(source, R.id.order_problem_title, "field 'order_problem_title'");
    target.order_problem_title = (CommonTitleView) finder.castView(view, R.id.order_problem_title, "field 'order_problem_title'");
    view = finder.findRequiredView(source, R.id.order_problem_look_for_change, "field 'order_problem_look_for_change' and method 'order_problem_look_for_change'");
    target.order_problem_look_for_change = (RelativeLayout) finder.castView(view, R.id.order_problem_look_for_change, "field 'order_problem_look_for_change'");
    // ButterKnife's debouncing listener ignores further clicks until the current one has been
    // handled, so a quick double tap opens the reason menu only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.order_problem_look_for_change();
      }
    });
    view = finder.findRequiredView(source, R.id.order_problem_look_for_reason, "field 'order_problem_look_for_reason'");
    target.order_problem_look_for_reason = (TextView) finder.castView(view, R.id.order_problem_look_for_reason, "field 'order_problem_look_for_reason'");
    view = finder.findRequiredView(source, R.id.order_problem_checkbox1, "field 'order_problem_checkbox1'");
    target.order_problem_checkbox1 = (CheckBox) finder.castView(view, R.id.order_problem_checkbox1, "field 'order_problem_checkbox1'");
    view = finder.findRequiredView(source, R.id.order_problem_checkbox2, "field 'order_problem_checkbox2'");
    target.order_problem_checkbox2 = (CheckBox) finder.castView(view, R.id.order_problem_checkbox2, "field 'order_problem_checkbox2'");
    view = finder.findRequiredView(source, R.id.order_problem_gridview, "field 'order_problem_gridview'");
    target.order_problem_gridview = (MeasureGridView) finder.castView(view, R.id.order_problem_gridview, "field 'order_problem_gridview'");
    view = finder.findRequiredView(source, R.id.order_problem_confirm, "field 'order_problem_confirm'");
    target.order_problem_confirm = (Button) finder.castView(view, R.id.order_problem_confirm, "field 'order_problem_confirm'");
  }

  @Override
  public void unbind(T target) {
    // Only the field references are cleared; the click listener stays attached to the view itself.
    target.order_problem_title = null;
    target.order_problem_look_for_change = null;
    target.order_problem_look_for_reason = null;
    target.order_problem_checkbox1 = null;
    target.order_problem_checkbox2 = null;
    target.order_problem_gridview = null;
    target.order_problem_confirm = null;
  }
}
