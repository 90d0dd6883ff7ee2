/*
 * Shows the record list and summary of one lease-purchase order. The order id comes from the
 * "detailId" intent extra, and getDetail posts it with the session under tag 4010. onHttpSuccess
 * parses the reply with Gson and fills the list adapter and the order summary texts. A non-zero
 * code shows the server's message, and a parse or missing-field failure shows the JSON error
 * toast. A network failure shows the no-network toast.
 */
package com.ixnevia.rentbuy;

import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.ixnevia.R;
import com.ixnevia.activity.BaseActivity;
import com.ixnevia.adapter.PayDetailAdapter;
import com.ixnevia.api.ApiUrl;
import com.ixnevia.bean.RentPayDetailBean;
import com.ixnevia.bean.UserInfo;
import com.ixnevia.network.Param;
import com.ixnevia.utils.Utils;

public class PayDetailActivity extends BaseActivity {


    @BindView(R.id.tv_app_title)
    TextView tvAppTitle;
    @BindView(R.id.txt_name_pay_detail)
    TextView txtNamePayDetail;
    @BindView(R.id.txt_all_money_pay_detail)
    TextView txtAllMoneyPayDetail;
    @BindView(R.id.txt_month_money_pay_detail)
    TextView txtMonthMoneyPayDetail;
    @BindView(R.id.txt_day_pay_detail)
    TextView txtDayPayDetail;
    @BindView(R.id.rv_pay_detail)
    RecyclerView rvPayDetail;

    private PayDetailAdapter payDetailAdapter;

    private String detailId;

    @Override
    protected int getContentViewResourceId() {
        return R.layout.activity_pay_detail;
    }

    @Override
    protected void initUtils() {
        tvAppTitle.setText("支付明细");

        payDetailAdapter = new PayDetailAdapter(this);
        rvPayDetail.setLayoutManager(new LinearLayoutManager(this));
        rvPayDetail.setAdapter(payDetailAdapter);

        // getDetail sends this field, so it must be set before initView makes the request. A
        // missing extra leaves it null.
        detailId = getIntent().getStringExtra("detailId");

    }

    @Override
    protected void initView() {
        getDetail();
    }

    @Override
    protected void initListener() {


    }

    private void getDetail(){
        postRequest(4010,
                ApiUrl.MY_BASE_URL + "leasePurchaseNoteList",
                new Param("session", UserInfo.getInstance().getSession()),
                new Param("id",detailId));
    }

    @Override
    protected void onHttpSuccess(int tag, String data) {
        super.onHttpSuccess(tag, data);
        if(tag == 4010){
            try{
                RentPayDetailBean detailBean = new Gson().fromJson(data, RentPayDetailBean.class);
                if(detailBean.code == 0){
                    // The list is only replaced when non-empty, but the order summary below is
                    // filled either way.
                    if(detailBean.data.list != null && !detailBean.data.list.isEmpty()) {
                        payDetailAdapter.setDataList(detailBean.data.list);
                        payDetailAdapter.notifyDataSetChanged();
                    }
                    // Name and brand are joined with two spaces.
                    txtNamePayDetail.setText(String.format("%s  %s",detailBean.data.order.car_name,detailBean.data.order.car_brand));
                    txtAllMoneyPayDetail.setText(Utils.delPoint(Utils.toWan(detailBean.data.order.car_amount)));
                    // Shows progress as num/periods, so 3 and 12 give "3/12".
                    txtDayPayDetail.setText(String.format("%s/%s",detailBean.data.order.num,detailBean.data.order.periods));
                    txtMonthMoneyPayDetail.setText(Utils.delPoint(detailBean.data.order.rental));


                }else{
                    alertToast(detailBean.msg);
                }
            }catch (Exception e){
                e.printStackTrace();
                alertToast(getResources().getString(R.string.error_json));
            }
        }
    }

    @Override
    protected void onHttpFailure(int tag) {
        super.onHttpFailure(tag);
        alertToast(getResources().getString(R.string.error_nonet));
    }

    @OnClick(R.id.iv_app_retuen)
    public void onViewClicked() {
        finish();
    }
}
