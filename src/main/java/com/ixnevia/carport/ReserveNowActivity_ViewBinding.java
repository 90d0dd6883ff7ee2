/*
 * Connects a ReserveNowActivity to the views of its layout. The constructor looks up each required
 * view by resource ID under a root view and stores it in the activity's matching field. For eight
 * of those views it also attaches a debounced click listener that forwards to the activity's
 * onViewClicked. References to those eight clickable views are kept here so that unbind can later
 * detach their listeners. The constructor must run before the activity reads any bound field, and
 * unbind reverses the work once; a second unbind throws.
 */
package com.ixnevia.carport;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixnevia.R;
import com.ixnevia.view.ProportionImageView;

/**
 * Implements ButterKnife's Unbinder, so whoever holds this binding calls unbind when the
 * activity's views should be released.
 */
public class ReserveNowActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity, set in the constructor and nulled by unbind; a null here is how a repeated
   * unbind is detected.
   */
  private ReserveNowActivity target;

  /**
   * Each ...ClickView field keeps the raw View that received a click listener, apart from the
   * activity's own field. unbind clears the activity's fields first and still needs these
   * references to remove the listeners.
   */
  private View ivAppRetuenClickView;

  private View llReserveNowStartTimeClickView;

  private View llReserveNowEndTimeClickView;

  private View llReserveNowServiceClickView;

  private View llReserveNowPayClickView;

  private View rlCouponRulesClickView;

  /**
   * The get-address and return-address rows have no field in the activity, so this reference is
   * the only handle to them and serves only to clear their click listener.
   */
  private View llGetAddressClickView;

  private View llReturnAddressClickView;

  /**
   * Binds against the activity's window decor view, so every ID is searched through the whole
   * window hierarchy. The activity's content must already be set, or the required-view lookups
   * throw.
   */
  public ReserveNowActivity_ViewBinding(ReserveNowActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Looks up each ID under source in a fixed order. A missing ID makes Utils.findRequiredView
   * throw, and a view of the wrong class makes the cast throw, so the layout and the activity's
   * field types must stay in step. The quoted description strings only feed those error messages.
   */
  public ReserveNowActivity_ViewBinding(final ReserveNowActivity target, View source) {
    this.target = target;

    View view;
    // Clickable views are fetched once as a plain View, then cast for the activity's field and
    // kept for the listener, so the same object serves both.
    view = Utils.findRequiredView(source, R.id.iv_app_retuen, "field 'ivAppRetuen' and method 'onViewClicked'");
    target.ivAppRetuen = Utils.castView(view, R.id.iv_app_retuen, "field 'ivAppRetuen'", ImageView.class);
    ivAppRetuenClickView = view;
    // DebouncingOnClickListener drops a click that arrives before the main thread re-enables
    // clicking after the previous one, so a fast double tap reaches onViewClicked once. The tapped
    // view is passed on so the activity can switch on its ID.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Display-only views need just findRequiredViewAsType, which finds and casts in one call and
    // attaches no listener.
    target.tvAppTitle = Utils.findRequiredViewAsType(source, R.id.tv_app_title, "field 'tvAppTitle'", TextView.class);
    target.imageReserveNowIcon = Utils.findRequiredViewAsType(source, R.id.image_reserve_now_icon, "field 'imageReserveNowIcon'", ProportionImageView.class);
    target.tvReserveNowPrice = Utils.findRequiredViewAsType(source, R.id.tv_reserve_now_price, "field 'tvReserveNowPrice'", TextView.class);
    target.tvReserveNowName = Utils.findRequiredViewAsType(source, R.id.tv_reserve_now_name, "field 'tvReserveNowName'", TextView.class);
    target.tvReserveNowIntroduction = Utils.findRequiredViewAsType(source, R.id.tv_reserve_now_introduction, "field 'tvReserveNowIntroduction'", TextView.class);
    // Every listener here calls the same onViewClicked, so adding a clickable row needs a new case
    // there as well as a new listener and ...ClickView field here.
    view = Utils.findRequiredView(source, R.id.ll_reserve_now_start_time, "field 'llReserveNowStartTime' and method 'onViewClicked'");
    target.llReserveNowStartTime = Utils.castView(view, R.id.ll_reserve_now_start_time, "field 'llReserveNowStartTime'", LinearLayout.class);
    llReserveNowStartTimeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvReserveNowStartDayTime = Utils.findRequiredViewAsType(source, R.id.tv_reserve_now_start_day_time, "field 'tvReserveNowStartDayTime'", TextView.class);
    target.tvReserveNowStartHourTime = Utils.findRequiredViewAsType(source, R.id.tv_reserve_now_start_hour_time, "field 'tvReserveNowStartHourTime'", TextView.class);
    target.tvReserveNowSelectDays = Utils.findRequiredViewAsType(source, R.id.tv_reserve_now_select_days, "field 'tvReserveNowSelectDays'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_reserve_now_end_time, "field 'llReserveNowEndTime' and method 'onViewClicked'");
    target.llReserveNowEndTime = Utils.castView(view, R.id.ll_reserve_now_end_time, "field 'llReserveNowEndTime'", LinearLayout.class);
    llReserveNowEndTimeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvReserveNowEndDayTime = Utils.findRequiredViewAsType(source, R.id.tv_reserve_now_end_day_time, "field 'tvReserveNowEndDayTime'", TextView.class);
    target.tvReserveNowEndHourTime = Utils.findRequiredViewAsType(source, R.id.tv_reserve_now_end_hour_time, "field 'tvReserveNowEndHourTime'", TextView.class);
    target.tvReserveNowGetAddress = Utils.findRequiredViewAsType(source, R.id.tv_reserve_now_get_address, "field 'tvReserveNowGetAddress'", TextView.class);
    target.tvReserveNowReturnAddress = Utils.findRequiredViewAsType(source, R.id.tv_reserve_now_return_address, "field 'tvReserveNowReturnAddress'", TextView.class);
    target.tvReserveNowSpecialOffers = Utils.findRequiredViewAsType(source, R.id.tv_reserve_now_special_offers, "field 'tvReserveNowSpecialOffers'", TextView.class);
    target.tvReserveNowDiscountAmount = Utils.findRequiredViewAsType(source, R.id.tv_reserve_now_discount_amount, "field 'tvReserveNowDiscountAmount'", TextView.class);
    // The service and pay rows follow the same stored-and-clickable pattern as the time rows.
    view = Utils.findRequiredView(source, R.id.ll_reserve_now_service, "field 'llReserveNowService' and method 'onViewClicked'");
    target.llReserveNowService = Utils.castView(view, R.id.ll_reserve_now_service, "field 'llReserveNowService'", LinearLayout.class);
    llReserveNowServiceClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_reserve_now_pay, "field 'llReserveNowPay' and method 'onViewClicked'");
    target.llReserveNowPay = Utils.castView(view, R.id.ll_reserve_now_pay, "field 'llReserveNowPay'", LinearLayout.class);
    llReserveNowPayClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvReserveNowPayAmount = Utils.findRequiredViewAsType(source, R.id.tv_reserve_now_pay_amount, "field 'tvReserveNowPayAmount'", TextView.class);
    target.tvReserveCarRentPrice = Utils.findRequiredViewAsType(source, R.id.tv_reserve_car_rent_price, "field 'tvReserveCarRentPrice'", TextView.class);
    target.tvReserveCarCashPrice = Utils.findRequiredViewAsType(source, R.id.tv_reserve_car_cash_price, "field 'tvReserveCarCashPrice'", TextView.class);
    target.tvReserveBreakRulesCashPrice = Utils.findRequiredViewAsType(source, R.id.tv_reserve_break_rules_cash_price, "field 'tvReserveBreakRulesCashPrice'", TextView.class);
    target.tvReserveCarCashType = Utils.findRequiredViewAsType(source, R.id.tv_reserve_car_cash_type, "field 'tvReserveCarCashType'", TextView.class);
    target.tvReserveCarCashDeductionPrice = Utils.findRequiredViewAsType(source, R.id.tv_reserve_car_cash_deduction_price, "field 'tvReserveCarCashDeductionPrice'", TextView.class);
    target.tvReserveBreakRulesType = Utils.findRequiredViewAsType(source, R.id.tv_reserve_break_rules_type, "field 'tvReserveBreakRulesType'", TextView.class);
    target.tvReserveCarBreakRulesPrice = Utils.findRequiredViewAsType(source, R.id.tv_reserve_car_break_rules_price, "field 'tvReserveCarBreakRulesPrice'", TextView.class);
    target.rlReserveCarCashDeduction = Utils.findRequiredViewAsType(source, R.id.rl_reserve_car_cash_deduction, "field 'rlReserveCarCashDeduction'", RelativeLayout.class);
    target.rlReserveCarBreakRules = Utils.findRequiredViewAsType(source, R.id.rl_reserve_car_break_rules, "field 'rlReserveCarBreakRules'", RelativeLayout.class);
    // The field names and the resource IDs differ here: the car-details discount fields are bound
    // to the reserve-car VIP discount IDs, so renaming either side must keep this pairing.
    target.llCarDetailsDiscountTitle = Utils.findRequiredViewAsType(source, R.id.ll_reserve_car_vip_discount_title, "field 'llCarDetailsDiscountTitle'", LinearLayout.class);
    target.llCarDetailsDiscountContent = Utils.findRequiredViewAsType(source, R.id.ll_reserve_car_vip_discount_content, "field 'llCarDetailsDiscountContent'", LinearLayout.class);
    target.tvReserveCarTotalPrice = Utils.findRequiredViewAsType(source, R.id.tv_reserve_car_total_price, "field 'tvReserveCarTotalPrice'", TextView.class);
    // The installment detail block and each of three numbered installment rows get their own
    // container, name text, content text and type image. The activity addresses them as separate
    // fields, not as a list.
    target.linearInstallmentDetail = Utils.findRequiredViewAsType(source, R.id.linear_installment_detail, "field 'linearInstallmentDetail'", LinearLayout.class);
    target.imgInstallmentDetail = Utils.findRequiredViewAsType(source, R.id.img_installment_detail, "field 'imgInstallmentDetail'", ImageView.class);
    target.cbInstallmentDetail = Utils.findRequiredViewAsType(source, R.id.cb_installment_detail, "field 'cbInstallmentDetail'", CheckBox.class);
    target.linearInstallment1 = Utils.findRequiredViewAsType(source, R.id.linear_installment_1, "field 'linearInstallment1'", LinearLayout.class);
    target.txtNameInstallment1 = Utils.findRequiredViewAsType(source, R.id.txt_name_installment_1, "field 'txtNameInstallment1'", TextView.class);
    target.txtContentInstallment1 = Utils.findRequiredViewAsType(source, R.id.txt_content_installment_1, "field 'txtContentInstallment1'", TextView.class);
    target.imgTypeInstallment1 = Utils.findRequiredViewAsType(source, R.id.img_type_installment_1, "field 'imgTypeInstallment1'", ImageView.class);
    target.linearInstallment2 = Utils.findRequiredViewAsType(source, R.id.linear_installment_2, "field 'linearInstallment2'", LinearLayout.class);
    target.txtNameInstallment2 = Utils.findRequiredViewAsType(source, R.id.txt_name_installment_2, "field 'txtNameInstallment2'", TextView.class);
    target.txtContentInstallment2 = Utils.findRequiredViewAsType(source, R.id.txt_content_installment_2, "field 'txtContentInstallment2'", TextView.class);
    target.imgTypeInstallment2 = Utils.findRequiredViewAsType(source, R.id.img_type_installment_2, "field 'imgTypeInstallment2'", ImageView.class);
    target.linearInstallment3 = Utils.findRequiredViewAsType(source, R.id.linear_installment_3, "field 'linearInstallment3'", LinearLayout.class);
    target.txtNameInstallment3 = Utils.findRequiredViewAsType(source, R.id.txt_name_installment_3, "field 'txtNameInstallment3'", TextView.class);
    target.txtContentInstallment3 = Utils.findRequiredViewAsType(source, R.id.txt_content_installment_3, "field 'txtContentInstallment3'", TextView.class);
    target.imgTypeInstallment3 = Utils.findRequiredViewAsType(source, R.id.img_type_installment_3, "field 'imgTypeInstallment3'", ImageView.class);
    // The coupon rules row is both stored and clickable, while tvCouponRulesPrice below is
    // display-only.
    view = Utils.findRequiredView(source, R.id.rl_coupon_rules, "field 'rlCouponRules' and method 'onViewClicked'");
    target.rlCouponRules = Utils.castView(view, R.id.rl_coupon_rules, "field 'rlCouponRules'", RelativeLayout.class);
    rlCouponRulesClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvCouponRulesPrice = Utils.findRequiredViewAsType(source, R.id.tv_coupon_rules_price, "field 'tvCouponRulesPrice'", TextView.class);
    // Only a click listener is bound for the get-address and return-address rows; the description
    // names just the method because the activity keeps no field for them.
    view = Utils.findRequiredView(source, R.id.ll_get_address, "method 'onViewClicked'");
    llGetAddressClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_return_address, "method 'onViewClicked'");
    llReturnAddressClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ReserveNowActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields drops its references to the view tree. Any code in the
    // activity that reads these fields after unbind gets null.
    target.ivAppRetuen = null;
    target.tvAppTitle = null;
    target.imageReserveNowIcon = null;
    target.tvReserveNowPrice = null;
    target.tvReserveNowName = null;
    target.tvReserveNowIntroduction = null;
    target.llReserveNowStartTime = null;
    target.tvReserveNowStartDayTime = null;
    target.tvReserveNowStartHourTime = null;
    target.tvReserveNowSelectDays = null;
    target.llReserveNowEndTime = null;
    target.tvReserveNowEndDayTime = null;
    target.tvReserveNowEndHourTime = null;
    target.tvReserveNowGetAddress = null;
    target.tvReserveNowReturnAddress = null;
    target.tvReserveNowSpecialOffers = null;
    target.tvReserveNowDiscountAmount = null;
    target.llReserveNowService = null;
    target.llReserveNowPay = null;
    target.tvReserveNowPayAmount = null;
    target.tvReserveCarRentPrice = null;
    target.tvReserveCarCashPrice = null;
    target.tvReserveBreakRulesCashPrice = null;
    target.tvReserveCarCashType = null;
    target.tvReserveCarCashDeductionPrice = null;
    target.tvReserveBreakRulesType = null;
    target.tvReserveCarBreakRulesPrice = null;
    target.rlReserveCarCashDeduction = null;
    target.rlReserveCarBreakRules = null;
    target.llCarDetailsDiscountTitle = null;
    target.llCarDetailsDiscountContent = null;
    target.tvReserveCarTotalPrice = null;
    target.linearInstallmentDetail = null;
    target.imgInstallmentDetail = null;
    target.cbInstallmentDetail = null;
    target.linearInstallment1 = null;
    target.txtNameInstallment1 = null;
    target.txtContentInstallment1 = null;
    target.imgTypeInstallment1 = null;
    target.linearInstallment2 = null;
    target.txtNameInstallment2 = null;
    target.txtContentInstallment2 = null;
    target.imgTypeInstallment2 = null;
    target.linearInstallment3 = null;
    target.txtNameInstallment3 = null;
    target.txtContentInstallment3 = null;
    target.imgTypeInstallment3 = null;
    target.rlCouponRules = null;
    target.tvCouponRulesPrice = null;

    // Removing each listener breaks the link from the view back to the activity, which the
    // anonymous listener holds through the captured target. The reference here is dropped
    // afterwards.
    ivAppRetuenClickView.setOnClickListener(null);
    ivAppRetuenClickView = null;
    llReserveNowStartTimeClickView.setOnClickListener(null);
    llReserveNowStartTimeClickView = null;
    llReserveNowEndTimeClickView.setOnClickListener(null);
    llReserveNowEndTimeClickView = null;
    llReserveNowServiceClickView.setOnClickListener(null);
    llReserveNowServiceClickView = null;
    llReserveNowPayClickView.setOnClickListener(null);
    llReserveNowPayClickView = null;
    rlCouponRulesClickView.setOnClickListener(null);
    rlCouponRulesClickView = null;
    llGetAddressClickView.setOnClickListener(null);
    llGetAddressClickView = null;
    llReturnAddressClickView.setOnClickListener(null);
    llReturnAddressClickView = null;
  }
}
