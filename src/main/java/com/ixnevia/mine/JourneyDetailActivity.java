/*
 * Shows one rental order's details, fetched by the order id from the launching intent, and drives
 * its deposit payment, refund and customer-service actions. Each network call goes through
 * postRequest with a numeric request code, and onHttpSuccess switches on that code: 3004 fills the
 * page, 3008 feeds the service dialog, 3012 starts a Ping++ payment and 3010 checks the paid
 * order. Payment runs as a chain: the pay dialog calls onPay, payAgain returns a charge handed to
 * Pingpp, its result arrives in onActivityResult, and queryOrder then opens PayStatusActivity and
 * closes this screen. The detail request is re-sent on every onResume and after an OK return from
 * the refund screen.
 */
package com.ixnevia.mine;

import android.Manifest;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.pingplusplus.android.Pingpp;
import com.ixnevia.R;
import com.ixnevia.activity.BaseActivity;
import com.ixnevia.api.ApiUrl;
import com.ixnevia.bean.AboutMeBean;
import com.ixnevia.bean.OrderDetailsBean;
import com.ixnevia.bean.PayAgainBean;
import com.ixnevia.bean.QueryOrderBean;
import com.ixnevia.bean.UserInfo;
import com.ixnevia.log.LogHelper;
import com.ixnevia.myview.AskServiceDialog;
import com.ixnevia.myview.PayMoneyDialog;
import com.ixnevia.network.Param;
import com.ixnevia.utils.GlideUtils;
import com.ixnevia.utils.TimeUtil;
import com.ixnevia.utils.Utils;

/**
 * Acts as the callback target for both dialogs it creates: AskServiceDialog calls back through
 * getServiceData and PayMoneyDialog through onPay.
 */
public class JourneyDetailActivity extends BaseActivity implements AskServiceDialog.ServiceData, PayMoneyDialog.payListener {


    @BindView(R.id.iv_app_retuen)
    ImageView ivAppRetuen;
    @BindView(R.id.tv_app_title)
    TextView tvAppTitle;
    @BindView(R.id.rl_joureny_details_status)
    RelativeLayout rlJourenyDetailsStatus;
    @BindView(R.id.iv_car_image)
    ImageView ivCarImage;
    @BindView(R.id.tv_rent_car_type)
    TextView tvRentCarType;
    @BindView(R.id.tv_car_introduce)
    TextView tvCarIntroduce;
    @BindView(R.id.tv_rent_car_price)
    TextView tvRentCarPrice;
    @BindView(R.id.rl_joureny_details_cash_pledge)
    RelativeLayout rlJourenyDetailsCashPledge;
    @BindView(R.id.rl_joureny_details_break_rules)
    RelativeLayout rlJourenyDetailsBreakRules;
    @BindView(R.id.tv_order_number)
    TextView tvOrderNumber;
    @BindView(R.id.tv_consult_service)
    TextView mConsultService;
    @BindView(R.id.tv_go_to_pay)
    TextView mGoToPay;
    @BindView(R.id.tv_order_wait_pay)
    TextView tvOrderWaitPay;
    @BindView(R.id.tv_order_point_start)
    TextView mPointStart;
    @BindView(R.id.tv_order_point_end)
    TextView mPointEnd;
    @BindView(R.id.tv_order_start_line)
    TextView mStartLine;
    @BindView(R.id.tv_order_end_line)
    TextView mEndLine;
    @BindView(R.id.tv_order_joureny_start_time)
    TextView tvOrderJourenyStartTime;
    @BindView(R.id.tv_order_joureny_end_time)
    TextView tvOrderJourenyEndTime;
    @BindView(R.id.tv_order_start_addres)
    TextView tvOrderStartAddres;
    @BindView(R.id.tv_order_end_addres)
    TextView tvOrderEndAddres;
    @BindView(R.id.tv_rent_time)
    TextView tvRentTime;
    @BindView(R.id.tv_car_rent_price)
    TextView tvCarRentPrice;
    @BindView(R.id.tv_car_cash_price)
    TextView tvCarCashPrice;
    @BindView(R.id.tv_break_rules_cash_price)
    TextView tvBreakRulesCashPrice;
    @BindView(R.id.tv_reserve_time)
    TextView tvReserveTime;
    @BindView(R.id.tv_order_remark)
    TextView tvOrderRemark;
    @BindView(R.id.txt_refund_order)
    TextView txtRefundOrder;
    @BindView(R.id.tv_order_remend_info)
    TextView tvOrderRemendInfo;
    @BindView(R.id.tv_joureny_details_cash_pledge_vip)
    TextView tvJourenyDetailsCashPledgeVip;
    @BindView(R.id.tv_joureny_details_cash_pledge_price)
    TextView tvJourenyDetailsCashPledgePrice;
    @BindView(R.id.tv_joureny_details_break_rules_vip)
    TextView tvJourenyDetailsBreakRulesVip;
    @BindView(R.id.tv_joureny_details_break_rules_price)
    TextView tvJourenyDetailsBreakRulesPrice;
    private String deposit; //定金
    private AskServiceDialog askServiceDialog;
    private PayMoneyDialog payMoneyDialog;
    /**
     * Order title from the last successful detail response; passed to the pay dialog together with
     * deposit when that dialog is built.
     */
    private String payTitle;
    /**
     * Order id from the launching intent, sent with the detail, payAgain and queryOrder requests
     * and forwarded to PayStatusActivity.
     */
    private String orderIdString;

