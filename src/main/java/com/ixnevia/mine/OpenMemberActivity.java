/*
 * Lets the user buy the membership tier passed in the "member_details_data" extra, either by
 * paying in the app or, for offline tiers, by bank transfer through customer service. initView
 * fills the tier card and then branches on item.id. Ids "2", "3" and "4" show the offline panel
 * and send request 3008 (getAbout), whose data fills the bank account fields and later feeds the
 * customer-service dialog through getServiceData. Every other id shows the pay-method choice;
 * paying sends request 1008 (buyMember), hands the returned charge to Pingpp.createPayment and
 * saves the returned order id. When Pingpp returns through onActivityResult, request 3010
 * (queryOrder) checks that order and opens PayStatusActivity, so 1008 must succeed before 3010 has
 * an order id to send.
 */
package com.ixnevia.mine;

import android.Manifest;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.pingplusplus.android.Pingpp;
import com.ixnevia.R;
import com.ixnevia.activity.BaseActivity;
import com.ixnevia.activity.CommonWebViewActivity;
import com.ixnevia.activity.LoginActivity;
import com.ixnevia.api.ApiUrl;
import com.ixnevia.bean.AboutMeBean;
import com.ixnevia.bean.BuyMemberBean;
import com.ixnevia.bean.MemberListBean;
import com.ixnevia.bean.QueryOrderBean;
import com.ixnevia.bean.UserInfo;
import com.ixnevia.log.LogHelper;
import com.ixnevia.myview.AskServiceDialog;
import com.ixnevia.network.Param;
import com.ixnevia.utils.ToastUtils;
import com.ixnevia.utils.Utils;

public class OpenMemberActivity extends BaseActivity implements View.OnClickListener, AskServiceDialog.ServiceData, View.OnLongClickListener {
    @BindView(R.id.iv_app_retuen)
    ImageView mAppRetuen;
    @BindView(R.id.tv_app_title)
    TextView mAppTitle;
    @BindView(R.id.linear_member_bg)
    LinearLayout mMemberType;
    @BindView(R.id.tv_member_money)
    TextView mMemberMoney;
    @BindView(R.id.tv_member_discounts)
    TextView mMemberDiscounts;
    @BindView(R.id.tv_open_member_state)
    TextView mOpenMemberState;
    @BindView(R.id.tv_open_member_money)
    TextView mOpenMemberMoney;
    @BindView(R.id.rl_pay_weichat)
    RelativeLayout mPayWeichat;
    @BindView(R.id.img_pay_wechat_status)
    ImageView mPayWechatStatus;
    @BindView(R.id.rl_pay_alipy)
    RelativeLayout mPayAlipy;
    @BindView(R.id.img_pay_alipy_status)
    ImageView mPayAlipyStatus;
    @BindView(R.id.tv_pay_now)
    TextView mPayNow;
    @BindView(R.id.txt_member_title)
    TextView txtMemberTitle;

    /**
     * Pay method sent as pay_method, either "wx" or "alipay"; only setPayByWeChat and
     * setPayByAlipy assign it, and payNow refuses to run while it is empty.
     */
    private String payType;
    /**
     * Tier shown on this screen; its id picks the online or offline flow and its cost is both the
     * displayed price and the money sent to buyMember.
     */
    private MemberListBean.MemberItem item;
    /**
     * Created on the first tap of the contact button, reshown on later taps while hidden, and
     * dismissed and cleared in onDestroy.
     */
    private AskServiceDialog askServiceDialog;
    /**
     * Order number from a successful buyMember reply, sent to queryOrder once the Pingpp payment
     * screen returns.
     */
    private String orderId;
    @BindView(R.id.tv_open_member_account_name)
    TextView tvOpenMemberAccountName;
    @BindView(R.id.tv_open_member_account_num)
    TextView tvOpenMemberAccountNum;
    @BindView(R.id.tv_open_member_bank_name)
    TextView tvOpenMemberBankName;
    @BindView(R.id.ll_open_member_offline)
    LinearLayout llOpenMemberOffline;
    @BindView(R.id.ll_open_member_pay_select)
    LinearLayout llOpenMemberPaySelect;
    /**
     * Parsed getAbout reply, kept so getServiceData can pass its data to the dialog; it stays null
     * until a 3008 reply parses.
     */
    private AboutMeBean bean;
    @BindView(R.id.iv_is_read_deal)
    ImageButton mIsReadDeal;
    @BindView(R.id.tv_deal_info)
    TextView mDealInfo;

