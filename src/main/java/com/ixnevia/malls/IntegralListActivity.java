/*
 * Shows the logged-in user's points total and a paged list of point records. One counter,
 * mCurrent, holds how many records are loaded and is sent as page_index, so each load-more asks
 * for records after those already shown. Pull-to-refresh clears the adapter, resets the counter
 * and re-enables load-more before asking again. Every response first ends both spinners. An empty
 * page stops further loading and, only on the first page, shows the no-data text.
 */
package com.ixnevia.malls;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.ixnevia.R;
import com.ixnevia.activity.BaseActivity;
import com.ixnevia.api.ApiUrl;
import com.ixnevia.base.ListBaseAdapter;
import com.ixnevia.base.SuperViewHolder;
import com.ixnevia.bean.IntegralBean;
import com.ixnevia.bean.UserInfo;
import com.ixnevia.network.Param;
import com.ixnevia.utils.TimeUtil;

/**
 * 积分明细：当前积分和积分收支记录（每页15条）
 */
public class IntegralListActivity extends BaseActivity {

    private SmartRefreshLayout srlIntegralList;
    private TextView txtIntegralListTotal;
    private TextView txtIntegralListNoData;
    private ListBaseAdapter<IntegralBean.MyIntegralData.IntegralData> integralAdapter;
    /**
     * A count of loaded items, not a page number. For example, after two full pages of 15 it is
     * 30, and the next request sends page_index "30".
     */
    private int mCurrent = 0;

    @Override
    protected int getContentViewResourceId() {
        return R.layout.activity_integral_list;
    }

    @Override
    protected void initUtils() {
        ((TextView) findViewById(R.id.tv_app_title)).setText("积分明细");
        srlIntegralList = findViewById(R.id.srl_integral_list);
        txtIntegralListTotal = findViewById(R.id.txt_integral_list_total);
        txtIntegralListNoData = findViewById(R.id.txt_integral_list_no_data);
        integralAdapter = new ListBaseAdapter<IntegralBean.MyIntegralData.IntegralData>(this) {
            @Override
            public int getLayoutId() {
                return R.layout.item_integral_list;
            }

            @Override
            public void onBindItemHolder(SuperViewHolder holder, int position) {
                // Example of the amount column: cate "1" with number "20" shows "+20", while cate
                // "2" shows "-20".
                IntegralBean.MyIntegralData.IntegralData data = mDataList.get(position);
                holder.<TextView>getView(R.id.txt_item_integral_summary).setText(data.summary);
                // create_time是10位秒数
                holder.<TextView>getView(R.id.txt_item_integral_time).setText(TimeUtil.getLong3tDateStr(data.create_time));
                // cate 1 收入，其余为支出
                holder.<TextView>getView(R.id.txt_item_integral_number).setText(
                        ("1".equals(data.cate) ? "+" : "-") + data.number);
            }
        };
        RecyclerView rvIntegralList = findViewById(R.id.rv_integral_list);
        rvIntegralList.setLayoutManager(new LinearLayoutManager(this));
        rvIntegralList.setAdapter(integralAdapter);
    }

    @Override
    protected void initView() {
        // The first load runs with mCurrent at 0.
        getIntegralList();
    }

    @Override
    protected void initListener() {
        findViewById(R.id.iv_app_retuen).setOnClickListener(v -> finish());
        srlIntegralList.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Load-more reuses the current offset without changing it. Only a successful
                // non-empty answer advances it.
                getIntegralList();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // The reset must happen before the request so the answer is appended to an empty
                // list from offset 0. setNoMoreData(false) undoes an earlier empty page, which had
                // disabled load-more.
                integralAdapter.clear();
                mCurrent = 0;
                srlIntegralList.setNoMoreData(false);
                getIntegralList();
            }
        });
    }

    private void getIntegralList() {
        // Requests 15 records from the offset mCurrent, using the current session from UserInfo.
        postRequest(3030, ApiUrl.MY_BASE_URL + "memberIntegralList",
                new Param("session", UserInfo.getInstance().getSession()),
                new Param("page_index", String.valueOf(mCurrent)), new Param("num", "15"));
    }

    @Override
    protected void onHttpSuccess(int requestId, String response) {
        super.onHttpSuccess(requestId, response);
        // Spinners are ended for any request id and before parsing, so a bad response cannot leave
        // them running.
        srlIntegralList.finishLoadMore().finishRefresh();
        if (requestId == 3030) {
            try {
                IntegralBean bean = new Gson().fromJson(response, IntegralBean.class);
                if (bean.code == 0 && bean.data != null) {
                    // The total is updated on every successful answer, including an empty page.
                    txtIntegralListTotal.setText(bean.data.total);
                    if (bean.data.list == null || bean.data.list.isEmpty()) {
                        // An empty later page keeps the rows already shown and only ends loading.
                        if (mCurrent == 0) {
                            txtIntegralListNoData.setVisibility(View.VISIBLE);
                        }
                        srlIntegralList.finishLoadMoreWithNoMoreData();
                    } else {
                        // Advances by the real count. For example, pages of 15 and then 7 give 22;
                        // the next request returns empty, which ends loading. A short page does
                        // not stop loading by itself.
                        mCurrent += bean.data.list.size();
                        txtIntegralListNoData.setVisibility(View.GONE);
                        integralAdapter.addAll(bean.data.list);
                    }
                } else {
                    // Reached for a non-zero code or a missing data object; the server's msg is
                    // shown.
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
        // The offset is unchanged, so pulling again retries the same page.
        srlIntegralList.finishLoadMore().finishRefresh();
        alertToast(getResources().getString(R.string.error_nonet));
    }
}
