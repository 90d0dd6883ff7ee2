/*
 * Shows the member's coupon list and returns the chosen coupon to the caller. initView reads an
 * incoming position from the intent, using -1 for none, marks it in the adapter and requests the
 * list. onHttpSuccess fills the shared dataList and, when the incoming position fits, copies that
 * coupon's id, cate and amount. Item clicks overwrite those values and the position, and the
 * confirm text hands them back as result extras.
 */
package com.ixnevia.carport;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.ixnevia.R;
import com.ixnevia.activity.BaseActivity;
import com.ixnevia.adapter.SelectCouponsAdapter;
import com.ixnevia.api.ApiUrl;
import com.ixnevia.bean.CouponsBean;
import com.ixnevia.bean.UserInfo;
import com.ixnevia.network.Param;

import java.util.ArrayList;
import java.util.List;

/*
优惠券
 */
public class SelectCouponActivity extends BaseActivity {

    /**
     * The same list object is handed to the adapter, so an adapter position indexes straight into
     * it.
     */
    private List<CouponsBean.CouponsData> dataList;
    private SelectCouponsAdapter couponsAdapter;
    /**
     * The selected position, with -1 meaning no coupon; it drives the confirm text and is returned
     * as the selectpos extra.
     */
    private int selectpos;
    /**
     * id, cate and amount are "0" (no coupon) until an item is tapped, or until the list loads
     * with a position passed back in.
     */
    private String id = "0";
    private String cate = "0";
    private String amount = "0";

    /**
     * Filled by SelectCouponActivity_ViewBinding, which assigns these fields directly, so they
     * cannot be private.
     */
    @BindView(R.id.tv_app_title)
    TextView tvAppTitle;
    @BindView(R.id.txt_select_cou_click)
    TextView txtSelectCouClick;
    @BindView(R.id.rv_select_coupon)
    RecyclerView rvSelectCoupon;

    @Override
    protected int getContentViewResourceId() {
        return R.layout.activity_select_coupon;
    }

    @Override
    protected void initUtils() {
        couponsAdapter = new SelectCouponsAdapter(this);
        dataList = new ArrayList<>();
        tvAppTitle.setText("选择优惠券");
    }

    @Override
    protected void initView() {
        rvSelectCoupon.setLayoutManager(new LinearLayoutManager(this));
        rvSelectCoupon.setAdapter(couponsAdapter);
        // A caller that passes no selectpos gets -1, so the screen opens with no coupon chosen.
        selectpos = getIntent().getIntExtra("selectpos", -1);
        couponsAdapter.setSelectPos(selectpos);

        setTxtSelectCouClick();
        sendCouponsList();
    }

    @Override
    protected void initListener() {
        // The lambda's parameter shadows the field, which is why the field is updated explicitly
        // below. Any negative position resets the values to "0".
        couponsAdapter.setMyItemClickListener(selectpos -> {
            if (selectpos > -1) {
                id = dataList.get(selectpos).id;
                cate = dataList.get(selectpos).cate;
                amount = dataList.get(selectpos).amount;
            } else {
                id = "0";
                cate = "0";
                amount = "0";
            }
            this.selectpos = selectpos;
            setTxtSelectCouClick();
        });
    }

    private void setTxtSelectCouClick() {
        if (selectpos > -1) {
            txtSelectCouClick.setText("确定使用该优惠券");
        } else {
            txtSelectCouClick.setText("不使用优惠券");
        }
    }

    private void sendCouponsList() {
        // Request code 3020 ties this call to its branch in onHttpSuccess; only the first page of
        // ten coupons is requested.
        postRequest(3020, ApiUrl.MY_BASE_URL + "memberCouponList",
                new Param("session", UserInfo.getInstance().getSession()),
                new Param("cate", "0"),
                new Param("status", "1"),
                new Param("page_index", "0"),
                new Param("num", "10"));
    }

    @Override
    protected void onHttpSuccess(int request, String data) {
        super.onHttpSuccess(request, data);
        if (request == 3020) {
            try {
                CouponsBean couponsBean = new Gson().fromJson(data, CouponsBean.class);
                if (couponsBean.code == 0) {
                    if (couponsBean.data != null && !couponsBean.data.isEmpty()) {
                        rvSelectCoupon.setVisibility(View.VISIBLE);
                        // Appends rather than replaces, so each successful response adds to what
                        // is shown.
                        dataList.addAll(couponsBean.data);
                        couponsAdapter.setDataList(dataList);
                        couponsAdapter.notifyDataSetChanged();
                        // The bounds check keeps an incoming position from indexing past the
                        // loaded list. For example, selectpos 12 with 10 coupons leaves id, cate
                        // and amount at "0".
                        if (selectpos > -1 && selectpos < dataList.size()) {
                            id = dataList.get(selectpos).id;
                            cate = dataList.get(selectpos).cate;
                            amount = dataList.get(selectpos).amount;
                        }
                    }
                } else {
                    alertToast(couponsBean.msg);
                }
            } catch (Exception e) {
                alertToast(getResources().getString(R.string.error_json));
            }
        }
    }

    @OnClick({R.id.iv_app_retuen, R.id.txt_select_cou_click})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // The back button finishes without setting a result, so the caller receives
            // RESULT_CANCELED.
            case R.id.iv_app_retuen:
                finish();
                break;
            case R.id.txt_select_cou_click:
                // Confirm returns the current values even when no coupon is chosen; in that case
                // id, cate and amount are "0" and selectpos is -1.
                Intent intent = new Intent();
                intent.putExtra("id", id);
                intent.putExtra("cate", cate);
                intent.putExtra("amount", amount);
                intent.putExtra("selectpos", selectpos);
                setResult(RESULT_OK, intent);
                finish();
                break;
        }
    }
}
