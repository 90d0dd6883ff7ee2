/*
 * Lists the member's saved delivery addresses and lets the user pick one or add a new one.
 * initView requests the list (request 4022), and onHttpSuccess fills the adapter or shows the
 * no-data text. Adding (request 4021) validates the three inputs, posts them, and on success
 * clears the form and reloads the list. Tapping a row ends the page with RESULT_OK and the chosen
 * address's id, display name and address in the result intent. The request ids are the only link
 * between each request and its branch in onHttpSuccess.
 */
package com.ixnevia.malls;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.ixnevia.R;
import com.ixnevia.activity.BaseActivity;
import com.ixnevia.api.ApiUrl;
import com.ixnevia.base.ListBaseAdapter;
import com.ixnevia.base.SuperViewHolder;
import com.ixnevia.bean.AddAddressBean;
import com.ixnevia.bean.BaseResultBean;
import com.ixnevia.bean.ConfirmOrderBean;
import com.ixnevia.bean.UserInfo;
import com.ixnevia.network.Param;

import java.util.List;

/**
 * 收货地址：选择已有地址或新增地址，选中后以RESULT_OK返回addressId、name（姓名+电话）、address
 */
public class SelAddressActivity extends BaseActivity {

    /**
     * 地址列表，每条与确认订单里的默认地址同形
     */
    public static class AddressListBean extends BaseResultBean {
        /**
         * Parsed straight from the list response; it can be null or empty, which the list branch
         * treats as no data.
         */
        public List<ConfirmOrderBean.ConfirmOrderData.AddressData> data;
    }

    private EditText edtSelAddressName;
    private EditText edtSelAddressPhone;
    private EditText edtSelAddressDetail;
    private TextView txtSelAddressNoData;
    private ListBaseAdapter<ConfirmOrderBean.ConfirmOrderData.AddressData> addressAdapter;
    /**
     * 当前选中的地址id（确认订单传入）
     */
    private String addressId;

    @Override
    protected int getContentViewResourceId() {
        return R.layout.activity_sel_address;
    }

    @Override
    protected void initUtils() {
        ((TextView) findViewById(R.id.tv_app_title)).setText("收货地址");
        addressId = getIntent().getStringExtra("addressId");
        edtSelAddressName = findViewById(R.id.edt_sel_address_name);
        edtSelAddressPhone = findViewById(R.id.edt_sel_address_phone);
        edtSelAddressDetail = findViewById(R.id.edt_sel_address_detail);
        txtSelAddressNoData = findViewById(R.id.txt_sel_address_no_data);
        addressAdapter = new ListBaseAdapter<ConfirmOrderBean.ConfirmOrderData.AddressData>(this) {
            @Override
            public int getLayoutId() {
                return R.layout.item_sel_address;
            }

            @Override
            public void onBindItemHolder(SuperViewHolder holder, int position) {
                ConfirmOrderBean.ConfirmOrderData.AddressData data = mDataList.get(position);
                // For username "Li" and phone "13800000000" this gives "Li  13800000000"; the
                // "(当前)" suffix is added only to the displayed text, so the returned name never
                // carries it.
                String name = data.username + "  " + data.phone;
                holder.<TextView>getView(R.id.txt_item_address_name).setText(
                        data.id.equals(addressId) ? name + "  (当前)" : name);
                holder.<TextView>getView(R.id.txt_item_address_add).setText(data.address);
                // The row's own values are captured, so the result always matches the row that was
                // tapped.
                holder.itemView.setOnClickListener(v -> {
                    Intent intent = new Intent();
                    intent.putExtra("addressId", data.id);
                    intent.putExtra("name", name);
                    intent.putExtra("address", data.address);
                    setResult(RESULT_OK, intent);
                    finish();
                });
            }
        };
        RecyclerView rvSelAddress = findViewById(R.id.rv_sel_address);
        rvSelAddress.setLayoutManager(new LinearLayoutManager(this));
        rvSelAddress.setAdapter(addressAdapter);
    }

    @Override
    protected void initView() {
        getAddressList();
    }

    @Override
    protected void initListener() {
        findViewById(R.id.iv_app_retuen).setOnClickListener(v -> finish());
        findViewById(R.id.txt_sel_address_add).setOnClickListener(v -> {
            String name = edtSelAddressName.getText().toString().trim();
            String phone = edtSelAddressPhone.getText().toString().trim();
            String address = edtSelAddressDetail.getText().toString().trim();
            // Checked after trimming, so input made only of spaces counts as empty and no request
            // is sent.
            if (name.isEmpty() || phone.isEmpty() || address.isEmpty()) {
                alertToast("请填写收货人、电话和地址");
                return;
            }
            // Request id 4021 routes the response to the add branch of onHttpSuccess.
            postRequest(4021, ApiUrl.MY_BASE_URL + "memberAddressAdd",
                    new Param("session", UserInfo.getInstance().getSession()),
                    new Param("username", name), new Param("phone", phone), new Param("address", address));
        });
    }

    private void getAddressList() {
        // Request id 4022 routes the response to the list branch; it is sent both when the page
        // opens and after each successful add.
        postRequest(4022, ApiUrl.MY_BASE_URL + "memberAddressList",
                new Param("session", UserInfo.getInstance().getSession()));
    }

    @Override
    protected void onHttpSuccess(int requestId, String response) {
        super.onHttpSuccess(requestId, response);
        try {
            if (requestId == 4021) {//新增地址
                AddAddressBean bean = new Gson().fromJson(response, AddAddressBean.class);
                if (bean.code == 0) {
                    edtSelAddressName.setText("");
                    edtSelAddressPhone.setText("");
                    edtSelAddressDetail.setText("");
                    // Reloading the whole list is how a new address shows up; the add response
                    // itself is only checked for its code.
                    getAddressList();
                } else {
                    alertToast(bean.msg);
                }
            } else if (requestId == 4022) {//地址列表
                AddressListBean bean = new Gson().fromJson(response, AddressListBean.class);
                if (bean.code == 0) {
                    // The adapter is only given data when the list has items; on an empty list
                    // only the no-data text changes.
                    boolean empty = bean.data == null || bean.data.isEmpty();
                    txtSelAddressNoData.setVisibility(empty ? View.VISIBLE : View.GONE);
                    if (!empty) {
                        addressAdapter.setDataList(bean.data);
                    }
                } else {
                    alertToast(bean.msg);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            alertToast(getResources().getString(R.string.error_json));
        }
    }

    @Override
    protected void onHttpFailure(int requestId) {
        super.onHttpFailure(requestId);
        alertToast(getResources().getString(R.string.error_nonet));
    }
}
