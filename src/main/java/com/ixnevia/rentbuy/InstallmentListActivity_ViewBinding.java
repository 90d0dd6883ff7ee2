/*
 * Connects an InstallmentListActivity to its layout with ButterKnife helpers. The constructor
 * finds each view by id under the source view and stores the typed views in the activity's fields.
 * It sends clicks on the right title text, the introduce text and the return icon to the
 * activity's onViewClicked(View). Clickable views are also kept in this object so unbind can
 * detach their listeners. unbind is one-shot: it nulls the activity fields, clears the listeners
 * and its own references, and a second call throws IllegalStateException.
 */
package com.ixnevia.rentbuy;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixnevia.R;

public class InstallmentListActivity_ViewBinding implements Unbinder {
  private InstallmentListActivity target;

  /**
   * Each clickable view is kept here only so unbind can remove its listener after the activity
   * fields are nulled.
   */
  private View tvAppRightView;

  private View txtInstallmentRentIntroduceView;

  private View ivAppRetuenView;

  public InstallmentListActivity_ViewBinding(InstallmentListActivity target) {
    // Without an explicit source, views are looked up under the window's decor view, so the
    // content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public InstallmentListActivity_ViewBinding(final InstallmentListActivity target, View source) {
    this.target = target;

    View view;
    target.tvAppTitle = Utils.findRequiredViewAsType(source, R.id.tv_app_title, "field 'tvAppTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_app_right, "field 'tvAppRight' and method 'onViewClicked'");
    target.tvAppRight = Utils.castView(view, R.id.tv_app_right, "field 'tvAppRight'", TextView.class);
    tvAppRightView = view;
    // The debouncing listener ignores taps that arrive while a previous one is still pending, so a
    // double tap fires once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rlTitleBg = Utils.findRequiredViewAsType(source, R.id.rl_title_bg, "field 'rlTitleBg'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.txt_installment_rent_introduce, "field 'txtInstallmentRentIntroduce' and method 'onViewClicked'");
    target.txtInstallmentRentIntroduce = Utils.castView(view, R.id.txt_installment_rent_introduce, "field 'txtInstallmentRentIntroduce'", TextView.class);
    txtInstallmentRentIntroduceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rvInstallmentRent = Utils.findRequiredViewAsType(source, R.id.rv_installment_rent, "field 'rvInstallmentRent'", RecyclerView.class);
    // The return icon has no field in the activity and only its click is bound, so this is its
    // sole reference.
    view = Utils.findRequiredView(source, R.id.iv_app_retuen, "method 'onViewClicked'");
    ivAppRetuenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    InstallmentListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvAppTitle = null;
    target.tvAppRight = null;
    target.rlTitleBg = null;
    target.txtInstallmentRentIntroduce = null;
    target.rvInstallmentRent = null;

    tvAppRightView.setOnClickListener(null);
    tvAppRightView = null;
    txtInstallmentRentIntroduceView.setOnClickListener(null);
    txtInstallmentRentIntroduceView = null;
    ivAppRetuenView.setOnClickListener(null);
    ivAppRetuenView = null;
  }
}
