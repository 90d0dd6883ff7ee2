/*
 * Shows the member's coupons as a paged list, filtered by the status tab that is selected.
 * initView, every tab change and every pull-to-refresh reset the offset and the list, then call
 * sendCouponsList; load-more instead sets the offset to the number of items already held.
 * onHttpSuccess parses the reply for request code 3020, adds the page to dataList and gives the
 * whole list to the adapter, or shows the no-data text when a fresh load returns nothing. The
 * listeners set isRefresh, mCurrent and dataList before each request, and the response handler
 * reads them.
 */
package com.ixnevia.activity;

import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.ixnevia.R;
import com.ixnevia.adapter.CouponsAdapter;
import com.ixnevia.api.ApiUrl;
import com.ixnevia.bean.CouponsBean;
import com.ixnevia.bean.UserInfo;
import com.ixnevia.network.Param;

import java.util.ArrayList;
import java.util.List;

/**
 * @Package com.ixnevia.activity
 * @Description: 优惠券
 */
public class CouponsActivity extends BaseActivity {
    @BindView(R.id.tv_app_title)
    TextView tvAppTitle;
    @BindView(R.id.rg_coupons)
    RadioGroup rgCoupons;
    @BindView(R.id.rv_coupons)
    RecyclerView rvCoupons;
    @BindView(R.id.txt_coupons_no_data)
    TextView txtCouponsNoData;
    @BindView(R.id.srl_coupons)
    SmartRefreshLayout srlCoupons;

    private CouponsAdapter couponsAdapter;

    /**
     * Holds every page loaded since the last reset; the adapter is given this same list after each
     * page arrives.
     */
    private List<CouponsBean.CouponsData> dataList;
    /**
     * Sent as the status parameter; the radio group sets it to "1", "2" or "3", and it starts at
     * "1".
     */
    private String couponsType = "1";
    /**
     * Sent as page_index, which is an item offset rather than a page number: after two full pages
     * of 10 it is 20.
     */
    private int mCurrent = 0;
    /**
     * True when the pending request starts a fresh list, so an empty reply shows the no-data text;
     * false for load-more, where an empty reply only marks the end of the data.
     */
    private boolean isRefresh = true;

    @Override
    protected void initUtils() {
        couponsAdapter = new CouponsAdapter(this);
        dataList = new ArrayList<>();
    }

    @Override
    protected void initView() {
        tvAppTitle.setText("优惠券");
        rvCoupons.setLayoutManager(new LinearLayoutManager(this));
        rvCoupons.setAdapter(couponsAdapter);
        // Clears any earlier no-more-data state so load-more works from the first page.
        srlCoupons.setNoMoreData(false);
        sendCouponsList();
    }

    @Override
    protected void initListener() {
        rgCoupons.setOnCheckedChangeListener((radioGroup, i) -> {
            switch (i) {
                case R.id.rb_coupons_1:
                    couponsType = "1";
                    break;
                case R.id.rb_coupons_2:
                    couponsType = "2";
                    break;
                case R.id.rb_coupons_3:
                    couponsType = "3";
                    break;
                default:
                    break;
            }
            // Resets paging the same way as pull-to-refresh, so the new status starts at offset 0
            // with an empty list.
            mCurrent = 0;
            dataList.clear();
            isRefresh = true;
            srlCoupons.setNoMoreData(false);
            sendCouponsList();
        });
        srlCoupons.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The next offset is the count already held, e.g. 10 after one full page, so no
                // item is requested twice.
                mCurrent = dataList.size();
                isRefresh = false;
                sendCouponsList();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                mCurrent = 0;
                dataList.clear();
                isRefresh = true;
                srlCoupons.setNoMoreData(false);
                sendCouponsList();
            }
        });
    }

    private void sendCouponsList(){
        // Request code 3020 is what onHttpSuccess matches on; num asks for 10 items per page.
        postRequest(3020, ApiUrl.MY_BASE_URL+"memberCouponList",
                new Param("session", UserInfo.getInstance().getSession()),
                new Param("cate", "0"),
                new Param("status", couponsType),
                new Param("page_index", String.valueOf(mCurrent)),
                new Param("num","10")
        );
    }

    @Override
    protected void onHttpSuccess(int what, String result) {
        super.onHttpSuccess(what, result);
        // Both animations are stopped before parsing, so a parse error cannot leave a spinner
        // running.
        srlCoupons.finishLoadMore().finishRefresh();
        if (what == 3020){
            try {
                CouponsBean couponsBean = new Gson().fromJson(result, CouponsBean.class);
                if (couponsBean.code == 0){
                    // Null or empty data means there are no more items; on a fresh load it also
                    // means the list is empty.
                    if (couponsBean.data == null || couponsBean.data.isEmpty()){
                        if (isRefresh){
                            txtCouponsNoData.setVisibility(View.VISIBLE);
                            rvCoupons.setVisibility(View.GONE);
                        }
                        srlCoupons.finishLoadMoreWithNoMoreData();
                    }else {
                        rvCoupons.setVisibility(View.VISIBLE);
                        txtCouponsNoData.setVisibility(View.GONE);
                        dataList.addAll(couponsBean.data);
                        couponsAdapter.setDataList(dataList);
                        couponsAdapter.notifyDataSetChanged();
                    }

                }else {
                    alertToast(couponsBean.msg);
                }
            }catch (Exception e){
                // Any failure while parsing or reading the reply ends up here and shows the JSON
                // error text.
                alertToast(getResources().getString(R.string.error_json));
            }
        }
    }

    @Override
    protected void onHttpFailure(int what) {
        super.onHttpFailure(what);
        // Without this the refresh or load-more spinner would keep running after a failed request.
        srlCoupons.finishLoadMore().finishRefresh();
    }
    @Override
    protected int getContentViewResourceId() {
        return R.layout.activity_coupons;
    }
    @OnClick({R.id.iv_app_retuen})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.iv_app_retuen){
            finish();
        }
    }
}
