/*
 * Binds the single image view of a detail image holder from its root view and clears it again on
 * unbind.
 */
package com.ixnevia.adapter;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixnevia.R;
import com.ixnevia.myview.MyImageView;

public class GoodsDetailAdapter$DetailImageViewHolder_ViewBinding implements Unbinder {
  private GoodsDetailAdapter.DetailImageViewHolder target;

  @UiThread
  public GoodsDetailAdapter$DetailImageViewHolder_ViewBinding(
      GoodsDetailAdapter.DetailImageViewHolder target, View source) {
    this.target = target;

    target.imgGoodsDetail = Utils.findRequiredViewAsType(source, R.id.img_goods_detail, "field 'imgGoodsDetail'", MyImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodsDetailAdapter.DetailImageViewHolder target = this.target;
    // A null target means unbind has already run, so a second call throws rather than passing
    // silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgGoodsDetail = null;
  }
}
