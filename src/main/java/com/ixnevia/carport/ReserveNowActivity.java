/*
 * Runs a car reservation screen from price display through to payment. The car id, introduction,
 * flags and an optional fixed package term arrive in the launching intent; the start date defaults
 * to now and the end to now plus ofNumber days. A request with id 1009 then loads rates, deposits
 * and member rank, and getDays turns the chosen dates into rent and a total. Time pickers, address
 * and coupon screens and the two dialogs change the shared dates, coupon fields and reserveDays.
 * onPay posts createOrder (3011), hands the returned charge to Pingpp, and the payment result
 * triggers queryOrder (3010) before PayStatusActivity opens.
 */
package com.ixnevia.carport;

import android.Manifest;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.google.gson.Gson;
import com.pingplusplus.android.Pingpp;
import com.ixnevia.R;
import com.ixnevia.activity.BaseActivity;
import com.ixnevia.api.ApiUrl;
import com.ixnevia.bean.AboutMeBean;
import com.ixnevia.bean.CreateOrderBean;
import com.ixnevia.bean.QueryOrderBean;
import com.ixnevia.bean.ReserveNowBean;
import com.ixnevia.bean.UserInfo;
import com.ixnevia.log.LogHelper;
import com.ixnevia.mine.PayStatusActivity;
import com.ixnevia.myview.AskServiceDialog;
import com.ixnevia.myview.PayMoneyDialog;
import com.ixnevia.network.Param;
import com.ixnevia.utils.GlideUtils;
import com.ixnevia.utils.TimeUtil;
import com.ixnevia.utils.ToastUtils;
import com.ixnevia.utils.Utils;
import com.ixnevia.view.ProportionImageView;

import java.text.ParseException;
import java.util.Calendar;
import java.util.Date;

/**
 * Acts as the callback for both dialogs it creates: AskServiceDialog receives it through
 * setServiceData and PayMoneyDialog through setPayListener, so getServiceData and onPay below run
 * on their behalf.
 */
public class ReserveNowActivity extends BaseActivity implements AskServiceDialog.ServiceData, PayMoneyDialog.payListener {
    @BindView(R.id.iv_app_retuen)
    ImageView ivAppRetuen;
    @BindView(R.id.tv_app_title)
    TextView tvAppTitle;
    @BindView(R.id.ll_reserve_car_vip_discount_title)
    LinearLayout llCarDetailsDiscountTitle;
    @BindView(R.id.ll_reserve_car_vip_discount_content)//为会员的时候显示出来
            LinearLayout llCarDetailsDiscountContent;
    @BindView(R.id.rl_reserve_car_cash_deduction)
    RelativeLayout rlReserveCarCashDeduction;
    @BindView(R.id.rl_reserve_car_break_rules)
    RelativeLayout rlReserveCarBreakRules;

    @BindView(R.id.tv_reserve_now_name)
    TextView tvReserveNowName;
    @BindView(R.id.image_reserve_now_icon)
    ProportionImageView imageReserveNowIcon;
    @BindView(R.id.ll_reserve_now_start_time)
    LinearLayout llReserveNowStartTime;
    @BindView(R.id.tv_reserve_now_start_day_time)
    TextView tvReserveNowStartDayTime;
    @BindView(R.id.tv_reserve_now_start_hour_time)
    TextView tvReserveNowStartHourTime;
    @BindView(R.id.ll_reserve_now_end_time)
    LinearLayout llReserveNowEndTime;
    @BindView(R.id.tv_reserve_now_end_day_time)
    TextView tvReserveNowEndDayTime;
    @BindView(R.id.tv_reserve_now_end_hour_time)
    TextView tvReserveNowEndHourTime;
    @BindView(R.id.ll_reserve_now_service)
    LinearLayout llReserveNowService;
    @BindView(R.id.ll_reserve_now_pay)
    LinearLayout llReserveNowPay;
    @BindView(R.id.tv_reserve_now_price)
    TextView tvReserveNowPrice;
    @BindView(R.id.tv_reserve_now_pay_amount)
    TextView tvReserveNowPayAmount;//支付定金
    @BindView(R.id.tv_reserve_car_cash_price)
    TextView tvReserveCarCashPrice;
    @BindView(R.id.tv_reserve_car_cash_deduction_price)
    TextView tvReserveCarCashDeductionPrice;//会员时显示的抵扣的金额
    @BindView(R.id.tv_reserve_car_cash_type)
    TextView tvReserveCarCashType;//会员时显示的抵扣的金额 - 抵扣的类型(即什么会员卡抵扣)
    @BindView(R.id.tv_reserve_break_rules_cash_price)
    TextView tvReserveBreakRulesCashPrice;//违章金:
    @BindView(R.id.tv_reserve_break_rules_type)
    TextView tvReserveBreakRulesType;//违章金: 类型
    @BindView(R.id.tv_reserve_car_break_rules_price)
    TextView tvReserveCarBreakRulesPrice;//会员免去的违章金:

