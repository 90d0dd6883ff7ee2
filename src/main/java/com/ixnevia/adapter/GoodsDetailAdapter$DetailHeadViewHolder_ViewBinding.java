/*
 * Attaches the four header views of a detail head holder. Each id is looked up in the given root
 * view, cast to the expected widget type and stored in the holder's fields, and unbind later sets
 * those fields back to null.
 */
package com.ixnevia.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixnevia.R;
import com.youth.banner.Banner;

public class GoodsDetailAdapter$DetailHeadViewHolder_ViewBinding implements Unbinder {
  /**
   * This is the holder whose fields get filled. Unbind sets it to null so that a second unbind can
   * be detected.
   */
  private GoodsDetailAdapter.DetailHeadViewHolder target;

  @UiThread
  public GoodsDetailAdapter$DetailHeadViewHolder_ViewBinding(
      GoodsDetailAdapter.DetailHeadViewHolder target, View source) {
    this.target = target;

    // If an id is missing from source, ButterKnife throws instead of leaving the field null. The
    // quoted field name is used in that error message.
    target.bannerGoodsDetail = Utils.findRequiredViewAsType(source, R.id.banner_goods_detail, "field 'bannerGoodsDetail'", Banner.class);
    target.txtGdName = Utils.findRequiredViewAsType(source, R.id.txt_gd_name, "field 'txtGdName'", TextView.class);
    target.txtGdNum = Utils.findRequiredViewAsType(source, R.id.txt_gd_num, "field 'txtGdNum'", TextView.class);
    target.txtGdMoney = Utils.findRequiredViewAsType(source, R.id.txt_gd_money, "field 'txtGdMoney'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodsDetailAdapter.DetailHeadViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bannerGoodsDetail = null;
    target.txtGdName = null;
    target.txtGdNum = null;
    target.txtGdMoney = null;
  }
}
