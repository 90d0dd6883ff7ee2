/*
 * Fetches region lists from the server and shows them in two four-column grids. The upper grid
 * shows the reply's support list and the lower grid shows its comming list. initView sets up both
 * grids and sends the request under code 3017. onHttpSuccess passes that reply to setAddressPos.
 * Only the upper grid gets an item click listener, and it closes the screen.
 */
package com.ixnevia.activity;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.ixnevia.R;
import com.ixnevia.adapter.OpenAddressAdapter;
import com.ixnevia.api.ApiUrl;
import com.ixnevia.bean.AddressBean;

public class OpenAddressActivity extends BaseActivity {

    @BindView(R.id.iv_app_retuen)
    ImageView ivAppRetuen;
    @BindView(R.id.tv_app_title)
    TextView tvAppTitle;
    @BindView(R.id.tv_app_right)
    TextView tvAppRight;
    @BindView(R.id.rv_open_add)
    RecyclerView rvOpenAdd;
    @BindView(R.id.rv_the_add)
    RecyclerView rvTheAdd;
    /**
     * Both fields use the same adapter class. setOpen in setAddressPos marks which list each one
     * shows.
     */
    private OpenAddressAdapter openAddressAdapter;
    private OpenAddressAdapter openAddressAdapter2;

    @Override
    protected void initUtils() {
        openAddressAdapter = new OpenAddressAdapter(this);
        openAddressAdapter2 = new OpenAddressAdapter(this);
    }

    @Override
    protected void initView() {
        tvAppTitle.setText("选择地区");
        rvOpenAdd.setLayoutManager(new GridLayoutManager(this, 4));
        rvOpenAdd.setAdapter(openAddressAdapter);
        rvTheAdd.setLayoutManager(new GridLayoutManager(this, 4));
        rvTheAdd.setAdapter(openAddressAdapter2);
        requestOpenAddress();
    }

    @Override
    protected void initListener() {
        // Any tap in the upper grid simply closes the screen.
        openAddressAdapter.setMyItemClickListener(pos -> {
            finish();
        });
    }

    @Override
    protected int getContentViewResourceId() {
        return R.layout.activity_open_address;
    }

    private void requestOpenAddress() {
        // Sends no parameters beyond the URL itself.
        postRequest(3017, ApiUrl.MY_BASE_URL + "region");
    }

    @Override
    protected void onHttpSuccess(int requestCode, String data) {
        super.onHttpSuccess(requestCode, data);
        switch (requestCode) {
            case 3017:
                setAddressPos(data);
                break;
        }
    }

    private void setAddressPos(String data) {
        try {
            Gson gson = new Gson();
            AddressBean addressBean = gson.fromJson(data, AddressBean.class);
            // A code of 0 counts as success, and any other code shows the server's msg. A null
            // data leaves both grids as they were.
            if (addressBean.code == 0) {
                if (addressBean.data != null) {
                    // setOpen(true) is paired with support and setOpen(false) with comming. Each
                    // adapter gets its flag before its data and refresh.
                    openAddressAdapter.setOpen(true);
                    openAddressAdapter.setDataList(addressBean.data.support);
                    openAddressAdapter.notifyDataSetChanged();

                    openAddressAdapter2.setOpen(false);
                    openAddressAdapter2.setDataList(addressBean.data.comming);
                    openAddressAdapter2.notifyDataSetChanged();
                }
            } else {
                alertToast(addressBean.msg);
            }
        } catch (Exception e) {
            e.printStackTrace();
            alertToast(R.string.error_json);
        }
    }


    @OnClick(R.id.iv_app_retuen)
    public void onViewClicked() {
        finish();
    }
}
