/*
 * Shows the result of a goods exchange order from the launching intent's extras: success or
 * failure decides the title, icon and fallback message, and an order id, when present, is shown
 * and decides where the "view order" button leads. initUtils fills isSuccess and orderId, and
 * initView and the click handlers read them, so the page relies on initUtils running first.
 */
package com.ixnevia.malls;

import android.content.Intent;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixnevia.R;
import com.ixnevia.activity.BaseActivity;

/**
 * 商品下单结果页：extras isSuccess、msg、orderId（来自确认订单）
 */
public class OrderResultActivity extends BaseActivity {

    private boolean isSuccess;
    private String orderId;

    @Override
    protected int getContentViewResourceId() {
        return R.layout.activity_order_result;
    }

    @Override
    protected void initUtils() {
        // A missing extra reads as false, so the page shows the failure state unless the caller
        // explicitly reports success.
        isSuccess = getIntent().getBooleanExtra("isSuccess", false);
        orderId = getIntent().getStringExtra("orderId");
    }

    @Override
    protected void initView() {
        ((TextView) findViewById(R.id.tv_app_title)).setText(isSuccess ? "兑换成功" : "兑换失败");
        ((ImageView) findViewById(R.id.img_order_result)).setImageResource(
                isSuccess ? R.drawable.icon_payment_succeed : R.drawable.icon_payment_failure);
        // A null or empty message falls back to the same success or failure text used for the
        // title.
        String msg = getIntent().getStringExtra("msg");
        ((TextView) findViewById(R.id.txt_order_result_msg)).setText(
                msg == null || msg.isEmpty() ? (isSuccess ? "兑换成功" : "兑换失败") : msg);
        // The order number line is only set when an id exists; otherwise the layout's default text
        // stays.
        if (orderId != null && !orderId.isEmpty()) {
            ((TextView) findViewById(R.id.txt_order_result_no)).setText("订单号：" + orderId);
        }
    }

    @Override
    protected void initListener() {
        findViewById(R.id.iv_app_retuen).setOnClickListener(v -> finish());
        findViewById(R.id.txt_order_result_back).setOnClickListener(v -> finish());
        // 有订单号时看该订单，否则看我的商品
        findViewById(R.id.txt_order_result_order).setOnClickListener(v -> {
            // The same non-empty check as in initView: with an id the order detail opens under the
            // "id" extra, otherwise the user's goods list opens.
            if (orderId != null && !orderId.isEmpty()) {
                Intent intent = new Intent(this, OrderDetailActivity.class);
                intent.putExtra("id", orderId);
                startActivity(intent);
            } else {
                startActivity(new Intent(this, MyMallListActivity.class));
            }
            // Finishing here means back from the next page skips this result page.
            finish();
        });
    }
}
