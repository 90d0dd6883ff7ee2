/*
 * Lists the signed-in user's product orders in a pull-to-refresh, load-more list, and opens an
 * order's detail screen on tap. getMallList posts request 4003 with the session, the offset held
 * in mCurrent and a fixed size of 10. onHttpSuccess hands the reply to the adapter and advances
 * mCurrent. A refresh, or RESULT_OK coming back from the detail screen, clears the adapter and
 * restarts from offset 0.
 */
package com.ixnevia.malls;

import android.content.Intent;
import android.view.View;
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
import com.ixnevia.activity.BaseActivity;
import com.ixnevia.adapter.MyMallAdapter;
import com.ixnevia.api.ApiUrl;
import com.ixnevia.bean.MyMallBean;
import com.ixnevia.bean.UserInfo;
import com.ixnevia.network.Param;

public class MyMallListActivity extends BaseActivity {


    @BindView(R.id.rv_my_mall)
    RecyclerView rvMyMall;
    @BindView(R.id.srl_my_mall)
    SmartRefreshLayout srlMyMall;
    @BindView(R.id.txt_my_mall_no_data)
    TextView txtMyMallNoData;
    @BindView(R.id.tv_app_title)
    TextView tvAppTitle;

    /**
     * Built in initUtils, and initListener registers listeners on it, so initUtils has to run
     * first.
     */
    private MyMallAdapter myMallAdapter;
    /**
     * Count of orders received so far, sent as page_index; after two full pages of 10 it is 20, so
     * the next load asks from 20.
     */
    private int mCurrent = 0;
    /**
     * Set false by load-more and true by refresh; it only decides whether an empty reply shows the
     * no-data text.
     */
    private boolean isRefresh = true;

    @Override
    protected int getContentViewResourceId() {
        return R.layout.activity_my_mall_list;
    }

    @Override
    protected void initUtils() {
        myMallAdapter = new MyMallAdapter(this);
        rvMyMall.setLayoutManager(new LinearLayoutManager(this));
        rvMyMall.setAdapter(myMallAdapter);
    }

    @Override
    protected void initView() {
        tvAppTitle.setText("我的商品");
        getMallList();
    }

    @Override
    protected void initListener() {
        myMallAdapter.setMyItemClickListener(orderId -> {
            Intent intent = new Intent(MyMallListActivity.this,OrderDetailActivity.class);
            intent.putExtra("id",String.valueOf(orderId));
            // Request code 1001 is matched in onActivityResult to reload the list when the detail
            // screen reports RESULT_OK.
            startActivityForResult(intent,1001);
        });

        srlMyMall.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                isRefresh = false;
                getMallList();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // The adapter is emptied and the offset zeroed before the request, so the reply
                // starts again from the first order.
                myMallAdapter.clear();
                mCurrent = 0;
                isRefresh = true;
                getMallList();
            }
        });
    }


    private void getMallList(){
        postRequest(4003,ApiUrl.MY_BASE_URL + "productOrderList",new Param("session", UserInfo.getInstance().getSession()),new Param("page_index",String.valueOf(mCurrent)),new Param("num","10"));
    }

    @Override
    protected void onHttpSuccess(int requestId, String response) {
        super.onHttpSuccess(requestId, response);
        // Both spinners are stopped on every success, whatever the request id, so neither keeps
        // running.
        srlMyMall.finishLoadMore().finishRefresh();
        if (requestId == 4003){
            try{
                MyMallBean bean = new Gson().fromJson(response,MyMallBean.class);
                if (bean.code == 0){
                    // An empty page after a refresh shows the no-data text, and in either case
                    // load-more is switched off; a non-zero code changes nothing.
                    if (bean.data == null || bean.data.list.size() <= 0){
                        if (isRefresh){
                            txtMyMallNoData.setVisibility(View.VISIBLE);
                        }
                        srlMyMall.finishLoadMoreWithNoMoreData();
                    } else {
                        // The offset grows by the rows actually returned; a last page of 4 after
                        // 20 makes it 24.
                        mCurrent += bean.data.list.size();
                        txtMyMallNoData.setVisibility(View.GONE);
                        myMallAdapter.setDataList(bean.data.list,bean.data.imgurl);
                        myMallAdapter.notifyDataSetChanged();
                    }
                }
            }catch (Exception e){
                // Parse failures and null fields, such as a missing list, end here and show the
                // data-error toast.
                e.printStackTrace();
                alertToast(getResources().getString(R.string.error_json));
            }
        }
    }

    @Override
    protected void onHttpFailure(int requestId) {
        super.onHttpFailure(requestId);
        srlMyMall.finishLoadMore().finishRefresh();
        alertToast(getResources().getString(R.string.error_nonet));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1001 && resultCode == RESULT_OK) {
            myMallAdapter.clear();
            mCurrent = 0;
            getMallList();
        }
    }

    @OnClick(R.id.iv_app_retuen)
    public void onViewClicked() {
        this.finish();
    }
}
