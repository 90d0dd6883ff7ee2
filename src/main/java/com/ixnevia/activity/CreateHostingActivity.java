/*
 * Collects a vehicle hosting application and sends it to the server. The brand list is fetched
 * with tag 1201 when the view is built, and again on a brand tap while the list is still empty.
 * Photos come back from CreateAddPhotoActivity under request code 1010 and replace the current
 * selection. submit checks the fields in a fixed order and then posts tag 1202 with the photos as
 * base64 data URIs. onHttpSuccess dispatches on the tag, while onHttpFailure stops the progress
 * dialog and shows the no-network toast for either tag.
 */
package com.ixnevia.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.Gson;
import com.luck.picture.lib.entity.LocalMedia;
import com.ixnevia.R;
import com.ixnevia.api.ApiUrl;
import com.ixnevia.bean.BaseResultBean;
import com.ixnevia.bean.CarTypeBean;
import com.ixnevia.bean.UserInfo;
import com.ixnevia.network.Param;
import com.ixnevia.utils.ImageUtil;
import com.ixnevia.utils.Utils;

import java.util.ArrayList;
import java.util.List;

/**
 * @name 车辆托管申请：品牌（服务器品牌列表）、车型、车牌、里程、联系电话、备注、车辆照片(最多5张)
 * 请求: 1201 品牌列表 getCarBrands, 1202 提交 hostingApply
 */
public class CreateHostingActivity extends BaseActivity implements View.OnClickListener {

    private TextView tvBrand, tvPhoto;
    private EditText etModel, etPlate, etMileage, etPhone, etRemark;

    /**
     * Starts empty and is replaced as a whole by the server list after a successful 1201. While it
     * is empty, a brand tap refetches the list instead of opening the picker.
     */
    private List<String> brands = new ArrayList<>();
    /**
     * Sent to the picker as "sendSelect" and replaced by the picker's "carPicture" result.
     */
    private ArrayList<LocalMedia> selectList = new ArrayList<>();

    @Override
    protected int getContentViewResourceId() {
        return R.layout.activity_create_hosting;
    }

    @Override
    protected void initUtils() {
    }

    @Override
    protected void initView() {
        ((TextView) findViewById(R.id.tv_app_title)).setText("车辆托管");
        tvBrand = findViewById(R.id.tv_hosting_brand);
        tvPhoto = findViewById(R.id.tv_hosting_photo);
        etModel = findViewById(R.id.et_hosting_model);
        etPlate = findViewById(R.id.et_hosting_plate);
        etMileage = findViewById(R.id.et_hosting_mileage);
        etPhone = findViewById(R.id.et_hosting_phone);
        etRemark = findViewById(R.id.et_hosting_remark);
        // Fetched up front so the brand dialog can open on the first tap.
        postRequest(1201, ApiUrl.MY_BASE_URL + "getCarBrands");
    }

