/*
 * Binds twelve views of RefundOrderActivity and routes taps on the back icon and on the cancel
 * text to its onViewClicked. The two views carrying listeners are also kept in their own fields,
 * so unbind can detach the listeners after nulling the activity's references. unbind throws if
 * called twice. The one-argument constructor takes the window decor view as root, so the content
 * view must already be set.
 */
package com.ixnevia.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixnevia.R;

public class RefundOrderActivity_ViewBinding implements Unbinder {
  private RefundOrderActivity target;

  /**
   * Kept only so unbind can remove the back icon's click listener.
   */
  private View view2131231088;

  /**
   * Kept only so unbind can remove the cancel text's click listener.
   */
  private View view2131231761;

  public RefundOrderActivity_ViewBinding(RefundOrderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RefundOrderActivity_ViewBinding(final RefundOrderActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails if the id is missing, and castView then checks the type. The lookup
    // is split in two because the untyped view is also needed for the listener.
    view = Utils.findRequiredView(source, R.id.iv_app_retuen, "field 'ivAppRetuen' and method 'onViewClicked'");
    target.ivAppRetuen = Utils.castView(view, R.id.iv_app_retuen, "field 'ivAppRetuen'", ImageView.class);
    view2131231088 = view;
    // The debouncing listener passes the tapped view on, and onViewClicked switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvAppTitle = Utils.findRequiredViewAsType(source, R.id.tv_app_title, "field 'tvAppTitle'", TextView.class);
    target.imgHeadRefund = Utils.findRequiredViewAsType(source, R.id.img_head_refund, "field 'imgHeadRefund'", ImageView.class);
    target.txtNameRefund = Utils.findRequiredViewAsType(source, R.id.txt_name_refund, "field 'txtNameRefund'", TextView.class);
    target.txtSubHeadRefund = Utils.findRequiredViewAsType(source, R.id.txt_sub_head_refund, "field 'txtSubHeadRefund'", TextView.class);
    target.txtMoneyRefund = Utils.findRequiredViewAsType(source, R.id.txt_money_refund, "field 'txtMoneyRefund'", TextView.class);
    target.txtTimeRefund = Utils.findRequiredViewAsType(source, R.id.txt_time_refund, "field 'txtTimeRefund'", TextView.class);
    target.txtDepositRefund = Utils.findRequiredViewAsType(source, R.id.txt_deposit_refund, "field 'txtDepositRefund'", TextView.class);
    target.txtOrderNumRefund = Utils.findRequiredViewAsType(source, R.id.txt_order_num_refund, "field 'txtOrderNumRefund'", TextView.class);
    target.txtInstructionsSpan = Utils.findRequiredViewAsType(source, R.id.txt_instructions_span, "field 'txtInstructionsSpan'", TextView.class);
    view = Utils.findRequiredView(source, R.id.txt_click_refund, "field 'txtClickRefund' and method 'onViewClicked'");
    target.txtClickRefund = Utils.castView(view, R.id.txt_click_refund, "field 'txtClickRefund'", TextView.class);
    view2131231761 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.txtPayThom = Utils.findRequiredViewAsType(source, R.id.txt_pay_thom, "field 'txtPayThom'", TextView.class);
  }

  @Override
  public void unbind() {
    RefundOrderActivity target = this.target;
    // target is nulled right after this check, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivAppRetuen = null;
    target.tvAppTitle = null;
    target.imgHeadRefund = null;
    target.txtNameRefund = null;
    target.txtSubHeadRefund = null;
    target.txtMoneyRefund = null;
    target.txtTimeRefund = null;
    target.txtDepositRefund = null;
    target.txtOrderNumRefund = null;
    target.txtInstructionsSpan = null;
    target.txtClickRefund = null;
    target.txtPayThom = null;

    // Removing the listeners drops their references to the activity.
    view2131231088.setOnClickListener(null);
    view2131231088 = null;
    view2131231761.setOnClickListener(null);
    view2131231761 = null;
  }
}
