/*
 * Lists point-mall products in a two-column grid with pull-to-refresh and load-more. Tapping a
 * product opens its detail screen, and the title-bar button opens the user's own goods only when
 * logged in. Paging works the same way as in the points list: mCurrent counts loaded items and is
 * sent as page_index, 10 at a time. An empty page ends loading and, at offset 0, shows the no-data
 * text. priceText builds the price line and is static, so it needs no activity instance.
 */
package com.ixnevia.malls;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.ixnevia.R;
import com.ixnevia.activity.BaseActivity;
import com.ixnevia.activity.LoginActivity;
import com.ixnevia.api.ApiUrl;
import com.ixnevia.base.ListBaseAdapter;
import com.ixnevia.base.SuperViewHolder;
import com.ixnevia.bean.IntegralMallBean;
import com.ixnevia.bean.UserInfo;
import com.ixnevia.network.Param;
import com.ixnevia.utils.GlideUtils;

/**
 * 积分商城：商品列表（每页10条，下拉刷新、上拉加载），点商品进商品详情，右上角进我的商品
 */
public class IntegralMallActivity extends BaseActivity {

    private SmartRefreshLayout srlIntegralMall;
    private TextView txtIntegralMallNoData;
    /**
     * Appended to by load-more and cleared only by pull-to-refresh.
     */
    private ListBaseAdapter<IntegralMallBean.IntegralMallData> mallAdapter;
    /**
     * 已加载的条数，作为page_index发送
     */
    private int mCurrent = 0;

    @Override
    protected int getContentViewResourceId() {
        return R.layout.activity_integral_mall;
    }

    @Override
    protected void initUtils() {
        ((TextView) findViewById(R.id.tv_app_title)).setText("积分商城");
        TextView tvAppRight = findViewById(R.id.tv_app_right);
        tvAppRight.setText("我的商品");
        tvAppRight.setVisibility(View.VISIBLE);
        srlIntegralMall = findViewById(R.id.srl_integral_mall);
        txtIntegralMallNoData = findViewById(R.id.txt_integral_mall_no_data);
        mallAdapter = new ListBaseAdapter<IntegralMallBean.IntegralMallData>(this) {
            @Override
            public int getLayoutId() {
                return R.layout.item_integral_mall;
            }

            @Override
            public void onBindItemHolder(SuperViewHolder holder, int position) {
                IntegralMallBean.IntegralMallData data = mDataList.get(position);
                // The cover URL is loaded into the item image through GlideUtils.
                GlideUtils.loadImageView(mContext, data.cover, holder.<ImageView>getView(R.id.img_item_integral_mall));
                holder.<TextView>getView(R.id.txt_item_integral_mall_name).setText(data.title);
                holder.<TextView>getView(R.id.txt_item_integral_mall_price).setText(priceText(data.integral, data.amount));
                // The listener is set on every bind and captures this row's data, so a recycled
                // row always opens the product it currently shows.
                holder.itemView.setOnClickListener(v -> {
                    Intent intent = new Intent(mContext, GoodsDetailActivity.class);
                    // Only the product id is passed on to the detail screen.
                    intent.putExtra("id", data.id);
                    startActivity(intent);
                });
            }
        };
        RecyclerView rvIntegralMall = findViewById(R.id.rv_integral_mall);
        // Two items per row.
        rvIntegralMall.setLayoutManager(new GridLayoutManager(this, 2));
        rvIntegralMall.setAdapter(mallAdapter);
    }

    /**
     * 商城列表和推荐商品的价格写法："N积分+M元"、"M元"或"N积分"
     */
    public static String priceText(String integral, Double amount) {
        // A null amount counts as 0.
        double money = amount == null ? 0 : amount;
        // Whole amounts drop the decimal part: 15.0 gives "15", while 15.5 gives "15.5".
        String yuan = money == (long) money ? String.valueOf((long) money) : String.valueOf(money);
        // An integral of "0" shows only money, for example ("0", 15.0) gives "15元", and ("0", 0)
        // gives "0元".
        if ("0".equals(integral)) {
            return yuan + "元";
        }
        // For example, ("200", 15.0) gives "200积分+15元", and ("200", null) gives "200积分".
        return money > 0 ? integral + "积分+" + yuan + "元" : integral + "积分";
    }

    @Override
    protected void initView() {
        getMallList();
    }

    @Override
    protected void initListener() {
        findViewById(R.id.iv_app_retuen).setOnClickListener(v -> finish());
        // Login is checked on each tap. When the user is not logged in, only the login screen
        // opens.
        findViewById(R.id.tv_app_right).setOnClickListener(v -> {
            if (UserInfo.getInstance().isLogin()) {
                startActivity(new Intent(this, MyMallListActivity.class));
            } else {
                startActivity(new Intent(this, LoginActivity.class));
            }
        });
        srlIntegralMall.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                getMallList();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Clears and resets before requesting so the answer lands on an empty list.
                // Re-enabling load-more undoes an earlier empty page.
                mallAdapter.clear();
                mCurrent = 0;
                srlIntegralMall.setNoMoreData(false);
                getMallList();
            }
        });
    }

    private void getMallList() {
        // No session is sent, so the product list does not depend on the user.
        postRequest(4020, ApiUrl.MY_BASE_URL + "getProductList",
                new Param("page_index", String.valueOf(mCurrent)), new Param("num", "10"));
    }

    @Override
    protected void onHttpSuccess(int requestId, String response) {
        super.onHttpSuccess(requestId, response);
        // Spinners are ended before the tag check and parsing, for any response.
        srlIntegralMall.finishLoadMore().finishRefresh();
        if (requestId == 4020) {
            try {
                IntegralMallBean bean = new Gson().fromJson(response, IntegralMallBean.class);
                if (bean.code == 0) {
                    // A missing or empty list ends loading. The no-data text is shown only when
                    // nothing has been loaded yet.
                    if (bean.data == null || bean.data.isEmpty()) {
                        if (mCurrent == 0) {
                            txtIntegralMallNoData.setVisibility(View.VISIBLE);
                        }
                        srlIntegralMall.finishLoadMoreWithNoMoreData();
                    } else {
                        // For example, pages of 10 and then 4 give mCurrent 14, which is sent as
                        // the next page_index.
                        mCurrent += bean.data.size();
                        txtIntegralMallNoData.setVisibility(View.GONE);
                        mallAdapter.addAll(bean.data);
                    }
                } else {
                    alertToast(bean.msg);
                }
            } catch (Exception e) {
                e.printStackTrace();
                // Malformed JSON or a null parse result ends here with the error_json toast. The
                // list is left as it was.
                alertToast(getResources().getString(R.string.error_json));
            }
        }
    }

    @Override
    protected void onHttpFailure(int requestId) {
        super.onHttpFailure(requestId);
        // mCurrent is unchanged, so another pull retries the same offset.
        srlIntegralMall.finishLoadMore().finishRefresh();
        alertToast(getResources().getString(R.string.error_nonet));
    }
}
