/*
 * Shows one membership tier and lets the user start buying it. initUtils takes the tier and a flag
 * from the intent and hides the open button when the flag is true; initView fills the header card
 * from the tier. Tapping open goes straight to OpenMemberActivity when the cached auth status is
 * "2". Otherwise it sends the session to the getMemberAuth endpoint as action 2007. onHttpSuccess
 * then stores the returned auth fields, reloads the user info and either opens OpenMemberActivity
 * or shows AuthenticationInfoDialog.
 */
package com.ixnevia.mine;

import android.content.Intent;
import android.os.Build;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.ixnevia.R;
import com.ixnevia.activity.BaseActivity;
import com.ixnevia.api.ApiUrl;
import com.ixnevia.bean.MemberListBean;
import com.ixnevia.bean.MineBean;
import com.ixnevia.bean.UserInfo;
import com.ixnevia.myview.AuthenticationInfoDialog;
import com.ixnevia.network.Param;
import com.ixnevia.utils.Utils;

public class MemeberInfoActivity extends BaseActivity {

    @BindView(R.id.iv_app_retuen)
    ImageView ivAppRetuen;
    @BindView(R.id.tv_app_title)
    TextView tvAppTitle;
    @BindView(R.id.linear_member_bg)
    LinearLayout linearMemberGg;
    @BindView(R.id.txt_member_title)
    TextView txtMemberTitle;
    @BindView(R.id.tv_member_discounts)
    TextView mMemberDiscounts;
    @BindView(R.id.tv_member_money)
    TextView mMemberMoney;
    @BindView(R.id.txt_content_member)
    TextView txtContentMember;
    @BindView(R.id.tv_open_member)
    TextView mOpenMember;

    @BindView(R.id.listview_member_info)
    ListView listView;

    /**
     * Read from the ordinary_bool extra and used only to decide whether the open button is shown.
     */
    private boolean isOpen;
    private MemberListBean.MemberItem item;

    @Override
    protected int getContentViewResourceId() {
        return R.layout.activity_member_info;
    }

    @Override
    protected void initUtils() {
        item = getIntent().getParcelableExtra("member_details_data");
        // A missing extra counts as false, so the open button is shown by default.
        isOpen = getIntent().getBooleanExtra("ordinary_bool",false);
        if (isOpen){
            mOpenMember.setVisibility(View.GONE);
        }else {
            mOpenMember.setVisibility(View.VISIBLE);
        }

        //6.0及以上设置系统UI布局标志
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // SYSTEM_UI_FLAG_LAYOUT_STABLE keeps the content layout from shifting when system bars
            // appear or hide; it is applied only on API 23 and above.
            getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        }
    }

    @Override
    protected void initListener() {

    }

    /**
     * Back closes the screen; open checks identity verification before moving to the purchase
     * screen.
     */
    @OnClick({R.id.iv_app_retuen,R.id.tv_open_member})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_app_retuen:
                finish();
                break;
            case R.id.tv_open_member:
                String auth_stauts = UserInfo.getInstance().getAuthStauts();
                // Status "2" is the only value that skips the server call; any other value,
                // including null, triggers a fresh check.
                if ("2".equals(auth_stauts)) {
                    Intent intent = new Intent(this, OpenMemberActivity.class);
                    intent.putExtra("member_details_data", item);
                    startActivity(intent);
                }else {
                    // Action code 2007 ties this request to the matching branch in onHttpSuccess;
                    // the session is the only parameter sent.
                    postRequest(2007, ApiUrl.MY_BASE_URL + "getMemberAuth", new Param("session", UserInfo.getInstance().getSession()));
                }
                break;
        }
    }

    @Override
    protected void onHttpSuccess(int action, String jsonData) {
        // Lets the base class handle the response first; only action 2007 is processed here.
        super.onHttpSuccess(action, jsonData);
        if (action == 2007) {
            try {
                Log.v("TAG", "KKKK===" + jsonData);
                MineBean bean = new Gson().fromJson(jsonData, MineBean.class);
                // A response is used only when code is 0 and data is present; anything else shows
                // the server's msg.
                if (bean.code == 0 && bean.data != null) {
                    UserInfo.saveOtherParam(this, "authStatus", bean.data.auth_status); //认证状态
                    UserInfo.saveOtherParam(this, "authIdCard", bean.data.auth_idcard);//身份证信息
                    UserInfo.saveOtherParam(this, "authDriving", bean.data.auth_driving);//驾驶证信息
                    // Reloads the shared UserInfo after saving, so the status read below comes
                    // from the refreshed instance.
                    UserInfo.readUserInfo(this, UserInfo.getInstance());

                    String auth_stauts = UserInfo.getInstance().getAuthStauts();
                    if ("2".equals(auth_stauts)) {
                        Intent intent = new Intent(this, OpenMemberActivity.class);
                        intent.putExtra("member_details_data", item);
                        startActivity(intent);
                    } else {
                        // If the status is still not "2" after the refresh, the user is shown the
                        // verification dialog instead of the purchase screen.
                        new AuthenticationInfoDialog(this).show();
                    }
                } else {
                    alertToast(bean.msg);
                }
            } catch (Exception e) {
                // Any failure while parsing or applying the response, such as malformed JSON, ends
                // in a generic error toast rather than a crash.
                e.printStackTrace();
                alertToast(R.string.error_json);
            }
        }
    }

    /**
     * Title bar colours are set on every call; the tier card is filled only when a tier was
     * supplied, and otherwise keeps the layout's defaults.
     */
    @Override
    protected void initView() {
        ivAppRetuen.setImageResource(R.drawable.icon_white_back);
        tvAppTitle.setTextColor(getResources().getColor(R.color.white));
        if (item != null) {
            tvAppTitle.setText(item.title);
            linearMemberGg.setBackgroundResource(item.bg_id);
            // txt_color 1 clears and 2 sets the selected state of the three texts; any other value
            // leaves it unchanged.
            switch (item.txt_color) {
                case 1:
                    txtMemberTitle.setSelected(false);
                    mMemberDiscounts.setSelected(false);
                    mMemberMoney.setSelected(false);
                    break;
                case 2:
                    txtMemberTitle.setSelected(true);
                    mMemberDiscounts.setSelected(true);
                    mMemberMoney.setSelected(true);
                    break;
            }
            // Cost and discount both pass through Utils.delPoint before being placed into their
            // fixed labels.
            mMemberMoney.setText(String.format("¥%s", Utils.delPoint(item.cost)));

            mMemberDiscounts.setText(String.format("开通会员立享%s折", Utils.delPoint(item.discount)));

            // Each "@" in the brief starts a new bullet, so "A@B" becomes "●  A●  B"; an empty
            // brief leaves the layout's text in place.
            if (!item.brief.isEmpty()) {
                txtContentMember.setText(String.format("●  %s", item.brief.replace("@", "●  ")));
            }

        }
    }

}