    /**
     * Agreement checkbox state; it starts false, so the pay button starts grey and payNow is
     * blocked until the user ticks it.
     */
    private boolean isSelectDeal = false;

    @Override
    protected int getContentViewResourceId() {
        return R.layout.activity_open_member;
    }

    @Override
    protected void initUtils() {
        item = getIntent().getParcelableExtra("member_details_data");
        // The stable-layout UI flag is only applied on API 23 and later.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
    }

    @Override
    protected void initView() {
        item = getIntent().getParcelableExtra("member_details_data");
        mAppRetuen.setImageResource(R.drawable.icon_white_back);
        mAppTitle.setText(item.title);
        mAppTitle.setTextColor(getResources().getColor(R.color.white));
        if (item != null) {
            mOpenMemberState.setText(String.format("开通%s,预充用车费用", item.title));
            mOpenMemberMoney.setText(String.format("¥%s", Utils.delPoint(item.cost)));
            // Selected state on the three card texts switches their colour: txt_color 1 clears it,
            // 2 sets it, and any other value leaves the views as they are.
            switch (item.txt_color) {
                case 1:
                    txtMemberTitle.setSelected(false);//用于设置字体颜色改变
                    mMemberDiscounts.setSelected(false);
                    mMemberMoney.setSelected(false);
                    break;
                case 2:
                    txtMemberTitle.setSelected(true);
                    mMemberDiscounts.setSelected(true);
                    mMemberMoney.setSelected(true);
                    break;
            }
            // bg_id is used directly as a drawable resource id for the card background.
            mMemberType.setBackgroundResource(item.bg_id);
            mMemberMoney.setText(String.format("¥%s", Utils.delPoint(item.cost)));
            mMemberDiscounts.setText(String.format("开通会员立享%s折", Utils.delPoint(item.discount)));
        }
        // Ids "2", "3" and "4" hide the pay-method choice and the agreement controls; onClick
        // repeats this same test, so both places must change together.
        if ("4".equals(item.id) || "3".equals(item.id) || "2".equals(item.id)) {  //这几类会员去掉支付方式选择界面,改为线下联系客服
            mPayNow.setText("联系客服");
            llOpenMemberOffline.setVisibility(View.VISIBLE);
            llOpenMemberPaySelect.setVisibility(View.GONE);
            mDealInfo.setVisibility(View.GONE);
            mIsReadDeal.setVisibility(View.GONE);
            // Account details are only fetched in the offline branch, so the transfer fields stay
            // empty for online tiers.
            getData();
        } else {
            mPayNow.setText("支付");
            llOpenMemberOffline.setVisibility(View.GONE);
            llOpenMemberPaySelect.setVisibility(View.VISIBLE);
            // Preselects "wx" so that payType is never empty in the online flow unless something
            // clears it.
            setPayByWeChat();
        }
        // Request code 1004 must match the check in permissionFail.
        String[] permissions = new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CALL_PHONE};
        requestPermission(permissions, 1004);
    }

    @Override
    public void permissionFail(int requestCode) {
        super.permissionFail(requestCode);
        // Only the 1004 request shows the storage and phone permission hint.
        if (requestCode == 1004) {
            alertToast("请开启存储权限和打电话权限");
        }
    }

    /***
     * 获取关于我们信息,含线下转账账户,也供客服弹窗使用
     */
    private void getData() {
        // The progress shown here is stopped by the 3008 branch of onHttpSuccess, or by
        // onHttpFailure.
        Utils.showProgress(this);
        postRequest(3008, ApiUrl.MY_BASE_URL + "getAbout");
    }

    @Override
    protected void initListener() {
        mAppRetuen.setOnClickListener(this);
        mPayWeichat.setOnClickListener(this);
        mPayAlipy.setOnClickListener(this);
        mPayNow.setOnClickListener(this);
        mIsReadDeal.setOnClickListener(this);
        mDealInfo.setOnClickListener(this);
        // Long-pressing any of the three transfer fields copies its text; see onLongClick.
        tvOpenMemberAccountName.setOnLongClickListener(this);
        tvOpenMemberAccountNum.setOnLongClickListener(this);
        tvOpenMemberBankName.setOnLongClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_app_retuen:    //返回按钮
                finish();
                break;
            case R.id.tv_pay_now:   //立即支付
                if ("4".equals(item.id) || "3".equals(item.id) || "2".equals(item.id)) {
                    showAskServiceDialog();
                } else {
                    // A user who is not logged in is only sent to the login screen; they must tap
                    // pay again after logging in.
                    if (UserInfo.getInstance().isLogin()) {
                        // With the agreement unticked, only a prompt is shown and no request is
                        // made.
                        if (isSelectDeal) {
                            payNow();
                        } else {
                            ToastUtils.show("请勾选协议");
                        }
                    } else {
                        startActivity(new Intent(this, LoginActivity.class));
                    }
                }
                break;
            case R.id.rl_pay_weichat:   //微信支付
                setPayByWeChat();
                break;
            case R.id.rl_pay_alipy:     //支付宝支付
                setPayByAlipy();
                break;
            case R.id.iv_is_read_deal:  //会员协议勾选
                setSelectDealStatus();
                break;
            case R.id.tv_deal_info:     //前往会员协议
                // Opens the membership agreement page in the shared web view with an empty title.
                Intent intent = new Intent(this, CommonWebViewActivity.class);
                intent.putExtra("webview_title", "");
                intent.putExtra("webview_url", "https://img.example-app.example/html/purchase.html");
                startActivity(intent);
                break;
        }
    }

    /***
     * 设置协议勾选
     */
    private void setSelectDealStatus() {
        // Toggles the checkbox and keeps the pay button background in step: bg_252525_49 when
        // ticked, bg_f4f4f4_49 when not.
        if (isSelectDeal) {
            isSelectDeal = false;
            mIsReadDeal.setImageResource(R.drawable.icon_read_deal_no);
            mPayNow.setBackground(getResources().getDrawable(R.drawable.bg_f4f4f4_49));
        } else {
            isSelectDeal = true;
            mIsReadDeal.setImageResource(R.drawable.icon_read_deal_yes);
            mPayNow.setBackground(getResources().getDrawable(R.drawable.bg_252525_49));
        }
    }

    /***
     * 联系客服弹窗
     */
    private void showAskServiceDialog() {
        // A hidden existing dialog is shown again; otherwise a new dialog is built and this
        // activity is registered as its data source, so the dialog can call getServiceData.
        if (askServiceDialog != null && !askServiceDialog.isShowing()) {
            askServiceDialog.show();
        } else {
            askServiceDialog = new AskServiceDialog(OpenMemberActivity.this);
            askServiceDialog.setServiceData(OpenMemberActivity.this);
            askServiceDialog.show();
        }
    }

    /***
     * 支付方式勾选用,微信支付
     */
    private void setPayByWeChat() {
        // The background is worked out again from isSelectDeal, so switching the pay method never
        // changes what the agreement state shows.
        payType = "wx";
        mPayWechatStatus.setImageResource(R.drawable.icon_payment_select_selected);
        mPayAlipyStatus.setImageResource(R.drawable.icon_payment_select);
        if (isSelectDeal) {
            mPayNow.setBackground(getResources().getDrawable(R.drawable.bg_252525_49));
        } else {
            mPayNow.setBackground(getResources().getDrawable(R.drawable.bg_f4f4f4_49));
        }
    }

    /***
     * 支付方式勾选用,支付宝支付
     */
    private void setPayByAlipy() {
        payType = "alipay";
        // Mirror of setPayByWeChat: only payType and which status icon is marked differ.
        mPayWechatStatus.setImageResource(R.drawable.icon_payment_select);
        mPayAlipyStatus.setImageResource(R.drawable.icon_payment_select_selected);
        if (isSelectDeal) {
            mPayNow.setBackground(getResources().getDrawable(R.drawable.bg_252525_49));
        } else {
            mPayNow.setBackground(getResources().getDrawable(R.drawable.bg_f4f4f4_49));
        }
    }

    /***
     * 发起网络请求,拉现在就支付接口
     */
    private void payNow() {
        // payType can only be empty here if neither selector has run.
        if (TextUtils.isEmpty(payType)) {
            alertToast("请选择支付方式");
            return;
        }
        Utils.showProgress(this);
        // Sends the login session, the tier cost and the chosen method; the reply is handled in
        // the 1008 branch of onHttpSuccess.
        postRequest(1008, ApiUrl.MY_BASE_URL + "buyMember", new Param("session", UserInfo.getInstance().getSession()),
                new Param("money", item.cost),
                new Param("pay_method", payType));
    }

    @Override
    protected void onHttpFailure(int requestId) {
        super.onHttpFailure(requestId);
        // Every failed request stops the progress indicator and shows the no-network message,
        // whatever its request id.
        Utils.stopProgress();
        alertToast(R.string.error_nonet);
    }

    @Override
    protected void onHttpSuccess(int requestId, String response) {
        super.onHttpSuccess(requestId, response);
        switch (requestId) {
            case 1008:  //现在就支付
                try {
                    // On code 0 the progress stays up while the Pingpp screen runs and is only
                    // stopped by the later 3010 reply; a parse error or missing data falls into
                    // the catch.
                    BuyMemberBean result = new Gson().fromJson(response, BuyMemberBean.class);
                    if (result.code == 0) {
                        String data = result.data.charge;
                        orderId = result.data.order;
                        /**
                         * 参数1：当前Activity实例
                         * 参数2：请求服务端接口之后返回的充值对象
                         * */
                        Pingpp.createPayment(this, data);
                    } else {
                        Utils.stopProgress();
                        alertToast(result.msg);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    Utils.stopProgress();
                    alertToast(R.string.error_json);
                }
                break;
            case 3008: //关于我们
                // The progress is stopped before parsing, so a malformed reply still clears it.
                Utils.stopProgress();
                try {
                    bean = new Gson().fromJson(response, AboutMeBean.class);
                    // Account fields are only filled when the code is 0 and data is present;
                    // otherwise the server message is shown.
                    if (bean.code == 0 && bean.data != null) {
                        tvOpenMemberAccountName.setText(bean.data.account_name);
                        tvOpenMemberAccountNum.setText(bean.data.account_number);
                        tvOpenMemberBankName.setText(bean.data.account_bank);
                    } else {
                        alertToast(bean.msg);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    alertToast(R.string.error_json);
                }
                break;
            case 3010:   //回调状态
                try {
                    Utils.stopProgress();
                    // data is a boolean payment result; it becomes the payResult extra, and
                    // paySource "3" tells PayStatusActivity that its close button should just
                    // finish.
                    QueryOrderBean result = new Gson().fromJson(response, QueryOrderBean.class);
                    if (result.code == 0) {     //请求状态成功
                        Intent intent = new Intent(this, PayStatusActivity.class);
                        if (result.data) {  //支付成功
                            intent.putExtra("payResult", true);
                        } else {    //支付失败
                            intent.putExtra("payResult", false);
                        }
                        intent.putExtra("order_id", "");
                        intent.putExtra("paySource", "3");
                        startActivity(intent);
                    } else {
                        alertToast(result.msg);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    alertToast(R.string.error_json);
                }
                break;
        }
    }

    /***
     * Pingpp支付返回后查询订单状态
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reacts only to the Pingpp request code, and queries the saved order whatever resultCode
        // is; the log line reads error_msg and extra_msg from the returned extras.
        if (requestCode == Pingpp.REQUEST_CODE_PAYMENT) {
            postRequest(3010, ApiUrl.MY_BASE_URL + "queryOrder", new Param("order_id", orderId));
            LogHelper.e("buymember errorMsg is " + data.getExtras().getString("error_msg")
                    + ", extraMsg is " + data.getExtras().getString("extra_msg"));
        }
    }

    @Override
    public void getServiceData() {
        // Hands data to the dialog only when the getAbout reply has arrived and the dialog exists;
        // before that the dialog gets nothing.
        if (bean != null && askServiceDialog != null) {
            askServiceDialog.setData(bean.data);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The dialog is dismissed through the shared helper and the reference dropped, so
        // showAskServiceDialog cannot reuse it.
        Utils.dismissAllDialog(askServiceDialog);
        askServiceDialog = null;
    }

    @Override
    public boolean onLongClick(View v) {
        switch (v.getId()) {
            case R.id.tv_open_member_account_name: //复制名称到粘贴板上
                clipText(tvOpenMemberAccountName.getText().toString());
                break;
            case R.id.tv_open_member_account_num: //复制卡号到粘贴板上
                clipText(tvOpenMemberAccountNum.getText().toString());
                break;
            case R.id.tv_open_member_bank_name: //复制银行名称到粘贴板上
                clipText(tvOpenMemberBankName.getText().toString());
                break;
        }
        // Returning false reports the long press as not consumed.
        return false;
    }

    private void clipText(String text) {
        // Puts the text on the system clipboard as plain text with the label "Label", then
        // confirms with a toast.
        ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        // 将文本内容放到系统剪贴板里。
        ClipData mClipData = ClipData.newPlainText("Label", text);
        cm.setPrimaryClip(mClipData);
        ToastUtils.show("已复制到剪切板");
    }
}
