/*
 * Shows the current installment of one rent-to-buy order. initUtils reads the order id, period
 * total and current period from the Intent and fills a provisional header. initView posts request
 * 4024 to leasePurchaseInstallment, and onHttpSuccess parses the reply with Gson to fill the
 * period, amount, due date, repayment method and status. The detail link passes the same order id
 * to PayDetailActivity.
 */
package com.ixnevia.rentbuy;

import android.content.Intent;
import android.widget.TextView;

import com.google.gson.Gson;
import com.ixnevia.R;
import com.ixnevia.activity.BaseActivity;
import com.ixnevia.api.ApiUrl;
import com.ixnevia.bean.InstallmentBean;
import com.ixnevia.bean.UserInfo;
import com.ixnevia.network.Param;
import com.ixnevia.utils.Utils;

/**
 * 一个租购订单的本期分期：期数、应还金额、到期日、还款方式和状态；可查看全部还款明细
 */
public class InstallmentActivity extends BaseActivity {

    private TextView txtInstallmentNum;
    private TextView txtInstallmentMount;
    private TextView txtInstallmentEndTime;
    private TextView txtInstallmentRepayment;
    private TextView txtInstallmentStatus;
    /**
     * 租购订单id。MyCarActivity用"go_garage_tab_index"传订单id，用"go_home_tab"传当前期数
     */
    private String orderId;
    /**
     * Total number of periods; it only comes from the Intent, since the reply supplies just the
     * current period.
     */
    private String maxPeriods;

    @Override
    protected int getContentViewResourceId() {
        return R.layout.activity_installment;
    }

    @Override
    protected void initUtils() {
        orderId = getIntent().getStringExtra("go_garage_tab_index");
        maxPeriods = getIntent().getStringExtra("max_periods");
        ((TextView) findViewById(R.id.tv_app_title)).setText(getIntent().getStringExtra("name"));
        txtInstallmentNum = findViewById(R.id.txt_installment_num);
        txtInstallmentMount = findViewById(R.id.txt_installment_mount);
        txtInstallmentEndTime = findViewById(R.id.txt_installment_end_time);
        txtInstallmentRepayment = findViewById(R.id.txt_installment_repayment);
        txtInstallmentStatus = findViewById(R.id.txt_installment_status);
        // Provisional header built from the Intent values and replaced when the reply arrives; a
        // missing extra shows as "null" in the text.
        txtInstallmentNum.setText(String.format("第%s期/共%s期", getIntent().getStringExtra("go_home_tab"), maxPeriods));
    }

    @Override
    protected void initView() {
        // Uses orderId set in initUtils, so it depends on initUtils running first; the id 4024 is
        // matched in onHttpSuccess.
        postRequest(4024, ApiUrl.MY_BASE_URL + "leasePurchaseInstallment",
                new Param("session", UserInfo.getInstance().getSession()), new Param("id", orderId));
    }

    @Override
    protected void initListener() {
        findViewById(R.id.iv_app_retuen).setOnClickListener(v -> finish());
        findViewById(R.id.txt_installment_detail).setOnClickListener(v -> {
            Intent intent = new Intent(this, PayDetailActivity.class);
            intent.putExtra("detailId", orderId);
            startActivity(intent);
        });
    }

    @Override
    protected void onHttpSuccess(int requestId, String response) {
        super.onHttpSuccess(requestId, response);
        if (requestId == 4024) {
            try {
                InstallmentBean bean = new Gson().fromJson(response, InstallmentBean.class);
                // A non-zero code or missing data shows the server's msg instead of filling the
                // views.
                if (bean.code == 0 && bean.data != null) {
                    txtInstallmentNum.setText(String.format("第%s期/共%s期", bean.data.num, maxPeriods));
                    txtInstallmentMount.setText("¥" + Utils.delPoint(bean.data.mount));
                    txtInstallmentEndTime.setText(bean.data.end_time);
                    txtInstallmentRepayment.setText(bean.data.repayment);
                    // status 1 已还，2 逾期，其余待还
                    txtInstallmentStatus.setText("1".equals(bean.data.status) ? "已还款" : "2".equals(bean.data.status) ? "已逾期" : "待还款");
                } else {
                    alertToast(bean.msg);
                }
            } catch (Exception e) {
                // Any exception from parsing or binding, including reading fields of a null bean,
                // ends here with the JSON error toast.
                e.printStackTrace();
                alertToast(getResources().getString(R.string.error_json));
            }
        }
    }

    @Override
    protected void onHttpFailure(int requestId) {
        super.onHttpFailure(requestId);
        // Every failed request shows the no-network toast, whatever the request id.
        alertToast(getResources().getString(R.string.error_nonet));
    }
}
