/*
 * Shows the signed-in member's basic profile. initListener wires the back button and posts a
 * request with the session. onHttpSuccess parses the reply as MemberInfoBean and copies five
 * fields into the text views. A failed request shows a no-network toast, and a non-zero code or
 * missing data shows the server message.
 */
package com.ixnevia.mine;

import android.widget.TextView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.ixnevia.R;
import com.ixnevia.activity.BaseActivity;
import com.ixnevia.api.ApiUrl;
import com.ixnevia.bean.MemberInfoBean;
import com.ixnevia.bean.UserInfo;
import com.ixnevia.network.Param;

public class UserBaseInfoActivity extends BaseActivity {

    @BindView(R.id.tv_app_title)
    TextView tvAppTitle;

    @BindView(R.id.tv_user_name)
    TextView mUserName;

    @BindView(R.id.tv_user_phone)
    TextView mUserPhone;

    @BindView(R.id.tv_user_sex)
    TextView mUserSex;

    @BindView(R.id.tv_user_birthday)
    TextView mUserBirthday;

    @BindView(R.id.tv_user_age)
    TextView mUserAge;

    @Override
    protected void initUtils() {
        tvAppTitle.setText("基本资料");
    }

    @Override
    protected int getContentViewResourceId() {
        return R.layout.activity_user_base_info;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initListener() {
        // The back button is not part of the binding class, so it is looked up here directly.
        findViewById(R.id.iv_app_retuen).setOnClickListener(view -> finish());
        getData();
    }

    private void getData() {
        postRequest(3006, ApiUrl.MY_BASE_URL + "myMemberBaseInfo",
                new Param("session", UserInfo.getInstance().getSession()));
    }

    @Override
    protected void onHttpFailure(int requestCode) {
        super.onHttpFailure(requestCode);
        alertToast(R.string.error_nonet);
    }

    @Override
    protected void onHttpSuccess(int requestCode, String result) {
        // The request code is not checked, so every successful reply is parsed as member info.
        super.onHttpSuccess(requestCode, result);
        try {
            MemberInfoBean memberInfoBean = new Gson().fromJson(result, MemberInfoBean.class);
            if (memberInfoBean.code == 0 && memberInfoBean.data != null) {
                mUserName.setText(memberInfoBean.data.real_name);
                mUserPhone.setText(memberInfoBean.data.phone);
                mUserSex.setText(memberInfoBean.data.sex);
                // brithday goes to the birthday view and brith to the age view.
                mUserBirthday.setText(memberInfoBean.data.brithday);
                mUserAge.setText(memberInfoBean.data.brith);
            } else {
                alertToast(memberInfoBean.msg);
            }
        } catch (Exception e) {
            e.printStackTrace();
            alertToast(R.string.error_json);
        }
    }
}