    @Override
    protected int getContentViewResourceId() {
        return R.layout.activity_joureny_details;
    }

    @Override
    protected void initUtils() {
        // Read once here; if the extra is missing this stays null and every request sends a null
        // order_id.
        orderIdString = getIntent().getStringExtra("order_id");
    }

    @Override
    protected void initListener() {
    }

    @Override
    protected void initView() {
        tvAppTitle.setText("行程详情");
        // Request code 1004 ties this request to the toast in permissionFail.
        requestPermission(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CALL_PHONE},
                1004);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on every resume refreshes the page after returning from any screen opened from
        // here, not only the refund one.
        getData();
    }

    private void getData() {
        // The progress shown here is dismissed by onHttpSuccess or onHttpFailure, which both call
        // Utils.stopProgress.
        Utils.showProgress(this);
        postRequest(3004, ApiUrl.MY_BASE_URL + "getOrderDetail",
                new Param("session", UserInfo.getInstance().getSession()),
                new Param("order_id", orderIdString));
    }


    @Override
    public void permissionFail(int requestCode) {
        super.permissionFail(requestCode);
        // Only the request from initView is handled; other codes fall through to the base
        // behaviour alone.
        if (requestCode == 1004) {
            alertToast("请开启存储权限和打电话权限");
        }
    }


    @OnClick({R.id.iv_app_retuen, R.id.tv_consult_service, R.id.tv_go_to_pay,R.id.txt_refund_order})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_app_retuen:
                finish();
                break;
            case R.id.tv_consult_service:
                showAskServiceDialog();
                break;
            case R.id.tv_go_to_pay:
                showPayMoneyDialog();
                break;
            case R.id.txt_refund_order:
                // The order bean is attached only once a detail response has been parsed; before
                // that the refund screen opens without the "data" extra.
                Intent intent = new Intent(this, RefundOrderActivity.class);
                if (orderDetailsBean != null)
                    intent.putExtra("data",orderDetailsBean);
                // Code 1020 is matched in onActivityResult, where RESULT_OK triggers a reload of
                // the details.
                startActivityForResult(intent,1020);
                break;
        }
    }

    @Override
    protected void onHttpFailure(int requestCode) {
        // Runs for every request code, so a failed service, payment or query call shows the same
        // no-network toast as a failed detail load.
        super.onHttpFailure(requestCode);
        Utils.stopProgress();
        alertToast(R.string.error_nonet);
    }

    /**
     * Last detail bean whose code was 0 with non-null data; replaced on each successful reload and
     * handed to the refund screen.
     */
    private OrderDetailsBean orderDetailsBean;

    @Override
    protected void onHttpSuccess(int requestCode, String result) {
        super.onHttpSuccess(requestCode, result);
        // Stopped for every code, including 3008, which never started a progress indicator.
        Utils.stopProgress();
        LogHelper.e("-----详情 = " + result);
        switch (requestCode) {
            case 3004:
                try {
                    // A parse error or any exception thrown while filling the views below lands in
                    // the catch and shows the JSON error toast; views already set before the
                    // exception keep their new values.
                    OrderDetailsBean bean = new Gson().fromJson(result, OrderDetailsBean.class);
                    // A non-zero code or null data leaves the page and the cached fields
                    // untouched, with no toast.
                    if (bean.code == 0 && bean.data != null) {
                        orderDetailsBean = bean;
                        payTitle = bean.data.title;
                        deposit = bean.data.deposit;
                        //根据订单状态展示状态栏
                        if ("10".equals(bean.data.status)) {
                            rlJourenyDetailsStatus.setVisibility(View.VISIBLE);
                            tvOrderWaitPay.setText("订单定金待支付");
                            mGoToPay.setText("去支付");
                        } else {
                            rlJourenyDetailsStatus.setVisibility(View.GONE);
                        }

                        // Unlike the null-safe check above, this calls equals on status itself, so
                        // a null status throws here and ends in the catch after the status bar has
                        // been set.
                        if (bean.data.status.equals("20") || bean.data.status.equals("10") || bean.data.status.equals("0"))
                            txtRefundOrder.setVisibility(View.VISIBLE);
                        else
                            txtRefundOrder.setVisibility(View.GONE);
                        //加载车辆信息
                        GlideUtils.loadCornerImageView(JourneyDetailActivity.this, bean.data.car_thumb_img, ivCarImage, 10);
                        // Types "7" and "8" show the package price over min_day days, e.g.
                        // package_rental and min_day "3" give "<price>/3天"; a null, empty or other
                        // type shows the daily rental per day.
                        if (bean.data.type != null && !bean.data.type.isEmpty())
                            if (bean.data.type.equals("7") || bean.data.type.equals("8"))
                                tvRentCarPrice.setText(String.format("%s/%s天", Utils.delPoint(bean.data.package_rental), bean.data.min_day));
                            else
                                tvRentCarPrice.setText(String.format("%s/天", Utils.delPoint(bean.data.car_daily_rental)));
                        else
                            tvRentCarPrice.setText(String.format("%s/天", Utils.delPoint(bean.data.car_daily_rental)));
                        tvRentCarType.setText(bean.data.car_name);
                        tvCarIntroduce.setText(bean.data.car_brief);
                        //右侧点状展示
                        switch (bean.data.status) {
                            case "-10":
                                mPointStart.setBackgroundResource(R.drawable.bg_order_point_end);
                                mStartLine.setBackgroundColor(getResources().getColor(R.color.text_color_999999));
                                mEndLine.setBackgroundColor(getResources().getColor(R.color.text_color_999999));
                                mPointEnd.setBackgroundResource(R.drawable.bg_order_point_end);
                                break;
                            case "10":
                                mPointStart.setBackgroundResource(R.drawable.bg_order_point_start);
                                mStartLine.setBackgroundColor(getResources().getColor(R.color.text_color_999999));
                                mEndLine.setBackgroundColor(getResources().getColor(R.color.text_color_999999));
                                mPointEnd.setBackgroundResource(R.drawable.bg_order_point_end);
                                break;
                            case "20":
                                mPointStart.setBackgroundResource(R.drawable.bg_order_point_start);
                                mStartLine.setBackgroundColor(getResources().getColor(R.color.text_color_999999));
                                mEndLine.setBackgroundColor(getResources().getColor(R.color.text_color_999999));
                                mPointEnd.setBackgroundResource(R.drawable.bg_order_point_end);
                                break;
                            case "30":
                                mPointStart.setBackgroundResource(R.drawable.bg_order_point_start);
                                mStartLine.setBackgroundColor(getResources().getColor(R.color.text_color_ee6c04));
                                mEndLine.setBackgroundColor(getResources().getColor(R.color.text_color_999999));
                                mPointEnd.setBackgroundResource(R.drawable.bg_order_point_end);
                                break;
                            case "35":
                                mPointStart.setBackgroundResource(R.drawable.bg_order_point_start);
                                mStartLine.setBackgroundColor(getResources().getColor(R.color.text_color_ee6c04));
                                mEndLine.setBackgroundColor(getResources().getColor(R.color.text_color_999999));
                                mPointEnd.setBackgroundResource(R.drawable.bg_order_point_end);
                                break;
                            case "40":
                                mPointStart.setBackgroundResource(R.drawable.bg_order_point_start);
                                mStartLine.setBackgroundColor(getResources().getColor(R.color.text_color_ee6c04));
                                mEndLine.setBackgroundColor(getResources().getColor(R.color.text_color_ee6c04));
                                mPointEnd.setBackgroundResource(R.drawable.bg_order_point_start);
                                break;
                        }
                        tvOrderJourenyStartTime.setText(bean.data.preorder_start_date);
                        tvOrderJourenyEndTime.setText(bean.data.preorder_end_date);
                        tvOrderStartAddres.setText(bean.data.give_adress);
                        tvOrderEndAddres.setText(bean.data.repay_adress);
                        tvRentTime.setText(String.format("用车天数：%s天", bean.data.preorder_days));
                        // Same type rule as the unit price above: package types show
                        // package_rental as the rent total, all others show car_cost.
                        if (bean.data.type != null && !bean.data.type.isEmpty())
                            if (bean.data.type.equals("7") || bean.data.type.equals("8"))
                                tvCarRentPrice.setText(String.format("¥%s", Utils.delPoint(bean.data.package_rental)));
                            else
                                tvCarRentPrice.setText(String.format("¥%s", Utils.delPoint(bean.data.car_cost)));
                        else
                            tvCarRentPrice.setText(String.format("¥%s", Utils.delPoint(bean.data.car_cost)));
                        tvCarCashPrice.setText(String.format("¥%s", Utils.delPoint(bean.data.car_deposit)));
                        tvBreakRulesCashPrice.setText(String.format("¥%s", Utils.delPoint(bean.data.rules_deposit)));
                        tvOrderNumber.setText(bean.data.order_id);
                        // created_at goes through TimeUtil.getLong3tDateStr, so its format is
                        // whatever that helper expects.
                        tvReserveTime.setText(TimeUtil.getLong3tDateStr(bean.data.created_at));
                        tvOrderRemark.setText(bean.data.remark);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    alertToast(R.string.error_json);
                }
                break;

            case 3008:
                try {
                    AboutMeBean bean = new Gson().fromJson(result, AboutMeBean.class);
                    if (bean.code == 0 && bean.data != null) {
                        // The dialog reference is the one built in showAskServiceDialog, which is
                        // created before its callback can request this data.
                        askServiceDialog.setData(bean.data);
                    } else {
                        alertToast(bean.msg);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    alertToast(R.string.error_json);
                }
                break;

            case 3012: {
                try {
                    PayAgainBean bean = new Gson().fromJson(result, PayAgainBean.class);
                    if (bean.code == 0) {
                        // Hands the server-built charge to the Ping++ SDK, which runs the payment
                        // UI and reports back through onActivityResult with
                        // Pingpp.REQUEST_CODE_PAYMENT.
                        Pingpp.createPayment(JourneyDetailActivity.this, bean.data.charge);
                    } else {
                        alertToast(bean.msg);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    alertToast(R.string.error_json);
                }
                break;
            }
            case 3010:
                try {
                    Utils.stopProgress();
                    QueryOrderBean bean = new Gson().fromJson(result, QueryOrderBean.class);
                    if (bean.code == 0) {
                        Intent intent = new Intent(JourneyDetailActivity.this, PayStatusActivity.class);
                        LogHelper.e("--------支付结果 = " + bean.data);
                        // bean.data is the server's paid flag and is copied as-is into payResult
                        // for the status screen.
                        if (bean.data) {
                            intent.putExtra("payResult", true);
                        } else {
                            intent.putExtra("payResult", false);
                        }
                        intent.putExtra("order_id", orderIdString);
                        // paySource "1" tells PayStatusActivity which flow opened it.
                        intent.putExtra("paySource", "1");
                        startActivity(intent);
                        // This screen closes after handing off, so PayStatusActivity takes its
                        // place in the back stack.
                        finish();
                    } else {
                        alertToast(bean.msg);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    alertToast(R.string.error_json);
                }
                break;
            default:
                break;
        }
    }

    private void showPayMoneyDialog() {
        // An existing hidden dialog is shown again as it was; a new one is built when none exists
        // or the current one is already showing.
        if (payMoneyDialog != null && !payMoneyDialog.isShowing())
            payMoneyDialog.show();
        else {
            payMoneyDialog = new PayMoneyDialog(JourneyDetailActivity.this);
            payMoneyDialog.show();
            payMoneyDialog.setPayListener(JourneyDetailActivity.this);
            // Title and amount are set only when the dialog is built, so a reused dialog keeps the
            // values from the detail response that preceded its creation.
            payMoneyDialog.setPayTitle(payTitle);
            payMoneyDialog.setPayNum(deposit);
        }
    }

    private void showAskServiceDialog() {
        if (askServiceDialog != null && !askServiceDialog.isShowing())
            askServiceDialog.show();
        else {
            askServiceDialog = new AskServiceDialog(JourneyDetailActivity.this);
            // The callback is registered before show so the dialog can ask for service data as
            // soon as it appears.
            askServiceDialog.setServiceData(JourneyDetailActivity.this);
            askServiceDialog.show();
        }
    }

    @Override
    public void getServiceData() {
        // No session or progress is sent with this request; its reply is routed to case 3008 and
        // into the dialog.
        postRequest(3008, ApiUrl.MY_BASE_URL + "getAbout");
    }

    @Override
    public void onPay(String payType) {
        // Progress stays up until the payAgain reply arrives in case 3012 or the request fails.
        Utils.showProgress(JourneyDetailActivity.this);
        // payType comes from the choice made in PayMoneyDialog and is passed through unchanged as
        // pay_method.
        postRequest(3012, ApiUrl.MY_BASE_URL + "payAgain",
                new Param("session", UserInfo.getInstance().getSession()),
                new Param("order_id", orderIdString),
                new Param("pay_method", payType));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //支付页面返回处理
        if (requestCode == Pingpp.REQUEST_CODE_PAYMENT) {
            // The payment outcome is confirmed with the server by order id rather than taken from
            // the SDK result; the reply is handled in case 3010.
            postRequest(3010, ApiUrl.MY_BASE_URL + "queryOrder",
                    new Param("order_id", orderIdString));
            LogHelper.e("buymember errorMsg is " + data.getExtras().getString("error_msg") + ", extraMsg is " + data.getExtras().getString("extra_msg"));
        } else if (requestCode == 1020 && resultCode == RESULT_OK) {
            // Reloads after the refund screen reports RESULT_OK so the new status and refund link
            // visibility show.
            getData();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dialogs are dismissed before the references are cleared so neither outlives the activity
        // window.
        Utils.dismissAllDialog(askServiceDialog, payMoneyDialog);
        askServiceDialog = null;
        payMoneyDialog = null;
    }
}
