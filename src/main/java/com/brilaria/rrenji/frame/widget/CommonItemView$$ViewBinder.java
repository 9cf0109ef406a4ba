/*
 * Connects a CommonItemView to the nineteen child views of its inflated layout for ButterKnife.
 * bind looks up each resource id under source through the Finder, casts the view it finds to the
 * field's declared type and stores it on the target. unbind sets the same fields back to null.
 * CommonItemView's init calls ButterKnife.bind(this), which reaches this class through
 * ButterKnife's rule of the target class name followed by $$ViewBinder. So the ids and field names
 * here must stay in step with the @Bind annotations and with the layout file.
 */
package com.brilaria.rrenji.frame.widget;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.quadatra.widget.button.ToggleButton;
import com.brilaria.rrenji.R;

/**
 * The type parameter is bounded by CommonItemView, so the binder also serves subclasses; it writes
 * the public fields directly, which means those fields cannot be made private.
 */
public class CommonItemView$$ViewBinder<T extends CommonItemView> implements ButterKnife.ViewBinder<T> {
    /**
     * source is the object searched for views, which here is the CommonItemView itself.
     * findRequiredView fails the whole bind when an id is absent, and the quoted field text goes
     * into the error message so the broken field can be found.
     */
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // One local is reused for every lookup; each value is stored on target before the next
        // lookup overwrites it.
        View view;
        view = finder.findRequiredView(source, R.id.common_item_layout_ll, "field 'llItem'");
        target.llItem = (LinearLayout) finder.castView(view, R.id.common_item_layout_ll, "field 'llItem'");
        view = finder.findRequiredView(source, R.id.common_item_layout_rl_left, "field 'rlLeft'");
        target.rlLeft = (RelativeLayout) finder.castView(view, R.id.common_item_layout_rl_left, "field 'rlLeft'");
        view = finder.findRequiredView(source, R.id.common_item_layout_rl_right, "field 'rlRight'");
        target.rlRight = (RelativeLayout) finder.castView(view, R.id.common_item_layout_rl_right, "field 'rlRight'");
        view = finder.findRequiredView(source, R.id.common_item_layout_img_icon, "field 'imgIcon'");
        target.imgIcon = (ImageView) finder.castView(view, R.id.common_item_layout_img_icon, "field 'imgIcon'");
        view = finder.findRequiredView(source, R.id.common_item_layout_tv_left_name, "field 'tvLeftName'");
        target.tvLeftName = (TextView) finder.castView(view, R.id.common_item_layout_tv_left_name, "field 'tvLeftName'");
        view = finder.findRequiredView(source, R.id.common_item_layout_img_right_arrow, "field 'imgRightArrow'");
        target.imgRightArrow = (ImageView) finder.castView(view, R.id.common_item_layout_img_right_arrow, "field 'imgRightArrow'");
        view = finder.findRequiredView(source, R.id.common_item_layout_img_fill_top_line, "field 'imgTopLine'");
        target.imgTopLine = (ImageView) finder.castView(view, R.id.common_item_layout_img_fill_top_line, "field 'imgTopLine'");
        view = finder.findRequiredView(source, R.id.common_item_layout_img_margin_bottom_line, "field 'imgBottomMarginLine'");
        target.imgBottomMarginLine = (ImageView) finder.castView(view, R.id.common_item_layout_img_margin_bottom_line, "field 'imgBottomMarginLine'");
        view = finder.findRequiredView(source, R.id.common_item_layout_img_fill_bottom_line, "field 'imgBottomFillLine'");
        target.imgBottomFillLine = (ImageView) finder.castView(view, R.id.common_item_layout_img_fill_bottom_line, "field 'imgBottomFillLine'");
        view = finder.findRequiredView(source, R.id.common_item_layout_img_right_mark, "field 'imgRightMark'");
        target.imgRightMark = (ImageView) finder.castView(view, R.id.common_item_layout_img_right_mark, "field 'imgRightMark'");
        view = finder.findRequiredView(source, R.id.common_item_layout_tv_right_value, "field 'tvRightValue'");
        target.tvRightValue = (TextView) finder.castView(view, R.id.common_item_layout_tv_right_value, "field 'tvRightValue'");
        view = finder.findRequiredView(source, R.id.common_item_layout_tv_right_btn, "field 'tvRightTextBtn'");
        target.tvRightTextBtn = (TextView) finder.castView(view, R.id.common_item_layout_tv_right_btn, "field 'tvRightTextBtn'");
        view = finder.findRequiredView(source, R.id.common_item_layout_edit_right_value, "field 'editInput'");
        target.editInput = (EditText) finder.castView(view, R.id.common_item_layout_edit_right_value, "field 'editInput'");
        // castView fails when the view under this id is not a ToggleButton, so the layout must
        // declare that widget class for this id.
        view = finder.findRequiredView(source, R.id.common_item_layout_toggle_btn, "field 'toggleBtn'");
        target.toggleBtn = (ToggleButton) finder.castView(view, R.id.common_item_layout_toggle_btn, "field 'toggleBtn'");
        view = finder.findRequiredView(source, R.id.common_item_layout_tv_left_second_name, "field 'tvLeftSecondName'");
        target.tvLeftSecondName = (TextView) finder.castView(view, R.id.common_item_layout_tv_left_second_name, "field 'tvLeftSecondName'");
        view = finder.findRequiredView(source, R.id.common_item_layout_tv_left_name_mark, "field 'tvLeftTextMark'");
        target.tvLeftTextMark = (TextView) finder.castView(view, R.id.common_item_layout_tv_left_name_mark, "field 'tvLeftTextMark'");
        view = finder.findRequiredView(source, R.id.common_item_layout_tv_left_name_mark2, "field 'tvLeftTextMark2'");
        target.tvLeftTextMark2 = (TextView) finder.castView(view, R.id.common_item_layout_tv_left_name_mark2, "field 'tvLeftTextMark2'");
        view = finder.findRequiredView(source, R.id.common_item_layout_rl_left_check, "field 'rlLeftCheck'");
        target.rlLeftCheck = (RelativeLayout) finder.castView(view, R.id.common_item_layout_rl_left_check, "field 'rlLeftCheck'");
        view = finder.findRequiredView(source, R.id.common_item_layout_left_check, "field 'checkLeft'");
        target.checkLeft = (CheckBox) finder.castView(view, R.id.common_item_layout_left_check, "field 'checkLeft'");
    }

    /**
     * Clears every field that bind set, in the same order, so the target stops holding references
     * to its child views; the views themselves stay where they are in the hierarchy.
     */
    @Override
    public void unbind(T target) {
        target.llItem = null;
        target.rlLeft = null;
        target.rlRight = null;
        target.imgIcon = null;
        target.tvLeftName = null;
        target.imgRightArrow = null;
        target.imgTopLine = null;
        target.imgBottomMarginLine = null;
        target.imgBottomFillLine = null;
        target.imgRightMark = null;
        target.tvRightValue = null;
        target.tvRightTextBtn = null;
        target.editInput = null;
        target.toggleBtn = null;
        target.tvLeftSecondName = null;
        target.tvLeftTextMark = null;
        target.tvLeftTextMark2 = null;
        target.rlLeftCheck = null;
        target.checkLeft = null;
    }
}
