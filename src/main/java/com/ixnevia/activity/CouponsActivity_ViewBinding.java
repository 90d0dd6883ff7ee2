/*
 * Binds CouponsActivity's annotated fields to views in its layout and sends back-button clicks to
 * onViewClicked; unbind clears them again. The one-argument constructor searches the window's
 * decor view, so the content view must already be set. Each required lookup fails when its id is
 * missing or the view has the wrong type.
 */
package com.ixnevia.activity;

import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.ixnevia.R;

public class CouponsActivity_ViewBinding implements Unbinder {
  private CouponsActivity target;

  /**
   * Keeps the back-button view so unbind can remove the listener set on it.
   */
  private View view7f080170;

  public CouponsActivity_ViewBinding(CouponsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CouponsActivity_ViewBinding(final CouponsActivity target, View source) {
    this.target = target;

    View view;
    target.tvAppTitle = Utils.findRequiredViewAsType(source, R.id.tv_app_title, "field 'tvAppTitle'", TextView.class);
    target.rgCoupons = Utils.findRequiredViewAsType(source, R.id.rg_coupons, "field 'rgCoupons'", RadioGroup.class);
    target.rvCoupons = Utils.findRequiredViewAsType(source, R.id.rv_coupons, "field 'rvCoupons'", RecyclerView.class);
    target.txtCouponsNoData = Utils.findRequiredViewAsType(source, R.id.txt_coupons_no_data, "field 'txtCouponsNoData'", TextView.class);
    target.srlCoupons = Utils.findRequiredViewAsType(source, R.id.srl_coupons, "field 'srlCoupons'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_app_retuen, "method 'onViewClicked'");
    view7f080170 = view;
    // The debouncing listener ignores a click that comes too soon after another, so finish is not
    // triggered twice by a double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CouponsActivity target = this.target;
    // Calling unbind a second time throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvAppTitle = null;
    target.rgCoupons = null;
    target.rvCoupons = null;
    target.txtCouponsNoData = null;
    target.srlCoupons = null;

    // Detaching the listener drops its reference to the activity.
    view7f080170.setOnClickListener(null);
    view7f080170 = null;
  }
}
