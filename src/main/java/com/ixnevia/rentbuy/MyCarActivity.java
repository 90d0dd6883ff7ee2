/*
 * Shows a paged list of the user's lease-purchase orders in a pull-to-refresh list, and opens
 * InstallmentActivity for a tapped item with its id, num, periods and car name. initUtils builds
 * the adapter that initListener later attaches to, and initView requests the first page. Each
 * request posts the session and the current offset under tag 1004. onHttpSuccess parses the reply
 * with Gson, hands the list and image URL to the adapter, and advances the offset. Refresh clears
 * the adapter and resets the offset before requesting, while load more requests from the current
 * offset. Success and failure both stop the refresh and load-more spinners.
 */
package com.ixnevia.rentbuy;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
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
import com.ixnevia.activity.CreateHostingActivity;
import com.ixnevia.adapter.MyCarAdapter;
import com.ixnevia.api.ApiUrl;
import com.ixnevia.bean.MyCarBean;
import com.ixnevia.bean.UserInfo;
import com.ixnevia.network.Param;

public class MyCarActivity extends BaseActivity {


    @BindView(R.id.tv_app_title)
    TextView tvAppTitle;
    @BindView(R.id.rv_my_car_list)
    RecyclerView rvMyCarList;
    @BindView(R.id.btn_go_hosting)
    Button btnGoHosting;
    @BindView(R.id.srl_my_car)
    SmartRefreshLayout srlMyCar;
    private MyCarAdapter myCarAdapter;

    /**
     * Offset sent as page_index. It counts items received, not pages, so after one full page of 10
     * it is 10.
     */
    private int mCurrent = 0;

    @Override
    protected int getContentViewResourceId() {
        return R.layout.activity_my_car;
    }

    @Override
    protected void initUtils() {
        tvAppTitle.setText("我的车");

        myCarAdapter = new MyCarAdapter(this);

        rvMyCarList.setLayoutManager(new LinearLayoutManager(this));
        rvMyCarList.setAdapter(myCarAdapter);

    }

    @Override
    protected void initView() {
        getCarList();
    }

    @Override
    protected void initListener() {
        myCarAdapter.setMyItemClickListener(position -> {
            // The extra keys must match what InstallmentActivity reads. The key names don't
            // describe the values: the order id goes under "go_garage_tab_index" and num under
            // "go_home_tab".
            String num = myCarAdapter.getDataList().get(position).num;
            String orderId = myCarAdapter.getDataList().get(position).id;
            String name = myCarAdapter.getDataList().get(position).car_name;
            String max_number = myCarAdapter.getDataList().get(position).periods;
            Intent intent = new Intent(this, InstallmentActivity.class);
            intent.putExtra("go_home_tab", num);
            intent.putExtra("go_garage_tab_index", orderId);
            intent.putExtra("max_periods", max_number);
            intent.putExtra("name", name);
            startActivity(intent);

        });
        srlMyCar.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                getCarList();
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Refresh clears the adapter and restarts from offset zero, while load more keeps
                // the offset and asks for the next items.
                myCarAdapter.clearList();
                mCurrent = 0;
                getCarList();
            }
        });
    }


    private void getCarList(){
        // Tag 1004 is how onHttpSuccess recognises this response. Each request asks for up to 10
        // items starting at mCurrent.
        postRequest(1004,
                ApiUrl.MY_BASE_URL + "leasePurchaseOrderList",
                new Param("session", UserInfo.getInstance().getSession()),
                new Param("page_index", String.valueOf(mCurrent)),
                new Param("num", "10"));
    }

    @Override
    protected void onHttpSuccess(int tag, String data) {
        super.onHttpSuccess(tag, data);
        // Both spinners are stopped because the same request serves both refresh and load more.
        srlMyCar.finishLoadMore().finishRefresh();
        if(tag == 1004){
            try{
                MyCarBean myCarBean = new Gson().fromJson(data,MyCarBean.class);
                if(myCarBean.code == 0){
                    // An empty or missing list leaves the adapter and offset untouched, so a later
                    // load more repeats the same offset.
                    if(myCarBean.data.list != null && !myCarBean.data.list.isEmpty()) {
                        myCarAdapter.setDataList(myCarBean.data.list, myCarBean.data.imgurl);
                        myCarAdapter.notifyDataSetChanged();
                        // Example: with mCurrent at 10 and a reply of 7 items, the next request
                        // starts at 17.
                        mCurrent += myCarBean.data.list.size();
                    }
                }else{
                    alertToast(myCarBean.msg);
                }
            }catch (Exception e) {
                e.printStackTrace();
                alertToast(R.string.error_json);
            }
        }
    }

    @Override
    protected void onHttpFailure(int tag) {
        super.onHttpFailure(tag);
        srlMyCar.finishLoadMore().finishRefresh();
        alertToast(getResources().getString(R.string.error_nonet));
    }

    @OnClick({ R.id.iv_app_retuen, R.id.btn_go_hosting})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_go_hosting:
                startActivity(new Intent(this, CreateHostingActivity.class));
                break;
            case R.id.iv_app_retuen:
                finish();
                break;
        }
    }
}
