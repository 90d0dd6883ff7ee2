/*
 * Shows one tab of the home page's discount car list. The car type comes from the fragment
 * arguments; the fragment requests the first ten cars of that type and fills a vertical list.
 * Tapping a car opens the car detail screen, unless the car is sold out. The host must hand in a
 * HomeViewPager before the view is built. initView then registers this page's root view with the
 * pager under the position derived from the type. After each successful load, the pager is asked
 * to redo its height, but only if this tab is the current one.
 */
package com.ixnevia.fragment;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.ixnevia.R;
import com.ixnevia.adapter.HomePerferentialListAdapter;
import com.ixnevia.api.ApiUrl;
import com.ixnevia.bean.GarageDataBean;
import com.ixnevia.carport.CarDetailsActivity;
import com.ixnevia.network.Param;
import com.ixnevia.view.HomeViewPager;

/**
 * @name 首页优惠专区列表（car_type "7" 短租优惠 / "8" 长租优惠），请求 2010 getCarList
 */
public class HomePerferentialListFragment extends BaseFragment {

    /**
     * Falls back to "7" only when there are no arguments at all. If arguments exist but lack
     * "car_type", Bundle.getString gives null; the request then sends a null type and getPosition
     * returns 0.
     */
    private String carType;
    private HomeViewPager viewPager;
    private HomePerferentialListAdapter adapter;

    /**
     * Must be called before initView, because the page view is registered with the pager only
     * there. Afterwards the pager is used only for the height reset.
     */
    public void setViewPager(HomeViewPager viewPager) {
        this.viewPager = viewPager;
    }

    /**
     * 本页在首页pager中的位置: "7" -> 0, "8" -> 1
     */
    private int getPosition() {
        // For example, "8" gives 1, while "7", null or any other value gives 0.
        return "8".equals(carType) ? 1 : 0;
    }

    @Override
    protected int getContentViewResourceId() {
        return R.layout.fragment_home_perferential_list;
    }

    @Override
    protected void initUtils() {
        carType = getArguments() != null ? getArguments().getString("car_type") : "7";
        adapter = new HomePerferentialListAdapter(parentContext);
    }

    @Override
    protected void initView(View view) {
        RecyclerView rv = view.findViewById(R.id.rv_home_perferential);
        rv.setLayoutManager(new LinearLayoutManager(parentContext));
        // Lets an enclosing scrolling parent drive the scroll instead of the list.
        rv.setNestedScrollingEnabled(false);
        rv.setAdapter(adapter);
        if (viewPager != null) {
            // Registers the root view with the pager so it can size itself by this page at the
            // matching position.
            viewPager.setObjectForPosition(view, getPosition());
        }
        // The first load happens as soon as the view exists. The host can call sendRefresh again
        // later.
        sendRefresh();
    }

    @Override
    protected void initListener() {
        adapter.setItemHomePerClick(data -> {
            // A car with is_end "1" only shows a toast and never opens details.
            if ("1".equals(data.is_end)) {
                alertToast("已售罄");
                return;
            }
            // 套餐车: 租期固定为 min_day 天，详情页图片加载失败时用列表图
            Intent intent = new Intent(parentContext, CarDetailsActivity.class);
            intent.putExtra("car_details_data", data.id);
            intent.putExtra("car_rent", data.min_day);
            intent.putExtra("replaceUrl", data.thumb_img);
            startActivity(intent);
        });
    }

    /**
     * 首页下拉刷新时重新加载
     */
    public void sendRefresh() {
        // Skips silently while the fragment has no context, so no request is sent and the list
        // keeps its current data.
        if (parentContext == null) {
            return;
        }
        // Always asks for offset 0 with 10 items, so the tab shows at most the first ten cars and
        // each reload replaces them.
        postRequest(2010, ApiUrl.MY_BASE_URL + "getCarList",
                new Param("type", carType),
                new Param("page_index", "0"),
                new Param("num", "10"));
    }

    @Override
    protected void onHttpSuccess(int tag, String response) {
        super.onHttpSuccess(tag, response);
        try {
            // The tag is not checked, so every response delivered here is parsed as a car list. A
            // null result or malformed JSON ends in the catch, which only logs it.
            GarageDataBean bean = new Gson().fromJson(response, GarageDataBean.class);
            if (bean.code == 0) {
                // Clears first, so a reload replaces the list instead of appending. A null data
                // field leaves the list empty.
                adapter.clear();
                if (bean.data != null) {
                    adapter.setDataList(bean.data);
                }
                adapter.notifyDataSetChanged();
                // The reset is posted so it runs after the data change has been handled, and only
                // while this tab is the pager's current item.
                if (viewPager != null && viewPager.getCurrentItem() == getPosition()) {
                    viewPager.post(() -> viewPager.resetHeight(getPosition()));
                }
            } else {
                alertToast(bean.msg);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onHttpFailure(int tag) {
        super.onHttpFailure(tag);
        // On failure the previous list stays on screen.
        alertToast(R.string.error_nonet);
    }
}
