/*
 * Wires AccountNewLoginActivity's views for ButterKnife. bind looks up each view by id, stores
 * three of them in the activity's fields and attaches debounced click listeners that call the
 * matching activity methods. unbind clears only those three field references; the listeners stay
 * attached to the views.
 */
package com.brilaria.rrenji.frame.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.brilaria.rrenji.R;

public class AccountNewLoginActivity$$ViewBinder<T extends AccountNewLoginActivity> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView throws, quoting the given description, if the id is absent from the
        // bound view hierarchy, so each id here must exist in the layout.
        view = finder.findRequiredView(source, R.id.renrenji_phone, "field 'renrenji_phone'");
        target.renrenji_phone = finder.castView(view, R.id.renrenji_phone, "field 'renrenji_phone'");
        view = finder.findRequiredView(source, R.id.renrenji_pw, "field 'renrenji_pw'");
        target.renrenji_pw = finder.castView(view, R.id.renrenji_pw, "field 'renrenji_pw'");
        // This view is both stored and clickable, so one lookup serves the field assignment and
        // the listener.
        view = finder.findRequiredView(source, R.id.renrenji_yanjing, "field 'renrenji_yanjing' and method 'renrenji_yanjing'");
        target.renrenji_yanjing = finder.castView(view, R.id.renrenji_yanjing, "field 'renrenji_yanjing'");
        ((View) view).setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(
                    android.view.View p0
            ) {
                target.renrenji_yanjing();
            }
        });
        // Views bound only for a method are not kept in fields, so unbind has nothing to clear for
        // them.
        view = finder.findRequiredView(source, R.id.renrenji_login, "method 'renrenji_login'");
        ((View) view).setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(
                    android.view.View p0
            ) {
                target.renrenji_login();
            }
        });
        view = finder.findRequiredView(source, R.id.renrenji_register, "method 'renrenji_register'");
        ((View) view).setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(
                    android.view.View p0
            ) {
                target.renrenji_register();
            }
        });
        view = finder.findRequiredView(source, R.id.renrenji_froget_pw, "method 'renrenji_froget_pw'");
        ((View) view).setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(
                    android.view.View p0
            ) {
                target.renrenji_froget_pw();
            }
        });
        view = finder.findRequiredView(source, R.id.renrenji_login_shut_white, "method 'renrenji_login_shut_white'");
        ((View) view).setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(
                    android.view.View p0
            ) {
                target.renrenji_login_shut_white();
            }
        });
    }

    /**
     * Only the field references are nulled here, so the activity no longer holds those views;
     * listeners set in bind are left in place.
     */
    @Override public void unbind(T target) {
        target.renrenji_phone = null;
        target.renrenji_pw = null;
        target.renrenji_yanjing = null;
    }
}