    @Override
    protected void initListener() {
        findViewById(R.id.iv_app_retuen).setOnClickListener(this);
        findViewById(R.id.tv_hosting_submit).setOnClickListener(this);
        tvBrand.setOnClickListener(this);
        tvPhoto.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_app_retuen:
                finish();
                break;
            case R.id.tv_hosting_brand:
                // Covers a first fetch that failed or has not returned yet; the user has to tap
                // again once the list arrives.
                if (brands.isEmpty()) {
                    postRequest(1201, ApiUrl.MY_BASE_URL + "getCarBrands");
                    break;
                }
                // The dialog item index `which` matches the brands index, so the label shows the
                // brand that was picked.
                new AlertDialog.Builder(this).setTitle("选择品牌")
                        .setItems(brands.toArray(new String[0]), (dialog, which) -> tvBrand.setText(brands.get(which)))
                        .show();
                break;
            case R.id.tv_hosting_photo:
                Intent intent = new Intent(this, CreateAddPhotoActivity.class);
                intent.putParcelableArrayListExtra("sendSelect", selectList);
                // The request code 1010 is matched in onActivityResult.
                startActivityForResult(intent, 1010);
                break;
            case R.id.tv_hosting_submit:
                submit();
                break;
            default:
                break;
        }
    }

    /**
     * The checks run in this order: brand, model, phone, at least one photo, logged in. The first
     * one that fails shows a toast (or opens login) and nothing is sent. Plate, mileage and remark
     * are optional and are sent as trimmed strings, possibly empty.
     */
    private void submit() {
        String brand = tvBrand.getText().toString();
        String phone = etPhone.getText().toString().trim();
        if (TextUtils.isEmpty(brand)) {
            alertToast("请选择品牌");
        } else if (TextUtils.isEmpty(etModel.getText().toString().trim())) {
            alertToast("请输入车型");
        } else if (!phone.matches("\\d{11}")) {
            alertToast("请输入正确的手机号");
        } else if (selectList.isEmpty()) {
            alertToast("*请添加车辆图片");
        } else if (!UserInfo.getInstance().isLogin()) {
            startActivity(new Intent(this, LoginActivity.class));
        } else {
            // This dialog is closed in onHttpSuccess for tag 1202 or in onHttpFailure.
            Utils.showProgress(this);
            List<Param> params = new ArrayList<>();
            params.add(new Param("session", UserInfo.getInstance().getSession()));
            params.add(new Param("brand", brand));
            params.add(new Param("model", etModel.getText().toString().trim()));
            params.add(new Param("plate", etPlate.getText().toString().trim()));
            params.add(new Param("mileage", etMileage.getText().toString().trim()));
            params.add(new Param("phone", phone));
            params.add(new Param("remark", etRemark.getText().toString().trim()));
            // 第一张为 pic，其后为 pic2..pic5
            for (int i = 0; i < selectList.size(); i++) {
                // Each image is encoded from getPath, the original file, not the cut path.
                String base64Img = ImageUtil.getBase64ImgByFilePath(this, selectList.get(i).getPath());
                // With i + 1, the second image becomes pic2, so no pic1 key is ever sent. Three
                // photos give pic, pic2, pic3.
                params.add(new Param(i == 0 ? "pic" : "pic" + (i + 1), "data:image/jpg;base64," + base64Img));
            }
            postRequest(1202, ApiUrl.MY_BASE_URL + "hostingApply", params.toArray(new Param[0]));
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled result or missing data leaves the previous selection as it was; a null list
        // does the same.
        if (requestCode == 1010 && resultCode == RESULT_OK && data != null) {
            ArrayList<LocalMedia> list = data.getParcelableArrayListExtra("carPicture");
            if (list != null) {
                selectList = list;
                // For example, three returned photos set the label to 已选3张.
                tvPhoto.setText("已选" + selectList.size() + "张");
            }
        }
    }

    @Override
    protected void onHttpSuccess(int tag, String json) {
        super.onHttpSuccess(tag, json);
        try {
            // No stopProgress call here, because no progress dialog is shown for 1201.
            if (tag == 1201) {
                CarTypeBean bean = new Gson().fromJson(json, CarTypeBean.class);
                // On any failure the server message is shown and the previous brand list is kept.
                if (bean.code == 0 && bean.data != null && bean.data.brands != null) {
                    brands = bean.data.brands;
                } else {
                    alertToast(bean.msg);
                }
            } else if (tag == 1202) {
                Utils.stopProgress();
                BaseResultBean bean = new Gson().fromJson(json, BaseResultBean.class);
                if (bean.code == 0) {
                    alertToast("提交成功，请等待客服联系");
                    // The screen closes only when code is 0; otherwise the user stays on it to
                    // retry.
                    finish();
                } else {
                    alertToast(bean.msg);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            alertToast(R.string.error_json);
        }
    }

    @Override
    protected void onHttpFailure(int tag) {
        super.onHttpFailure(tag);
        // Runs for both tags, including 1201, for which no dialog was shown.
        Utils.stopProgress();
        alertToast(R.string.error_nonet);
    }
}
