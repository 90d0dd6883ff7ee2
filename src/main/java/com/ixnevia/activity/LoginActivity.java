/*
 * Logs in with a phone number and an SMS code. Tapping get-code checks the phone, locks the
 * button, starts a 60-second TimeCounter and sends tag 1101. The button unlocks again through
 * resetGetCode when the counter finishes, when the server rejects the send, or when the network
 * fails. Tapping login checks the phone and code, shows progress and sends 1102. On success the
 * user info is saved and reloaded, a HomeEvent is posted, RESULT_OK is set and the activity
 * finishes.
 */
package com.ixnevia.activity;

import android.content.Intent;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.ixnevia.R;
import com.ixnevia.api.ApiUrl;
import com.ixnevia.bean.BaseResultBean;
import com.ixnevia.bean.LoginBean;
import com.ixnevia.bean.UserInfo;
import com.ixnevia.event.HomeEvent;
import com.ixnevia.network.Param;
import com.ixnevia.utils.SharePreferenceUtils;
import com.ixnevia.utils.Utils;
import com.ypy.eventbus.EventBus;

/**
 * @name 手机号 + 短信验证码登录（新手机号首次登录即注册）
 * 请求: 1101 发送验证码 sendSmsCode, 1102 登录 login
 */
public class LoginActivity extends BaseActivity {
    @BindView(R.id.edt_login_phone)
    EditText edtLoginPhone;
    @BindView(R.id.edt_login_code)
    EditText edtLoginCode;
    @BindView(R.id.text_login_get_code)
    TextView textLoginGetCode;
    @BindView(R.id.btn_login_sure)
    Button btnLoginSure;
    @BindView(R.id.tv_login_account_rule)
    TextView tvLoginAccountRule;
    @BindView(R.id.tv_login_privite_rule)
    TextView tvLoginPrivateRule;

    /**
     * Created in initUtils and used by clicks, resetGetCode and onDestroy, so initUtils must run
     * before any of these.
     */
    private TimeCounter timeCounter;

    @Override
    protected int getContentViewResourceId() {
        return R.layout.activity_login;
    }

    @Override
    protected void initUtils() {
        // 60000 ms in total with a tick every 1000 ms. Each tick relabels the button, and onFinish
        // restores it.
        timeCounter = new TimeCounter(60000, 1000);
    }

    @Override
    protected void initView() {
    }

    @Override
    protected void initListener() {
    }

    @OnClick({R.id.text_login_get_code, R.id.btn_login_sure, R.id.tv_login_account_rule,
            R.id.tv_login_privite_rule, R.id.img_login_close})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.text_login_get_code:
                if (checkPhone()) {
                    //倒计时期间不可重复获取
                    textLoginGetCode.setEnabled(false);
                    // The timer starts before the request, so the button stays locked while the
                    // request is in flight.
                    timeCounter.start();
                    postRequest(1101, ApiUrl.MY_BASE_URL + "sendSmsCode",
                            new Param("phone", edtLoginPhone.getText().toString().trim()));
                }
                break;
            case R.id.btn_login_sure:
                // checkPhone has already shown the matching toast.
                if (!checkPhone()) {
                    break;
                }
                String code = edtLoginCode.getText().toString().trim();
                if (TextUtils.isEmpty(code)) {
                    alertToast("请输入验证码");
                    break;
                }
                // um_id falls back to an empty string when none is stored. The progress dialog
                // shown here is stopped for 1102 in both onHttpSuccess and onHttpFailure.
                Utils.showProgress(this);
                // 友盟推送的设备号随登录一起上报
                postRequest(1102, ApiUrl.MY_BASE_URL + "login",
                        new Param("phone", edtLoginPhone.getText().toString().trim()),
                        new Param("code", code),
                        new Param("um_id", new SharePreferenceUtils(this).getString("um_id", "")));
                break;
            case R.id.tv_login_account_rule:
                // Both rule pages open in CommonWebViewActivity, which gets the title and URL
                // under "webview_title" and "webview_url".
                openRule("用户协议", ApiUrl.MY_BASE_URL + "html/register.html");
                break;
            case R.id.tv_login_privite_rule:
                openRule("隐私政策", ApiUrl.MY_BASE_URL + "html/privacy.html");
                break;
            case R.id.img_login_close:
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * 手机号为空或不是11位数字时提示并返回false
     */
    private boolean checkPhone() {
        // trim only removes leading and trailing spaces, so a number typed with inner spaces fails
        // the digit check.
        String phone = edtLoginPhone.getText().toString().trim();
        if (TextUtils.isEmpty(phone)) {
            alertToast("请输入手机号");
            return false;
        }
        if (!phone.matches("\\d{11}")) {
            alertToast("请输入正确的手机号");
            return false;
        }
        return true;
    }

    private void openRule(String title, String url) {
        Intent intent = new Intent(this, CommonWebViewActivity.class);
        intent.putExtra("webview_title", title);
        intent.putExtra("webview_url", url);
        startActivity(intent);
    }

    /**
     * Unlocks the get-code button and restores its label. It is called from onFinish, when the
     * server rejects a send, and on a 1101 network failure. It cancels first, so a running
     * countdown cannot relabel the button afterwards.
     */
    private void resetGetCode() {
        timeCounter.cancel();
        textLoginGetCode.setEnabled(true);
        textLoginGetCode.setText("获取验证码");
    }

    @Override
    protected void onHttpSuccess(int tag, String json) {
        super.onHttpSuccess(tag, json);
        try {
            if (tag == 1101) {
                BaseResultBean bean = new Gson().fromJson(json, BaseResultBean.class);
                if (bean.code == 0) {
                    alertToast("验证码已发送");
                } else {
                    // The server refused to send a code, so the button is unlocked at once and the
                    // user can retry without waiting 60 seconds.
                    resetGetCode();
                    alertToast(bean.msg);
                }
            } else if (tag == 1102) {
                Utils.stopProgress();
                LoginBean bean = new Gson().fromJson(json, LoginBean.class);
                if (bean.code == 0 && bean.data != null) {
                    // Persists the login data. The next line reads it back into the shared
                    // UserInfo instance, so the read must come after this save.
                    UserInfo.saveUserInfoParam(this, bean.data);
                    UserInfo.readUserInfo(this, UserInfo.getInstance());
                    //首页刷新签到状态
                    EventBus.getDefault().post(new HomeEvent("go_garage_tab_index"));
                    // Lets a caller that started login for a result see that it succeeded.
                    setResult(RESULT_OK);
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
        // 1101 showed no progress dialog and only needs its button unlocked; other tags close the
        // dialog.
        if (tag == 1101) {
            resetGetCode();
        } else {
            Utils.stopProgress();
        }
        alertToast(R.string.error_nonet);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops ticks from touching the views after the activity is gone.
        timeCounter.cancel();
    }

    /**
     * An inner, non-static class, so its callbacks reach the enclosing activity's textLoginGetCode
     * and resetGetCode.
     */
    class TimeCounter extends CountDownTimer {

        TimeCounter(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Integer division drops the fraction. For example, 42500 ms left shows 42s后重新获取.
            textLoginGetCode.setText(millisUntilFinished / 1000 + "s后重新获取");
        }

        @Override
        public void onFinish() {
            resetGetCode();
        }
    }
}
