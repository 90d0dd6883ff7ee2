/*
 * Shows the user's trip orders as a paged, pull-to-refresh list filtered by an order-status tab.
 * The "typePosition" extra can preselect a tab and the matching filter string upPosition. Changing
 * the tab or pulling to refresh calls onRefresh, which clears the list and resets the offset,
 * while load-more keeps the offset. Both paths go through requestData with request code 3003.
 * onHttpSuccess appends the results and advances mCurrentCounter, or shows the empty view or the
 * no-more footer; isRefresh tells those cases apart. Tapping an item opens JourneyDetailActivity
 * with its order_id.
 */
package com.ixnevia.mine;

import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.github.jdsjlzx.interfaces.OnItemClickListener;
import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.google.gson.Gson;
import com.ixnevia.R;
import com.ixnevia.activity.BaseActivity;
import com.ixnevia.adapter.MinejourenyAdapter;
import com.ixnevia.api.ApiUrl;
import com.ixnevia.bean.MineJourenyBean;
import com.ixnevia.bean.UserInfo;
import com.ixnevia.log.LogHelper;
import com.ixnevia.network.Param;

public class MineJourenyActivity extends BaseActivity implements View.OnClickListener, OnRefreshListener, OnLoadMoreListener, OnItemClickListener {

    @BindView(R.id.iv_app_retuen)
    ImageView mBack;
    @BindView(R.id.tv_app_title)
    TextView mAppTitle;
    @BindView(R.id.lrv_mine_joureny)
    LRecyclerView mLRecyclerView;
    @BindView(R.id.rg_order)
    RadioGroup rgOrder;
    @BindView(R.id.fl_mine_joureny_no_data)
    FrameLayout flMineJourenyNoData;

    private MinejourenyAdapter mAdapter = null;
    private LRecyclerViewAdapter mLRecyclerViewAdapter = null;
    /**
     * Static, so its value is shared by all instances of this activity and outlives any one of
     * them; onRefresh resets it to 0 before the first request.
     */
    private static int mCurrentCounter = 0;
    private int typePosition;
    /**
     * Sent as the mult_number filter; it stays null when no tab is preselected or chosen.
     */
    private String upPosition;
    private boolean isRefresh = true;

    @Override
    protected int getContentViewResourceId() {
        return R.layout.activity_mine_joureny;
    }

    @Override
    protected void initUtils() {
        // A missing extra gives 0, which the switch in initView treats as "no tab selected".
        typePosition = getIntent().getIntExtra("typePosition", 0);
    }

    @Override
    protected void initView() {
        mAppTitle.setText("我的行程");

        mAdapter = new MinejourenyAdapter(this);
        mLRecyclerViewAdapter = new LRecyclerViewAdapter(mAdapter);
        mLRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mLRecyclerView.setAdapter(mLRecyclerViewAdapter);

        // The tab is checked here, before initListener attaches the checked-change listener, so
        // this preselection does not start a second refresh. Case 30 sends two status values as
        // one comma-separated string, "30,35".
        switch (typePosition) {
            case 0:
                break;
            case 10:
                rgOrder.check(R.id.rb_order_1);
                upPosition = "10";
                break;
            case 20:
                rgOrder.check(R.id.rb_order_2);
                upPosition = "20";
                break;
            case 30:
                rgOrder.check(R.id.rb_order_3);
                upPosition = "30,35";
                break;
            case 40:
                rgOrder.check(R.id.rb_order_4);
                upPosition = "40";
                break;
            case -10:
                rgOrder.check(R.id.rb_order_5);
                upPosition = "-10";
                break;
            default:
                break;
        }
    }

