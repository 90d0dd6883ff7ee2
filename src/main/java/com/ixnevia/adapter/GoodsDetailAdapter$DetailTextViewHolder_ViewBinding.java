/*
 * Looks up seven views of the detail text row in the given root, casts each to its type and writes
 * it into the holder. They are two text views, two card containers, a nested list and two more
 * text views, and unbind nulls all seven.
 */
package com.ixnevia.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixnevia.R;

public class GoodsDetailAdapter$DetailTextViewHolder_ViewBinding implements Unbinder {
  private GoodsDetailAdapter.DetailTextViewHolder target;

  @UiThread
  public GoodsDetailAdapter$DetailTextViewHolder_ViewBinding(
      GoodsDetailAdapter.DetailTextViewHolder target, View source) {
    this.target = target;

    target.txtGoodsDetailContent = Utils.findRequiredViewAsType(source, R.id.txt_goods_detail_content, "field 'txtGoodsDetailContent'", TextView.class);
    // The field named txtGoodsDetailTitle holds the parameter card (cv_goods_detail_param) as a
    // CardView, and txtGoodsDetailTitle2 on the next line holds the content card. The adapter
    // switches these two cards to visible.
    target.txtGoodsDetailTitle = Utils.findRequiredViewAsType(source, R.id.cv_goods_detail_param, "field 'txtGoodsDetailTitle'", CardView.class);
    target.txtGoodsDetailTitle2 = Utils.findRequiredViewAsType(source, R.id.cv_goods_detail_content, "field 'txtGoodsDetailTitle2'", CardView.class);
    target.rvGoodItem = Utils.findRequiredViewAsType(source, R.id.rv_goods_item, "field 'rvGoodItem'", RecyclerView.class);
    target.textGoodsDetail1 = Utils.findRequiredViewAsType(source, R.id.txt_goods_detail_1, "field 'textGoodsDetail1'", TextView.class);
    target.textGoodsDetail2 = Utils.findRequiredViewAsType(source, R.id.txt_goods_detail_2, "field 'textGoodsDetail2'", TextView.class);
    target.textGoodsDetail3 = Utils.findRequiredViewAsType(source, R.id.txt_goods_detail_3, "field 'textGoodsDetail3'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodsDetailAdapter.DetailTextViewHolder target = this.target;
    // The target is cleared before the fields are nulled, so a repeated unbind reaches this
    // exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtGoodsDetailContent = null;
    target.txtGoodsDetailTitle = null;
    target.txtGoodsDetailTitle2 = null;
    target.rvGoodItem = null;
    target.textGoodsDetail1 = null;
    target.textGoodsDetail2 = null;
    target.textGoodsDetail3 = null;
  }
}
