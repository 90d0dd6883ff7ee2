/*
 * Shows a rental order's details on a cancel-booking screen and lets the user confirm
 * cancellation, which posts an order-cancel request. initUtils reads the OrderDetailsBean passed
 * as the "data" intent extra and hands it to setDetail, which fills the views and builds the
 * deadline notice through textRich. Tapping the cancel text opens a confirm dialog whose callback
 * cancels the order stored by setDetail. A reply with code 0 closes the screen.
 */
package com.ixnevia.mine;

import android.content.Intent;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.ixnevia.R;
import com.ixnevia.activity.BaseActivity;
import com.ixnevia.activity.CommonWebViewActivity;
import com.ixnevia.api.ApiUrl;
import com.ixnevia.bean.AddAddressBean;
import com.ixnevia.bean.OrderDetailsBean;
import com.ixnevia.bean.UserInfo;
import com.ixnevia.myview.CommonDialog;
import com.ixnevia.network.Param;
import com.ixnevia.utils.GlideUtils;
import com.ixnevia.utils.Utils;

public class RefundOrderActivity extends BaseActivity {
    private String orderId;
    /**
     * Notice template. setDetail swaps the x placeholder for the trimmed start time, and textRich
     * relies on its two leading characters and its five trailing characters for span offsets.
     */
    private String data = "最晚xxxx-xx-xx xx:xx前可取消预订，超过该时间可在取车之前联系客服商议，订单取消详情请查看用车须知>";
    @BindView(R.id.iv_app_retuen)
    ImageView ivAppRetuen;
    @BindView(R.id.tv_app_title)
    TextView tvAppTitle;//标题
    @BindView(R.id.img_head_refund)
    ImageView imgHeadRefund;//车辆图片
    @BindView(R.id.txt_name_refund)
    TextView txtNameRefund;//车辆名称
    @BindView(R.id.txt_sub_head_refund)
    TextView txtSubHeadRefund;//副标题
    @BindView(R.id.txt_money_refund)
    TextView txtMoneyRefund;//日租金
    @BindView(R.id.txt_time_refund)
    TextView txtTimeRefund;//租车时间
    @BindView(R.id.txt_deposit_refund)
    TextView txtDepositRefund;//已付订金
    @BindView(R.id.txt_order_num_refund)
    TextView txtOrderNumRefund;//订单号
    @BindView(R.id.txt_instructions_span)
    TextView txtInstructionsSpan;//说明
    @BindView(R.id.txt_click_refund)
    TextView txtClickRefund;//点击取消
    @BindView(R.id.txt_pay_thom)
    TextView txtPayThom;

