/*
 * Shows one product's detail and starts the checkout for it. initUtils reads the id and wires the
 * RecyclerView adapter, initView posts request 4002, and the reply fills the adapter. The buy
 * button sends a logged-out user to login. It opens ConfirmOrderActivity when the cached auth
 * status is "2"; otherwise it fetches fresh auth data with request 2007 and repeats that check on
 * the reply.
 */
package com.ixnevia.malls;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.ixnevia.R;
import com.ixnevia.activity.BaseActivity;
import com.ixnevia.activity.LoginActivity;
import com.ixnevia.adapter.GoodsDetailAdapter;
import com.ixnevia.api.ApiUrl;
import com.ixnevia.bean.GoodsDetailBean;
import com.ixnevia.bean.MineBean;
import com.ixnevia.bean.UserInfo;
import com.ixnevia.myview.AuthenticationInfoDialog;
import com.ixnevia.network.Param;
import com.ixnevia.utils.Utils;

public class GoodsDetailActivity extends BaseActivity {
    @BindView(R.id.img_goods_detail_return)
    ImageView imgGoodsDetailReturn;
    @BindView(R.id.rv_goods_detail)
    RecyclerView rvGoodsDetail;
    @BindView(R.id.txt_goods_detail_click)
    TextView txtGoodsDetailClick;

    private GoodsDetailAdapter goodsDetailAdapter;
    private String detailId;//商品ID

    @Override
    protected int getContentViewResourceId() {
        return R.layout.activity_goods_detail;
    }

    @Override
    protected void initListener() {
    }

    @Override
    protected void initUtils() {
        // The caller supplies the product id under "id", and it is forwarded to
        // ConfirmOrderActivity as "goodsId".
        detailId = getIntent().getStringExtra("id");
        goodsDetailAdapter = new GoodsDetailAdapter(this);
        rvGoodsDetail.setLayoutManager(new LinearLayoutManager(this));
        rvGoodsDetail.setAdapter(goodsDetailAdapter);
    }

    @Override
    protected void initView() {
        getGoodDetail();
    }

    /**
     * 获取商品详情
     */
    private void getGoodDetail() {
        // model is always sent as "1", and the reply arrives as 4002.
        postRequest(4002, ApiUrl.MY_BASE_URL + "getProductDetail",
                new Param("id", detailId),
                new Param("model", "1"));
    }

    @Override
    protected void onHttpSuccess(int requestCode, String response) {
        super.onHttpSuccess(requestCode, response);
        // Stops progress for every reply, including 4002, which starts none.
        Utils.stopProgress();
        switch (requestCode) {
            case 2007:
                try {
                    Log.v("TAG","KKKK==="+response);
                    MineBean mineBean = new Gson().fromJson(response, MineBean.class);
                    // The three auth fields are saved first and then read back into the UserInfo
                    // singleton, so getAuthStauts reflects the fresh status before the check
                    // below.
                    if (mineBean.code == 0 && mineBean.data!=null) {
                            UserInfo.saveOtherParam(this, "authStatus", mineBean.data.auth_status);
                            UserInfo.saveOtherParam(this, "authIdCard", mineBean.data.auth_idcard);
                            UserInfo.saveOtherParam(this, "authDriving", mineBean.data.auth_driving);
                            UserInfo.readUserInfo(this, UserInfo.getInstance());

                            if ("2".equals(UserInfo.getInstance().getAuthStauts())) {
                                Intent intent = new Intent(this, ConfirmOrderActivity.class);
                                intent.putExtra("goodsId", detailId);
                                startActivity(intent);
                            } else {
                                // Any status other than "2" shows the authentication dialog
                                // instead of the checkout.
                                new AuthenticationInfoDialog(this).show();
                            }
                    }else{
                        alertToast(mineBean.msg);
                    }
                }catch (Exception e){
                    e.printStackTrace();
                    alertToast(R.string.error_json);
                }
                break;
            case 4002:
                try {

                    GoodsDetailBean goodsDetailBean = new Gson().fromJson(response, GoodsDetailBean.class);
                    // A non-zero code is ignored with no message. A zero code without a body shows
                    // a toast and closes the screen, and a missing data object lands in the catch
                    // with the parse toast.
                    if (goodsDetailBean.code == 0) {
                        if (goodsDetailBean.data.body != null) {
                            goodsDetailAdapter.setDetailData(goodsDetailBean.data);
                            goodsDetailAdapter.notifyDataSetChanged();
                        } else {
                            alertToast("商品获取失败");
                            finish();
                        }
                    }
                }catch (Exception e){
                    alertToast(getResources().getString(R.string.error_json));
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onHttpFailure(int requestCode) {
        super.onHttpFailure(requestCode);
        Utils.stopProgress();
        alertToast(getResources().getString(R.string.error_nonet));
    }

    @OnClick({R.id.img_goods_detail_return, R.id.txt_goods_detail_click})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_goods_detail_return:
                finish();
                break;
            case R.id.txt_goods_detail_click:
                // Login is checked first, so request 2007 is sent only with a session.
                if (UserInfo.getInstance().isLogin()) {
                    if ("2".equals(UserInfo.getInstance().getAuthStauts())) {//已认证
                        Intent intent = new Intent(this, ConfirmOrderActivity.class);
                        intent.putExtra("goodsId", detailId);
                        startActivity(intent);
                    } else {
                        //获取最新的认证信息，否则不准
                        Utils.showProgress(this);
                        // The reply is handled under 2007 in onHttpSuccess, which stops the
                        // progress and repeats the status check with the saved values.
                        postRequest(2007, ApiUrl.MY_BASE_URL + "getMemberAuth",
                                new Param("session", UserInfo.getInstance().getSession()));

                    }
                } else {
                    startActivity(new Intent(this, LoginActivity.class));
                }
                break;
        }
    }
}
