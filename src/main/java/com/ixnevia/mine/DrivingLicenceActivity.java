/*
 * Collects a driving licence's two photos plus the holder's name and licence number, and submits
 * them to the server for verification. On start it asks for camera and storage permissions and
 * requests an OCR access token. Tapping a card image opens CameraActivity with a fixed output file
 * and a marker extra, and onActivityResult uses the echoed marker to decide which image view and
 * path field to update. Only the main-page photo goes to OCR driving-licence recognition, which
 * fills the name and number fields when the photo is upright. Submitting validates the input,
 * encodes both images off the UI thread and posts request 3007; the HTTP callbacks then close the
 * progress dialog, or on success code 0 wait five seconds, post an event and close the screen.
 */
package com.ixnevia.mine;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.baidu.ocr.sdk.OCR;
import com.baidu.ocr.sdk.OnResultListener;
import com.baidu.ocr.sdk.exception.OCRError;
import com.baidu.ocr.sdk.model.AccessToken;
import com.baidu.ocr.sdk.model.OcrRequestParams;
import com.baidu.ocr.sdk.model.OcrResponseResult;
import com.google.gson.Gson;
import com.ixnevia.R;
import com.ixnevia.activity.BaseActivity;
import com.ixnevia.api.ApiUrl;
import com.ixnevia.bean.DrivingAuthBean;
import com.ixnevia.bean.UserInfo;
import com.ixnevia.event.PersonalEvent;
import com.ixnevia.log.LogHelper;
import com.ixnevia.myview.MyProgressDialog;
import com.ixnevia.network.Param;
import com.ixnevia.utils.FileUtil;
import com.ixnevia.utils.GlideUtils;
import com.ixnevia.utils.ImageUtil;
import com.ixnevia.utils.ThreadPoolManager;
import com.ixnevia.utils.ToastUtils;
import com.ixnevia.utils.Utils;
import com.ypy.eventbus.EventBus;

import java.io.File;

import org.json.JSONObject;

/**
 * 驾驶证认证,OCR识别驾驶证信息
 */
