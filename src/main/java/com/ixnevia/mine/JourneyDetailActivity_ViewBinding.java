/*
 * Connects a JourneyDetailActivity to the views of its layout and later releases them. The
 * constructor finds each view by id under a root view and stores it in the matching field of the
 * activity. For four of those views it also installs a click listener that forwards to the
 * activity's onViewClicked, and it keeps its own reference to each of the four so unbind can
 * detach them. unbind may run once after construction: it nulls every field it set on the
 * activity, clears the four listeners and drops the target, so a second call fails.
 */
package com.ixnevia.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixnevia.R;

public class JourneyDetailActivity_ViewBinding implements Unbinder {
    /**
     * Activity being bound; set by the constructor and cleared by unbind, which treats null here
     * as a sign that it has already run.
     */
    private JourneyDetailActivity target;

    /**
     * Views that received a click listener, held only so unbind can remove that listener again;
     * views that are only looked up need no such reference.
     */
    private View view7f080170;
    private View view7f080379;
    private View view7f080361;
    private View view7f08049e;

    /**
     * Uses the window's decor view as the search root, so every id below must already be present
     * in the activity's content when this runs, or the lookup throws.
     */
    public JourneyDetailActivity_ViewBinding(JourneyDetailActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Binds against any root view. Lookups run in a fixed order and stop at the first missing id
     * or wrong view type with an IllegalStateException, leaving later fields unset; each
     * description string only feeds that exception's message.
     */
    public JourneyDetailActivity_ViewBinding(final JourneyDetailActivity target, View source) {
        this.target = target;

        View view;
        // This view is both a field and a click target, so it is found once, then cast to its
        // field type, then wired to the handler.
        view = Utils.findRequiredView(source, R.id.iv_app_retuen, "field 'ivAppRetuen' and method 'onViewClicked'");
        target.ivAppRetuen = Utils.castView(view, R.id.iv_app_retuen, "field 'ivAppRetuen'", ImageView.class);
        view7f080170 = view;
        // DebouncingOnClickListener drops a click that arrives before the previous one has been
        // handled, so a quick double tap reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // All four clickable views share this one handler; the activity tells them apart
                // by the view passed in.
                target.onViewClicked(p0);
            }
        });
        target.tvAppTitle = Utils.findRequiredViewAsType(source, R.id.tv_app_title, "field 'tvAppTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_go_to_pay, "field 'mGoToPay' and method 'onViewClicked'");
        target.mGoToPay = Utils.castView(view, R.id.tv_go_to_pay, "field 'mGoToPay'", TextView.class);
        view7f080379 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvOrderWaitPay = Utils.findRequiredViewAsType(source, R.id.tv_order_wait_pay, "field 'tvOrderWaitPay'", TextView.class);
        target.tvOrderRemendInfo = Utils.findRequiredViewAsType(source, R.id.tv_order_remend_info, "field 'tvOrderRemendInfo'", TextView.class);
        // Status, cash-pledge and break-rules rows are bound as RelativeLayout, so the layout must
        // use that exact type for these ids or the cast fails.
        target.rlJourenyDetailsStatus = Utils.findRequiredViewAsType(source, R.id.rl_joureny_details_status, "field 'rlJourenyDetailsStatus'", RelativeLayout.class);
        target.ivCarImage = Utils.findRequiredViewAsType(source, R.id.iv_car_image, "field 'ivCarImage'", ImageView.class);
        target.tvRentCarPrice = Utils.findRequiredViewAsType(source, R.id.tv_rent_car_price, "field 'tvRentCarPrice'", TextView.class);
        target.tvRentCarType = Utils.findRequiredViewAsType(source, R.id.tv_rent_car_type, "field 'tvRentCarType'", TextView.class);
        target.tvCarIntroduce = Utils.findRequiredViewAsType(source, R.id.tv_car_introduce, "field 'tvCarIntroduce'", TextView.class);
        target.mPointStart = Utils.findRequiredViewAsType(source, R.id.tv_order_point_start, "field 'mPointStart'", TextView.class);
        target.mStartLine = Utils.findRequiredViewAsType(source, R.id.tv_order_start_line, "field 'mStartLine'", TextView.class);
        target.mEndLine = Utils.findRequiredViewAsType(source, R.id.tv_order_end_line, "field 'mEndLine'", TextView.class);
        target.mPointEnd = Utils.findRequiredViewAsType(source, R.id.tv_order_point_end, "field 'mPointEnd'", TextView.class);
        target.tvOrderJourenyStartTime = Utils.findRequiredViewAsType(source, R.id.tv_order_joureny_start_time, "field 'tvOrderJourenyStartTime'", TextView.class);
        target.tvOrderStartAddres = Utils.findRequiredViewAsType(source, R.id.tv_order_start_addres, "field 'tvOrderStartAddres'", TextView.class);
        target.tvOrderJourenyEndTime = Utils.findRequiredViewAsType(source, R.id.tv_order_joureny_end_time, "field 'tvOrderJourenyEndTime'", TextView.class);
        target.tvOrderEndAddres = Utils.findRequiredViewAsType(source, R.id.tv_order_end_addres, "field 'tvOrderEndAddres'", TextView.class);
        target.tvRentTime = Utils.findRequiredViewAsType(source, R.id.tv_rent_time, "field 'tvRentTime'", TextView.class);
        target.tvCarRentPrice = Utils.findRequiredViewAsType(source, R.id.tv_car_rent_price, "field 'tvCarRentPrice'", TextView.class);
        target.tvCarCashPrice = Utils.findRequiredViewAsType(source, R.id.tv_car_cash_price, "field 'tvCarCashPrice'", TextView.class);
        target.tvBreakRulesCashPrice = Utils.findRequiredViewAsType(source, R.id.tv_break_rules_cash_price, "field 'tvBreakRulesCashPrice'", TextView.class);
        target.tvJourenyDetailsCashPledgeVip = Utils.findRequiredViewAsType(source, R.id.tv_joureny_details_cash_pledge_vip, "field 'tvJourenyDetailsCashPledgeVip'", TextView.class);
        target.tvJourenyDetailsCashPledgePrice = Utils.findRequiredViewAsType(source, R.id.tv_joureny_details_cash_pledge_price, "field 'tvJourenyDetailsCashPledgePrice'", TextView.class);
        target.rlJourenyDetailsCashPledge = Utils.findRequiredViewAsType(source, R.id.rl_joureny_details_cash_pledge, "field 'rlJourenyDetailsCashPledge'", RelativeLayout.class);
        target.tvJourenyDetailsBreakRulesVip = Utils.findRequiredViewAsType(source, R.id.tv_joureny_details_break_rules_vip, "field 'tvJourenyDetailsBreakRulesVip'", TextView.class);
        target.tvJourenyDetailsBreakRulesPrice = Utils.findRequiredViewAsType(source, R.id.tv_joureny_details_break_rules_price, "field 'tvJourenyDetailsBreakRulesPrice'", TextView.class);
        target.rlJourenyDetailsBreakRules = Utils.findRequiredViewAsType(source, R.id.rl_joureny_details_break_rules, "field 'rlJourenyDetailsBreakRules'", RelativeLayout.class);
        target.tvOrderNumber = Utils.findRequiredViewAsType(source, R.id.tv_order_number, "field 'tvOrderNumber'", TextView.class);
        target.tvReserveTime = Utils.findRequiredViewAsType(source, R.id.tv_reserve_time, "field 'tvReserveTime'", TextView.class);
        target.tvOrderRemark = Utils.findRequiredViewAsType(source, R.id.tv_order_remark, "field 'tvOrderRemark'", TextView.class);
        // Refund and consult views are wired after all plain lookups; their listeners are
        // independent, so this order does not affect click handling.
        view = Utils.findRequiredView(source, R.id.txt_refund_order, "field 'txtRefundOrder' and method 'onViewClicked'");
        target.txtRefundOrder = Utils.castView(view, R.id.txt_refund_order, "field 'txtRefundOrder'", TextView.class);
        view7f08049e = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_consult_service, "field 'mConsultService' and method 'onViewClicked'");
        target.mConsultService = Utils.castView(view, R.id.tv_consult_service, "field 'mConsultService'", TextView.class);
        view7f080361 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

    }

    @Override
    public void unbind() {
        // Copies target into a local first so the activity's fields can still be cleared after the
        // field here is nulled.
        JourneyDetailActivity target = this.target;
        // A null target means unbind already ran; a second call is an error rather than a no-op.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        this.target = null;

        // Nulls every view field the constructor set, so the activity no longer references these
        // views after unbinding.
        target.ivAppRetuen = null;
        target.tvAppTitle = null;
        target.mGoToPay = null;
        target.tvOrderWaitPay = null;
        target.tvOrderRemendInfo = null;
        target.rlJourenyDetailsStatus = null;
        target.ivCarImage = null;
        target.tvRentCarPrice = null;
        target.tvRentCarType = null;
        target.tvCarIntroduce = null;
        target.mPointStart = null;
        target.mStartLine = null;
        target.mEndLine = null;
        target.mPointEnd = null;
        target.tvOrderJourenyStartTime = null;
        target.tvOrderStartAddres = null;
        target.tvOrderJourenyEndTime = null;
        target.tvOrderEndAddres = null;
        target.tvRentTime = null;
        target.tvCarRentPrice = null;
        target.tvCarCashPrice = null;
        target.tvBreakRulesCashPrice = null;
        target.tvJourenyDetailsCashPledgeVip = null;
        target.tvJourenyDetailsCashPledgePrice = null;
        target.rlJourenyDetailsCashPledge = null;
        target.tvJourenyDetailsBreakRulesVip = null;
        target.tvJourenyDetailsBreakRulesPrice = null;
        target.rlJourenyDetailsBreakRules = null;
        target.tvOrderNumber = null;
        target.tvReserveTime = null;
        target.tvOrderRemark = null;
        target.txtRefundOrder = null;
        target.mConsultService = null;

        // Each anonymous listener captures the activity, so leaving it on the view would keep the
        // activity reachable through that view; removing it breaks that link.
        view7f080170.setOnClickListener(null);
        view7f080170 = null;
        view7f080379.setOnClickListener(null);
        view7f080379 = null;
        view7f08049e.setOnClickListener(null);
        view7f08049e = null;
        view7f080361.setOnClickListener(null);
        view7f080361 = null;
    }
}
