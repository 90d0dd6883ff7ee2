/*
 * Runs identity verification: the user photographs both sides of an ID card, the OCR SDK reads the
 * front to fill in name and ID number, and a face liveness check runs before everything is
 * uploaded. Camera results set the two image paths. Submit sends request 3013, and its reply goes
 * to gotoFaceLiveness, which checks the inputs and starts the liveness activity. That activity's
 * result starts request 3002, which sends the three images as base64 from a pool thread. A
 * successful 3002 reply waits five seconds, posts a PersonalEvent and closes the screen, with the
 * name, number and card path fields carrying state between these steps.
 */
package com.ixnevia.mine;

import android.Manifest;
import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.baidu.ocr.sdk.OCR;
import com.baidu.ocr.sdk.OnResultListener;
import com.baidu.ocr.sdk.exception.OCRError;
import com.baidu.ocr.sdk.model.AccessToken;
import com.baidu.ocr.sdk.model.IDCardParams;
import com.baidu.ocr.sdk.model.IDCardResult;
import com.baidu.ocr.sdk.model.Word;
import com.google.gson.Gson;
import com.ixnevia.R;
import com.ixnevia.activity.BaseActivity;
import com.ixnevia.api.ApiUrl;
import com.ixnevia.bean.AuthenticationBean;
import com.ixnevia.bean.Bioassay;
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
import java.util.ArrayList;

/**
 * Desc：身份认证
 */
