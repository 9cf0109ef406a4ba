/*
 * Binds GoodsParamActivity's close icon and eleven CommonItemView rows to their layout IDs, and
 * clears all twelve fields on unbind. Each binding looks the view up with findRequiredView and
 * casts it with castView, both naming the field, so a missing or mistyped view is reported by
 * name. GoodsParamActivity.initInfo later fills the rows' right-hand text.
 */
package com.brilaria.rrenji.frame.activity;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.brilaria.rrenji.R;
import com.brilaria.rrenji.frame.widget.CommonItemView;

public class GoodsParamActivity$$ViewBinder<T extends com.brilaria.rrenji.frame.activity.GoodsParamActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The close icon is an ImageView; every other field here is a CommonItemView.
    view = (View) finder.findRequiredView(source, R.id.common_shut, "field 'common_shut'");
    target.common_shut = (ImageView) finder.castView(view, R.id.common_shut, "field 'common_shut'");
    // initInfo fills the next five rows from specification.base: model, condition, color, network
    // and memory, in that order.
    view = (View) finder.findRequiredView(source, R.id.goods_details_model, "field 'goods_details_model'");
    target.goods_details_model = (CommonItemView) finder.castView(view, R.id.goods_details_model, "field 'goods_details_model'");
    view = (View) finder.findRequiredView(source, R.id.goods_details_chengse, "field 'goods_details_chengse'");
    target.goods_details_chengse = (CommonItemView) finder.castView(view, R.id.goods_details_chengse, "field 'goods_details_chengse'");
    view = (View) finder.findRequiredView(source, R.id.goods_details_color, "field 'goods_details_color'");
    target.goods_details_color = (CommonItemView) finder.castView(view, R.id.goods_details_color, "field 'goods_details_color'");
    view = (View) finder.findRequiredView(source, R.id.goods_details_net, "field 'goods_details_net'");
    target.goods_details_net = (CommonItemView) finder.castView(view, R.id.goods_details_net, "field 'goods_details_net'");
    view = (View) finder.findRequiredView(source, R.id.goods_details_monery, "field 'goods_details_monery'");
    target.goods_details_monery = (CommonItemView) finder.castView(view, R.id.goods_details_monery, "field 'goods_details_monery'");
    // These two rows take specification.screen.size and resolvingPower.
    view = (View) finder.findRequiredView(source, R.id.goods_details_size, "field 'goods_details_size'");
    target.goods_details_size = (CommonItemView) finder.castView(view, R.id.goods_details_size, "field 'goods_details_size'");
    view = (View) finder.findRequiredView(source, R.id.goods_details_fenbianlu, "field 'goods_details_fenbianlu'");
    target.goods_details_fenbianlu = (CommonItemView) finder.castView(view, R.id.goods_details_fenbianlu, "field 'goods_details_fenbianlu'");
    // These two rows take specification.facade.phoneSize and simSize.
    view = (View) finder.findRequiredView(source, R.id.goods_details_shoujichicun, "field 'goods_details_shoujichicun'");
    target.goods_details_shoujichicun = (CommonItemView) finder.castView(view, R.id.goods_details_shoujichicun, "field 'goods_details_shoujichicun'");
    view = (View) finder.findRequiredView(source, R.id.goods_details_sim, "field 'goods_details_sim'");
    target.goods_details_sim = (CommonItemView) finder.castView(view, R.id.goods_details_sim, "field 'goods_details_sim'");
    // The last two rows take specification.camera.post and front, respectively.
    view = (View) finder.findRequiredView(source, R.id.goods_details_post_shexiangtou, "field 'goods_details_post_shexiangtou'");
    target.goods_details_post_shexiangtou = (CommonItemView) finder.castView(view, R.id.goods_details_post_shexiangtou, "field 'goods_details_post_shexiangtou'");
    view = (View) finder.findRequiredView(source, R.id.goods_details_forward_shexiangtou, "field 'goods_details_forward_shexiangtou'");
    target.goods_details_forward_shexiangtou = (CommonItemView) finder.castView(view, R.id.goods_details_forward_shexiangtou, "field 'goods_details_forward_shexiangtou'");
  }

  @Override
  public void unbind(T target) {
    // Reached through ButterKnife.unbind in BaseActivity.onDestroy. Every field bound above is set
    // back to null here, so a new binding needs a matching line in both methods.
    target.common_shut = null;
    target.goods_details_model = null;
    target.goods_details_chengse = null;
    target.goods_details_color = null;
    target.goods_details_net = null;
    target.goods_details_monery = null;
    target.goods_details_size = null;
    target.goods_details_fenbianlu = null;
    target.goods_details_shoujichicun = null;
    target.goods_details_sim = null;
    target.goods_details_post_shexiangtou = null;
    target.goods_details_forward_shexiangtou = null;
  }
}
