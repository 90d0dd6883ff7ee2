/*
 * Refund-request screen for one order, whose id arrives in the "orderId" intent extra. On start it
 * posts request 4015 to load the product title, image, refundable amount and the goods-status and
 * reason options; onHttpSuccess routes each response by its request code. The user picks one
 * option from each list in a shared ApplyRefundDialog, which stores the chosen id as the
 * TextView's tag, and may attach up to three photos held in selectList and shown by the adapter.
 * Submitting asks for confirmation, then posts request 4014 with the ids, remark and Base64
 * images; success returns RESULT_OK and closes the screen.
 */
package com.ixnevia.malls;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.ixnevia.R;
import com.ixnevia.activity.BaseActivity;
import com.ixnevia.adapter.ApplyRefundAdapter;
import com.ixnevia.api.ApiUrl;
import com.ixnevia.bean.AddAddressBean;
import com.ixnevia.bean.PreRefundBean;
import com.ixnevia.bean.UserInfo;
import com.ixnevia.myview.ApplyRefundDialog;
import com.ixnevia.myview.CommonDialog;
import com.ixnevia.myview.UpHeadDialog;
import com.ixnevia.network.Param;
import com.ixnevia.utils.GlideEngine;
import com.ixnevia.utils.GlideUtils;
import com.ixnevia.utils.ImageUtil;
import com.ixnevia.utils.ToastUtils;
import com.ixnevia.utils.Utils;

import java.util.ArrayList;
import java.util.List;

/**
 * 申请退款
 */
public class ApplyRefundActivity extends BaseActivity {

    @BindView(R.id.tv_app_title)
    TextView tvAppTitle;
    @BindView(R.id.img_mall_head)
    ImageView imgMallHead;
    @BindView(R.id.txt_mall_name)
    TextView txtMallName;
    @BindView(R.id.txt_mall_des)
    TextView txtMallDes;
    @BindView(R.id.txt_refund_status)
    TextView txtRefundStatus;
    @BindView(R.id.txt_refund_why)
    TextView txtRefundWhy;
    @BindView(R.id.txt_refund_money)
    TextView txtRefundMoney;
    @BindView(R.id.edt_refund_remark)
    EditText edtRefundRemark;
    @BindView(R.id.rv_photo_credentials)
    RecyclerView rvPhotoCredentials;
    @BindView(R.id.btn_sub_refund)
    Button btnSubRefund;

    /**
     * Order id from the launching intent, sent as "id" in both requests.
     */
    private String orderId;
    private UpHeadDialog upHeadDialog;
    /**
     * goodsStatusList holds the goods-status options (express) and reasonList the refund reasons. Both
     * stay null until request 4015 succeeds.
     */
    private List<PreRefundBean.SubsetsData> goodsStatusList;
    private List<PreRefundBean.SubsetsData> reasonList;
    /**
     * Photos chosen so far, replaced by gallery results and appended to by camera results; the
     * adapter displays this list and subRefundMoney uploads it in order.
     */
    private List<LocalMedia> selectList;

    private ApplyRefundAdapter applyRefundAdapter;
    private ApplyRefundDialog applyRefundDialog;


    @Override
    protected int getContentViewResourceId() {
        return R.layout.activity_apply_refund;
    }

    @Override
    protected void initUtils() {
        tvAppTitle.setText("申请退款");
        orderId = getIntent().getStringExtra("orderId");
        upHeadDialog = new UpHeadDialog(this);
        selectList = new ArrayList<>();
        applyRefundAdapter = new ApplyRefundAdapter(this);
        rvPhotoCredentials.setLayoutManager(new GridLayoutManager(this, 3));
        rvPhotoCredentials.setAdapter(applyRefundAdapter);
        applyRefundDialog = new ApplyRefundDialog(this);
    }

    @Override
    protected void initView() {
        preRefundMoney();
    }

