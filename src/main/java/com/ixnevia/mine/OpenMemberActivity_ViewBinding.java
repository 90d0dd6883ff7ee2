/*
 * Wires the views of OpenMemberActivity to its @BindView fields using ButterKnife's helpers. The
 * constructor looks up each layout id in a source view and assigns the typed result straight to
 * the activity's package-private field, and unbind clears all the fields again.
 * findRequiredViewAsType fails with the quoted field description when a view is missing or has the
 * wrong type, so every id listed here must exist in the activity's layout.
 */
package com.ixnevia.mine;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixnevia.R;

public class OpenMemberActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled; unbind sets it to null to mark the bindings as cleared.
   */
  private OpenMemberActivity target;

  public OpenMemberActivity_ViewBinding(OpenMemberActivity target) {
    // Uses the window's decor view as the source, so every id is searched across the whole window
    // hierarchy.
    this(target, target.getWindow().getDecorView());
  }

  public OpenMemberActivity_ViewBinding(OpenMemberActivity target, View source) {
    this.target = target;

    // Each lookup pairs a layout id with the field it fills and a description used in the error
    // raised if the view is missing or has the wrong type.
    target.mAppRetuen = Utils.findRequiredViewAsType(source, R.id.iv_app_retuen, "field 'mAppRetuen'", ImageView.class);
    target.mAppTitle = Utils.findRequiredViewAsType(source, R.id.tv_app_title, "field 'mAppTitle'", TextView.class);
    target.mMemberType = Utils.findRequiredViewAsType(source, R.id.linear_member_bg, "field 'mMemberType'", LinearLayout.class);
    target.mMemberMoney = Utils.findRequiredViewAsType(source, R.id.tv_member_money, "field 'mMemberMoney'", TextView.class);
    target.mMemberDiscounts = Utils.findRequiredViewAsType(source, R.id.tv_member_discounts, "field 'mMemberDiscounts'", TextView.class);
    target.mOpenMemberState = Utils.findRequiredViewAsType(source, R.id.tv_open_member_state, "field 'mOpenMemberState'", TextView.class);
    target.mOpenMemberMoney = Utils.findRequiredViewAsType(source, R.id.tv_open_member_money, "field 'mOpenMemberMoney'", TextView.class);
    target.mPayWeichat = Utils.findRequiredViewAsType(source, R.id.rl_pay_weichat, "field 'mPayWeichat'", RelativeLayout.class);
    target.mPayWechatStatus = Utils.findRequiredViewAsType(source, R.id.img_pay_wechat_status, "field 'mPayWechatStatus'", ImageView.class);
    target.mPayAlipy = Utils.findRequiredViewAsType(source, R.id.rl_pay_alipy, "field 'mPayAlipy'", RelativeLayout.class);
    target.mPayAlipyStatus = Utils.findRequiredViewAsType(source, R.id.img_pay_alipy_status, "field 'mPayAlipyStatus'", ImageView.class);
    target.mPayNow = Utils.findRequiredViewAsType(source, R.id.tv_pay_now, "field 'mPayNow'", TextView.class);
    target.txtMemberTitle = Utils.findRequiredViewAsType(source, R.id.txt_member_title, "field 'txtMemberTitle'", TextView.class);
    target.tvOpenMemberAccountName = Utils.findRequiredViewAsType(source, R.id.tv_open_member_account_name, "field 'tvOpenMemberAccountName'", TextView.class);
    target.tvOpenMemberAccountNum = Utils.findRequiredViewAsType(source, R.id.tv_open_member_account_num, "field 'tvOpenMemberAccountNum'", TextView.class);
    target.tvOpenMemberBankName = Utils.findRequiredViewAsType(source, R.id.tv_open_member_bank_name, "field 'tvOpenMemberBankName'", TextView.class);
    target.llOpenMemberOffline = Utils.findRequiredViewAsType(source, R.id.ll_open_member_offline, "field 'llOpenMemberOffline'", LinearLayout.class);
    target.llOpenMemberPaySelect = Utils.findRequiredViewAsType(source, R.id.ll_open_member_pay_select, "field 'llOpenMemberPaySelect'", LinearLayout.class);
    // The agreement checkbox is bound as an ImageButton, so its layout view must be one.
    target.mIsReadDeal = Utils.findRequiredViewAsType(source, R.id.iv_is_read_deal, "field 'mIsReadDeal'", ImageButton.class);
    target.mDealInfo = Utils.findRequiredViewAsType(source, R.id.tv_deal_info, "field 'mDealInfo'", TextView.class);
  }

  @Override
  public void unbind() {
    OpenMemberActivity target = this.target;
    // A second unbind call throws, because target was already cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each view field releases the activity's references to its views after unbinding.
    target.mAppRetuen = null;
    target.mAppTitle = null;
    target.mMemberType = null;
    target.mMemberMoney = null;
    target.mMemberDiscounts = null;
    target.mOpenMemberState = null;
    target.mOpenMemberMoney = null;
    target.mPayWeichat = null;
    target.mPayWechatStatus = null;
    target.mPayAlipy = null;
    target.mPayAlipyStatus = null;
    target.mPayNow = null;
    target.txtMemberTitle = null;
    target.tvOpenMemberAccountName = null;
    target.tvOpenMemberAccountNum = null;
    target.tvOpenMemberBankName = null;
    target.llOpenMemberOffline = null;
    target.llOpenMemberPaySelect = null;
    target.mIsReadDeal = null;
    target.mDealInfo = null;
  }
}
