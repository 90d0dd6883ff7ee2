/*
 * Shows the account balance screen, where a header with the balance total and a top-up button sits
 * above a paged list of balance records loaded from the server. Pull-to-refresh clears the list
 * and resets the offset, and load-more asks for the next records; both send request 3005, whose
 * reply fills the list, updates the total and moves the offset forward. The top-up and customer
 * service dialogs ask for their data through getServiceData, which sends request 3008, and its
 * reply is passed into whichever of the two dialogs has been created. Both dialogs are built on
 * first use and kept in fields for reuse.
 */
package com.ixnevia.mine;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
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
import com.ixnevia.adapter.AccountBalanceAdapter;
import com.ixnevia.api.ApiUrl;
import com.ixnevia.bean.AboutMeBean;
import com.ixnevia.bean.MyTradeListBean;
import com.ixnevia.bean.UserInfo;
import com.ixnevia.log.LogHelper;
import com.ixnevia.myview.AskServiceDialog;
import com.ixnevia.myview.PayAccountDialog;
import com.ixnevia.network.Param;
import com.ixnevia.utils.Utils;

public class AccountBalanceActivity extends BaseActivity implements View.OnClickListener , OnRefreshListener, OnLoadMoreListener, AskServiceDialog.ServiceData, OnItemClickListener{

    @BindView(R.id.iv_app_retuen)
    ImageView mBack;
    @BindView(R.id.tv_app_title)
    TextView mAppTitle;
    @BindView(R.id.lrv_deal_record)
    LRecyclerView mRecycRlerView;
    private AccountBalanceAdapter mAdapter = null;
    private LRecyclerViewAdapter mLRecyclerViewAdapter = null;
    /**
     * Offset sent as page_index. It holds the number of records already in the adapter rather than
     * a page number, so after a first page of 15 the next request starts at 15. Being static, it
     * is shared by every instance of this activity.
     */
    private static int mCurrentCounter = 0;
    private PayAccountDialog payAccountDialog;
    private AskServiceDialog askServiceDialog;
    /**
     * These views live inside the list header rather than the activity layout, so initView finds
     * them by hand instead of binding them.
     */
    private TextView mAccountBalanceData,txtBalanceTopUp;

    @Override
    protected int getContentViewResourceId() {
        return R.layout.activity_account_balance;
    }

    @Override
    protected void initView() {
        // The header is inflated with no parent and handed to the wrapper adapter below, which
        // shows it above the records.
        View view = LayoutInflater.from(this).inflate(R.layout.account_balance_header,null);
        mAccountBalanceData  = view.findViewById(R.id.tv_account_balance_data);
        txtBalanceTopUp  = view.findViewById(R.id.txt_balance_top_up);
        mAppTitle.setText("账户余额");
        mAdapter = new AccountBalanceAdapter(this);
        // The plain adapter holds only the records. The wrapper adds the header and the refresh
        // and load-more rows that the LRecyclerView draws.
        mLRecyclerViewAdapter = new LRecyclerViewAdapter(mAdapter);
        mRecycRlerView.setLayoutManager(new LinearLayoutManager(this));
        mRecycRlerView.setAdapter(mLRecyclerViewAdapter);
        mLRecyclerViewAdapter.addHeaderView(view);
    }

    @Override
    protected void initListener() {
        mBack.setOnClickListener(this);
        txtBalanceTopUp.setOnClickListener(this);
        mRecycRlerView.setOnRefreshListener(this);
        mRecycRlerView.setLoadMoreEnabled(true);
        mRecycRlerView.setOnLoadMoreListener(this);
        // Calling refresh here starts the first load through onRefresh, so the refresh listener
        // must be registered before this call.
        mRecycRlerView.refresh();
        mLRecyclerViewAdapter.setOnItemClickListener(this);
    }