    @Override
    protected void initListener() {
        upHeadDialog.setUpHeadListener(new UpHeadDialog.UpHeadListener() {
            @Override
            public void photo() {
                // Gallery pick in multiple mode, opened with the current photos preselected and
                // capped at 3, so its result is the whole new selection.
                PictureSelector.create(ApplyRefundActivity.this)
                        .openGallery(PictureMimeType.ofImage())
                        .imageEngine(GlideEngine.createGlideEngine())
                        .selectionMode(PictureConfig.MULTIPLE)
                        .selectionData(selectList)
                        .isCamera(false)
                        .maxSelectNum(3)
                        .minSelectNum(1)
                        .isEnableCrop(false)
                        .forResult(PictureConfig.CHOOSE_REQUEST);
            }

            @Override
            public void camera() {
                // Camera capture returns the new shot, which onActivityResult appends to the
                // existing list.
                PictureSelector.create(ApplyRefundActivity.this)
                        .openCamera(PictureMimeType.ofImage())
                        .imageEngine(GlideEngine.createGlideEngine())
                        .forResult(PictureConfig.REQUEST_CAMERA);
            }
        });
        // Tapping a photo opens a full-screen preview of selectList starting at that position,
        // with download disabled.
        applyRefundAdapter.setMyItemClickListener(position -> {
            PictureSelector.create(ApplyRefundActivity.this)
                    .themeStyle(R.style.picture_default_style)
                    .isNotPreviewDownload(true)
                    .imageEngine(GlideEngine.createGlideEngine())
                    .openExternalPreview(position, selectList);
        });
        // The add tile opens the gallery/camera chooser only while fewer than three photos are
        // attached.
        applyRefundAdapter.setCreateAddPhotoListener(() -> {
            if (selectList != null && selectList.size() < 3) {
                upHeadDialog.show();
            } else {
                ToastUtils.show("最多3张图片");
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result other than RESULT_OK, such as a cancelled picker, leaves the photos
        // unchanged.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case PictureConfig.CHOOSE_REQUEST:
                    // The gallery result replaces the list wholesale: because the picker opened
                    // with selectList preselected, kept photos come back in it and deselected ones
                    // drop out.
                    if (selectList != null) {
                        selectList.clear();
                    }
                    selectList = PictureSelector.obtainMultipleResult(data);
                    applyRefundAdapter.setDataList(selectList);
                    applyRefundAdapter.notifyDataSetChanged();
                    break;
                case PictureConfig.REQUEST_CAMERA:
                    // Checks the count before adding: with 2 photos a new shot makes 3; with 3
                    // already, the shot is dropped and a toast is shown.
                    if (selectList != null && selectList.size() < 3) {
                        selectList.addAll(PictureSelector.obtainMultipleResult(data));
                        applyRefundAdapter.setDataList(selectList);
                        applyRefundAdapter.notifyDataSetChanged();
                    } else {
                        ToastUtils.show("数量超出");
                    }
                    break;
            }
        }
    }


    @Override
    protected void onHttpStart(int what) {
        super.onHttpStart(what);
    }


    @Override
    protected void onHttpSuccess(int what, String response) {
        super.onHttpSuccess(what, response);
        // The progress indicator is stopped for every response before branching on the request
        // code.
        Utils.stopProgress();
        switch (what) {
            case 4014:   //提交退款申请
                try {
                    // The submit response is parsed with AddAddressBean; code 0 means accepted,
                    // and its data is shown as the toast.
                    AddAddressBean bean = new Gson().fromJson(response, AddAddressBean.class);
                    if (bean.code == 0) {
                        alertToast(bean.data);
                        // RESULT_OK tells the launching screen the refund was accepted before this
                        // screen closes.
                        setResult(RESULT_OK);
                        finish();
                    } else {
                        alertToast(bean.msg);
                    }
                } catch (Exception e) {
                    // Any parse failure or missing field ends here and shows the generic
                    // JSON-error text.
                    e.printStackTrace();
                    alertToast(getResources().getString(R.string.error_json));
                }
                break;
            case 4015:   //预退款数据
                try {
                    PreRefundBean bean = new Gson().fromJson(response, PreRefundBean.class);
                    if (bean.code == 0) {
                        txtMallName.setText(bean.data.title);
                        String funMoney = Utils.delPoint(bean.data.amount);
                        // Builds the amount from points (integral) and money: integral "100" with
                        // funMoney "20" shows "100积分+20元"; integral "0" shows "20元"; funMoney "0"
                        // shows "100积分"; both "0" leave the layout's text.
                        if (!bean.data.integral.equals("0") && !funMoney.equals("0")) {
                            txtRefundMoney.setText(String.format("%s积分+%s元", bean.data.integral, funMoney));
                        } else if (!funMoney.equals("0")) {
                            txtRefundMoney.setText(String.format("%s元", funMoney));
                        } else if (!bean.data.integral.equals("0")) {
                            txtRefundMoney.setText(String.format("%s积分", bean.data.integral));
                        }
                        // The image address is imgurl and cover joined by a single slash.
                        GlideUtils.loadImageView(this, String.format("%s/%s", bean.data.imgurl, bean.data.cover), imgMallHead);
                        goodsStatusList = bean.data.express;
                        reasonList = bean.data.reason;
                    } else {
                        alertToast(bean.msg);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    alertToast(getResources().getString(R.string.error_json));
                }
                break;

        }
    }


    @Override
    protected void onHttpFailure(int what) {
        super.onHttpFailure(what);
        Utils.stopProgress();
        // Any failed request, whatever its code, stops the progress indicator and shows the
        // no-network text.
        alertToast(getResources().getString(R.string.error_nonet));
    }


    //预退款数据
    private void preRefundMoney() {
        // Posts the session and order id; the response comes back to onHttpSuccess under code
        // 4015.
        String url = ApiUrl.MY_BASE_URL + "productrefund";
        postRequest(4015, url,
                new Param("session", UserInfo.getInstance().getSession()),
                new Param("id", orderId));
    }

    //提交退款申请
    private void subRefundMoney() {
        // Needs both option TextViews to carry a tag, which the option callbacks in onViewClicked
        // set; onViewClicked only reaches this path once neither shows the placeholder text.
        Utils.showProgress(this);
        List<Param> params = new ArrayList<>();
        String session = UserInfo.getInstance().getSession();
        params.add(new Param("session", session));
        params.add(new Param("id", orderId));
        String goodsStatus = txtRefundStatus.getTag().toString();
        // status carries the goods-status id, refund the reason id, and reason the free-text
        // remark.
        params.add(new Param("status", goodsStatus));
        String reason = txtRefundWhy.getTag().toString();
        params.add(new Param("refund", reason));
        String des = edtRefundRemark.getText().toString();
        params.add(new Param("reason", des));
        for (int i = 0; i < selectList.size(); i++) {
            String file = ImageUtil.getBase64ImgByFilePath(this, selectList.get(i).getPath());
            // The first photo goes out as pic and later ones as pic2 and pic3, so three photos
            // give pic, pic2, pic3, each a data URI with the JPEG Base64 prefix.
            if (i == 0) {
                params.add(new Param("pic", "data:image/jpg;base64," + file));
            } else {
                params.add(new Param("pic" + (i + 1), "data:image/jpg;base64," + file));
            }
        }
        Param[] paramsArray = new Param[params.size()];
        params.toArray(paramsArray);
        String url = ApiUrl.MY_BASE_URL + "productrefundsubmit";
        postRequest(4014, url, paramsArray);
    }

    private void confirmOrderDialog() {
        // Submission happens only through this dialog's click listener, so nothing is sent until
        // the user responds to it.
        new CommonDialog(this, "确认提交", "取消", "确定", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                subRefundMoney();
            }
        }).show();
    }

