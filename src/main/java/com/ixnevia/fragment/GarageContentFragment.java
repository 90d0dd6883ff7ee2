/*
 * One garage tab: a two-column grid of cars of the type given by the "car_type" argument, loaded
 * page by page. Pull-to-refresh resets the offset and clears the adapter, while load-more and
 * network-error reload fetch the next page. Every request uses tag 1004 and asks for 15 items.
 * Each successful page is appended, and mCurrentCount becomes the number of items held, which the
 * next request sends as page_index. An empty page marks the list as having no more, and tapping a
 * car opens CarDetailsActivity with its id unless it is sold out.
 */
package com.ixnevia.fragment;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import butterknife.BindView;

import com.github.jdsjlzx.ItemDecoration.SpacesItemDecoration;
import com.github.jdsjlzx.interfaces.OnItemClickListener;
import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.interfaces.OnNetWorkErrorListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.google.gson.Gson;
import com.ixnevia.R;
import com.ixnevia.adapter.GarageAdater;
import com.ixnevia.api.ApiUrl;
import com.ixnevia.bean.GarageDataBean;
import com.ixnevia.carport.CarDetailsActivity;
import com.ixnevia.network.Param;
import com.ixnevia.view.MultiStateView;

public class GarageContentFragment extends BaseFragment {

    @BindView(R.id.recyclerView)
    LRecyclerView mRecycRlerView;
    @BindView(R.id.multiStateView)
    MultiStateView multiStateView;
    private GarageAdater mAdapter = null;
    private LRecyclerViewAdapter mLRecyclerViewAdapter = null;
    private String carTypeString;

    /**
     * Offset sent as page_index: 0 on refresh, then the adapter's item count. For example, after
     * two full pages of 15 the next request sends 30.
     */
    private int mCurrentCount = 0;

    @Override
    protected int getContentViewResourceId() {
        return R.layout.fragment_garage_content;
    }

    @Override
    protected void initUtils() {

        if (getArguments() != null) {
            // Stays null when the fragment has no arguments.
            carTypeString = getArguments().getString("car_type", "");
        }
    }

    @Override
    protected void initView(View view) {

        mRecycRlerView.setHasFixedSize(true);
        GridLayoutManager manager = new GridLayoutManager(parentContext, 2);
        mRecycRlerView.setLayoutManager(manager);

        int spacing10 = getResources().getDimensionPixelSize(R.dimen.margin_10dp);
        int spacing15 = getResources().getDimensionPixelSize(R.dimen.margin_15dp);
        // Gaps between grid cells come from the 10dp and 15dp dimensions, applied across the
        // manager's two spans.
        mRecycRlerView.addItemDecoration(SpacesItemDecoration.newInstance(spacing10, spacing15, manager.getSpanCount(), -1));

        mAdapter = new GarageAdater(parentContext);
        mLRecyclerViewAdapter = new LRecyclerViewAdapter(mAdapter);
        mRecycRlerView.setAdapter(mLRecyclerViewAdapter);

        mRecycRlerView.setLoadMoreEnabled(true);
        mRecycRlerView.setRefreshProgressStyle(22);
        mRecycRlerView.setLoadingMoreProgressStyle(22);

    }

    private void requestData() {

        postRequest(1004, ApiUrl.MY_BASE_URL + "getCarList", new Param("type", carTypeString),
                new Param("page_index", String.valueOf(mCurrentCount)),
                new Param("num", String.valueOf(15)));

    }

    @Override
    protected void initListener() {

        mRecycRlerView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The offset returns to 0 and old items are dropped before the first page is
                // fetched again.
                mCurrentCount = 0;
                mAdapter.clear();
                //这里务必要调用notifyDataSetChanged()
                mLRecyclerViewAdapter.notifyDataSetChanged();
                requestData();
            }
        });

        mRecycRlerView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                requestData();
            }
        });

        mRecycRlerView.setOnNetWorkErrorListener(new OnNetWorkErrorListener() {
            @Override
            public void reload() {
                requestData();
            }
        });

        mLRecyclerViewAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Ignores taps while no data is loaded; position indexes the adapter's list
                // directly.
                if (mAdapter != null&&mAdapter.getDataList().size()!=0) {
                    GarageDataBean.DataBean carBean = mAdapter.getDataList().get(position);
                    // is_end "1" marks a sold-out car, so only a toast is shown.
                    if("1".equals(carBean.is_end)){
                        alertToast("已售罄");
                        return;
                    }
                    Intent intent = new Intent(parentContext, CarDetailsActivity.class);
                    intent.putExtra("car_details_data", carBean.id);
                    startActivity(intent);
                }

            }
        });
        // Runs last so the refresh listener above is already set; it starts the first load through
        // that listener.
        mRecycRlerView.refresh();
    }

    @Override
    protected void onHttpFailure(int tag) {
        super.onHttpFailure(tag);
        alertToast(R.string.error_nonet);
        if(tag == 1004){
            // Ends the loading state on failure too, so the spinner stops and a retry is possible.
            mRecycRlerView.refreshComplete(15);
        }

    }

    @Override
    protected void onHttpSuccess(int tag, String response) {
        super.onHttpSuccess(tag, response);
        if (tag == 1004) {

            // The loading state ends before parsing, so it also ends when parsing fails.
            mRecycRlerView.refreshComplete(15);

            setDataList(response);
        }
    }

    private void setDataList(String response) {

        try {
            GarageDataBean entity = new Gson().fromJson(response, GarageDataBean.class);

            if (entity.code == 0) {
                // A null or empty data list means the end has been reached, so load-more stops.
                if (entity.data != null && entity.data.size() > 0) {

                    mAdapter.addAll(entity.data);

                    mCurrentCount = mAdapter.getDataList().size();
                } else {
                    mRecycRlerView.setNoMore(true);
                }
            } else {
                alertToast(entity.msg);
            }
        } catch (Exception e) {
            e.printStackTrace();
            alertToast(R.string.error_json);
        }

    }
}
