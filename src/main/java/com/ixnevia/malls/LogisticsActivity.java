/*
 * Shows shipment tracking for one order. The intent extras supply the goods image, the waybill
 * number and the courier; these are shown at once and sent, with the session, as express_no and
 * express_company in a single request when the view is set up. A successful answer overwrites the
 * courier and number with the server's values, sets a signed or in-transit state with the update
 * time, and fills the trace list. There is no refresh or paging.
 */
package com.ixnevia.malls;

import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.ixnevia.R;
import com.ixnevia.activity.BaseActivity;
import com.ixnevia.api.ApiUrl;
import com.ixnevia.base.ListBaseAdapter;
import com.ixnevia.base.SuperViewHolder;
import com.ixnevia.bean.LogisticsDetailBean;
import com.ixnevia.bean.UserInfo;
import com.ixnevia.network.Param;
import com.ixnevia.utils.GlideUtils;

/**
 * 物流信息：extras mallUrl（商品图）、license_num（运单号）、brand（快递公司），显示物流轨迹
 */
public class LogisticsActivity extends BaseActivity {

    private TextView txtLogisticsCompany;
    private TextView txtLogisticsNo;
    private TextView txtLogisticsState;
    private ListBaseAdapter<LogisticsDetailBean.LogisticsData> traceAdapter;
    /**
     * Read from the "license_num" extra. If it is absent, string concatenation shows "null" in the
     * header until the server answers.
     */
    private String expressNo;
    /**
     * Read from the "brand" extra and used the same way as the waybill number.
     */
    private String expressCompany;

    @Override
    protected int getContentViewResourceId() {
        return R.layout.activity_logistics;
    }

    @Override
    protected void initUtils() {
        ((TextView) findViewById(R.id.tv_app_title)).setText("物流信息");
        expressNo = getIntent().getStringExtra("license_num");
        expressCompany = getIntent().getStringExtra("brand");
        txtLogisticsCompany = findViewById(R.id.txt_logistics_company);
        txtLogisticsNo = findViewById(R.id.txt_logistics_no);
        txtLogisticsState = findViewById(R.id.txt_logistics_state);
        // The goods image URL comes from the "mallUrl" extra.
        GlideUtils.loadImageView(this, getIntent().getStringExtra("mallUrl"), findViewById(R.id.img_logistics_goods));
        // Filled from the extras before the request, so the header is not blank while waiting.
        txtLogisticsCompany.setText("快递公司：" + expressCompany);
        txtLogisticsNo.setText("运单号：" + expressNo);
        traceAdapter = new ListBaseAdapter<LogisticsDetailBean.LogisticsData>(this) {
            @Override
            public int getLayoutId() {
                return R.layout.item_logistics;
            }

            @Override
            public void onBindItemHolder(SuperViewHolder holder, int position) {
                LogisticsDetailBean.LogisticsData data = mDataList.get(position);
                // Each trace row shows the entry's text and time as given, in the order the server
                // sends them.
                holder.<TextView>getView(R.id.txt_item_logistics_context).setText(data.context);
                holder.<TextView>getView(R.id.txt_item_logistics_time).setText(data.time);
            }
        };
        RecyclerView rvLogistics = findViewById(R.id.rv_logistics);
        rvLogistics.setLayoutManager(new LinearLayoutManager(this));
        rvLogistics.setAdapter(traceAdapter);
    }

    @Override
    protected void initView() {
        // This is the only request; it is made once, when the view is set up.
        postRequest(4023, ApiUrl.MY_BASE_URL + "productLogistics",
                new Param("session", UserInfo.getInstance().getSession()),
                new Param("express_no", expressNo), new Param("express_company", expressCompany));
    }

    @Override
    protected void initListener() {
        findViewById(R.id.iv_app_retuen).setOnClickListener(v -> finish());
    }

    @Override
    protected void onHttpSuccess(int requestId, String response) {
        super.onHttpSuccess(requestId, response);
        if (requestId == 4023) {
            try {
                LogisticsDetailBean bean = new Gson().fromJson(response, LogisticsDetailBean.class);
                if (bean.code == 0 && bean.data != null) {
                    // The server's values replace the ones taken from the extras.
                    txtLogisticsCompany.setText("快递公司：" + bean.data.company);
                    txtLogisticsNo.setText("运单号：" + bean.data.no);
                    // ischeck true gives "已签收" and false gives "运输中", each followed by two spaces,
                    // the update label and updatetime.
                    txtLogisticsState.setText((bean.data.ischeck ? "已签收" : "运输中") + "  更新于 " + bean.data.updatetime);
                    if (bean.data.data != null) {
                        // Replaces the rows. When the trace array is null, the list keeps whatever
                        // it had.
                        traceAdapter.setDataList(bean.data.data);
                    }
                } else {
                    // A non-zero code or missing data leaves the header from the extras and shows
                    // the server's msg.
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
        // On failure the header from the extras stays as it was.
        alertToast(getResources().getString(R.string.error_nonet));
    }
}
