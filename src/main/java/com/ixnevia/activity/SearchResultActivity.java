/*
 * Shows a two-column grid of cars that match a search word passed in the "data" extra, loaded ten
 * at a time from the searchCarList endpoint. The listeners wire pull-to-refresh, load-more and
 * network-retry to one request, typed 1010, and then call refresh() to start the first load. Each
 * 1010 response ends the list's loading state, and on success it appends the parsed rows.
 * mCurrentCount, the number of rows held, is sent as page_index on the next request. Tapping a car
 * opens its details unless it is marked sold out.
 */
package com.ixnevia.activity;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.github.jdsjlzx.ItemDecoration.SpacesItemDecoration;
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

public class SearchResultActivity extends BaseActivity {
    @BindView(R.id.tv_app_title)
    TextView tvAppTitle;

    @BindView(R.id.multiStateView)
    MultiStateView multiStateView;

    @BindView(R.id.recyclerView)
    LRecyclerView mRecyclerView;

    private GarageAdater mAdapter = null;
    private LRecyclerViewAdapter mLRecyclerViewAdapter = null;

    /**
     * Offset sent as page_index: the number of rows already loaded, not a page number. After one
     * full page of 10 it becomes 10, then 20.
     */
    private int mCurrentCount = 0;
    /**
     * Replaced by the "data" extra in initUtils, so the same string is both the title and the
     * search word.
     */
    private String titleName="搜索";

    @Override
    protected int getContentViewResourceId() {
        return R.layout.activity_search_result;
    }

    @Override
    protected void initUtils() {
        titleName=getIntent().getStringExtra("data");
    }

    @Override
    protected void initView() {
        tvAppTitle.setText(titleName);
        mRecyclerView.setHasFixedSize(true);
        final GridLayoutManager layoutManager = new GridLayoutManager(this, 2);
        mRecyclerView.setLayoutManager(layoutManager);
        int spacing = getResources().getDimensionPixelSize(R.dimen.margin_10dp);
        int topSpacing = getResources().getDimensionPixelSize(R.dimen.margin_15dp);


        // Passing the layout manager's span count keeps the spacing matched to the two columns
        // built above.
        mRecyclerView.addItemDecoration(SpacesItemDecoration.newInstance(spacing, topSpacing, layoutManager.getSpanCount(), Color.WHITE));

        mAdapter = new GarageAdater(this);
        // The wrapper adds refresh and load-more handling around GarageAdater, so item clicks are
        // registered on the wrapper, not on the inner adapter.
        mLRecyclerViewAdapter = new LRecyclerViewAdapter(mAdapter);
        mRecyclerView.setAdapter(mLRecyclerViewAdapter);

        mRecyclerView.setLoadMoreEnabled(true);
        mRecyclerView.setRefreshProgressStyle(22);
        mRecyclerView.setLoadingMoreProgressStyle(22);

    }


    private void requestData() {
        // The request type 1010 is how onHttpSuccess and onHttpFailure recognise this response.
        postRequest(1010,ApiUrl.MY_BASE_URL+"searchCarList"
                ,new Param("word",titleName)
                ,new Param("page_index",String.valueOf(mCurrentCount))
                ,new Param("num","10")
        );

    }

    @Override
    protected void initListener() {
        mRecyclerView.setOnRefreshListener(() -> {
            // Resetting the offset and clearing the rows makes a refresh replace the list instead
            // of appending a duplicate first page.
            mCurrentCount = 0;
            mAdapter.clear();
            mLRecyclerViewAdapter.notifyDataSetChanged();
            requestData();

        });

        mRecyclerView.setOnLoadMoreListener(() -> {
            requestData();
        });
        mRecyclerView.setOnNetWorkErrorListener(() -> {
            requestData();
        });

        mLRecyclerViewAdapter.setOnItemClickListener((view, position) -> {
            // Ignores taps while no rows are loaded, so get(position) is never called on an empty
            // list.
            if (mAdapter == null || mAdapter.getDataList().size() == 0) return;
            GarageDataBean.DataBean dataBean = mAdapter.getDataList().get(position);
            // An is_end of "1" marks a car as sold out; it only shows a toast and opens no
            // details.
            if("1".equals(dataBean.is_end)){
                alertToast("已售罄");
                return;
            }
            Intent intent = new Intent(this, CarDetailsActivity.class);
            intent.putExtra("car_details_data", dataBean.id);
            startActivity(intent);
        });
        mRecyclerView.refresh();
    }

    @OnClick({R.id.iv_app_retuen})
    public void onClickView(View view){
        switch (view.getId()){
            case R.id.iv_app_retuen:
                finish();
                break;
        }
    }




    @Override
    protected void onHttpFailure(int requestType) {
        super.onHttpFailure(requestType);
        alertToast(R.string.error_nonet);
        if (requestType == 1010) {
            // Ends the loading state on failure too, so that refresh, load-more or the
            // network-error retry can run again.
            mRecyclerView.refreshComplete(15);
        }
    }

    @Override
    protected void onHttpSuccess(int requestType, String data) {
        super.onHttpSuccess(requestType, data);
        if (requestType == 1010) {
            mRecyclerView.refreshComplete(15);
            setDataList(data);
        }

    }


    private void setDataList(String data) {
        try {
            GarageDataBean bean = new Gson().fromJson(data, GarageDataBean.class);
            // A code of 0 with rows appends them. A code of 0 with no rows stops further
            // load-more. Any other code shows the server's msg. Parse errors are only logged.
            if (bean.code == 0) {
                if (bean.data != null&&bean.data.size()>0) {
                    mAdapter.addAll(bean.data);
                    // Keeps the offset equal to the total held, e.g. 10 rows then 20 after a
                    // second full page.
                    mCurrentCount = mAdapter.getDataList().size();
                } else {
                    mRecyclerView.setNoMore(true);
                }
            } else {
                alertToast(bean.msg);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


}
