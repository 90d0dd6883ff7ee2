/*
 * Lists the cars offered for installment rental. It posts the same leasePurchaseList request as
 * RentBuyListActivity, with id 3033, and fills a RentBuyListActivity.RentBuyCarAdapter with the
 * cars, ignoring the banner data. Tapping a row opens RentBuyDetailActivity through that adapter.
 * ButterKnife binds the views and the click handler, and the header buttons go back, open
 * MyCarActivity or show the installment-rental notes in a dialog.
 */
package com.ixnevia.rentbuy;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.ixnevia.R;
import com.ixnevia.activity.BaseActivity;
import com.ixnevia.api.ApiUrl;
import com.ixnevia.bean.RentBuyBean;

/**
 * 分期租：可分期的车辆列表，顶部是分期租说明，右上角进我的车辆（分期还款）
 */
public class InstallmentListActivity extends BaseActivity {

    @BindView(R.id.tv_app_title)
    TextView tvAppTitle;
    @BindView(R.id.tv_app_right)
    TextView tvAppRight;
    @BindView(R.id.rl_title_bg)
    RelativeLayout rlTitleBg;
    @BindView(R.id.txt_installment_rent_introduce)
    TextView txtInstallmentRentIntroduce;
    @BindView(R.id.rv_installment_rent)
    RecyclerView rvInstallmentRent;

    /**
     * Shared row adapter, reachable because it is a package-private nested class in the same
     * package.
     */
    private RentBuyListActivity.RentBuyCarAdapter carAdapter;

    @Override
    protected int getContentViewResourceId() {
        return R.layout.activity_installment_list;
    }

    @Override
    protected void initUtils() {
        // Uses the ButterKnife-bound fields, so binding has to be done before initUtils is called.
        tvAppTitle.setText("分期租");
        tvAppRight.setText("我的车辆");
        tvAppRight.setVisibility(View.VISIBLE);
        carAdapter = new RentBuyListActivity.RentBuyCarAdapter(this);
        rvInstallmentRent.setLayoutManager(new LinearLayoutManager(this));
        rvInstallmentRent.setAdapter(carAdapter);
    }

    @Override
    protected void initView() {
        postRequest(3033, ApiUrl.MY_BASE_URL + "leasePurchaseList");
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void onHttpSuccess(int requestId, String response) {
        super.onHttpSuccess(requestId, response);
        if (requestId == 3033) {
            try {
                RentBuyBean bean = new Gson().fromJson(response, RentBuyBean.class);
                // Unlike RentBuyListActivity, a reply with no cars counts as an error and shows
                // msg.
                if (bean.code == 0 && bean.data != null && bean.data.cars != null) {
                    carAdapter.setDataList(bean.data.cars);
                } else {
                    alertToast(bean.msg);
                }
            } catch (Exception e) {
                e.printStackTrace();
                alertToast(getResources().getString(R.string.error_json));
            }
        }
    }

    @Override
    protected void onHttpFailure(int requestId) {
        super.onHttpFailure(requestId);
        alertToast(getResources().getString(R.string.error_nonet));
    }

    /**
     * ButterKnife routes clicks on these three ids here; an id not in the list never reaches the
     * switch.
     */
    @OnClick({R.id.tv_app_right, R.id.txt_installment_rent_introduce, R.id.iv_app_retuen})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_app_retuen:
                finish();
                break;
            case R.id.tv_app_right://我的车辆
                startActivity(new Intent(this, MyCarActivity.class));
                break;
            case R.id.txt_installment_rent_introduce://分期租说明
                // A null listener on the button just dismisses the dialog.
                new AlertDialog.Builder(this).setTitle("分期租说明")
                        .setMessage("选好车辆提交租购申请，审核通过后按月分期还款，期数见车辆详情；还款进度在“我的车辆”查看。")
                        .setPositiveButton("知道了", null).show();
                break;
        }
    }
}
