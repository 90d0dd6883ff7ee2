/*
 * Shows one product order, whose id arrives as the "id" extra, and offers contact, refund,
 * tracking and receipt confirmation. initUtils posts request 4004, and onHttpSuccess routes each
 * reply by request id. A 4004 reply fills the screen through setOrderData, a 4012 reply confirms
 * receipt and reloads the order, and a 3008 reply feeds data into the service dialog. setOrderData
 * also stores the image URL and express fields that the tracking button later passes to
 * LogisticsActivity. When the order changes here, through confirmed receipt or a refund form
 * returning RESULT_OK, the activity sets RESULT_OK so the opening list reloads.
 */
package com.ixnevia.malls;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.ixnevia.R;
import com.ixnevia.activity.BaseActivity;
import com.ixnevia.api.ApiUrl;
import com.ixnevia.bean.AboutMeBean;
import com.ixnevia.bean.AddAddressBean;
import com.ixnevia.bean.ConfirmOrderBean;
import com.ixnevia.bean.MallDetailBean;
import com.ixnevia.bean.UserInfo;
import com.ixnevia.myview.AskServiceDialog;
import com.ixnevia.myview.CommonDialog;
import com.ixnevia.network.Param;
import com.ixnevia.utils.GlideUtils;
import com.ixnevia.utils.Utils;

/**
 * Passed to AskServiceDialog as its ServiceData; getServiceData posts the request whose 3008 reply
 * is put into the dialog.
 */
public class OrderDetailActivity extends BaseActivity implements AskServiceDialog.ServiceData {


    @BindView(R.id.img_mall_head)
    ImageView imgMallHead;
    @BindView(R.id.txt_mall_name)
    TextView txtMallName;
    @BindView(R.id.txt_mall_address)
    TextView txtMallAddress;
    @BindView(R.id.linear_goods_detail_fun)
    LinearLayout linearGoodsDetailFun;
    @BindView(R.id.txt_order_detail_num)
    TextView txtOrderDetailNum;
    @BindView(R.id.txt_order_detail_click_1)
    TextView txtOrderDetailClick1;
    @BindView(R.id.txt_order_detail_click_2)
    TextView txtOrderDetailClick2;
    @BindView(R.id.txt_order_detail_click_3)
    TextView txtOrderDetailClick3;
    @BindView(R.id.txt_order_detail_click_4)
    TextView txtOrderDetailClick4;
    @BindView(R.id.cv_goods_detail_log)
    CardView cvGoodsDetailLog;
    @BindView(R.id.img_logistics_head)
    ImageView imgLogisticsHead;
    @BindView(R.id.txt_logistics_address)
    TextView txtLogisticsAddress;
    @BindView(R.id.txt_logistics_type)
    TextView txtLogisticsType;
    @BindView(R.id.linear_order_detail_log)
    LinearLayout linearOrderDetailLog;
    @BindView(R.id.txt_order_detail_remark)
    TextView txtOrderDetailRemark;
    @BindView(R.id.txt_order_detail_time)
    TextView txtOrderDetailTime;
    @BindView(R.id.linear_order_detail_remark)
    LinearLayout linearOrderDetailRemark;
    @BindView(R.id.txt_order_detail_style)
    TextView txtOrderDetailStyle;
    @BindView(R.id.txt_order_detail_all)
    TextView txtOrderDetailAll;
    @BindView(R.id.txt_order_detail_integral)
    TextView txtOrderDetailIntegral;
    @BindView(R.id.tv_app_title)
    TextView tvAppTitle;
    @BindView(R.id.txt_address_name)
    TextView txtAddressName;

    /**
     * Sent with requests 4004 and 4012 and passed on to the refund form.
     */
    private String orderId;
    /**
     * Set from the last detail reply; the tracking button needs both this and expressCompany to be
     * non-empty.
     */
    private String expressNo;
    private String expressCompany;
    private String mallUrl,payMoney;//商品图片，支付价格
    /**
     * Created by showAskServiceDialog; the 3008 reply writes into it.
     */
    private AskServiceDialog askServiceDialog;

    @Override
    protected int getContentViewResourceId() {
        return R.layout.activity_order_detail;
    }