public class AuthenticationActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.iv_app_retuen)
    ImageView mAppReturn;
    @BindView(R.id.tv_identity_card_front)
    ImageView mCardFront;
    @BindView(R.id.tv_identity_card_back)
    ImageView mCardBack;
    @BindView(R.id.tv_app_title)
    TextView mAppTitle;
    @BindView(R.id.tv_submit_user_info)
    TextView mSubmitUserInfo;
    @BindView(R.id.et_user_name)
    EditText mUserName;
    @BindView(R.id.et_user_authentication)
    EditText mUserAuthentication;
    @BindView(R.id.img_graphic_1)
    ImageView imgGraphic1;
    @BindView(R.id.fl_graphic_1)
    FrameLayout flGraphic1;

    //身份证正反面图片路径
    private String mCardFrontPath, mCardBackPath;
    /**
     * Read from the input fields at the start of gotoFaceLiveness, then used later on a pool
     * thread as the name and idcard upload parameters.
     */
    private String username , idnumber ;
    private MyProgressDialog progressDialog;

    /**
     * Both camera launches use this one code. The contentType extra returned with the result tells
     * front from back.
     */
    public static final int REQUEST_CODE_CAMERA = 102;
    private static final int PERMISSIONS_REQUEST_CAMERA = 800;
    /**
     * Request code for the liveness activity. Its result starts the upload.
     */
    private static final int FACE_LIVENESS = 1000;//活体检测

    @Override
    protected int getContentViewResourceId() {
        return R.layout.activity_authentication;
    }

    @Override
    protected void initUtils() {
        // Shown while the upload runs. Its text matches the five-second delay before the screen
        // closes after success.
        progressDialog = new MyProgressDialog(this, "您的身份认证信息已提交，信息正在处理中，请耐心等待5秒钟~");
    }

    @Override
    protected void initView() {
        mAppTitle.setText("身份认证");
        // If camera permission is refused, permissionFail closes the screen.
        requestPermission(new String[]{Manifest.permission.CAMERA}, PERMISSIONS_REQUEST_CAMERA);
        //初始化百度Ocr
        initOCRSDK();
    }

    @Override
    protected void initListener() {
        mAppReturn.setOnClickListener(this);
        mCardFront.setOnClickListener(this);
        mCardBack.setOnClickListener(this);
        mSubmitUserInfo.setOnClickListener(this);
    }

    /**
     * 初始化百度Ocr
     */
    private void initOCRSDK() {
        // Only logs the outcome. If the token is missing when a front photo comes back,
        // onActivityResult calls this again.
        OCR.getInstance().initAccessToken(new OnResultListener<AccessToken>() {
            @Override
            public void onResult(AccessToken accessToken) {
                LogHelper.e("--------获取ocrtoken成功");
            }

            @Override
            public void onError(OCRError error) {
                LogHelper.e("-------获取ocrtoken失败" + error.getMessage());
            }
        }, getApplicationContext());
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.iv_app_retuen://返回
                finish();
                break;
            case R.id.tv_identity_card_back://身份证反面
                startCameraBack();
                break;
            case R.id.tv_identity_card_front://身份证正面
                startCameraFront();
                break;
            case R.id.tv_submit_user_info://提交身份认证信息
                getBioassay();
                break;
        }
    }

    /**
     * 获取人脸识别
     */
    private void getBioassay() {
        // Input checks happen only after this reply arrives under 3013, because it supplies the
        // list handed to the liveness activity.
        postRequest(3013, ApiUrl.MY_BASE_URL + "bioassay");
    }

    /**
     * 打开相机，拍摄身份证正面
     */
    private void startCameraFront() {
        Intent intent = new Intent(this, CameraActivity.class);
        // The camera activity writes the photo to this path and returns contentType, so the result
        // handler can read the same file again by side.
        intent.putExtra("outputFilePath",
                FileUtil.getSaveFrontFile(getApplication()).getAbsolutePath());
        intent.putExtra("contentType", "IDCardFront");
        startActivityForResult(intent, REQUEST_CODE_CAMERA);
    }

    /**
     * 打开相机，拍摄身份证反面
     */
    private void startCameraBack() {
        Intent intent = new Intent(this, CameraActivity.class);
        intent.putExtra("outputFilePath",
                FileUtil.getSaveBackFile(getApplication()).getAbsolutePath());
        intent.putExtra("contentType", "IDCardBack");
        startActivityForResult(intent, REQUEST_CODE_CAMERA);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Stops any running progress indicator for every result, before checking which request it
        // belongs to.
        Utils.stopProgress();
        if (requestCode == REQUEST_CODE_CAMERA && resultCode == RESULT_OK) {//百度识别身份证正面和反面
            if (data != null) {
                String contentType = data.getStringExtra("contentType");
                if (!TextUtils.isEmpty(contentType)) {
                    if ("IDCardFront".equals(contentType)) {
                        // 百度ocr
                        // 保证多次识别都正常
                        AccessToken accessToken = OCR.getInstance().getAccessToken();
                        // The token is checked on each front photo and requested again if it is
                        // null or empty. recIDCard is still called right away without waiting for
                        // the new token.
                        if (accessToken == null || TextUtils.isEmpty(accessToken.getAccessToken())) {
                            initOCRSDK();
                        }
                        String filePath = FileUtil.getSaveFrontFile(getApplicationContext()).getAbsolutePath();
                        GlideUtils.loadImageViewLocal(this, filePath, mCardFront);
                        mCardFrontPath = filePath;
                        // Only the front is sent to OCR, since name and number are read from it.
                        // The back is only kept as an image path.
                        recIDCard("front", filePath);//识别
                    } else if ("IDCardBack".equals(contentType)) {
                        String filePath = FileUtil.getSaveBackFile(getApplicationContext()).getAbsolutePath();
                        GlideUtils.loadImageViewLocal(this, filePath, mCardBack);
                        mCardBackPath = filePath;
                    }
                }
            }
        } else if (requestCode == FACE_LIVENESS && resultCode == RESULT_OK) {
            LogHelper.e("--------开始数据上传");
            if (progressDialog != null) {
                progressDialog.show();
            }
            //处理照片质量最好的那张
            if (data != null) {
                String bestImagePath = data.getStringExtra("bestimage_path");
                // Encoding three images runs on a pool thread. The two card paths and the saved
                // name and number are read there as they stand when the task runs.
                ThreadPoolManager.getInstance().execute(new Runnable() {
                    @Override
                    public void run() {
                        String cardFront_Base64Str = ImageUtil.getBase64ImgByFilePath(AuthenticationActivity.this, mCardFrontPath);
                        String cardBack_Base64Str = ImageUtil.getBase64ImgByFilePath(AuthenticationActivity.this, mCardBackPath);
                        String bestPath_Base64Str = ImageUtil.getBase64ImgByFilePath(AuthenticationActivity.this, bestImagePath);
                        // Each image is sent as a data URI with a jpg base64 prefix, together with
                        // the session and the name and number saved in gotoFaceLiveness.
                        postRequest(3002, ApiUrl.MY_BASE_URL + "authIdCard", new Param("session", UserInfo.getInstance().getSession()),
                                new Param("name", username),
                                new Param("idcard", idnumber),
                                new Param("pic", "data:image/jpg;base64," + bestPath_Base64Str),
                                new Param("pic_front", "data:image/jpg;base64," + cardFront_Base64Str),
                                new Param("pic_back", "data:image/jpg;base64," + cardBack_Base64Str));
                    }
                });
            }

        }
    }

    /**
     * 身份证识别
     */
    private void recIDCard(String idCardSide, String filePath) {
        // 身份证识别
        IDCardParams param = new IDCardParams();
        // The side passed in, here always "front", tells the SDK which face of the card to read.
        // Direction detection lets a rotated photo still be recognized.
        param.setImageFile(new File(filePath));
        // 设置身份证正反面
        param.setIdCardSide(idCardSide);
        // 设置方向检测
        param.setDetectDirection(true);

        OCR.getInstance().recognizeIDCard(param, new OnResultListener<IDCardResult>() {
            @Override
            public void onResult(IDCardResult result) {
                if (result != null) {
                    Word idNumber = result.getIdNumber();
                    Word name = result.getName();
                    // The fields are filled only when both number and name come back non-empty. In
                    // every other case, including a null result or an error, the user is asked to
                    // type them in.
                    if (idNumber != null && !TextUtils.isEmpty(idNumber.getWords()) && name != null && !TextUtils.isEmpty(name.getWords())) {
                        mUserAuthentication.setText(idNumber.getWords());
                        mUserName.setText(name.getWords());
                    } else {
                        ToastUtils.show("识别失败,请手动输入姓名和身份证号");
                    }
                } else {
                    ToastUtils.show("识别失败,请手动输入姓名和身份证号");
                }
            }

            @Override
            public void onError(OCRError error) {
                ToastUtils.show("识别失败,请手动输入姓名和身份证号");
            }
        });
    }

    /**
     * 校验输入后进入活体检测
     */
    private void gotoFaceLiveness(ArrayList<String> list) {
        // Checks run in order and stop at the first failure: name present, number present, number
        // exactly 18 characters, front photo taken, back photo taken. Only the length of the
        // number is checked, so a 17-character number is refused but any 18-character text passes.
        username = mUserName.getText().toString();
        idnumber = mUserAuthentication.getText().toString();
        if (TextUtils.isEmpty(username)) {
            alertToast("用户名不能为空");
            return;
        }
        if (TextUtils.isEmpty(idnumber)) {
            alertToast("身份证不能为空");
            return;
        }
        if (idnumber.length() != 18) {
            alertToast("请输入18位身份证号");
            return;
        }
        if (TextUtils.isEmpty(mCardFrontPath)) {
            alertToast("请拍一张身份证的正面照");
            return;
        }
        if (TextUtils.isEmpty(mCardBackPath)) {
            alertToast("请拍一张身份证的反面照");
            return;
        }
        Intent intent = new Intent(this, OfflineFaceLivenessActivity.class);
        // The list from the 3013 reply is passed on unchanged under the key data.
        intent.putStringArrayListExtra("data", list);
        startActivityForResult(intent, FACE_LIVENESS);
    }

    @Override
    public void permissionFail(int requestCode) {
        super.permissionFail(requestCode);
        if (requestCode == PERMISSIONS_REQUEST_CAMERA) {
            // The screen needs the camera, so it closes when the permission is refused.
            alertToast("请开启摄像机和储存权限等权限");
            finish();
        }
    }


    @Override
    protected void onHttpFailure(int requestCode) {
        super.onHttpFailure(requestCode);
        switch (requestCode) {
            case 3002:
                // The progress dialog opened when the liveness result arrived is dismissed here,
                // or it would stay on screen after a failed upload.
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                alertToast("请检查数据重新上传");
                break;
            // A failed 3013 request only shows a toast, and the liveness step does not start.
            case 3013:
                alertToast("获取数据失败");
                break;
        }
    }

    @Override
    protected void onHttpSuccess(int requestCode, String json) {
        super.onHttpSuccess(requestCode, json);
        LogHelper.e("------json = " + json);
        switch (requestCode) {
            case 3002://身份证认证
                try {
                    AuthenticationBean bean = new Gson().fromJson(json, AuthenticationBean.class);
                    if (bean != null) {
                        if (bean.code == 0) {
                            // On success the screen waits 5000 ms, as its progress text promises,
                            // then hides the progress, posts PersonalEvent(0) on the default
                            // EventBus and closes.
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    Utils.stopProgress();
                                    if (progressDialog != null && progressDialog.isShowing()) {
                                        progressDialog.dismiss();
                                    }
                                    EventBus.getDefault().post(new PersonalEvent(0));
                                    finish();
                                }
                            }, 5000);

                        } else {
                            // With a non-zero code the progress is hidden and the server's message
                            // is shown, leaving the screen open for another attempt.
                            if (progressDialog != null && progressDialog.isShowing()) {
                                progressDialog.dismiss();
                            }
                            Utils.stopProgress();
                            alertToast(bean.msg);
                        }
                    }
                } catch (Exception e) {
                    // A parse error also hides the progress before showing the JSON error toast.
                    if (progressDialog != null && progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }
                    Utils.stopProgress();
                    e.printStackTrace();
                    alertToast(R.string.error_json);
                }
                break;
            case 3013://人脸识别
                try {
                    Bioassay bioassay = new Gson().fromJson(json, Bioassay.class);
                    // Only a zero code moves on to the input checks and the liveness step. Any
                    // other code ends here with no message.
                    if (bioassay != null && bioassay.code == 0) {
                        gotoFaceLiveness(bioassay.data);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    alertToast(R.string.error_json);
                }
                break;
        }
    }

    @Override
    protected void onHttpStart(int requestCode) {
        // Logs the start of every request before the base class handles it.
        LogHelper.e("------开始长传");
        super.onHttpStart(requestCode);
    }
}