    @Override
    protected void initUtils() {

    }


    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.iv_app_retuen:
                finish();
                break;
            case R.id.txt_balance_top_up:
                showPayAccountDialog();
                break;
        }
    }

    @Override
    public void onRefresh() {
        // Clearing the list and setting the offset to 0 before the request makes every refresh
        // start again from the first record.
        mAdapter.clear();
        mLRecyclerViewAdapter.notifyDataSetChanged();
        mCurrentCounter = 0;
        requestData();
    }

    @Override
    public void onLoadMore() {
            // Uses the current offset unchanged, so the request continues right after the records
            // already loaded.
            requestData();
    }
    private void requestData() {
        // Asks for 15 records starting at mCurrentCounter. Code 3005 sends the reply to the
        // matching branch of onHttpSuccess or onHttpFailure.
        postRequest(3005, ApiUrl.MY_BASE_URL + "myBalanceList",
                new Param("session", UserInfo.getInstance().getSession()),
                new Param("page_index", String.valueOf(mCurrentCounter)),
                new Param("num", String.valueOf(15)));
    }

    @Override
    protected void onHttpFailure(int requestCode) {
        super.onHttpFailure(requestCode);
        alertToast(R.string.error_nonet);
        switch (requestCode) {
            case 3005:
                // The refresh or load-more indicator is also stopped on failure. The 15 is the
                // same page size that requestData sends.
                mRecycRlerView.refreshComplete(15);
                break;
        }
    }

    @Override
    protected void onHttpSuccess(int requestCode, String json) {
        super.onHttpSuccess(requestCode, json);
        LogHelper.e("-----" + json);
        switch (requestCode) {
            case 3005:
                mRecycRlerView.refreshComplete(15);
                try {
                    MyTradeListBean myTradeListBean = new Gson().fromJson(json, MyTradeListBean.class);
                    // The total is set from the parsed reply before the code is checked, formatted
                    // by Utils.delPoint.
                    mAccountBalanceData.setText(Utils.delPoint(myTradeListBean.data.total));
                    // A non-empty page is appended and the offset becomes the adapter's size, so
                    // it is 15 after one full page and 30 after two. An empty page or a non-zero
                    // code marks the list as having no more data.
                    if (myTradeListBean.code == 0 && myTradeListBean.data.list.size() > 0) {
                        mAdapter.addAll(myTradeListBean.data.list);
                        mCurrentCounter = mAdapter.getDataList().size();
                    } else {
                        mRecycRlerView.setNoMore(true);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    alertToast(R.string.error_json);
                }
                break;
            case 3008://获取关于我
                try {
                    AboutMeBean aboutMeBean = new Gson().fromJson(json, AboutMeBean.class);
                    // The about-me data goes to both dialogs if they exist, since either one may
                    // have asked for it through getServiceData.
                    if (aboutMeBean.code == 0&&aboutMeBean.data!=null) {
                        if (askServiceDialog != null) {
                            askServiceDialog.setData(aboutMeBean.data);
                        }
                        if (payAccountDialog != null) {
                            payAccountDialog.setData(aboutMeBean.data);
                        }
                    } else {
                    alertToast(aboutMeBean.msg);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    alertToast(R.string.error_json);
                }
                break;
        }
    }

    @Override
    public void onItemClick(View view, int position) {

    }



    /**
     * 充值
     */
    private void showPayAccountDialog() {
        // A dialog that exists but is hidden is shown again. Otherwise a new one is built, given
        // this activity as its data source and a callback that opens the service dialog, and then
        // shown.
        if (payAccountDialog != null && !payAccountDialog.isShowing()) {
            payAccountDialog.show();
        } else {

            payAccountDialog = new PayAccountDialog(AccountBalanceActivity.this);
            payAccountDialog.setServiceData(AccountBalanceActivity.this);
            payAccountDialog.setPayAccountListener(() -> showAskServiceDialog());
            payAccountDialog.show();
        }
    }
    /**
     * 客服
     */
    private void showAskServiceDialog() {
        // Follows the same show-or-create rule as the top-up dialog, with this activity as the
        // data source.
        if (askServiceDialog != null && !askServiceDialog.isShowing()) {
            askServiceDialog.show();
        } else {
            askServiceDialog = new AskServiceDialog(AccountBalanceActivity.this);
            askServiceDialog.setServiceData(AccountBalanceActivity.this);
            askServiceDialog.show();
    }
    }

    /**
     * Either dialog calls this when it needs the about-me data. The reply arrives in the 3008
     * branch of onHttpSuccess.
     */
    @Override
    public void getServiceData() {
        postRequest(3008, ApiUrl.MY_BASE_URL + "getAbout");
    }
}