    @Override
    protected void initUtils() {
        orderId = getIntent().getStringExtra("id");
        // The id must be read before getOrderDetail, which sends it.
        getOrderDetail();

    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initListener() {

    }

    private void getOrderDetail(){
        postRequest(4004,ApiUrl.MY_BASE_URL + "productOrderInfo",new Param("session", UserInfo.getInstance().getSession()),new Param("id",orderId));
    }

    @Override
    protected void onHttpSuccess(int requestId, String response) {
        super.onHttpSuccess(requestId, response);
        switch (requestId){
            case 4004:
                try{
                    MallDetailBean bean = new Gson().fromJson(response,MallDetailBean.class);
                    // A non-zero code shows the server's msg and leaves the screen as it was.
                    if (bean.code == 0){
                        setOrderData(bean.data);
                    } else {
                        alertToast(bean.msg);
                    }
                }catch (Exception e){
                    e.printStackTrace();
                    alertToast(getResources().getString(R.string.error_json));
                }
                break;
            case 4012:
                try {
                    AddAddressBean bean = new Gson().fromJson(response,AddAddressBean.class);
                    if (bean.code == 0){
                        // The result is marked OK before the reload, so the list screen refreshes
                        // when this one closes.
                        setResult(RESULT_OK);
                        alertToast(bean.data);
                        getOrderDetail();
                    } else {
                        alertToast(bean.msg);
                    }
                } catch (Exception e){
                    e.printStackTrace();
                    alertToast(getResources().getString(R.string.error_nonet));
                }
                break;
            case 3008:
                try{
                    AboutMeBean bean = new Gson().fromJson(response,AboutMeBean.class);
                    // Data reaches the dialog only on code 0 with non-null data; otherwise the
                    // server message is shown.
                    if (bean.code == 0 && bean.data != null){
                        askServiceDialog.setData(bean.data);
                    } else{
                        alertToast(bean.msg);
                    }
                }catch (Exception e){
                    e.printStackTrace();
                    alertToast(R.string.error_json);
                }
                break;
        }
    }
    
    /**
     * Order fields come from data; product and address come from the snapshot JSON. Any exception
     * stops the rest of the update and shows the data error. Views set before it keep their new
     * values, and the rest keep their old ones.
     */
    private void setOrderData(final MallDetailBean.MallDetailData data){
        try{
            // snapshot is a JSON string inside the order, parsed on its own into the shape that
            // holds address and product.
            ConfirmOrderBean.ConfirmOrderData confirmOrderData = new Gson().fromJson(data.snapshot,ConfirmOrderBean.ConfirmOrderData.class);
            // With an address the card shows "name  phone" and the address line; without one the
            // card is hidden.
            if (confirmOrderData.address!= null){
                cvGoodsDetailLog.setVisibility(View.VISIBLE);
                txtAddressName.setText(String.format("%s  %s",confirmOrderData.address.username,confirmOrderData.address.phone));
                txtMallAddress.setText(confirmOrderData.address.address);
            } else{
                cvGoodsDetailLog.setVisibility(View.GONE);
            }
            //商品信息
            txtMallName.setText(confirmOrderData.product.title);
            // With imgurl "img" and cover "a.jpg" this gives "img/a.jpg"; the same URL is later
            // handed to the tracking screen.
            mallUrl = data.imgurl + "/" + confirmOrderData.product.cover;
            GlideUtils.loadImageView(this, mallUrl, imgMallHead);
            //价格
            payMoney = Utils.delPoint(data.amount);
            // Points and payMoney are compared as strings with "0". 200 points and 5 give
            // "200积分+5元", money only gives "5元" with "0积分", and points only gives "200积分"; when
            // both are "0" neither text is touched.
            if (!data.integral.equals("0") && !payMoney.equals("0")){
                txtOrderDetailAll.setText(String.format("%s积分+%s元",data.integral,payMoney));
                txtOrderDetailIntegral.setText(String.format("%s积分",data.integral));
            } else if (!payMoney.equals("0")){
                txtOrderDetailAll.setText(String.format("%s元",payMoney));
                txtOrderDetailIntegral.setText("0积分");
            } else if (!data.integral.equals("0")){
                txtOrderDetailAll.setText(String.format("%s积分",data.integral));
                txtOrderDetailIntegral.setText(String.format("%s积分",data.integral));
            }
            //物流信息默认
            txtLogisticsAddress.setText(data.status_desc);
            txtLogisticsType.setText(data.status_text);
            
            // The confirm-receipt button shows only for status "30".
            if (data.status.equals("30")){
                txtOrderDetailClick4.setVisibility(View.VISIBLE);
            } else{
                txtOrderDetailClick4.setVisibility(View.GONE);
            }
            //隐藏按钮
            if (data.status.equals("10") || data.status.equals("15") || data.status.equals("20")){
                // These hides are not final: a non-empty express number shows the tracking button
                // again, and the refund button is decided again below.
                txtOrderDetailClick2.setVisibility(View.GONE);
                txtOrderDetailClick3.setVisibility(View.GONE);
            }
            
            // For other statuses with no express number, the tracking button keeps whatever
            // visibility it already had.
            if (data.express_no!= null && !data.express_no.isEmpty()){
                txtOrderDetailClick3.setVisibility(View.VISIBLE);
            }

            //仅在允许退款时显示退款按钮
            if (data.allow_refund.equals("1")){
                // allow_refund "1" shows the refund button and any other value hides it, whatever
                // the status check above did.
                txtOrderDetailClick2.setVisibility(View.VISIBLE);
            }else{
                txtOrderDetailClick2.setVisibility(View.GONE);
            }

            //物流
            switch (data.status_icon){
                // Icons exist for "1" to "4"; any other value leaves the previous image in place.
                case "1":
                    GlideUtils.loadImageView(this, R.drawable.icon_order_status_1, imgLogisticsHead);
                    break;
                case "2":
                    GlideUtils.loadImageView(this, R.drawable.icon_order_status_2, imgLogisticsHead);
                    break;
                case "3":
                    GlideUtils.loadImageView(this, R.drawable.icon_order_status_3, imgLogisticsHead);
                    break;
                case "4":
                    GlideUtils.loadImageView(this, R.drawable.icon_order_status_4, imgLogisticsHead);
                    break;
            }
            //处理退款状态按钮
            switch (data.status) {
                // Refund statuses 50, 55, 58 and 95 force the refund button visible, selected and
                // relabelled, overriding allow_refund; the click handler ignores these labels.
                case "50":
                    txtOrderDetailClick2.setVisibility(View.VISIBLE);
                    txtOrderDetailClick2.setSelected(true);
                    txtOrderDetailClick2.setText("审核中");
                    break;
                case "55":
                    txtOrderDetailClick2.setVisibility(View.VISIBLE);
                    txtOrderDetailClick2.setSelected(true);
                    txtOrderDetailClick2.setText("审核失败");
                    break;
                case "58":
                    txtOrderDetailClick2.setVisibility(View.VISIBLE);
                    txtOrderDetailClick2.setSelected(true);
                    txtOrderDetailClick2.setText("审核通过");
                    break;
                case "95":
                    txtOrderDetailClick2.setVisibility(View.VISIBLE);
                    txtOrderDetailClick2.setSelected(true);
                    txtOrderDetailClick2.setText("已退款");
                    break;
            }
            //物流点击信息
            expressNo = data.express_no;
            // Stored for the tracking button; a failure earlier in this method leaves the previous
            // values in place.
            expressCompany = data.express_company;
            //订单编号
            txtOrderDetailNum.setText(data.order_no);
            txtOrderDetailTime.setText(data.create_time);
            txtOrderDetailRemark.setText(data.memo);

        }catch (Exception e){
            e.printStackTrace();
            alertToast(R.string.error_json);
        }
    }

    /**
     * Reuses the existing dialog when it is hidden; when none exists or the current one is already
     * showing, a new one is built with this activity as its data source.
     */
    private void showAskServiceDialog() {
        if (askServiceDialog != null && !askServiceDialog.isShowing()) {
            askServiceDialog.show();
        } else {
            askServiceDialog = new AskServiceDialog(this);
            askServiceDialog.setServiceData(this);
            askServiceDialog.show();
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Code 1001 comes back from the refund form; passing RESULT_OK on lets the list reload
        // too, and the order is fetched again.
        if (requestCode == 1001 && resultCode == RESULT_OK) {
            setResult(RESULT_OK);
            getOrderDetail();
        }
    }

    /**
     * The style text and click 1 both open the service dialog; clicks 2 to 4 handle refund,
     * tracking and receipt confirmation.
     */
    @OnClick({R.id.iv_app_retuen, R.id.txt_order_detail_style, R.id.txt_order_detail_click_1, R.id.txt_order_detail_click_2, R.id.txt_order_detail_click_3, R.id.txt_order_detail_click_4})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_app_retuen:
                finish();
                break;
            case R.id.txt_order_detail_style:
                //联系客服
                showAskServiceDialog();
                break;
            case R.id.txt_order_detail_click_1:
                showAskServiceDialog();
                break;
            case R.id.txt_order_detail_click_2:
                //申请退款
                if (txtOrderDetailClick2.getText().toString().equals("申请退款")){
                    // The label decides the action: only 申请退款 opens the form, under request code
                    // 1001, which onActivityResult handles.
                    Intent applyIntent = new Intent(OrderDetailActivity.this,ApplyRefundActivity.class);
                    applyIntent.putExtra("orderId",orderId);
                    startActivityForResult(applyIntent,1001);
                }
                break;
            case R.id.txt_order_detail_click_3:
                //物流信息
                if (!TextUtils.isEmpty(expressNo) && !TextUtils.isEmpty(expressCompany)){
                    // Both express fields must be non-empty; mallUrl is still null if setOrderData
                    // failed before building it.
                    Intent intent = new Intent(OrderDetailActivity.this,LogisticsActivity.class);
                    intent.putExtra("mallUrl",mallUrl);
                    intent.putExtra("license_num",expressNo);
                    intent.putExtra("brand",expressCompany);
                    startActivity(intent);
                } else{
                    alertToast("物流信息未生成或已删除");
                }
                break;
            case R.id.txt_order_detail_click_4:
                //确认收货
                CommonDialog commonDialog = new CommonDialog(this,"确认收到货物","取消","确定",
                        v->{
                            // The listener handed to CommonDialog posts request 4012 for this
                            // order, and onHttpSuccess handles its reply.
                            postRequest(4012,ApiUrl.MY_BASE_URL + "productReceived",new Param("session", UserInfo.getInstance().getSession()),
                                    new Param("id",orderId));
                        })
                        ;
                commonDialog.show();     
                break;
        }
    }

    @Override
    public void getServiceData() {
        // Posts with no parameters; the 3008 reply is passed to askServiceDialog.setData.
        postRequest(3008, ApiUrl.MY_BASE_URL + "getAbout");
    }
}
