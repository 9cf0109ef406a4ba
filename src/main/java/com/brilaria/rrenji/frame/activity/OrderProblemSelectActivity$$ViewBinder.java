/*
 * Finds the three option rows of the order-problem select screen by id, casts each to
 * RelativeLayout and stores it on the activity. unbind clears the same three fields. No click
 * listeners are attached here; the activity sets its own listeners in initView.
 */
package com.brilaria.rrenji.frame.activity;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.brilaria.rrenji.R;

public class OrderProblemSelectActivity$$ViewBinder<T extends com.brilaria.rrenji.frame.activity.OrderProblemSelectActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.order_problem_change, "field 'order_problem_change'");
    target.order_problem_change = (RelativeLayout) finder.castView(view, R.id.order_problem_change, "field 'order_problem_change'");
    view = finder.findRequiredView(source, R.id.order_problem_maintain, "field 'order_problem_maintain'");
    target.order_problem_maintain = (RelativeLayout) finder.castView(view, R.id.order_problem_maintain, "field 'order_problem_maintain'");
    view = finder.findRequiredView(source, R.id.order_problem_exit, "field 'order_problem_exit'");
    target.order_problem_exit = (RelativeLayout) finder.castView(view, R.id.order_problem_exit, "field 'order_problem_exit'");
  }

  @Override
  public void unbind(T target) {
    target.order_problem_change = null;
    target.order_problem_maintain = null;
    target.order_problem_exit = null;
  }
}