    @BindView(R.id.tv_reserve_car_total_price)
    TextView tvReserveCarTotalPrice;//合计:
    @BindView(R.id.tv_reserve_car_rent_price)
    TextView tvReserveCarRentPrice;//租金金额
    @BindView(R.id.tv_reserve_now_get_address)
    TextView tvReserveNowGetAddress;//取车地点
    @BindView(R.id.tv_reserve_now_return_address)
    TextView tvReserveNowReturnAddress;//还车地点
    @BindView(R.id.tv_reserve_now_special_offers)
    TextView tvReserveNowSpecialOffers;//优惠拆分
    @BindView(R.id.tv_reserve_now_discount_amount)
    TextView tvReserveNowDiscountAmount;//优惠金额
    @BindView(R.id.linear_installment_detail)
    LinearLayout linearInstallmentDetail;
    //分期布局
    @BindView(R.id.linear_installment_1)
    LinearLayout linearInstallment1;
    @BindView(R.id.img_type_installment_1)
    ImageView imgTypeInstallment1;
    @BindView(R.id.txt_name_installment_1)
    TextView txtNameInstallment1;
    @BindView(R.id.txt_content_installment_1)
    TextView txtContentInstallment1;
    @BindView(R.id.linear_installment_2)
    LinearLayout linearInstallment2;
    @BindView(R.id.img_type_installment_2)
    ImageView imgTypeInstallment2;
    @BindView(R.id.txt_name_installment_2)
    TextView txtNameInstallment2;
    @BindView(R.id.txt_content_installment_2)
    TextView txtContentInstallment2;
    @BindView(R.id.linear_installment_3)
    LinearLayout linearInstallment3;
    @BindView(R.id.img_type_installment_3)
    ImageView imgTypeInstallment3;
    @BindView(R.id.txt_name_installment_3)
    TextView txtNameInstallment3;
    @BindView(R.id.txt_content_installment_3)
    TextView txtContentInstallment3;
    @BindView(R.id.img_installment_detail)
    ImageView imgInstallmentDetail;
    @BindView(R.id.cb_installment_detail)
    CheckBox cbInstallmentDetail;
    @BindView(R.id.tv_reserve_now_select_days)
    TextView tvReserveNowSelectDays;
    @BindView(R.id.tv_reserve_now_introduction)
    TextView tvReserveNowIntroduction;
    @BindView(R.id.rl_coupon_rules)
    RelativeLayout rlCouponRules;
    @BindView(R.id.tv_coupon_rules_price)
    TextView tvCouponRulesPrice;
    /**
     * 车辆ID
     */
    private String carIDString;
    /**
     * 车辆介绍
     */
    private String introdutionString;
    /**
     * 是否是直接点击查看车辆进来的
     */
    private boolean isToViewCar = false;
    /**
     * 是否是特价车不需要显示VIP折扣
     */
    private boolean isSpeicalCar = false;
    /**
     * 会员等级{0: 普通车主, 1:银卡车主, 2: 黄金卡车主, 3: 钻石卡车主, 4: 黑金卡车主}
     */
    private String memberRankString = "";
    /**
     * Per-day rates for four day-count tiers; calculateRent picks one and bills every day of the
     * span at that rate. All four come from the 1009 response.
     */
    private int daily_rental; //日租 1-6
    private int week_rental; //周租 7-14
    private int half_month_rental; //半月租 15-29
    private int month_rental; //月租及以上 >= 30
    /**
     * Multiplied into the rent in getDays: rank 1 uses member_discount alone, and ranks 2 to 4 use
     * both factors.
     */
    private float member_discount; //VIP优惠
    private float vip_discount; //会员折扣
    /**
     * Both deposits are added to the total for ranks 0 and 1, and waived for ranks 2 to 4.
     */
    private int deposit; // 押金
    private int rules_deposit; // 违章金
    /**
     * Kept as the server sends it; shown by PayMoneyDialog and sent back unchanged as the
     * "reserve" parameter of createOrder.
     */
    private String reserve;// 预定金
    private String payTitle;// 显示标题

    /**
     * 预定天数
     */
    private String reserveDays = "";
    /**
     * When non-empty, the rental is a fixed package of this many days: the coupon row is hidden,
     * and the price comes from package_rental instead of the tiers.
     */
    private String carRentString;//租期
    /**
     * 咨询服务
     */
    private AskServiceDialog askServiceDialog;
    /**
     * 支付订单
     */
    private PayMoneyDialog payMoneyDialog;
    /**
     * Rebuilt on every selectTime call; the select listener and the custom buttons reach the
     * current instance through this field to dismiss it or return its data.
     */
    private TimePickerView pvCustomTime;
    /**
     * 开始时间值
     */
    private Date startDateTime;
    /**
     * 结束时间值
     */
    private Date endDateTime;
    /**
     * 获取商户订单号
     */
    private String orderId = "";
    /**
     * Rental span in days that the end date keeps from the start. It is 1 by default, the package
     * term when car_rent is given, and forced back to 1 for special-price cars.
     */
    private int ofNumber = 1;

    /**
     * Coupon selection state. The "0" values mean no coupon, and getDays re-applies the coupon
     * only when coupId differs from "0". cate picks the calculateCoupon branch, amounts is the
     * deduction or the percentage, and selectpos is handed back to SelectCouponActivity.
     */
    private String coupId = "0";
    private String cate = "0";
    private String amounts = "0";
    /**
     * Filled by getDays: allMoney is the discounted rent, and couMoney is what is added on top of
     * it (deposits for ranks 0 and 1, "0" for ranks 2 to 4). calculateCoupon parses both.
     */
    private String allMoney;
    private int selectpos = -1;
    private String couMoney;