    @Override
    protected void initListener() {
        mBack.setOnClickListener(this);

        mLRecyclerView.setOnRefreshListener(this);
        // The listeners are registered before refresh() so they are in place when the initial
        // refresh starts.
        mLRecyclerView.setLoadMoreEnabled(true);
        mLRecyclerView.setOnLoadMoreListener(this);
        mLRecyclerViewAdapter.setOnItemClickListener(this);

        mLRecyclerView.refresh();

        // This listener is attached after refresh(), so only later user tab changes reach it.
        rgOrder.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.rb_order_1:
                        typePosition = 10;
                        upPosition = "10";
                        break;
                    case R.id.rb_order_2:
                        typePosition = 20;
                        upPosition = "20";
                        break;
                    case R.id.rb_order_3:
                        typePosition = 30;
                        upPosition = "30,35";
                        break;
                    case R.id.rb_order_4:
                        typePosition = 40;
                        upPosition = "40";
                        break;
                    case R.id.rb_order_5:
                        typePosition = -10;
                        upPosition = "-10";
                        break;
                }
                // Each tab change restarts from offset 0 with the new filter.
                onRefresh();
            }
        });
    }

    private void requestData() {
        // page_index carries an item count, not a page number. After two full loads of 15 items,
        // the next request sends 30.
        postRequest(3003, ApiUrl.MY_BASE_URL + "v2_getOrderList",
                new Param("session", UserInfo.getInstance().getSession()),
                new Param("page_index", String.valueOf(mCurrentCounter)),
                new Param("num", String.valueOf(15)),
                new Param("mult_number", upPosition));
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_app_retuen) {
            finish();
        }
    }

    @Override
    public void onLoadMore() {
        // Marks the request as a continuation, so an empty reply only shows the no-more footer and
        // keeps the loaded rows visible.
        isRefresh = false;
        requestData();
    }

    @Override
    public void onRefresh() {
        isRefresh = true;
        // The old rows are cleared before the request so that results for a new filter are not
        // appended to the previous ones.
        mAdapter.clear();
        mLRecyclerViewAdapter.notifyDataSetChanged();
        mCurrentCounter = 0;
        mLRecyclerView.setVisibility(View.VISIBLE);
        // The empty view is hidden up front; onHttpSuccess shows it again only if this refresh
        // returns nothing.
        flMineJourenyNoData.setVisibility(View.GONE);
        requestData();
    }

    @Override
    protected void onHttpFailure(int requestCode) {
        super.onHttpFailure(requestCode);
        alertToast(R.string.error_nonet);
        if (requestCode == 3003) {
            // The loading indicator is ended on failure as well, so the list can be pulled again.
            mLRecyclerView.refreshComplete(15);
        }
    }

    @Override
    protected void onHttpSuccess(int requestCode, String response) {
        super.onHttpSuccess(requestCode, response);
        LogHelper.e("------我的行程 = " + response);
        if (requestCode == 3003) {
            // Called before parsing, so the indicator stops even when parsing fails.
            mLRecyclerView.refreshComplete(15);
            try {
                MineJourenyBean bean = new Gson().fromJson(response, MineJourenyBean.class);
                // Only code 0 with a non-empty list appends rows. Any other code or an empty page
                // is treated as the end of data, and a null list throws inside the try and shows
                // the JSON error toast.
                if (bean.code == 0 && bean.data.size() > 0) {
                    mAdapter.addAll(bean.data);
                    // The offset becomes the total loaded so far: 15 after the first page, 30
                    // after the second.
                    mCurrentCounter = mAdapter.getDataList().size();
                } else {
                    if (isRefresh) {
                        mLRecyclerView.setVisibility(View.GONE);
                        flMineJourenyNoData.setVisibility(View.VISIBLE);
                    }
                    mLRecyclerView.setNoMore(true);//显示没有更多数据的提示
                }
            } catch (Exception e) {
                e.printStackTrace();
                alertToast(R.string.error_json);
            }
        }
    }

    @Override
    public void onItemClick(View view, int position) {
        // Guards the get below, which indexes the adapter's data by the clicked position.
        if (mAdapter != null && mAdapter.getDataList().size() <= 0) {
            return;
        }
        MineJourenyBean.MyJourenyData data = mAdapter.getDataList().get(position);

        Intent intent = new Intent(this, JourneyDetailActivity.class);
        intent.putExtra("order_id", data.order_id);
        startActivity(intent);
    }
}