    @OnClick({R.id.btn_sub_refund, R.id.iv_app_retuen, R.id.txt_refund_status, R.id.txt_refund_why})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_sub_refund:
                // Validation relies on the placeholder 请选择: it changes only when an option is
                // picked, which also sets the tag that subRefundMoney reads.
                if (txtRefundStatus.getText().toString().equals("请选择")) {
                    alertToast("请选择货物状态");
                } else if (txtRefundWhy.getText().toString().equals("请选择")) {
                    alertToast("请选择退款原因");
                } else {
                    confirmOrderDialog();
                }
                break;
            case R.id.iv_app_retuen:
                finish();
                break;
            case R.id.txt_refund_status:  //货物状态
                // The shared dialog is refilled with this list on each open; a picked value
                // arrives as "text,id", so "Received,2" shows Received and stores 2 as the tag.
                applyRefundDialog.setDataList(goodsStatusList, value -> {
                    String[] s = value.split(",");
                    txtRefundStatus.setText(s[0]);
                    txtRefundStatus.setTag(s[1]);
                    if (applyRefundDialog.isShowing()) {
                        applyRefundDialog.dismiss();
                    }
                });
                applyRefundDialog.show();
                break;
            case R.id.txt_refund_why:  //退款原因
                // Same dialog, now filled with the reasons; the chosen id lands on txtRefundWhy's
                // tag and is sent as the refund parameter.
                applyRefundDialog.setDataList(reasonList, value -> {
                    String[] s = value.split(",");
                    txtRefundWhy.setText(s[0]);
                    txtRefundWhy.setTag(s[1]);
                    if (applyRefundDialog.isShowing()) {
                        applyRefundDialog.dismiss();
                    }
                });
                applyRefundDialog.show();
                break;
        }
    }
}
