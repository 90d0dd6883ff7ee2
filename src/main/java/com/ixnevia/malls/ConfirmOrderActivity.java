/*
 * Shows the checkout for one product and submits its order. On start it posts request 4005 with
 * the product id from the intent, and updateUI fills the price rows, decides whether the item is
 * physical, and sets the total and the button label. Pressing the button checks the address for
 * physical items, then either confirms a points-only exchange or opens the payment dialog; both
 * paths post 4007. A 4007 reply that carries a charge hands off to Pingpp, and the payment result
 * triggers a delayed 3010 status query. The request codes route each reply through onHttpSuccess,
 * and orderId, addressId, payMoney and expressMoney carry state between these steps.
 */
package com.ixnevia.malls;

import android.content.Intent;
import android.os.Handler;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.pingplusplus.android.Pingpp;
import com.ixnevia.R;
import com.ixnevia.activity.BaseActivity;
import com.ixnevia.api.ApiUrl;
import com.ixnevia.bean.ConfirmOrderBean;
import com.ixnevia.bean.CreateOrderBean;
import com.ixnevia.bean.QueryOrderBean;
import com.ixnevia.bean.UserInfo;
import com.ixnevia.myview.CommonDialog;
import com.ixnevia.myview.PayMoneyDialog;
import com.ixnevia.network.Param;
import com.ixnevia.utils.GlideUtils;
import com.ixnevia.utils.Utils;

import java.math.BigDecimal;

public class ConfirmOrderActivity extends BaseActivity {
    @BindView(R.id.tv_app_title)
    TextView tvAppTitle;//标题
    @BindView(R.id.txt_address_name)
    TextView txtAddressName;//收货人
    @BindView(R.id.txt_address_add)
    TextView txtAddressAdd;//地址
    @BindView(R.id.linear_confirm_order_address)
    LinearLayout linearConfirmOrderAddress;//地址Linear
    @BindView(R.id.img_confirm_order_head)
    ImageView imgConfirmOrderHead;//商品图片
    @BindView(R.id.txt_confirm_order_name)
    TextView txtConfirmOrderName;//商品名
    @BindView(R.id.txt_confirm_order_des)
    TextView txtConfirmOrderDes;//商品属性
    @BindView(R.id.txt_confirm_order_money)
    TextView txtConfirmOrderMoney;//需要多少钱
    @BindView(R.id.txt_confirm_order_integral)
    TextView txtConfirmOrderIntegral;//需要多少积分
    @BindView(R.id.txt_confirm_order_freight)
    TextView txtConfirmOrderFreight;//邮费
    @BindView(R.id.txt_confirm_order_remark)
    TextView txtConfirmOrderRemark;//留言
    @BindView(R.id.edt_confirm_order_remark)
    EditText edtConfirmOrderRemark;//留言
    @BindView(R.id.txt_confirm_order_all_money)
    TextView txtConfirmOrderAllMoney;//总共多少钱
    @BindView(R.id.txt_confirm_order_click)
    TextView txtConfirmOrderClick;//点击支付
    @BindView(R.id.linear_confirm_order_money)
    LinearLayout linearConfirmOrderMoney;//金额
    @BindView(R.id.linear_confirm_order_integral)
    LinearLayout linearConfirmOrderIntegral;//积分
    @BindView(R.id.linear_confirm_order_freight)
    LinearLayout linearConfirmOrderFreight;//邮费


    private String detailId;//商品ID
    private String addressId;//地址ID
    private String orderId;//订单ID
    /**
     * Holds "0" until the confirm data arrives, then "1" for a physical item and "2" for anything
     * else. Only "1" makes the buy button demand an address, so a click before the data loads
     * takes the non-physical path.
     */
    private String isNature = "0";//是否是实体商品
    private PayMoneyDialog payMoneyDialog;//支付
    /**
     * Item price and shipping fee. initUtils resets them to 0.0 and updateUI overwrites them only
     * when the server value is above zero, so a zero or negative amount leaves 0.0 and drops that
     * part from the total.
     */
    private Double payMoney;//金额
    private Double expressMoney;//快递

