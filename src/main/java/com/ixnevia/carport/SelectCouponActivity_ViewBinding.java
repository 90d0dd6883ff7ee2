/*
 * Binds SelectCouponActivity's title, confirm text and coupon list to its layout. Clicks on the
 * confirm text and the back button go through debounced listeners to onViewClicked. unbind clears
 * the three fields and both listeners, and throws if called again.
 */
package com.ixnevia.carport;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixnevia.R;

public class SelectCouponActivity_ViewBinding implements Unbinder {
  private SelectCouponActivity target;

  /**
   * Kept only so unbind can remove listeners after the activity's fields are cleared; the back
   * button has no field in the activity at all.
   */
  private View txtSelectCouClickClickView;

  private View ivAppRetuenClickView;

  public SelectCouponActivity_ViewBinding(SelectCouponActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SelectCouponActivity_ViewBinding(final SelectCouponActivity target, View source) {
    this.target = target;

    View view;
    target.tvAppTitle = Utils.findRequiredViewAsType(source, R.id.tv_app_title, "field 'tvAppTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.txt_select_cou_click, "field 'txtSelectCouClick' and method 'onViewClicked'");
    target.txtSelectCouClick = Utils.castView(view, R.id.txt_select_cou_click, "field 'txtSelectCouClick'", TextView.class);
    txtSelectCouClickClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rvSelectCoupon = Utils.findRequiredViewAsType(source, R.id.rv_select_coupon, "field 'rvSelectCoupon'", RecyclerView.class);
    // The back button is bound for clicks only, which is why its description names just the
    // method.
    view = Utils.findRequiredView(source, R.id.iv_app_retuen, "method 'onViewClicked'");
    ivAppRetuenClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SelectCouponActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvAppTitle = null;
    target.txtSelectCouClick = null;
    target.rvSelectCoupon = null;

    txtSelectCouClickClickView.setOnClickListener(null);
    txtSelectCouClickClickView = null;
    ivAppRetuenClickView.setOnClickListener(null);
    ivAppRetuenClickView = null;
  }
}
