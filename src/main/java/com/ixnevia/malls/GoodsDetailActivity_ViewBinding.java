/*
 * Connects a GoodsDetailActivity to its layout through ButterKnife's Unbinder. The constructor
 * looks up the back image, the goods list and the action text under the given root and stores them
 * in the activity's fields. Clicks on the back image and the action text go to the activity's
 * onViewClicked. unbind reverses this exactly once, clearing the fields and listeners.
 */
package com.ixnevia.malls;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixnevia.R;

public class GoodsDetailActivity_ViewBinding implements Unbinder {
  private GoodsDetailActivity target;

  private View imgGoodsDetailReturnView;

  private View txtGoodsDetailClickView;

  public GoodsDetailActivity_ViewBinding(GoodsDetailActivity target) {
    // Uses the window's decor view as the root, so it must run after the activity has set its
    // content view; otherwise the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public GoodsDetailActivity_ViewBinding(final GoodsDetailActivity target, View source) {
    this.target = target;

    View view;
    // The description string is what appears in the exception when the id is missing from the
    // layout.
    view = Utils.findRequiredView(source, R.id.img_goods_detail_return, "field 'imgGoodsDetailReturn' and method 'onViewClicked'");
    target.imgGoodsDetailReturn = Utils.castView(view, R.id.img_goods_detail_return, "field 'imgGoodsDetailReturn'", ImageView.class);
    imgGoodsDetailReturnView = view;
    // ButterKnife's debouncing ignores further clicks on any debounced view until a re-enable
    // posted to the main thread has run, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Both clickable views share one handler, so the activity has to tell them apart by view
        // id.
        target.onViewClicked(p0);
      }
    });
    target.rvGoodsDetail = Utils.findRequiredViewAsType(source, R.id.rv_goods_detail, "field 'rvGoodsDetail'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.txt_goods_detail_click, "field 'txtGoodsDetailClick' and method 'onViewClicked'");
    target.txtGoodsDetailClick = Utils.castView(view, R.id.txt_goods_detail_click, "field 'txtGoodsDetailClick'", TextView.class);
    txtGoodsDetailClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    GoodsDetailActivity target = this.target;
    // A second unbind call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgGoodsDetailReturn = null;
    target.rvGoodsDetail = null;
    target.txtGoodsDetailClick = null;

    // The views are kept only so their listeners can be removed here; those listeners hold the
    // activity.
    imgGoodsDetailReturnView.setOnClickListener(null);
    imgGoodsDetailReturnView = null;
    txtGoodsDetailClickView.setOnClickListener(null);
    txtGoodsDetailClickView = null;
  }
}
