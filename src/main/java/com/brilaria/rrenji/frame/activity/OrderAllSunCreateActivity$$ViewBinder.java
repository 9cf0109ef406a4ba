/*
 * Connects the activity's three view fields to views found in the given source: bind looks up each
 * id as a required view and casts it to the field's type, and unbind sets the same fields back to
 * null so the views are no longer held.
 */
package com.brilaria.rrenji.frame.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.ButterKnife;

import com.quadatra.widget.gridview.MeasureGridView;
import com.brilaria.rrenji.R;

public class OrderAllSunCreateActivity$$ViewBinder<T extends OrderAllSunCreateActivity> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView raises an error instead of returning null when the id is absent, and
        // the description string names the field in that error.
        view = finder.findRequiredView(source, R.id.order_sun_gridview, "field 'order_sun_gridview'");
        target.order_sun_gridview = finder.castView(view, R.id.order_sun_gridview, "field 'order_sun_gridview'");
        view = finder.findRequiredView(source, R.id.order_problem_confirm, "field 'order_problem_confirm'");
        target.order_problem_confirm = finder.castView(view, R.id.order_problem_confirm, "field 'order_problem_confirm'");
        view = finder.findRequiredView(source, R.id.order_sun_editview, "field 'order_sun_editview'");
        target.order_sun_editview = finder.castView(view, R.id.order_sun_editview, "field 'order_sun_editview'");
    }

    @Override public void unbind(T target) {
        target.order_sun_gridview = null;
        target.order_problem_confirm = null;
        target.order_sun_editview = null;
    }
}