    @Override
    protected int getContentViewResourceId() {
        return R.layout.activity_confirm_order;
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initUtils() {
        tvAppTitle.setText("确认订单");
        // The goods detail screen passes the product id under the key "goodsId"; it is sent as
        // "id" with both the confirm and the submit requests.
        detailId = getIntent().getStringExtra("goodsId");
        payMoney = 0.0;
        expressMoney = 0.0;
    }

    @Override
    protected void initView() {
        getConfirmOrder();
    }

    /**
     * 返回地址或支付结果
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results other than RESULT_OK are ignored, so a cancelled address picker keeps the
        // current address. After a payment result, the order status is queried with request 3010
        // after 3000 ms, using the orderId stored by the 4007 reply, and the outcome shown to the
        // user comes from that query.
        if (resultCode == RESULT_OK) {//成功
            // 1001 is the request code used when opening SelAddressActivity. The picker returns
            // the id, name and address text, and the id is what sendOrder submits as adid.
            if (requestCode == 1001) {
                addressId = data.getStringExtra("addressId");
                txtAddressName.setText(data.getStringExtra("name"));
                txtAddressAdd.setText(data.getStringExtra("address"));
            } else if (requestCode == Pingpp.REQUEST_CODE_PAYMENT) {
                //延时查询订单状态
                new Handler().postDelayed(() -> postRequest(3010, ApiUrl.MY_BASE_URL + "productQueryOrder", new Param("session", UserInfo.getInstance().getSession()), new Param("id", orderId)), 3000);
                String errorMsg = data.getExtras().getString("error_msg"); // 错误信息
                String extraMsg = data.getExtras().getString("extra_msg"); // 额外信息
            }
        }
    }

    /**
     * 获取确认订单信息
     */
    private void getConfirmOrder() {
        // The reply comes back as request code 4005, and onHttpSuccess passes its data to
        // updateUI.
        postRequest(4005, ApiUrl.MY_BASE_URL + "productOrderConfirm",
                new Param("session", UserInfo.getInstance().getSession()),
                new Param("id", detailId));
    }

    /**
     * 提交订单
     */
    private void sendOrder(String payMethod) {
        // The reply arrives as 4007. payMethod is the type picked in the payment dialog, or an
        // empty string from the points-exchange confirm dialog. adid stays null when no address
        // was loaded or picked, which the button handler allows only for non-physical items. The
        // remark is sent even when its field is hidden.
        postRequest(4007, ApiUrl.MY_BASE_URL + "productOrderSubmit",
                new Param("session", UserInfo.getInstance().getSession()),
                new Param("id", detailId),
                new Param("pay_method", payMethod),
                new Param("adid", addressId),
                new Param("desc", edtConfirmOrderRemark.getText().toString()));
    }

    @Override
    protected void onHttpSuccess(int requestCode, String response) {
        super.onHttpSuccess(requestCode, response);
        switch (requestCode) {
            case 4005://获取确认订单
                try {
                    ConfirmOrderBean confirmOrderBean = new Gson().fromJson(response, ConfirmOrderBean.class);
                    // A non-zero code shows the generic parse-error toast. A zero code with null
                    // data leaves the screen unfilled and shows no message.
                    if (confirmOrderBean.code == 0) {
                        if (confirmOrderBean.data != null) {
                            updateUI(confirmOrderBean.data);
                        }
                    } else {
                        alertToast(getResources().getString(R.string.error_json));
                    }
                }catch (Exception e){
                    alertToast(getResources().getString(R.string.error_json));
                }
                break;
            case 4007://提交订单
                CreateOrderBean createOrderBean;
                try {
                    createOrderBean = new Gson().fromJson(response, CreateOrderBean.class);
                    if (createOrderBean != null) {//创建订单
                        Intent intent = new Intent(this, OrderResultActivity.class);
                        // orderId is stored before payment starts so that the later 3010 query and
                        // the result page can refer to it.
                        if (createOrderBean.code == 0) {
                            orderId = createOrderBean.data.order;
                            // With a charge, the Pingpp SDK takes over and its result returns
                            // through onActivityResult; progress stays up until the 3010 reply or
                            // a network failure. Without a charge the order needs no payment step,
                            // so success is reported at once and this screen closes.
                            if (createOrderBean.data.charge != null) {
                                Pingpp.createPayment(ConfirmOrderActivity.this, createOrderBean.data.charge);
                            } else {
                                Utils.stopProgress();
                                intent.putExtra("isSuccess", true);
                                intent.putExtra("msg", createOrderBean.msg);
                                intent.putExtra("orderId", orderId);
                                startActivity(intent);
                                finish();
                            }
                        } else {
                            // A rejected order does not finish this activity, so returning from
                            // the result page comes back to the checkout to try again.
                            intent.putExtra("isSuccess", false);
                            intent.putExtra("msg", createOrderBean.msg);
                            intent.putExtra("orderId", "");
                            startActivity(intent);
                            Utils.stopProgress();
                        }
                    } else {
                        alertToast(createOrderBean.msg);
                    }
                }catch (Exception e){
                    e.printStackTrace();
                    Utils.stopProgress();
                    alertToast(R.string.error_json);
                }
                break;
            case 3010://请求支付结果
                try {
                    // Progress is stopped before parsing, so it also clears when the reply is
                    // malformed.
                    Utils.stopProgress();
                    QueryOrderBean queryOrderBean = new Gson().fromJson(response, QueryOrderBean.class);
                    if (queryOrderBean.code == 0) {
                        Intent intent = new Intent(this, OrderResultActivity.class);
                        //直接跳转到结果页
                        if (queryOrderBean.data) {
                            intent.putExtra("isSuccess", true);
                        } else {
                            intent.putExtra("isSuccess", false);
                        }
                        intent.putExtra("msg", queryOrderBean.data ? "兑换成功" : "兑换失败");
                        intent.putExtra("orderId", orderId);
                        startActivity(intent);
                        finish();
                    } else {
                        alertToast(queryOrderBean.msg);
                    }
                }catch(Exception e){
                    e.printStackTrace();
                    alertToast(R.string.error_json);
                }
                break;
        }
    }

    @Override
    protected void onHttpFailure(int requestCode) {
        super.onHttpFailure(requestCode);
        // Any failed request stops the progress and shows a toast. Nothing is retried.
        Utils.stopProgress();
        alertToast(getResources().getString(R.string.error_nonet));
    }

    /**
     * 更新UI
     */
    private void updateUI(ConfirmOrderBean.ConfirmOrderData orderData) {
        // Shows and hides rows to match the product, stores the prices and the default address,
        // then builds the footer. Example: integral "100", amount 12.5 and express 3.0 give
        // "100积分+¥15.5" and the label 立即支付. Integral "100" with amount and express at 0 gives
        // "100积分" and 确认兑换, which onViewClicked reads back to choose the confirm dialog.
        txtConfirmOrderName.setText(orderData.product.title);
        // The image URL is the server-supplied base imgurl joined directly to the cover path.
        GlideUtils.loadImageView(ConfirmOrderActivity.this, orderData.imgurl + orderData.product.cover, imgConfirmOrderHead);
        if (orderData.product.nature.equals("1")) {//实体商品
            linearConfirmOrderAddress.setVisibility(View.VISIBLE);
            txtConfirmOrderRemark.setVisibility(View.VISIBLE);
            edtConfirmOrderRemark.setVisibility(View.VISIBLE);
            isNature = "1";
        } else {
            linearConfirmOrderAddress.setVisibility(View.GONE);
            txtConfirmOrderRemark.setVisibility(View.GONE);
            edtConfirmOrderRemark.setVisibility(View.GONE);
            isNature = "2";
        }
        String allIntegral = "";
        // integral is compared as the string "0", so any other text, including "0.0", counts as a
        // points price.
        if (orderData.product.integral.equals("0")) {
            linearConfirmOrderIntegral.setVisibility(View.GONE);
        } else {
            linearConfirmOrderIntegral.setVisibility(View.VISIBLE);
            allIntegral = orderData.product.integral + "积分";
            txtConfirmOrderIntegral.setText(allIntegral);
        }
        String allMoney = "";
        if (orderData.product.amount<=0) {
            linearConfirmOrderMoney.setVisibility(View.GONE);
        } else {
            linearConfirmOrderMoney.setVisibility(View.VISIBLE);
            payMoney = orderData.product.amount;
            allMoney = "¥" + payMoney;
            txtConfirmOrderMoney.setText(allMoney);
        }

        if (orderData.product.express <= 0) {
            linearConfirmOrderFreight.setVisibility(View.GONE);
        } else {
            linearConfirmOrderFreight.setVisibility(View.VISIBLE);
            expressMoney = orderData.product.express;
            String freight = "¥" + expressMoney;
            txtConfirmOrderFreight.setText(freight);
        }
        // A default address from the server fills the address row and addressId. Without one, the
        // user must pick an address before buying a physical item.
        if (orderData.address != null) {
            txtAddressName.setText(orderData.address.username + "  " + orderData.address.phone);
            txtAddressAdd.setText(orderData.address.address);
            addressId = orderData.address.id;
        }
        //小计
        String allMoneys;
        // BigDecimal.valueOf goes through each double's shortest decimal text, so 0.1 plus 0.2
        // prints as 0.3 instead of the binary-rounded double sum.
        if (payMoney > 0 && expressMoney > 0) {
            allMoneys = "¥" + BigDecimal.valueOf(payMoney).add(BigDecimal.valueOf(expressMoney)).toPlainString();
        } else if (payMoney > 0) {
            allMoneys = "¥" + payMoney;
        } else if (expressMoney > 0) {
            allMoneys = "¥" + expressMoney;
        } else {
            allMoneys = "";
        }
        // If neither points nor money is set, the footer text and the button label keep their
        // layout values.
        if (!allIntegral.isEmpty() && !allMoneys.isEmpty()) {
            txtConfirmOrderAllMoney.setText(allIntegral + "+" + allMoneys);
            txtConfirmOrderClick.setText("立即支付");
        } else if (!allMoneys.isEmpty()) {
            txtConfirmOrderAllMoney.setText(allMoneys);
                txtConfirmOrderClick.setText("立即支付");
        } else if (!allIntegral.isEmpty()) {
            txtConfirmOrderAllMoney.setText(allIntegral);
            txtConfirmOrderClick.setText("确认兑换");
        }
    }

    /**
     * 确认弹框
     */
    private void confirmOrderDialog() {
        // A points-only exchange submits with an empty pay method and shows no progress indicator
        // before the request.
        View.OnClickListener rightListener = v -> sendOrder("");
        CommonDialog commonDialog = new CommonDialog(this, "确认兑换", "取消", "确定", rightListener);
        commonDialog.show();
    }

    @OnClick({R.id.iv_app_retuen, R.id.linear_confirm_order_address, R.id.txt_confirm_order_click})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_app_retuen://返回
                finish();
                break;
            case R.id.linear_confirm_order_address://地址
                Intent intent = new Intent(this, SelAddressActivity.class);
                // The current selection is passed to the picker only once an address id exists.
                if (addressId != null && !addressId.isEmpty()) {
                    intent.putExtra("name", txtAddressName.getText().toString());
                    intent.putExtra("address", txtAddressAdd.getText().toString());
                    intent.putExtra("addressId", addressId);
                }
                startActivityForResult(intent, 1001);
                break;
            case R.id.txt_confirm_order_click://确认购买
                if (isNature.equals("1")) {//实物
                    if (addressId != null && !addressId.isEmpty()) {
                        // The choice of dialog rests on the label that updateUI set, so changing
                        // that text means changing both places.
                        if (txtConfirmOrderClick.getText().toString().equals("确认兑换")) {
                            confirmOrderDialog();
                        } else {
                            showPayMoneyDialog();
                        }
                    } else {
                        alertToast("请填写地址");
                    }
                } else {//虚拟
                    if (txtConfirmOrderClick.getText().toString().equals("确认兑换")) {
                        confirmOrderDialog();
                    } else {
                        showPayMoneyDialog();
                    }
                }
                break;
        }
    }

    /**
     * 支付弹框
     */
    private void showPayMoneyDialog() {
        // A hidden dialog that already exists is reused as it is, keeping its amount and listener.
        // When there is none, or the existing one is still showing, a new dialog is built.
        if (payMoneyDialog != null && !payMoneyDialog.isShowing()) {
            payMoneyDialog.show();
        } else {
            payMoneyDialog = new PayMoneyDialog(this);
            payMoneyDialog.show();
            // Each payment choice shows progress and submits. Progress is stopped when 4007
            // returns no charge or fails, or when the 3010 reply arrives.
            payMoneyDialog.setPayListener(type -> {
                Utils.showProgress(ConfirmOrderActivity.this);
                sendOrder(type);
            });
            payMoneyDialog.setPayTitle("支付详情");
            // These are the same amount rules as the footer in updateUI. With no price and no
            // shipping, no amount is set.
            if (payMoney > 0 && expressMoney > 0) {
                payMoneyDialog.setPayNum(BigDecimal.valueOf(payMoney).add(BigDecimal.valueOf(expressMoney)).toPlainString());
            } else if (payMoney > 0) {
                payMoneyDialog.setPayNum(String.valueOf(payMoney));
            } else if (expressMoney > 0) {
                payMoneyDialog.setPayNum(String.valueOf(expressMoney));
            }
        }
    }
}