    @Override
    protected int getContentViewResourceId() {
        return R.layout.activity_reserve_now;
    }

    @Override
    protected void initUtils() {
        carIDString = getIntent().getStringExtra("car_id");
        introdutionString = getIntent().getStringExtra("car_introdution");
        isToViewCar = getIntent().getBooleanExtra("isToViewCar", false);
        isSpeicalCar = getIntent().getBooleanExtra("isSpeicalCar", false);
        carRentString = getIntent().getStringExtra("car_rent");
        // Example: car_rent "30" gives reserveDays "30" and ofNumber 30, and hides the coupon row.
        // Integer.parseInt throws NumberFormatException for a non-numeric term.
        if (carRentString != null && !carRentString.isEmpty()) {
            rlCouponRules.setVisibility(View.GONE);
            reserveDays = carRentString;
            ofNumber = Integer.parseInt(reserveDays);
        }
        // A special-price car always uses a one-day span for date moves, even if a package term
        // was given; reserveDays keeps the package string.
        if (isSpeicalCar) {
            rlCouponRules.setVisibility(View.GONE);
            ofNumber = 1;
        }
    }

    @Override
    protected void initView() {
        tvAppTitle.setText("立即预定");
        tvReserveNowIntroduction.setText(introdutionString);
        //获取当前时间
        startDateTime = new Date();
        tvReserveNowStartDayTime.setText(TimeUtil.getLong5DataStr(startDateTime.getTime()));
        tvReserveNowStartHourTime.setVisibility(View.VISIBLE);
        tvReserveNowStartHourTime.setText(TimeUtil.getTime(startDateTime, "HH:mm"));
        //根据开始时间，自动默认加指定天数
        Calendar endCalendar = Calendar.getInstance();
        endCalendar.setTime(startDateTime);
        // Example: now at 10:15 with ofNumber 30 gives an end date at 10:15, thirty calendar days
        // later.
        endCalendar.add(Calendar.DATE, ofNumber);
        endDateTime = endCalendar.getTime();
        tvReserveNowEndDayTime.setText(TimeUtil.getLong5DataStr(endDateTime.getTime()));
        tvReserveNowEndHourTime.setVisibility(View.VISIBLE);
        tvReserveNowEndHourTime.setText(TimeUtil.getTime(endDateTime, "HH:mm"));

        // Placeholder only; the 1009 response replaces it with the package term or with getDays'
        // count.
        tvReserveNowSelectDays.setText("1天");

        // The installment section is shown only when the screen was opened from the view-car path.
        if (isToViewCar) {
            linearInstallmentDetail.setVisibility(View.VISIBLE);
        } else {
            linearInstallmentDetail.setVisibility(View.GONE);
        }

        //请求预定车辆信息
        requestBeforeOrder();

        // Request code 1004 is the one permissionFail checks to show the missing-permission toast.
        requestPermission(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.CALL_PHONE}, 1004);

    }

    @Override
    protected void initListener() {

    }

    @Override
    public void permissionFail(int requestCode) {
        super.permissionFail(requestCode);
        if (requestCode == 1004) {
            alertToast("请开启存储,定位,打电话权限");
        }
    }

    /**
     * 请求预定车辆信息
     */
    private void requestBeforeOrder() {
        Utils.showProgress(this);
        String url = ApiUrl.MY_BASE_URL + "v2_beforeOrder";
        // Id 1009 routes the response to the first case of onHttpSuccess, which fills every price
        // field.
        postRequest(1009, url, new Param("session", UserInfo.getInstance().getSession()),
                new Param("car_id", carIDString)
        );
    }

    /**
     * The request codes used here (2021 coupon, 1002 pickup address, 1003 return address) are the
     * ones onActivityResult matches. The map screen's "type" extra is 0 for pickup and 1 for
     * return.
     */
    @OnClick({R.id.iv_app_retuen, R.id.ll_reserve_now_start_time, R.id.ll_reserve_now_end_time,
            R.id.ll_reserve_now_service, R.id.ll_reserve_now_pay, R.id.ll_get_address, R.id.ll_return_address,
            R.id.rl_coupon_rules})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_app_retuen:
                finish();
                break;
            case R.id.ll_reserve_now_start_time:
                selectTime(0, tvReserveNowStartDayTime, tvReserveNowStartHourTime);
                break;
            case R.id.ll_reserve_now_end_time:
                selectTime(1, tvReserveNowEndDayTime, tvReserveNowEndHourTime);
                break;
            case R.id.ll_reserve_now_service:
                showAskServiceDialog();
                break;
            case R.id.ll_reserve_now_pay:
                showPayMoneyDialog();
                break;
            case R.id.rl_coupon_rules:
                Intent intent1 = new Intent(ReserveNowActivity.this, SelectCouponActivity.class);
                intent1.putExtra("selectpos", selectpos);
                startActivityForResult(intent1, 2021);
                break;
            case R.id.ll_get_address:
                Intent intent = new Intent(ReserveNowActivity.this, MapViewSearchActivity.class);
                intent.putExtra("type", 0);
                startActivityForResult(intent, 1002);
                break;
            case R.id.ll_return_address:
                Intent intent2 = new Intent(ReserveNowActivity.this, MapViewSearchActivity.class);
                intent2.putExtra("type", 1);
                startActivityForResult(intent2, 1003);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The coupon result is read before the null check below. It overwrites all four coupon
        // fields and then recomputes the displayed total.
        if (requestCode == 2021 && resultCode == RESULT_OK) {
            coupId = data.getStringExtra("id");
            amounts = data.getStringExtra("amount");
            cate = data.getStringExtra("cate");
            selectpos = data.getIntExtra("selectpos", -1);
            calculateCoupon();
        }
        // The address and payment branches both read extras, so they need a non-null intent.
        if (data == null) {
            return;
        }
        String addressString = data.getStringExtra("address");
        if (requestCode == 1002 && resultCode == RESULT_OK) {
            tvReserveNowGetAddress.setText(addressString);
        } else if (requestCode == 1003 && resultCode == RESULT_OK) {
            tvReserveNowReturnAddress.setText(addressString);
        } else if (requestCode == Pingpp.REQUEST_CODE_PAYMENT) {
            //查询订单
            String url = ApiUrl.MY_BASE_URL + "queryOrder";
            postRequest(3010, url, new Param("order_id", orderId));
            data.getExtras().getString("error_msg"); //错误信息
            data.getExtras().getString("extra_msg"); //错误信息
        }
    }


    @Override
    protected void onHttpFailure(int requestId) {
        super.onHttpFailure(requestId);
        Utils.stopProgress();
        alertToast(R.string.error_nonet);
    }

    @Override
    protected void onHttpSuccess(int requestId, String json) {
        super.onHttpSuccess(requestId, json);
        Log.e("json_before_order", json);
        switch (requestId) {
            case 1009://车辆信息
                Utils.stopProgress();
                try {
                    Gson gson = new Gson();
                    ReserveNowBean reserveNowBean = gson.fromJson(json, ReserveNowBean.class);
                    // Success needs code 0 and a data object. Otherwise the server message is
                    // shown and the screen closes, because nothing can be priced.
                    if (reserveNowBean.code == 0 && reserveNowBean.data != null) {
                        reserve = reserveNowBean.data.reserve;
                        payTitle = reserveNowBean.data.name;
                        memberRankString = reserveNowBean.data.member_rank;

                        daily_rental = reserveNowBean.data.daily_rental;
                        week_rental = reserveNowBean.data.week_rental;
                        half_month_rental = reserveNowBean.data.half_month_rental;
                        month_rental = reserveNowBean.data.month_rental;
                        member_discount = reserveNowBean.data.member_discount;
                        vip_discount = reserveNowBean.data.vip_discount;
                        deposit = reserveNowBean.data.deposit;
                        rules_deposit = reserveNowBean.data.rules_deposit;
                        // Example: package_rental "2999" with car_rent "30" shows "2999/30天";
                        // without a package term, a daily_rental of 199 shows "199/天".
                        if (carRentString != null && !carRentString.isEmpty()) {
                            tvReserveNowPrice.setText(String.format("%s/" + carRentString + "天", reserveNowBean.data.package_rental));
                        }else {
                            tvReserveNowPrice.setText(String.format("%s/天", reserveNowBean.data.daily_rental));
                        }
                        // A coupon count of "0" disables the row. Any other count is also stored
                        // as the label's tag, which calculateCoupon's "0" branch restores when a
                        // coupon is cleared.
                        if (reserveNowBean.data.coupon != null) {
                            if (!reserveNowBean.data.coupon.equals("0")) {
                                tvCouponRulesPrice.setText(String.format("%s张可用", reserveNowBean.data.coupon));
                                tvCouponRulesPrice.setTag(String.format("%s张可用", reserveNowBean.data.coupon));
                                rlCouponRules.setSelected(true);
                            } else {
                                tvCouponRulesPrice.setText("暂无可用优惠券");
                                rlCouponRules.setEnabled(false);
                            }
                        }
                        tvReserveNowName.setText(reserveNowBean.data.name);
                        GlideUtils.loadCornerImageView(this, reserveNowBean.data.thumb_img, imageReserveNowIcon,
                                10, R.drawable.bg_f4f4f4, R.drawable.bg_f4f4f4);
                        tvReserveCarCashPrice.setText(String.format("¥%s", reserveNowBean.data.deposit));
                        tvReserveBreakRulesCashPrice.setText(String.format("¥%s", reserveNowBean.data.rules_deposit));
                        // Rank display rules. Rank 0 hides both deposit deductions and the
                        // discount rows. Rank 1 hides the deductions and shows the discount unless
                        // the car is special-price. Ranks 2 to 4 show both deductions as negative
                        // amounts, the card name, and the discount rows.
                        if ("0".equals(String.valueOf(reserveNowBean.data.member_rank)) ||
                                "1".equals(String.valueOf(reserveNowBean.data.member_rank))) {
                            //为普通车主及银卡车主(隐藏)
                            rlReserveCarCashDeduction.setVisibility(View.GONE);
                            rlReserveCarBreakRules.setVisibility(View.GONE);
                            if ("0".equals(String.valueOf(reserveNowBean.data.member_rank))) {
                                llCarDetailsDiscountTitle.setVisibility(View.GONE);
                                llCarDetailsDiscountContent.setVisibility(View.GONE);
                            } else {
                                if (!isSpeicalCar) {
                                    //普通车（显示非会员信息）
                                    llCarDetailsDiscountTitle.setVisibility(View.VISIBLE);
                                    llCarDetailsDiscountContent.setVisibility(View.VISIBLE);//显示会员折扣
                                } else {
                                    //特价车不要显示VIP折扣
                                    llCarDetailsDiscountTitle.setVisibility(View.GONE);
                                    llCarDetailsDiscountContent.setVisibility(View.GONE);
                                }
                            }
                        } else {
                            //其他会员(显示)
                            if ("2".equals(String.valueOf(reserveNowBean.data.member_rank)) || "3".equals(String.valueOf(reserveNowBean.data.member_rank)) ||
                                    "4".equals(String.valueOf(reserveNowBean.data.member_rank))) {
                                rlReserveCarCashDeduction.setVisibility(View.VISIBLE);
                                rlReserveCarBreakRules.setVisibility(View.VISIBLE);
                                llCarDetailsDiscountTitle.setVisibility(View.VISIBLE);
                                llCarDetailsDiscountContent.setVisibility(View.VISIBLE);
                                tvReserveCarCashDeductionPrice.setText(String.format("-¥%s", reserveNowBean.data.deposit));
                                tvReserveCarBreakRulesPrice.setText(String.format("-¥%s", reserveNowBean.data.rules_deposit));
                                if ("2".equals(String.valueOf(reserveNowBean.data.member_rank))) {
                                    tvReserveCarCashType.setText("黄金卡");
                                    tvReserveBreakRulesType.setText("黄金卡");
                                } else if ("3".equals(String.valueOf(reserveNowBean.data.member_rank))) {
                                    tvReserveCarCashType.setText("钻石卡");
                                    tvReserveBreakRulesType.setText("钻石卡");
                                } else if ("4".equals(String.valueOf(reserveNowBean.data.member_rank))) {
                                    tvReserveCarCashType.setText("黑金卡");
                                    tvReserveBreakRulesType.setText("黑金卡");
                                }
                            }
                        }
                        tvReserveNowPayAmount.setText(String.format("支付定金 ¥%s元", reserveNowBean.data.reserve));
                        // Package branch: the total starts at package_rental, which must parse as
                        // an int. Deposits are added unless the rank is 2 to 4. Example: package
                        // 3000, deposit 2000, violation deposit 500, rank 1 gives 5500; rank 3
                        // gives 3000.
                        if (carRentString != null && !carRentString.isEmpty()) {
                            llCarDetailsDiscountContent.setVisibility(View.GONE);
                            tvReserveCarRentPrice.setText(String.format("¥%s", reserveNowBean.data.package_rental));
                            int total = Integer.parseInt(reserveNowBean.data.package_rental);
                            //非黄金卡、钻石卡、黑金卡会员需加上押金和违章金
                            if (!"2".equals(memberRankString) &&
                                    !"3".equals(memberRankString) &&
                                    !"4".equals(memberRankString)) {
                                total += deposit + rules_deposit;
                            }
                            tvReserveCarTotalPrice.setText(String.valueOf(total));
                            tvReserveNowSelectDays.setText(carRentString);
                        }else {
                            // Without a package, the day count and all totals come from the
                            // current start and end dates.
                            getDays();
                        }
                    } else {
                        alertToast(reserveNowBean.msg);
                        finish();
                    }
                } catch (Exception e) {
                    alertToast(R.string.error_json);
                }
                break;
            // Reply to getServiceData's getAbout request; the dialog already exists because it
            // issued that request through its callback.
            case 3008:
                Utils.stopProgress();
                try {
                    Gson gson = new Gson();
                    AboutMeBean aboutMeBean = gson.fromJson(json, AboutMeBean.class);
                    if (aboutMeBean.code == 0 && aboutMeBean.data != null) {
                        askServiceDialog.setData(aboutMeBean.data);
                    } else {
                        alertToast(aboutMeBean.msg);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    alertToast(R.string.error_json);
                }
                break;
            // A code of 0 means the query worked, and the boolean data says whether the payment
            // succeeded. Either way PayStatusActivity gets the result, the order id and paySource
            // "2", and this screen finishes.
            case 3010:
                try {
                    Utils.stopProgress();
                    Gson gson = new Gson();
                    QueryOrderBean queryOrderBean = gson.fromJson(json, QueryOrderBean.class);
                    if (queryOrderBean.code == 0) {
                        Intent intent = new Intent(ReserveNowActivity.this, PayStatusActivity.class);
                        if (queryOrderBean.data) {
                            intent.putExtra("payResult", true);
                        } else {
                            intent.putExtra("payResult", false);
                        }
                        intent.putExtra("order_id", orderId);
                        intent.putExtra("paySource", "2");
                        startActivity(intent);
                        finish();
                    } else {
                        alertToast(queryOrderBean.msg);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    alertToast(R.string.error_json);
                }

                break;
            // On success the order id is saved for the later query, and the charge string is
            // passed to Pingpp.createPayment. The progress indicator stays up until the 3010 reply
            // or a failure stops it.
            case 3011:
                try {
                    Gson gson = new Gson();
                    CreateOrderBean createOrderBean = gson.fromJson(json, CreateOrderBean.class);
                    if (createOrderBean.code == 0) {
                        orderId = createOrderBean.data.order;
                        String eCharge = createOrderBean.data.charge;
                        Pingpp.createPayment(ReserveNowActivity.this, eCharge);
                    } else {
                        alertToast(createOrderBean.msg);
                        Utils.stopProgress();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    Utils.stopProgress();
                    alertToast(R.string.error_json);
                }
                break;
        }
    }

    /**
     * 计算租金
     */
    private float calculateRent(int day) {
        int rent = 0;
        if (day > 0 && day < 7) {
            rent = daily_rental;
        } else if (day >= 7 && day <= 14) {
            rent = week_rental;
        } else if (day >= 15 && day <= 29) {
            rent = half_month_rental;
        } else if (day >= 30) {
            rent = month_rental;
        } else {
            return 0;
        }
        return day * rent;
    }

    /**
     * 获取预定天数
     */
    private void getDays() {
        if (startDateTime != null && endDateTime != null) {
            try {
                int days = TimeUtil.daysBetween(startDateTime, endDateTime);
                if (days < 0) {
                    tvReserveNowSelectDays.setText("选择时间有误");
                    return;
                }
                reserveDays = String.valueOf(days);
                tvReserveNowSelectDays.setText(String.format("%d天", days));
                // 计算租金
                float rent = calculateRent(days);
                tvReserveCarRentPrice.setText(Utils.delPoint(String.format("¥%.2f", rent)));
                //优惠拆分{租金*member_discount*vip_discount}
                tvReserveNowSpecialOffers.setText(String.format("%s*%s*%s"
                        , Utils.delPoint(String.format("%.2f", rent))
                        , String.valueOf(member_discount)
                        , String.valueOf(vip_discount)));
                // 计算会员优惠及押金
                float total = 0;
                // Rank 0, no discount. Example: rent 1500, deposit 2000, violation deposit 500
                // gives a total of 4000 and a couMoney of "2500".
                if ("0".equals(memberRankString)) {
                    total = rent + deposit + rules_deposit;
                    allMoney = Utils.delPoint(String.valueOf(rent));
                    couMoney = String.valueOf(deposit + rules_deposit);
                } else if ("1".equals(memberRankString)) {
                    if (isSpeicalCar) {
                        //特价车不要显示VIP折扣
                        llCarDetailsDiscountContent.setVisibility(View.GONE);
                        total = rent + deposit + rules_deposit;
                    } else {
                        //普通车（显示非会员信息）
                        llCarDetailsDiscountContent.setVisibility(View.VISIBLE);
                        float payMoney = rent * member_discount;
                        allMoney = Utils.delPoint(String.valueOf(payMoney));

                        tvReserveNowDiscountAmount.setText(Utils.delPoint(String.format("-¥%s", rent - payMoney)));
                        total = payMoney + deposit + rules_deposit;
                        couMoney = String.valueOf(deposit + rules_deposit);
                    }
                } else if ("2".equals(memberRankString) || "3".equals(memberRankString) || "4".equals(memberRankString)) {
                    if (isSpeicalCar) {
                        //特价车不要显示VIP折扣
                        llCarDetailsDiscountContent.setVisibility(View.GONE);
                        total = rent;
                    } else {
                        llCarDetailsDiscountContent.setVisibility(View.VISIBLE);
                        float payMoney = rent * member_discount * vip_discount;
                        allMoney = Utils.delPoint(String.valueOf(payMoney));
                        couMoney = "0";
                        tvReserveNowDiscountAmount.setText(Utils.delPoint(String.format("-¥%s", rent - payMoney)));
                        total = payMoney;
                    }
                }
                tvReserveCarTotalPrice.setText(Utils.delPoint(String.valueOf(total)));
                // Runs after the plain total is written, so a chosen coupon replaces that label
                // with the coupon-adjusted, ¥-prefixed total.
                if (!coupId.equals("0")) {
                    calculateCoupon();
                }
            } catch (ParseException e) {
                tvReserveNowSelectDays.setText("选择时间有误");
                e.printStackTrace();
            }
        }
    }

    /**
     * type 0 edits the start and type 1 the end. The lower bound of the picker is now for the
     * start, and now plus ofNumber days for the end. The upper bound is the same day one year
     * ahead. The wheels open at the tapped label's stored millis when a tag exists, otherwise at
     * now.
     */
    private void selectTime(final int type, TextView daytime, TextView hourTime) {
        Calendar startDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();
        //时间选择器 ，自定义布局
        Calendar selectedDate = Calendar.getInstance();
        selectedDate.setTime(new Date());
        if (daytime.getTag() != null) {
            selectedDate.setTimeInMillis((Long) daytime.getTag());
        }
        if (type == 0) {//开始时间   起始日期（当前时间）
            startDate.setTime(new Date());
        } else {
            startDate.setTime(new Date());
            startDate.add(Calendar.DAY_OF_MONTH, ofNumber);
        }
        //可选范围截止到一年后
        endDate.set(endDate.get(Calendar.YEAR) + 1, endDate.get(Calendar.MONTH), endDate.get(Calendar.DAY_OF_MONTH));
        endDate.setTime(endDate.getTime());
        /* 此处因为布局未使用TimePickerView自带的确定和取消布局，所以未使用setSubmitText()等方法设置按钮文字，直接在布局添加即可 */
        pvCustomTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                // A rejected end time gives way to the last accepted one.
                final Date lastEndDateTime = endDateTime;
                if (type == 0) { //开始时间
                    startDateTime = date;
                } else {         //结束时间
                    endDateTime = date;
                }

                // An end that is not strictly after the start is rejected and the picker stays
                // open. A start choice is not checked against the end here.
                if (type != 0 && startDateTime.compareTo(endDateTime) >= 0) {
                    endDateTime = lastEndDateTime;
                    ToastUtils.show("时间选取有误");
                } else if (ofNumber <= 1 && !isSpeicalCar) {//非特价车且租期不超过1天时
                    daytime.setTag(date.getTime());
                    daytime.setText(TimeUtil.getLong5DataStr(date.getTime()));
                    hourTime.setText(TimeUtil.getTime(date, "HH:mm"));
                    hourTime.setVisibility(View.VISIBLE);
                    getDays();
                    pvCustomTime.dismiss();
                } else {
                    // Fixed-span rentals: choosing a start moves the end to start plus ofNumber.
                    // getDays is not called, so the price labels and reserveDays keep their
                    // values.
                    if (type == 0) {    //选的是开始时间，结束时间在开始上加指定天数
                        //根据开始时间，自动默认加指定天数
                        Calendar endCalendar = Calendar.getInstance();
                        endCalendar.setTime(startDateTime);
                        endCalendar.add(Calendar.DATE, ofNumber);
                        endDateTime = endCalendar.getTime();

                        tvReserveNowStartDayTime.setTag(startDateTime.getTime());
                        tvReserveNowStartDayTime.setText(TimeUtil.getLong5DataStr(startDateTime.getTime()));
                        tvReserveNowStartHourTime.setText(TimeUtil.getTime(startDateTime, "HH:mm"));
                        tvReserveNowStartHourTime.setVisibility(View.VISIBLE);

                        tvReserveNowEndDayTime.setTag(endDateTime.getTime());
                        tvReserveNowEndDayTime.setText(TimeUtil.getLong5DataStr(endDateTime.getTime()));
                        tvReserveNowEndHourTime.setText(TimeUtil.getTime(endDateTime, "HH:mm"));
                        tvReserveNowEndHourTime.setVisibility(View.VISIBLE);
                        pvCustomTime.dismiss();
                    } else if (type == 1) {   //选的结束时间
                        // The chosen end must lie at least ofNumber days after now, and the start
                        // is then moved back to end minus ofNumber. Example: ofNumber 30 and an
                        // end 40 days away puts the start 10 days from now. A rejected choice
                        // restores the end and keeps the picker open.
                        try {
                            int days = TimeUtil.daysBetween(new Date(), endDateTime);
                            if (days >= ofNumber) {//预定时间大于或者等于规定天数
                                Calendar endCalendar = Calendar.getInstance();
                                endCalendar.setTime(endDateTime);
                                endCalendar.add(Calendar.DATE, -ofNumber);
                                startDateTime = endCalendar.getTime();

                                tvReserveNowStartDayTime.setTag(startDateTime.getTime());
                                tvReserveNowStartDayTime.setText(TimeUtil.getLong5DataStr(startDateTime.getTime()));
                                tvReserveNowStartHourTime.setText(TimeUtil.getTime(startDateTime, "HH:mm"));
                                tvReserveNowStartHourTime.setVisibility(View.VISIBLE);
                                tvReserveNowEndDayTime.setTag(endDateTime.getTime());
                                tvReserveNowEndDayTime.setText(TimeUtil.getLong5DataStr(endDateTime.getTime()));
                                tvReserveNowEndHourTime.setText(TimeUtil.getTime(endDateTime, "HH:mm"));
                                tvReserveNowEndHourTime.setVisibility(View.VISIBLE);
                                pvCustomTime.dismiss();
                            } else {
                                endDateTime = lastEndDateTime;
                                ToastUtils.show("时间选取有误");
                            }
                        } catch (ParseException e) {
                            e.printStackTrace();
                            endDateTime = lastEndDateTime;
                            ToastUtils.show("时间选取有误");
                        }
                    }
                }
            }
        }).setLayoutRes(R.layout.pickerview_custom_time, new CustomListener() {
            // The layout supplies its own buttons: confirm calls returnData, which fires
            // onTimeSelect above, and cancel dismisses without changing anything. With outside
            // taps disabled below, only these buttons close it.
            @Override
            public void customLayout(View v) {
                final TextView tvSubmit = v.findViewById(R.id.tv_finish);
                final TextView ivCancel = v.findViewById(R.id.tv_cancel);
                TextView tvPickerTitle = v.findViewById(R.id.tv_pickerview_custom_title);
                if (type == 0) {
                    tvPickerTitle.setText("选择开始时间");
                } else {
                    tvPickerTitle.setText("选择结束时间");
                }
                tvSubmit.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        pvCustomTime.returnData();
                    }
                });
                ivCancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        pvCustomTime.dismiss();
                    }
                });
            }
        })
                .setType(new boolean[]{true, true, true, true, true, false})
                .setContentTextSize(16)
                .setLineSpacingMultiplier(2.0f)
                .setOutSideCancelable(false)
                .isCyclic(false)
                .setRangDate(startDate, endDate)
                .isCenterLabel(false)
                .build();

        pvCustomTime.setDate(selectedDate);
        pvCustomTime.show();
    }

    /**
     * Checks the same four inputs as onPay before payment starts. A dialog that exists but is
     * hidden is shown again with the deposit and title it was created with. Otherwise a new dialog
     * is built with the current reserve and title.
     */
    private void showPayMoneyDialog() {
        if (TextUtils.isEmpty(carIDString)) {
            alertToast("车辆id不能为空");
            return;
        }
        if (TextUtils.isEmpty(reserveDays)) {
            alertToast("请选择预定天数");
            return;
        }
        if (TextUtils.isEmpty(tvReserveNowGetAddress.getText().toString())) {
            alertToast("请选择取车地点");
            return;
        }
        if (TextUtils.isEmpty(tvReserveNowReturnAddress.getText().toString())) {
            alertToast("请选择还车地点");
            return;
        }
        if (payMoneyDialog != null && !payMoneyDialog.isShowing()) {
            payMoneyDialog.show();
        } else {
            payMoneyDialog = new PayMoneyDialog(this);
            payMoneyDialog.show();
            payMoneyDialog.setPayNum(reserve);
            payMoneyDialog.setPayTitle(payTitle);
            payMoneyDialog.setPayListener(this);
        }
    }

    /**
     * Same reuse pattern; a newly built dialog gets this activity as its data source before it is
     * shown.
     */
    private void showAskServiceDialog() {
        if (askServiceDialog != null && !askServiceDialog.isShowing()) {
            askServiceDialog.show();
        } else {
            askServiceDialog = new AskServiceDialog(this);
            askServiceDialog.setServiceData(this);
            askServiceDialog.show();
        }
    }

    /**
     * Each total is cast to int, which drops any fraction. Example: with allMoney 1350 and
     * couMoney 2500, cate "1" with amounts 100 gives ¥3750. cate "2" with amounts 90 shows "9折"
     * and gives 1350 × 90 / 100 + 2500 = ¥3715. cate "0" restores the tagged count text and gives
     * ¥3850. Any other cate leaves both labels as they were.
     */
    private void calculateCoupon() {
        switch (cate) {
            case "0"://未使用优惠券
                tvCouponRulesPrice.setText(tvCouponRulesPrice.getTag().toString());
                tvReserveCarTotalPrice.setText(String.format("¥%s", Utils.delPoint(String.valueOf((int) (Double.parseDouble(allMoney)
                        + Double.parseDouble(couMoney))))));
                break;
            case "1"://满减
                tvCouponRulesPrice.setText(String.format("-¥%s", Utils.delPoint(amounts)));
                tvReserveCarTotalPrice.setText(String.format("¥%s", Utils.delPoint(String.valueOf((int) (Double.parseDouble(allMoney)
                        - Double.parseDouble(amounts) + Double.parseDouble(couMoney))))));
                break;
            case "2"://折扣
                tvCouponRulesPrice.setText(String.format("%s折", Utils.delPoint(String.valueOf(Double.parseDouble(amounts) / 10))));
                tvReserveCarTotalPrice.setText(String.format("¥%s", Utils.delPoint(String.valueOf((int) (Double.parseDouble(allMoney)
                        * Double.parseDouble(amounts) / 100 + Double.parseDouble(couMoney))))));
                break;
        }
    }

    /**
     * Dismisses both dialogs and drops the references so a finished activity holds no dialog.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        Utils.dismissAllDialog(askServiceDialog, payMoneyDialog);
        askServiceDialog = null;
        payMoneyDialog = null;
    }

    /**
     * Posts getAbout with no parameters; the reply arrives as case 3008 and is handed to the
     * dialog.
     */
    @Override
    public void getServiceData() {
        String url = ApiUrl.MY_BASE_URL + "getAbout";
        postRequest(3008, url);
    }

    /**
     * Called by PayMoneyDialog with the chosen payment method. The checks are repeated because the
     * dialog can be reused after the inputs change. The dates are formatted to seconds, is_give
     * and is_repay are always "1", and cid is "0" when no coupon was picked. The reply comes back
     * as 3011.
     */
    @Override
    public void onPay(String payId) {
        if (TextUtils.isEmpty(carIDString)) {
            alertToast("车辆id不能为空");
            return;
        }
        if (TextUtils.isEmpty(reserveDays)) {
            alertToast("请选择预定天数");
            return;
        }
        String startTimeString = TimeUtil.getTime(startDateTime, "yyyy-MM-dd HH:mm:ss");
        String endTimeString = TimeUtil.getTime(endDateTime, "yyyy-MM-dd HH:mm:ss");
        String getAddress = tvReserveNowGetAddress.getText().toString();

        LogHelper.e("-------取车地点 = " + getAddress);
        if (TextUtils.isEmpty(getAddress)) {
            alertToast("请选择取车地点");
            return;
        }
        String returnAddress = tvReserveNowReturnAddress.getText().toString();
        if (TextUtils.isEmpty(returnAddress)) {
            alertToast("请选择还车地点");
            return;
        }

        Utils.showProgress(this);
        String url = ApiUrl.MY_BASE_URL + "createOrder";
        postRequest(3011, url, new Param("session", UserInfo.getInstance().getSession()),
                new Param("car_id", carIDString),
                new Param("days", reserveDays), new Param("start_date", startTimeString),
                new Param("end_date", endTimeString),
                new Param("is_give", "1"), new Param("give_adress", getAddress),
                new Param("is_repay", "1"), new Param("repay_adress", returnAddress),
                new Param("pay_method", payId), new Param("reserve", reserve), new Param("cid", coupId));
    }
}
