/*
 * Shows whether a payment succeeded, reading payResult, paySource and order_id from the intent in
 * initView. payResult picks the success or failure texts and icon. paySource decides the rest: "1"
 * and "2" show a phone call-back note on success and make the close button open
 * JourneyDetailActivity with the order id, while "3", as sent by OpenMemberActivity, makes it just
 * finish.
 */
package com.ixnevia.mine;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.ixnevia.R;
import com.ixnevia.activity.BaseActivity;

public class PayStatusActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.iv_app_retuen)
    ImageView mAppReturn;
    @BindView(R.id.tv_app_title)
    TextView mAppTitle;
    @BindView(R.id.tv_close_order)
    TextView mCloseOrder;
    @BindView(R.id.iv_pay_status_icon)
    ImageView mPayStatusIcon;
    @BindView(R.id.tv_pay_status_info)
    TextView mPayStatusInfo;
    @BindView(R.id.tv_pay_sorce)
    TextView mPaySource;

    /**
     * Missing extra reads as false, so an intent without payResult shows the failure screen.
     */
    private boolean payResult;
    /**
     * Origin code: "1" or "2" lead on to trip details, "3" comes from buying a membership.
     */
    private String paySource;
    /**
     * Forwarded to JourneyDetailActivity only for sources "1" and "2".
     */
    private String orderIdString;

    @Override
    protected int getContentViewResourceId() {
        return R.layout.activity_pay_success;
    }

    @Override
    protected void initUtils() {

    }

    @Override
    protected void initView() {
        Intent intent = getIntent();
        payResult = intent.getBooleanExtra("payResult", false);
        paySource = intent.getStringExtra("paySource");
        orderIdString = getIntent().getStringExtra("order_id");
        if (payResult) {
            setPaySuccess();
        } else {
            setPayFailure();
        }
    }

    /***
     * 设置支付成功界面文字信息
     */
    private void setPaySuccess() {
        mAppTitle.setText("支付成功");
        mPayStatusInfo.setText("恭喜你，支付成功");
        // The call-back note is only shown for sources "1" and "2"; other sources hide it.
        if (paySource.equals("1") || paySource.equals("2")) {
            mPaySource.setVisibility(View.VISIBLE);
            mPaySource.setText("专属客服将于一小时内与您电话联系");
        } else {
            mPaySource.setVisibility(View.GONE);
        }
        mPayStatusIcon.setImageResource(R.drawable.icon_payment_succeed);
    }

    /***
     * 设置支付失败界面文字信息
     */
    private void setPayFailure() {
        mAppTitle.setText("支付失败");
        mPayStatusInfo.setText("支付失败");
        mPayStatusIcon.setImageResource(R.drawable.icon_payment_failure);
        // The failure screen always hides the source note, whatever the source.
        mPaySource.setVisibility(View.GONE);
    }

    @Override
    protected void initListener() {
        mAppReturn.setOnClickListener(this);
        mCloseOrder.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_app_retuen: //返回按钮
                finish();
                break;
            case R.id.tv_close_order:  //来源1、2跳到行程详情页，来源3关闭当前页面
                closeOrder();
                break;
        }
    }

    private void closeOrder() {
        // Any paySource other than "1", "2" or "3" makes the close button do nothing.
        switch (paySource) {
            case "1":
            case "2":   //跳去行程详情页
                Intent intent = new Intent(this, JourneyDetailActivity.class);
                intent.putExtra("order_id", orderIdString);
                startActivity(intent);
                finish();
                break;
            case "3":   //开通会员
                finish();
                break;
        }
    }
}
