/*
 * Shows the rent-to-buy catalogue: a banner of focus images above a list of cars. initView posts
 * request 3033 to leasePurchaseList. onHttpSuccess feeds the focus image urls to the banner and
 * the cars to RentBuyCarAdapter, whose rows open RentBuyDetailActivity with the car id. focusList
 * is shared between the reply handler and the banner click listener, which uses banner positions
 * as indexes into it. The adapter is also used by InstallmentListActivity.
 */
package com.ixnevia.rentbuy;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.youth.banner.Banner;
import com.ixnevia.R;
import com.ixnevia.activity.BaseActivity;
import com.ixnevia.activity.CommonWebViewActivity;
import com.ixnevia.api.ApiUrl;
import com.ixnevia.base.ListBaseAdapter;
import com.ixnevia.base.SuperViewHolder;
import com.ixnevia.bean.GarageDataBean;
import com.ixnevia.bean.PicListBean;
import com.ixnevia.bean.RentBuyBean;
import com.ixnevia.utils.GlideImageLoader;
import com.ixnevia.utils.GlideUtils;
import com.ixnevia.utils.Utils;

import java.util.ArrayList;
import java.util.List;

/**
 * 租购车辆列表：顶部轮播图，点车辆进租购详情（detailId）
 */
public class RentBuyListActivity extends BaseActivity {

    /**
     * 租购车辆行：车图、车名品牌、月供和期数，点行打开RentBuyDetailActivity；分期租列表也用它
     */
    static class RentBuyCarAdapter extends ListBaseAdapter<GarageDataBean.DataBean> {

        RentBuyCarAdapter(Context context) {
            super(context);
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_rent_buy_list;
        }

        @Override
        public void onBindItemHolder(SuperViewHolder holder, int position) {
            GarageDataBean.DataBean data = mDataList.get(position);
            GlideUtils.loadImageView(mContext, data.thumb_img, holder.<ImageView>getView(R.id.img_item_rent_buy));
            // Two spaces separate name and brand; a null name or brand prints as "null".
            holder.<TextView>getView(R.id.txt_item_rent_buy_name).setText(String.format("%s  %s", data.name, data.brand));
            // min_day是租购的期数
            holder.<TextView>getView(R.id.txt_item_rent_buy_price).setText(
                    String.format("¥%s/月  %s期", Utils.delPoint(data.month_rental), data.min_day));
            // data is captured at each bind, so a row opens the car it currently shows even after
            // its view is recycled and bound again.
            holder.itemView.setOnClickListener(v -> {
                Intent intent = new Intent(mContext, RentBuyDetailActivity.class);
                intent.putExtra("detailId", data.id);
                mContext.startActivity(intent);
            });
        }
    }

    private Banner bannerRentBuyList;
    private RentBuyCarAdapter carAdapter;
    /**
     * Starts empty, so a banner click before any reply fails the bounds check; it is replaced only
     * by a non-empty focus list.
     */
    private List<PicListBean.HomeBannerData> focusList = new ArrayList<>();

    @Override
    protected int getContentViewResourceId() {
        return R.layout.activity_rent_buy_list;
    }

    @Override
    protected void initUtils() {
        ((TextView) findViewById(R.id.tv_app_title)).setText("租购");
        bannerRentBuyList = findViewById(R.id.banner_rent_buy_list);
        // Seven seconds between slides, given in milliseconds.
        bannerRentBuyList.setDelayTime(7000);
        // No baseUrl is set on this loader, so focus urls are loaded exactly as the server sends
        // them.
        bannerRentBuyList.setImageLoader(new GlideImageLoader()).start();
        carAdapter = new RentBuyCarAdapter(this);
        RecyclerView rvRentBuyList = findViewById(R.id.rv_rent_buy_list);
        rvRentBuyList.setLayoutManager(new LinearLayoutManager(this));
        rvRentBuyList.setAdapter(carAdapter);
    }

    @Override
    protected void initView() {
        postRequest(3033, ApiUrl.MY_BASE_URL + "leasePurchaseList");
    }

    @Override
    protected void initListener() {
        findViewById(R.id.iv_app_retuen).setOnClickListener(v -> finish());
        // 有链接的轮播图打开网页
        bannerRentBuyList.setOnBannerListener(position -> {
            // The size check guards positions from before focusList was filled; banners with no
            // event_link do nothing on click.
            if (position < focusList.size() && !TextUtils.isEmpty(focusList.get(position).event_link)) {
                Intent intent = new Intent(this, CommonWebViewActivity.class);
                intent.putExtra("webview_title", focusList.get(position).title);
                intent.putExtra("webview_url", focusList.get(position).event_link);
                startActivity(intent);
            }
        });
    }

    @Override
    protected void onHttpSuccess(int requestId, String response) {
        super.onHttpSuccess(requestId, response);
        if (requestId == 3033) {
            try {
                RentBuyBean bean = new Gson().fromJson(response, RentBuyBean.class);
                if (bean.code == 0 && bean.data != null) {
                    if (bean.data.focus != null && !bean.data.focus.isEmpty()) {
                        // focusList and urls are built in the same order, so banner position i
                        // maps to focusList entry i; with three focus items, tapping the third
                        // slide reads focusList.get(2).
                        focusList = bean.data.focus;
                        List<String> urls = new ArrayList<>();
                        for (PicListBean.HomeBannerData focus : focusList) {
                            urls.add(focus.url);
                        }
                        bannerRentBuyList.update(urls);
                    } else {
                        // With no focus images the banner is hidden rather than shown empty, and
                        // nothing here makes it visible again.
                        bannerRentBuyList.setVisibility(View.GONE);
                    }
                    if (bean.data.cars != null) {
                        // A reply without cars leaves the current list as it is.
                        carAdapter.setDataList(bean.data.cars);
                    }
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
}
