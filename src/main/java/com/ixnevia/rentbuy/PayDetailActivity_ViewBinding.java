/*
 * Connects a PayDetailActivity to its layout with ButterKnife helpers. The constructor finds the
 * title, the four order summary texts and the record list by id under the source view and stores
 * them in the activity's fields. It routes clicks on the return icon to the no-argument
 * onViewClicked(). unbind may run once: it nulls those fields, clears the icon's listener and
 * reference, and throws IllegalStateException on a second call.
 */
package com.ixnevia.rentbuy;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixnevia.R;

public class PayDetailActivity_ViewBinding implements Unbinder {
  private PayDetailActivity target;

  private View ivAppRetuenView;

  public PayDetailActivity_ViewBinding(PayDetailActivity target) {
    // By default views are looked up under the window's decor view, which must already hold the
    // inflated layout.
    this(target, target.getWindow().getDecorView());
  }

  public PayDetailActivity_ViewBinding(final PayDetailActivity target, View source) {
    this.target = target;

    View view;
    target.tvAppTitle = Utils.findRequiredViewAsType(source, R.id.tv_app_title, "field 'tvAppTitle'", TextView.class);
    target.txtNamePayDetail = Utils.findRequiredViewAsType(source, R.id.txt_name_pay_detail, "field 'txtNamePayDetail'", TextView.class);
    target.txtAllMoneyPayDetail = Utils.findRequiredViewAsType(source, R.id.txt_all_money_pay_detail, "field 'txtAllMoneyPayDetail'", TextView.class);
    target.txtMonthMoneyPayDetail = Utils.findRequiredViewAsType(source, R.id.txt_month_money_pay_detail, "field 'txtMonthMoneyPayDetail'", TextView.class);
    target.txtDayPayDetail = Utils.findRequiredViewAsType(source, R.id.txt_day_pay_detail, "field 'txtDayPayDetail'", TextView.class);
    target.rvPayDetail = Utils.findRequiredViewAsType(source, R.id.rv_pay_detail, "field 'rvPayDetail'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_app_retuen, "method 'onViewClicked'");
    ivAppRetuenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The activity's handler takes no view, so the clicked view is dropped.
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    PayDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvAppTitle = null;
    target.txtNamePayDetail = null;
    target.txtAllMoneyPayDetail = null;
    target.txtMonthMoneyPayDetail = null;
    target.txtDayPayDetail = null;
    target.rvPayDetail = null;

    ivAppRetuenView.setOnClickListener(null);
    ivAppRetuenView = null;
  }
}
