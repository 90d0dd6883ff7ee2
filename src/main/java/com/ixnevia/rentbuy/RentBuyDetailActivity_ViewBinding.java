/*
 * Connects RentBuyDetailActivity to its layout: the constructor looks up each view by id, stores
 * it in the matching activity field and, for seven views, installs a click listener that forwards
 * to onViewClicked. The private view fields keep those clickable views so unbind can detach their
 * listeners. unbind clears the activity fields and listeners and drops the target, and a second
 * call throws IllegalStateException.
 */
package com.ixnevia.rentbuy;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixnevia.R;
import com.youth.banner.Banner;

public class RentBuyDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind; a null value marks the bindings as already
   * released.
   */
  private RentBuyDetailActivity target;

  /**
   * The clickable views are kept here only so unbind can remove their listeners later.
   */
  private View view7f0801b5;

  private View view7f0801b4;

  private View view7f0801b2;

  private View view7f0801b3;

  private View view7f080195;

  private View view7f080196;

  /**
   * The return button is referenced only here, because the activity has no field for it.
   */
  private View view7f080170;

  /**
   * Uses the window's decor view as the search root, so every bound id must exist in the
   * activity's content.
   */
  public RentBuyDetailActivity_ViewBinding(RentBuyDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RentBuyDetailActivity_ViewBinding(final RentBuyDetailActivity target, View source) {
    this.target = target;

    View view;
    // Throws when the id is missing or the view has another type, naming the field from the
    // description string; binding fails at once instead of leaving a null field.
    target.rvRentBuyDetail = Utils.findRequiredViewAsType(source, R.id.rv_rent_buy_detail, "field 'rvRentBuyDetail'", RecyclerView.class);
    target.rlTitleBg = Utils.findRequiredViewAsType(source, R.id.rl_title_bg, "field 'rlTitleBg'", RelativeLayout.class);
    target.tvAppTitle = Utils.findRequiredViewAsType(source, R.id.tv_app_title, "field 'tvAppTitle'", TextView.class);
    target.bannerRentBuy = Utils.findRequiredViewAsType(source, R.id.banner_rent_buy, "field 'bannerRentBuy'", Banner.class);
    target.txtRentDetailName = Utils.findRequiredViewAsType(source, R.id.txt_rent_detail_name, "field 'txtRentDetailName'", TextView.class);
    target.txtRentDetailType = Utils.findRequiredViewAsType(source, R.id.txt_rent_detail_type, "field 'txtRentDetailType'", TextView.class);
    target.txtRentDetailMoney = Utils.findRequiredViewAsType(source, R.id.txt_rent_detail_money, "field 'txtRentDetailMoney'", TextView.class);
    target.txtRentDetailInstallment = Utils.findRequiredViewAsType(source, R.id.txt_rent_detail_installment, "field 'txtRentDetailInstallment'", TextView.class);
    target.txtRentDetailIntroduction = Utils.findRequiredViewAsType(source, R.id.txt_rent_detail_introduction, "field 'txtRentDetailIntroduction'", TextView.class);
    target.txtRentDetailService = Utils.findRequiredViewAsType(source, R.id.txt_rent_detail_service, "field 'txtRentDetailService'", TextView.class);
    // For views that are both a field and a click target, the view is found once, then cast, and
    // the same reference is kept for unbind.
    view = Utils.findRequiredView(source, R.id.linear_rent_detail_service, "field 'linearRentDetailService' and method 'onViewClicked'");
    target.linearRentDetailService = Utils.castView(view, R.id.linear_rent_detail_service, "field 'linearRentDetailService'", LinearLayout.class);
    view7f0801b5 = view;
    // DebouncingOnClickListener ignores taps that follow an accepted one too closely, so a double
    // tap calls onViewClicked once; the clicked view is passed on so the switch there can read its
    // id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.txtRentDetailConfig = Utils.findRequiredViewAsType(source, R.id.txt_rent_detail_config, "field 'txtRentDetailConfig'", TextView.class);
    view = Utils.findRequiredView(source, R.id.linear_rent_detail_config, "field 'linearRentDetailConfig' and method 'onViewClicked'");
    target.linearRentDetailConfig = Utils.castView(view, R.id.linear_rent_detail_config, "field 'linearRentDetailConfig'", LinearLayout.class);
    view7f0801b4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.linear_rent_buy_detail_left, "field 'linearRentBuyDetailLeft' and method 'onViewClicked'");
    target.linearRentBuyDetailLeft = Utils.castView(view, R.id.linear_rent_buy_detail_left, "field 'linearRentBuyDetailLeft'", LinearLayout.class);
    view7f0801b2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.linear_rent_buy_detail_right, "field 'linearRentBuyDetailRight' and method 'onViewClicked'");
    target.linearRentBuyDetailRight = Utils.castView(view, R.id.linear_rent_buy_detail_right, "field 'linearRentBuyDetailRight'", LinearLayout.class);
    view7f0801b3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.linear_car_detail_picture, "field 'linearCarDetailPicture' and method 'onViewClicked'");
    target.linearCarDetailPicture = Utils.castView(view, R.id.linear_car_detail_picture, "field 'linearCarDetailPicture'", LinearLayout.class);
    view7f080195 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.linear_car_detail_vr, "field 'linearCarDetailVr' and method 'onViewClicked'");
    target.linearCarDetailVr = Utils.castView(view, R.id.linear_car_detail_vr, "field 'linearCarDetailVr'", LinearLayout.class);
    view7f080196 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The return button only gets a listener; onViewClicked finishes the activity for it.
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
    // Copied to a local so the fields can still be cleared after this.target is nulled.
    RentBuyDetailActivity target = this.target;
    // The target field is the only flag against a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields releases the views the activity was holding.
    target.rvRentBuyDetail = null;
    target.rlTitleBg = null;
    target.tvAppTitle = null;
    target.bannerRentBuy = null;
    target.txtRentDetailName = null;
    target.txtRentDetailType = null;
    target.txtRentDetailMoney = null;
    target.txtRentDetailInstallment = null;
    target.txtRentDetailIntroduction = null;
    target.txtRentDetailService = null;
    target.linearRentDetailService = null;
    target.txtRentDetailConfig = null;
    target.linearRentDetailConfig = null;
    target.linearRentBuyDetailLeft = null;
    target.linearRentBuyDetailRight = null;
    target.linearCarDetailPicture = null;
    target.linearCarDetailVr = null;

    // Each listener is removed before its reference is dropped, so the views no longer hold
    // callbacks into the activity.
    view7f0801b5.setOnClickListener(null);
    view7f0801b5 = null;
    view7f0801b4.setOnClickListener(null);
    view7f0801b4 = null;
    view7f0801b2.setOnClickListener(null);
    view7f0801b2 = null;
    view7f0801b3.setOnClickListener(null);
    view7f0801b3 = null;
    view7f080195.setOnClickListener(null);
    view7f080195 = null;
    view7f080196.setOnClickListener(null);
    view7f080196 = null;
    view7f080170.setOnClickListener(null);
    view7f080170 = null;
  }
}
