/*
 * Shows an about screen: at setup it asks for the call permission and posts a request for about
 * data, then fills the logo and contact text views from the JSON reply and keeps the returned
 * phone number in toPhone. Tapping the phone line dials that number once it has arrived and the
 * permission is granted. The two rule links open a web view, and a long press on the service line
 * copies its text to the clipboard. Request code 3008 links the posted request to both HTTP
 * callbacks, and 1004 links the permission request to permissionFail.
 */
package com.ixnevia.mine;

import android.Manifest;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.PermissionChecker;

import butterknife.BindView;

import com.google.gson.Gson;
import com.ixnevia.R;
import com.ixnevia.activity.BaseActivity;
import com.ixnevia.activity.CommonWebViewActivity;
import com.ixnevia.api.ApiUrl;
import com.ixnevia.bean.AboutMeBean;
import com.ixnevia.utils.GlideUtils;
import com.ixnevia.utils.ToastUtils;

/**
 * @Description: 关于我们
 */
public class AboutMeActivity extends BaseActivity implements View.OnClickListener, View.OnLongClickListener {

    @BindView(R.id.iv_about_me)
    ImageView mAboutMeImg;
    @BindView(R.id.tv_douyin_account)
    TextView mDouyinAccount;
    @BindView(R.id.tv_guanfang_web)
    TextView mGuanfangWeb;
    @BindView(R.id.tv_guanfang_phone)
    TextView mGuanfangPhone;
    @BindView(R.id.tv_guanfang_wechat)
    TextView mGuanfangWechat;
    @BindView(R.id.tv_guanfang_service)
    TextView mGuanfangService;
    /**
     * Holds site_tel from the latest successful reply; it stays null until then, so the phone
     * click handler checks it before dialling.
     */
    private String toPhone;
    @BindView(R.id.tv_about_account_rule)
    TextView tvAccountRule;
    @BindView(R.id.tv_about_privite_rule)
    TextView tvPriviteRule;
    @BindView(R.id.iv_app_retuen)
    ImageView ivAppRetuen;

    @Override
    protected int getContentViewResourceId() {
        return R.layout.activity_about_me;
    }

    @Override
    protected void initView() {
        // Code 1004 must match the check in permissionFail; onClick still rechecks the permission
        // at tap time, since it may be denied or revoked.
        requestPermission(new String[]{Manifest.permission.CALL_PHONE}, 1004);
    }

    @Override
    public void permissionFail(int requestCode) {
        super.permissionFail(requestCode);
        if (requestCode == 1004) {
            alertToast("请开启打电话权限");
        }
    }

    @Override
    protected void initListener() {
        mGuanfangPhone.setOnClickListener(this);
        tvAccountRule.setOnClickListener(this);
        tvPriviteRule.setOnClickListener(this);
        ivAppRetuen.setOnClickListener(this);
        mGuanfangService.setOnClickListener(this);
        // The service line gets both listeners, but onClick has no case for its id, so a tap falls
        // to default and does nothing; only a long press acts on it.
        mGuanfangService.setOnLongClickListener(this);
        // The reply to this request arrives later through onHttpSuccess or onHttpFailure under
        // code 3008.
        getData();
    }

    @Override
    protected void initUtils() {

    }

    private void getData() {
        // Code 3008 must match the value tested in onHttpFailure and onHttpSuccess, or the reply
        // is ignored.
        postRequest(3008, ApiUrl.MY_BASE_URL + "getAbout");
    }

    @Override
    protected void onHttpFailure(int requestCode) {
        super.onHttpFailure(requestCode);
        if (requestCode == 3008) {
            alertToast(R.string.error_nonet);
        }
    }

    @Override
    protected void onHttpSuccess(int requestCode, String result) {
        super.onHttpSuccess(requestCode, result);
        if (requestCode == 3008) {
            try {
                AboutMeBean aboutMeBean = new Gson().fromJson(result, AboutMeBean.class);
                // Views change only when code is 0 and data is present; otherwise the server's msg
                // is shown. A null or empty result makes Gson return null, and the resulting
                // exception lands in the catch below.
                if (aboutMeBean.code == 0 && aboutMeBean.data != null) {
                    GlideUtils.loadImageViewLoading(this, aboutMeBean.data.logo, mAboutMeImg, R.drawable.bg_f4f4f4,
                            R.drawable.bg_f4f4f4);
                    mDouyinAccount.setText(aboutMeBean.data.douyin);
                    mGuanfangWeb.setText(aboutMeBean.data.site_url);
                    mGuanfangPhone.setText(aboutMeBean.data.site_tel);
                    mGuanfangWechat.setText(aboutMeBean.data.wx_public);
                    mGuanfangService.setText(aboutMeBean.data.wx_kefu);
                    // The number dialled is the same text shown on the phone line, so it updates
                    // with each successful reply.
                    toPhone = aboutMeBean.data.site_tel;
                } else {
                    alertToast(aboutMeBean.msg);
                }
            } catch (Exception e) {
                e.printStackTrace();
                alertToast(R.string.error_json);
            }
        }
    }

    @Override
    public void onClick(final View v) {

        switch (v.getId()) {
            case R.id.iv_app_retuen:
                finish();
                break;
            case R.id.tv_about_account_rule:
                Intent intent1 = new Intent(this, CommonWebViewActivity.class);
                intent1.putExtra("webview_title", "");
                intent1.putExtra("webview_url", "https://img.company.example/html/register.html");
                startActivity(intent1);
                break;
            case R.id.tv_about_privite_rule:
                Intent intent2 = new Intent(this, CommonWebViewActivity.class);
                intent2.putExtra("webview_title", "");
                intent2.putExtra("webview_url", "https://img.company.example/html/privacy.html");
                startActivity(intent2);
                break;

            case R.id.tv_guanfang_phone:
                // No number is dialled before the about data has brought one.
                if (TextUtils.isEmpty(toPhone)) {
                    break;
                }
                int callPermission = PermissionChecker.checkSelfPermission(this, Manifest.permission.CALL_PHONE);
                if (callPermission == PackageManager.PERMISSION_GRANTED) {
                    Intent intent = new Intent(Intent.ACTION_CALL);
                    intent.setData(Uri.parse("tel:" + toPhone));
                    // FLAG_ACTIVITY_NEW_TASK starts the dialler in its own task.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                }else{
                    // Without the permission nothing is dialled; the user only sees a toast.
                    alertToast("请给与打电话权限");
                }
                break;
            default:
                break;
        }
    }

    @Override
    public boolean onLongClick(View v) {

        switch (v.getId()) {
            case R.id.tv_guanfang_service:
                ClipboardManager clipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                // 创建普通字符型ClipData
                ClipData mClipData = ClipData.newPlainText("Label", mGuanfangService.getText().toString());
                clipboard.setPrimaryClip(mClipData);
                ToastUtils.show("已复制到剪切板");
                break;
        }
        // Returning false leaves the long press unconsumed, so the view can still deliver a click
        // on release; onClick ignores this view.
        return false;
    }
}
