/*
 * Connects ConfirmOrderActivity's annotated fields and its click handler to views in its layout.
 * The constructor looks up each view by id, checks its type and assigns it to the activity field.
 * It routes clicks on the address row, the buy button and the back icon to onViewClicked. unbind
 * reverses this by clearing every field and listener, and it can run only once.
 */
package com.ixnevia.malls;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixnevia.R;

public class ConfirmOrderActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind; null means the bindings are already gone.
   */
  private ConfirmOrderActivity target;

  /**
   * The three clickable views are kept so that unbind can remove their listeners.
   */
  private View view7f080197;

  private View view7f080414;

  private View view7f080170;

  public ConfirmOrderActivity_ViewBinding(ConfirmOrderActivity target) {
    // With only an activity given, the lookup root is the window's decor view, so the layout must
    // already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public ConfirmOrderActivity_ViewBinding(final ConfirmOrderActivity target, View source) {
    this.target = target;

    View view;
    // Each findRequiredViewAsType throws if the id is missing from the source or the view has
    // another type; the quoted text names the field in that error.
    target.tvAppTitle = Utils.findRequiredViewAsType(source, R.id.tv_app_title, "field 'tvAppTitle'", TextView.class);
    target.txtAddressName = Utils.findRequiredViewAsType(source, R.id.txt_address_name, "field 'txtAddressName'", TextView.class);
    target.txtAddressAdd = Utils.findRequiredViewAsType(source, R.id.txt_address_add, "field 'txtAddressAdd'", TextView.class);
    // This view is both a field and a click source, so it is found once, cast for the field, kept
    // for unbind and given a listener.
    view = Utils.findRequiredView(source, R.id.linear_confirm_order_address, "field 'linearConfirmOrderAddress' and method 'onViewClicked'");
    target.linearConfirmOrderAddress = Utils.castView(view, R.id.linear_confirm_order_address, "field 'linearConfirmOrderAddress'", LinearLayout.class);
    view7f080197 = view;
    // The debouncing listener filters rapid repeat clicks before calling onViewClicked, which
    // switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.imgConfirmOrderHead = Utils.findRequiredViewAsType(source, R.id.img_confirm_order_head, "field 'imgConfirmOrderHead'", ImageView.class);
    target.txtConfirmOrderName = Utils.findRequiredViewAsType(source, R.id.txt_confirm_order_name, "field 'txtConfirmOrderName'", TextView.class);
    target.txtConfirmOrderDes = Utils.findRequiredViewAsType(source, R.id.txt_confirm_order_des, "field 'txtConfirmOrderDes'", TextView.class);
    target.txtConfirmOrderMoney = Utils.findRequiredViewAsType(source, R.id.txt_confirm_order_money, "field 'txtConfirmOrderMoney'", TextView.class);
    target.txtConfirmOrderIntegral = Utils.findRequiredViewAsType(source, R.id.txt_confirm_order_integral, "field 'txtConfirmOrderIntegral'", TextView.class);
    target.txtConfirmOrderFreight = Utils.findRequiredViewAsType(source, R.id.txt_confirm_order_freight, "field 'txtConfirmOrderFreight'", TextView.class);
    target.edtConfirmOrderRemark = Utils.findRequiredViewAsType(source, R.id.edt_confirm_order_remark, "field 'edtConfirmOrderRemark'", EditText.class);
    target.txtConfirmOrderAllMoney = Utils.findRequiredViewAsType(source, R.id.txt_confirm_order_all_money, "field 'txtConfirmOrderAllMoney'", TextView.class);
    view = Utils.findRequiredView(source, R.id.txt_confirm_order_click, "field 'txtConfirmOrderClick' and method 'onViewClicked'");
    target.txtConfirmOrderClick = Utils.castView(view, R.id.txt_confirm_order_click, "field 'txtConfirmOrderClick'", TextView.class);
    view7f080414 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.linearConfirmOrderMoney = Utils.findRequiredViewAsType(source, R.id.linear_confirm_order_money, "field 'linearConfirmOrderMoney'", LinearLayout.class);
    target.linearConfirmOrderIntegral = Utils.findRequiredViewAsType(source, R.id.linear_confirm_order_integral, "field 'linearConfirmOrderIntegral'", LinearLayout.class);
    target.linearConfirmOrderFreight = Utils.findRequiredViewAsType(source, R.id.linear_confirm_order_freight, "field 'linearConfirmOrderFreight'", LinearLayout.class);
    target.txtConfirmOrderRemark = Utils.findRequiredViewAsType(source, R.id.txt_confirm_order_remark, "field 'txtConfirmOrderRemark'", TextView.class);
    // The back icon has no field and is bound only for its click.
    view = Utils.findRequiredView(source, R.id.iv_app_retuen, "method 'onViewClicked'");
    view7f080170 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ConfirmOrderActivity target = this.target;
    // A second call fails here, before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind call fail at the check above.
    this.target = null;

    target.tvAppTitle = null;
    target.txtAddressName = null;
    target.txtAddressAdd = null;
    target.linearConfirmOrderAddress = null;
    target.imgConfirmOrderHead = null;
    target.txtConfirmOrderName = null;
    target.txtConfirmOrderDes = null;
    target.txtConfirmOrderMoney = null;
    target.txtConfirmOrderIntegral = null;
    target.txtConfirmOrderFreight = null;
    target.edtConfirmOrderRemark = null;
    target.txtConfirmOrderAllMoney = null;
    target.txtConfirmOrderClick = null;
    target.linearConfirmOrderMoney = null;
    target.linearConfirmOrderIntegral = null;
    target.linearConfirmOrderFreight = null;
    target.txtConfirmOrderRemark = null;

    // Removing the listeners stops these views from holding the activity through the anonymous
    // listener classes.
    view7f080197.setOnClickListener(null);
    view7f080197 = null;
    view7f080414.setOnClickListener(null);
    view7f080414 = null;
    view7f080170.setOnClickListener(null);
    view7f080170 = null;
  }
}
