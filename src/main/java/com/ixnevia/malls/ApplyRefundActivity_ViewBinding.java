/*
 * Wires ApplyRefundActivity to its layout through ButterKnife's Unbinder contract: the constructor
 * looks up each annotated view by id, casts it into the matching activity field, and gives four
 * views a debouncing click listener that forwards to onViewClicked. Those four views are also kept
 * here so unbind can remove their listeners. unbind clears every field it set along with the
 * listeners, and may run only once.
 */
package com.ixnevia.malls;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixnevia.R;

public class ApplyRefundActivity_ViewBinding implements Unbinder {
  private ApplyRefundActivity target;

  private View viewSubRefund;

  private View viewAppReturn;

  private View viewRefundStatus;

  private View viewRefundWhy;

  /**
   * Binds against the activity's window decor view, so the content layout must already be set when
   * this runs.
   */
  public ApplyRefundActivity_ViewBinding(ApplyRefundActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ApplyRefundActivity_ViewBinding(final ApplyRefundActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup fails with its quoted description when the id is missing from the layout or the
    // view has another type, so the text names the field being filled.
    target.tvAppTitle = Utils.findRequiredViewAsType(source, R.id.tv_app_title, "field 'tvAppTitle'", TextView.class);
    target.imgMallHead = Utils.findRequiredViewAsType(source, R.id.img_mall_head, "field 'imgMallHead'", ImageView.class);
    target.txtMallName = Utils.findRequiredViewAsType(source, R.id.txt_mall_name, "field 'txtMallName'", TextView.class);
    target.txtMallDes = Utils.findRequiredViewAsType(source, R.id.txt_mall_des, "field 'txtMallDes'", TextView.class);
    view = Utils.findRequiredView(source, R.id.txt_refund_status, "field 'txtRefundStatus' and method 'onViewClicked'");
    target.txtRefundStatus = Utils.castView(view, R.id.txt_refund_status, "field 'txtRefundStatus'", TextView.class);
    viewRefundStatus = view;
    // The debouncing listener ignores a click arriving right after another, so a quick double tap
    // on an option or the submit button reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_refund_why, "field 'txtRefundWhy' and method 'onViewClicked'");
    target.txtRefundWhy = Utils.castView(view, R.id.txt_refund_why, "field 'txtRefundWhy'", TextView.class);
    viewRefundWhy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.txtRefundMoney = Utils.findRequiredViewAsType(source, R.id.txt_refund_money, "field 'txtRefundMoney'", TextView.class);
    target.edtRefundRemark = Utils.findRequiredViewAsType(source, R.id.edt_refund_remark, "field 'edtRefundRemark'", EditText.class);
    target.rvPhotoCredentials = Utils.findRequiredViewAsType(source, R.id.rv_photo_credentials, "field 'rvPhotoCredentials'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_sub_refund, "field 'btnSubRefund' and method 'onViewClicked'");
    target.btnSubRefund = Utils.castView(view, R.id.btn_sub_refund, "field 'btnSubRefund'", Button.class);
    viewSubRefund = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The back view has no field; it is looked up only to attach the click.
    view = Utils.findRequiredView(source, R.id.iv_app_retuen, "method 'onViewClicked'");
    viewAppReturn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    ApplyRefundActivity target = this.target;
    // Clearing target first makes a second unbind throw IllegalStateException instead of clearing
    // the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvAppTitle = null;
    target.imgMallHead = null;
    target.txtMallName = null;
    target.txtMallDes = null;
    target.txtRefundStatus = null;
    target.txtRefundWhy = null;
    target.txtRefundMoney = null;
    target.edtRefundRemark = null;
    target.rvPhotoCredentials = null;
    target.btnSubRefund = null;

    // Listeners are detached before the references are dropped, so these views no longer call into
    // the activity.
    viewRefundStatus.setOnClickListener(null);
    viewRefundStatus = null;
    viewRefundWhy.setOnClickListener(null);
    viewRefundWhy = null;
    viewSubRefund.setOnClickListener(null);
    viewSubRefund = null;
    viewAppReturn.setOnClickListener(null);
    viewAppReturn = null;
  }
}