public class DrivingLicenceActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.iv_app_retuen)
    ImageView mAppReturn;
    @BindView(R.id.tv_app_title)
    TextView mAppTitle;
    @BindView(R.id.iv_drving_card_front)
    ImageView mDrvingCardFront;   //驾驶证主证正面
    @BindView(R.id.iv_drving_card_back)
    ImageView mDrvingCardBack;    //驾驶证副证正面照片
    @BindView(R.id.et_drving_user_name)
    EditText mDrvingUserName;     //驾驶证人姓名
    @BindView(R.id.et_user_drving_id)
    EditText mUserDrvingId;    //驾驶证证件号码
    @BindView(R.id.tv_submit_user_drving)
    TextView mSubmitDrving;
    /********************拍照相关标志位********************************************/
    public static final String DRIVING_TYPE_FRONT_CARD = "drivingFrontCard";
    /**
     * Marker for the secondary page; its value "drivingBackCard" is used both as the extra's key
     * and as its expected value.
     */
    public static final String DRIVING_TYPE_BANK_CARD = "drivingBackCard";
    public static final int REQUEST_CODE_CAMERA = 101;
    private static final int PERMISSIONS_REQUEST_CAMERA = 100;
    /**
     * Null until a successful main-page camera result sets it; submitDriving refuses to send while
     * it is empty.
     */
    private String mCardFrontPath;
    private String mCardBackPath;
    /**
     * Shown when submit is tapped, and hidden on a validation failure, an HTTP failure, an error
     * response or after the post-success delay.
     */
    private MyProgressDialog progressDialog;

    @Override
    protected int getContentViewResourceId() {
        return R.layout.activity_driving_licence;
    }

    @Override
    protected void initUtils() {
        // Built once here, so the null checks elsewhere only matter if this runs after a click.
        progressDialog = new MyProgressDialog(this, "您的驾驶证信息已提交，信息正在处理中，请耐心等待5秒钟~");
    }

    @Override
    protected void initView() {
        mAppTitle.setText("驾驶认证");
        //请求拍照
        requestPermission(new String[]{Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE}, PERMISSIONS_REQUEST_CAMERA);
        //初始化获取OCR的token
        initOCRSDK();
    }

    @Override
    protected void initListener() {
        mAppReturn.setOnClickListener(this);
        mDrvingCardFront.setOnClickListener(this);
        mDrvingCardBack.setOnClickListener(this);
        mSubmitDrving.setOnClickListener(this);
    }

    @Override
    protected void onHttpStart(int requestId) {
        super.onHttpStart(requestId);
    }

    @Override
    protected void onHttpFailure(int requestId) {
        super.onHttpFailure(requestId);
        // 3007 is the request id that submitDriving passes to postRequest; other ids are left to
        // the base class.
        if (requestId == 3007) {  //驾驶证信息出错
            Utils.stopProgress();
            myProDismiss();
            alertToast("请检查数据重新上传");
        }
    }

    @Override
    protected void onHttpSuccess(int requestId, String responseJson) {
        super.onHttpSuccess(requestId, responseJson);
        if (requestId == 3007) {  //提交驾驶证信息数据
            try {
                DrivingAuthBean bean = new Gson().fromJson(responseJson, DrivingAuthBean.class);
                if (bean.code == 0) {    //如果提交成功
                    // On code 0 the dialog stays up for 5000 ms, the wait its message promises,
                    // then PersonalEvent(0) is posted and the activity finishes.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (progressDialog != null && progressDialog.isShowing()) {
                                progressDialog.dismiss();
                            }
                            EventBus.getDefault().post(new PersonalEvent(0));
                            finish();
                        }
                    }, 5000);
                } else {
                    Utils.stopProgress();
                    myProDismiss();
                    alertToast(bean.msg);
                }
            } catch (Exception e) {
                e.printStackTrace();
                Utils.stopProgress();
                myProDismiss();
                alertToast(R.string.error_json);
            }
        }
    }

    /**
     * 初始化OCR的SDK，用于获取token
     */
    private void initOCRSDK() {
        // The token is kept by the OCR singleton; onActivityResult reads it back from there to
        // decide whether to call this again.
        OCR.getInstance().initAccessToken(new OnResultListener<AccessToken>() {
            @Override
            public void onResult(AccessToken accessToken) {
                accessToken.getAccessToken();
            }

            @Override
            public void onError(OCRError error) {
                Log.e("-------获取ocrtoken失败", error.getMessage());
            }
        }, getApplicationContext());
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_app_retuen:
                finish();
                break;
            case R.id.iv_drving_card_back:   //副证
                startCameraBack();
                break;
            case R.id.iv_drving_card_front: //主证正面
                startCameraFront();
                break;
            case R.id.tv_submit_user_drving: //提交用户数据
                // The dialog is shown before validation, so each early return in submitDriving has
                // to dismiss it.
                if (progressDialog != null) {
                    progressDialog.show();
                }
                submitDriving();
                break;
        }
    }

    /**
     * 打开相机拍摄驾驶证 正面(主证)
     */
    private void startCameraFront() {
        Intent intent = new Intent(this, CameraActivity.class);
        // The camera writes to this fixed file, and onActivityResult rebuilds the same path from
        // FileUtil instead of reading it from the result, so the two calls must stay on the same
        // FileUtil method.
        intent.putExtra("outputFilePath", FileUtil.getSaveDrvingFrontFile(getApplication()).getAbsolutePath());
        intent.putExtra("contentType", "bankCard");
        // Key and value are the same string; CameraActivity is expected to return it so the result
        // can be matched to the main page.
        intent.putExtra(DRIVING_TYPE_FRONT_CARD, DRIVING_TYPE_FRONT_CARD);
        startActivityForResult(intent, REQUEST_CODE_CAMERA);
    }

    /**
     * 打开相机拍摄驾驶证副证
     */
    private void startCameraBack() {
        Intent intent = new Intent(this, CameraActivity.class);
        intent.putExtra("outputFilePath", FileUtil.getSaveDrivingBackFile(getApplication()).getAbsolutePath());
        intent.putExtra("contentType", "bankCard");
        intent.putExtra(DRIVING_TYPE_BANK_CARD, DRIVING_TYPE_BANK_CARD);
        startActivityForResult(intent, REQUEST_CODE_CAMERA);
    }

    /**
     * 提交驾驶证信息
     */
    private void submitDriving() {
        String userName = mDrvingUserName.getText().toString();
        String userNo = mUserDrvingId.getText().toString();
        // The check order decides which single toast the user sees: main photo, secondary photo,
        // name, then number.
        if (TextUtils.isEmpty(mCardFrontPath)) {
            alertToast("请拍一张驾驶证主证正面照片");
            myProDismiss();
            return;
        }
        if (TextUtils.isEmpty(mCardBackPath)) {
            alertToast("请拍一张驾驶证副证正面照片");
            myProDismiss();
            return;
        }
        if (TextUtils.isEmpty(userName)) {
            alertToast("请输入您的本人姓名");
            myProDismiss();
            return;
        }
        if (TextUtils.isEmpty(userNo)) {
            alertToast("请输入您的本人的驾驶证件号");
            myProDismiss();
            return;
        }
        // Both files are read and base64-encoded on a pool thread, and postRequest is called from
        // there; the name and number were read on the UI thread beforehand.
        ThreadPoolManager.getInstance().execute(() -> {
            String frontBase64 = ImageUtil.getBase64ImgByFilePath(DrivingLicenceActivity.this, mCardFrontPath);
            String backBase64 = ImageUtil.getBase64ImgByFilePath(DrivingLicenceActivity.this, mCardBackPath);
            postRequest(3007, ApiUrl.MY_BASE_URL + "authDrivingLicense",
                    new Param("session", UserInfo.getInstance().getSession()),
                    new Param("license_num", userNo), //驾驶证证件号码
                    new Param("name", userName),  //姓名
                    new Param("pic_front", "data:image/jpg;base64," + frontBase64),  //正面照片base64
                    new Param("pic_back", "data:image/jpg;base64," + backBase64));  //反面照片base64
        });


    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or empty result leaves the stored paths as they were, so an earlier photo
        // still counts.
        if (requestCode == REQUEST_CODE_CAMERA && resultCode == Activity.RESULT_OK && data != null) {
            String contentType = data.getStringExtra("contentType");
            String drivingFrontCard = data.getStringExtra(DRIVING_TYPE_FRONT_CARD);  //获取的驾驶证主证正面照片内容
            String drivingBackCard = data.getStringExtra(DRIVING_TYPE_BANK_CARD);   //获取的副证正面照
            if (!TextUtils.isEmpty(contentType)) {
                // Both branches need contentType "bankCard" and differ only in which marker extra
                // is present; if both were present, the main-page branch wins.
                if ("bankCard".equals(contentType) && DRIVING_TYPE_FRONT_CARD.equals(drivingFrontCard)) { //调用相机拍照获取后，识别
                    AccessToken token = OCR.getInstance().getAccessToken();
                    // Starts a new token request when the OCR singleton holds none or holds an
                    // empty one.
                    if (token == null || TextUtils.isEmpty(token.getAccessToken())) {
                        initOCRSDK();
                    }
                    String cardPath = FileUtil.getSaveDrvingFrontFile(getApplicationContext()).getAbsolutePath();
                    GlideUtils.loadImageViewLocal(this, cardPath, mDrvingCardFront);
                    mCardFrontPath = cardPath;   //获取主证正面的具体图片路径用于上传
                    // Only the main page goes through OCR; the secondary page is just shown and
                    // stored for upload.
                    recDrivingId(cardPath);  //调用百度AI识别ID信息
                } else if ("bankCard".equals(contentType) && DRIVING_TYPE_BANK_CARD.equals(drivingBackCard)) {
                    String cardPath = FileUtil.getSaveDrivingBackFile(getApplicationContext()).getAbsolutePath();
                    GlideUtils.loadImageViewLocal(this, cardPath, mDrvingCardBack);
                    mCardBackPath = cardPath;  //获取副证正面照片路径，用于上传
                }

            }
        }
    }

    /**
     * 识别驾驶证图片
     *
     * @param path
     */
    private void recDrivingId(String path) {
        // 驾驶证识别参数设置
        OcrRequestParams param = new OcrRequestParams();
        param.setImageFile(new File(path));

        // Asks the service to report the image orientation, which is read below as "direction".
        param.putParam("detect_direction", true); //是否检测图像旋转角度

        // 调用驾驶证识别服务
        OCR.getInstance().recognizeDrivingLicense(param, new OnResultListener<OcrResponseResult>() {
            @Override
            public void onResult(OcrResponseResult result) {
                // 调用成功，返回OcrResponseResult对象
                try {
                    LogHelper.e("------驾驶证信息 = " + result.getJsonRes());
                    JSONObject jsonObject = new JSONObject(result.getJsonRes());
                    // getString throws when the key is missing, and the catch below turns that
                    // into the manual-entry toast.
                    String direction = jsonObject.getString("direction");   //0 正向  1逆时针90度  2逆时针180  3逆时针270
                    // Only "0" (upright) fills the fields; a rotated result such as "1" shows the
                    // toast and leaves the fields unchanged.
                    if (direction.equals("0")) {
                        JSONObject wordsResult = jsonObject.getJSONObject("words_result");  //获取识别出来的内容
                        // words_result is keyed by the Chinese field labels, and each entry holds
                        // its text under "words".
                        JSONObject numberResult = wordsResult.getJSONObject("证号");  //驾驶证证号
                        String licenseNumber = numberResult.getString("words");
                        JSONObject nameResult = wordsResult.getJSONObject("姓名"); //姓名
                        String userName = nameResult.getString("words");
                        // Overwrites anything the user had already typed in both fields.
                        mDrvingUserName.setText(userName);
                        mUserDrvingId.setText(licenseNumber);
                    } else {
                        ToastUtils.show("识别失败,请手动输入驾驶证号");
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                    ToastUtils.show("识别失败,请手动输入驾驶证号");
                }
            }

            @Override
            public void onError(OCRError error) {
                // 调用失败，返回OCRError对象
                LogHelper.e("------失败");
                // Same toast as a parse failure, so the user is sent to manual entry either way.
                ToastUtils.show("识别失败,请手动输入驾驶证号");
            }
        });

    }

    /**
     * 关闭驾驶证上传的弹出框
     */
    private void myProDismiss() {
        // Does nothing when the dialog is absent or already hidden, so every error path can call
        // it without checking first.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    @Override
    public void permissionFail(int requestCode) {
        super.permissionFail(requestCode);
        switch (requestCode) {
            // Only the camera request is handled: a toast is shown and the screen closes, since
            // photos can't be taken without these permissions.
            case PERMISSIONS_REQUEST_CAMERA:  //摄像机和存储权限等权限
                alertToast("请开启摄像机和存储权限等权限");
                finish();
                break;
        }
    }
}