    @Override
    protected int getContentViewResourceId() {
        return R.layout.activity_refund_order;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initUtils() {
        tvAppTitle.setText("取消预定");
        txtClickRefund.setSelected(true);
        // The extra must be present and carry a non-null data object, because setDetail
        // dereferences it without checks.
        OrderDetailsBean orderDetailsBean = (OrderDetailsBean) getIntent().getSerializableExtra("data");
        setDetail(orderDetailsBean);
    }

    private void setDetail(OrderDetailsBean orderDetailsBean) {
        orderId = orderDetailsBean.data.order_id;
        // Status "10" is shown as unpaid in grey; every other value, including unknown ones, is
        // shown as paid in orange. A null status throws here.
        if (orderDetailsBean.data.status.equals("10")) {
            txtPayThom.setSelected(false);
            txtPayThom.setTextColor(getResources().getColor(R.color.text_color_999999));
            txtPayThom.setText("未支付");
        } else {
            txtPayThom.setSelected(true);
            txtPayThom.setTextColor(getResources().getColor(R.color.bg_color_EE6C04));
            txtPayThom.setText("已支付");
        }
        GlideUtils.loadImageView(this, orderDetailsBean.data.car_thumb_img, imgHeadRefund);
        txtNameRefund.setText(orderDetailsBean.data.car_name);
        txtSubHeadRefund.setText(orderDetailsBean.data.car_brief);
        txtMoneyRefund.setText(String.format("%s/天", Utils.delPoint(orderDetailsBean.data.car_daily_rental)));
        txtOrderNumRefund.setText(orderDetailsBean.data.order_id);
        String startTime = orderDetailsBean.data.preorder_start_date;
        // Drops the last three characters, so a 19-character "yyyy-MM-dd HH:mm:ss" value becomes
        // 16 characters without ":ss". A value shorter than three characters throws
        // StringIndexOutOfBoundsException.
        String subStartTime = startTime.substring(0, startTime.length() - 3);
        String endTime = orderDetailsBean.data.preorder_end_date;
        String subEndTime = endTime.substring(0, endTime.length() - 3);
        txtTimeRefund.setText(String.format("%s--%s", subStartTime, subEndTime));
        data = data.replace("xxxx-xx-xx xx:xx", subStartTime);
        // The time sits right after the two-character prefix, so it spans [2, length + 2); for a
        // 16-character time, textRich gets 18.
        textRich(subStartTime.length() + 2);
    }

    /**
     * timeEnd is the exclusive end of the coloured range that starts at index 2.
     */
    private void textRich(int timeEnd) {
        SpannableString spannableString = new SpannableString(data);
        ForegroundColorSpan colorFS = new ForegroundColorSpan(getResources().getColor(R.color.text_color_ee6c04));
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                startActivity(new Intent(RefundOrderActivity.this, CommonWebViewActivity.class)
                        .putExtra("webview_title", "")
                        .putExtra("webview_url", "https://img.app.example/html/ycxz.html")
                );
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                // Draws the link without underline, on white, in the link colour instead of the
                // default link style.
                ds.setUnderlineText(false);
                ds.bgColor = Color.WHITE;
                ds.setColor(getResources().getColor(R.color.bg_color_84DDFF));
            }
        };
        // Colours the inserted time. The second span makes the last five characters, the trailing
        // notice phrase with its '>', open the usage-notes web page.
        spannableString.setSpan(colorFS, 2, timeEnd, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        spannableString.setSpan(clickableSpan, data.length() - 5, data.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        // Without LinkMovementMethod the ClickableSpan would not receive taps.
        txtInstructionsSpan.setMovementMethod(LinkMovementMethod.getInstance());
        txtInstructionsSpan.setText(spannableString);
    }

    private void setCancel(String orderId) {
        // Request code 3025 ties this call to the branch in onHttpSuccess.
        postRequest(3025, ApiUrl.MY_BASE_URL + "orderCancel", new Param("session", UserInfo.getInstance().getSession()), new Param("order_id", orderId));
    }

    @Override
    protected void onHttpSuccess(int requestCode, String result) {
        super.onHttpSuccess(requestCode, result);
        if (requestCode == 3025) {
            try {
                // Only the code and msg fields of AddAddressBean are read; a parse failure lands
                // in the catch and shows the JSON error text.
                AddAddressBean addAddressBean = new Gson().fromJson(result, AddAddressBean.class);
                if (addAddressBean.code == 0) {
                    finish();
                } else {
                    alertToast(addAddressBean.msg);
                }
            } catch (Exception e) {
                e.printStackTrace();
                alertToast(getResources().getString(R.string.error_json));
            }
        }
    }

    @Override
    protected void onHttpFailure(int requestCode) {
        super.onHttpFailure(requestCode);
        // Shown for every failed request code, not only 3025.
        alertToast(getResources().getString(R.string.error_nonet));
    }

    @OnClick({R.id.iv_app_retuen, R.id.txt_click_refund})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_app_retuen:
                finish();
                break;
            case R.id.txt_click_refund:
                // The dialog's callback uses the orderId field that setDetail filled in.
                new CommonDialog(this, "确认取消预订", "取消", "确定", dialogView -> setCancel(orderId)).show();
                break;
        }
    }
}
