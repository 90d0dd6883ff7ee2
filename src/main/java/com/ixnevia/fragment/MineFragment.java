/*
 * Shows the signed-in member's profile page. Each onResume posts a member-info request (what
 * 3001); onHttpSuccess parses the reply with Gson, and updateUi fills the header, balances,
 * counters and unread badge and saves the authentication flags through UserInfo. onClick sends
 * bound views to other screens, the settings popup, the service dialog, or the trip list with a
 * filter code. isFirstLoad limits avatar reloads and is set again after an avatar change or
 * logout. showAuthOnRefresh is set by a PersonalEvent and used up after the next successful
 * refresh. The service dialog calls back into getServiceData, and its reply (what 3008) is pushed
 * into that dialog.
 */
package com.ixnevia.fragment;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.ixnevia.MyApplication;
import com.ixnevia.R;
import com.ixnevia.activity.CommonWebViewActivity;
import com.ixnevia.activity.CouponsActivity;
import com.ixnevia.activity.CreateHostingActivity;
import com.ixnevia.activity.MainActivity;
import com.ixnevia.activity.MessageActivity;
import com.ixnevia.activity.UpHeadActivity;
import com.ixnevia.api.ApiUrl;
import com.ixnevia.bean.AboutMeBean;
import com.ixnevia.bean.MineBean;
import com.ixnevia.bean.UserInfo;
import com.ixnevia.event.HomeEvent;
import com.ixnevia.event.PersonalEvent;
import com.ixnevia.malls.IntegralListActivity;
import com.ixnevia.mine.AboutMeActivity;
import com.ixnevia.mine.AccountBalanceActivity;
import com.ixnevia.mine.MineJourenyActivity;
import com.ixnevia.mine.UserBaseInfoActivity;
import com.ixnevia.myview.AskServiceDialog;
import com.ixnevia.myview.AuthenticationInfoDialog;
import com.ixnevia.myview.CommonDialog;
import com.ixnevia.network.Param;
import com.ixnevia.utils.ComTextUtils;
import com.ixnevia.utils.GlideUtils;
import com.ixnevia.utils.SharePreferenceUtils;
import com.ixnevia.utils.Utils;
import com.ixnevia.view.SettingPop;
import com.ypy.eventbus.EventBus;

import java.util.Objects;

/**
 * Implements AskServiceDialog.ServiceData so the service dialog can ask this fragment to fetch its
 * contents through getServiceData.
 */
public class MineFragment extends BaseFragment implements AskServiceDialog.ServiceData {

    @BindView(R.id.img_user_header)
    ImageView mUserHeader;
    @BindView(R.id.tv_user_phone)
    TextView mUserPhone;
    @BindView(R.id.tv_user_residue_money)
    TextView mUserResidueMoney;
    @BindView(R.id.tv_consumption_money)
    TextView mConsumptionMoney;
    @BindView(R.id.txt_mine_im)
    TextView txtMineIm;
    @BindView(R.id.txt_im_new)
    TextView txtImNew;
    @BindView(R.id.txt_mine_coupons)
    TextView txtMineCoupons;

    @BindView(R.id.linear_car_collection)
    LinearLayout mCarCollection;
    @BindView(R.id.linear_unverified)
    LinearLayout mUnverified;
    @BindView(R.id.linear_mine_data)
    LinearLayout mMineData;
    @BindView(R.id.linear_use_car_notice)
    LinearLayout mUseCarNotice;
    @BindView(R.id.img_mine_setting)
    ImageView imgMineSetting;

    @BindView(R.id.txt_number_mine_info)
    TextView txtNumberMineInfo;

    /**
     * Avatar URL from the latest member-info reply, handed to UpHeadActivity so it can show the
     * current picture.
     */
    private String headUrl;
    /**
     * Starts true so the first updateUi loads the avatar; later refreshes on resume skip the image
     * load until this is set again.
     */
    private boolean isFirstLoad = true;
    /**
     * Set by onEvent(PersonalEvent) and cleared by updateUi after it opens the authentication
     * dialog once.
     */
    private boolean showAuthOnRefresh = false;
    /**
     * Null until the first member-info reply arrives, so the personal-data row treats the user as
     * unverified until then.
     */
    private String auth_status;
    private SettingPop settingPop;
    /**
     * Created on first use in showAskServiceDialog and reused; the 3008 reply is delivered only
     * while this is non-null.
     */
    private AskServiceDialog askServiceDialog;

    @Override
    protected int getContentViewResourceId() {
        return R.layout.fragment_mine;
    }

    @Override
    protected void initUtils() {
        // Registers only once, so repeated setup calls do not register again; registration lets
        // onEvent receive PersonalEvent and is undone in onDestroy.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected void initView(View parentView) {
        // initListener dereferences settingPop, so this creation must run before listeners are
        // attached.
        settingPop=new SettingPop(parentContext);
    }

    @Override
    protected void initListener() {

        // "About" opens AboutMeActivity; "exit" goes through quitApp, which asks for confirmation
        // before logging out.
        settingPop.setSettingListener(new SettingPop.SettingListener() {
            @Override
            public void aboutMe() {
                Intent intent=new Intent();
                intent.setClass(parentContext, AboutMeActivity.class);
                startActivity(intent);
            }

            @Override
            public void exit() {
                quitApp();
            }
        },getActivity());

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 1001 is the request code used when opening UpHeadActivity; on RESULT_OK, isFirstLoad is
        // set again so the refreshed data reloads the new avatar.
        if (requestCode == 1001 && resultCode == Activity.RESULT_OK) {
            isFirstLoad = true;
            getData();
        }
    }

    @OnClick({R.id.img_user_header, R.id.tv_user_residue_money, R.id.txt_top_up
            , R.id.linear_car_collection
            , R.id.linear_unverified, R.id.linear_mine_data
            , R.id.linear_use_car_notice,
             R.id.img_mine_service, R.id.img_mine_setting,
            R.id.fl_mine_im, R.id.linear_trip_1, R.id.linear_trip_2, R.id.linear_trip_3, R.id.linear_trip_4, R.id.linear_trip_5,R.id.txt_mine_coupons, R.id.txt_number_mine_info})
    public void onClick(View view) {
        // Shared by the branches that only need setClass; other branches build their own Intent.
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.txt_mine_coupons:
                startActivity(new Intent(parentContext, CouponsActivity.class));
                break;
            case R.id.img_mine_service:
                showAskServiceDialog();
                break;
            case R.id.img_mine_setting:
                // Drops the popup under the settings icon, shifted left by 87dp converted to
                // pixels and down by 4 pixels.
                settingPop.showAsDropDown(imgMineSetting,- Utils.dip2px(parentContext,87), 4);
                break;
            case R.id.img_user_header:
                Intent intent1 = new Intent(parentContext, UpHeadActivity.class);
                intent1.putExtra("url", headUrl);
                startActivityForResult(intent1, 1001);
                break;
            case R.id.linear_car_collection:
                intent.setClass(parentContext, CreateHostingActivity.class);
                startActivity(intent);
                break;
            case R.id.linear_unverified:
                showAuthentication();
                break;
            case R.id.linear_mine_data:
                // Because auth_status stays null until data loads, a tap before the first reply
                // also gets the verification toast.
                if (TextUtils.isEmpty(auth_status) || auth_status.equals("0")) { //未认证
                    alertToast("请实名认证");
                } else {//已认证
                    intent.setClass(parentContext, UserBaseInfoActivity.class);
                    startActivity(intent);
                }
                break;
            case R.id.linear_use_car_notice:
                startActivity(new Intent(parentContext,
                        CommonWebViewActivity.class).putExtra("webview_title", "").putExtra("webview_url", "https://img.app-host.example/html/ycxz.html"));
                break;
            // The balance text and the top-up button open the same balance screen.
            case R.id.tv_user_residue_money:
            case R.id.txt_top_up:
                intent.setClass(parentContext, AccountBalanceActivity.class);
                startActivity(intent);
                break;
            case R.id.fl_mine_im:
                startActivity(new Intent(parentContext, MessageActivity.class));
                break;
            case R.id.txt_number_mine_info:
                startActivity(new Intent(parentContext, IntegralListActivity.class));
                break;
            // The five trip rows pass the filter codes 10, 20, 30, 40 and -10; MineJourenyActivity
            // decides what each code selects.
            case R.id.linear_trip_1:
                sendTripPage(10);
                break;
            case R.id.linear_trip_2:
                sendTripPage(20);
                break;
            case R.id.linear_trip_3:
                sendTripPage(30);
                break;
            case R.id.linear_trip_4:
                sendTripPage(40);
                break;
            case R.id.linear_trip_5:
                sendTripPage(-10);
                break;
        }
    }

    /**
     * 打开我的行程页
     *
     * @param typePosition 行程页的筛选类型
     */
    private void sendTripPage(int typePosition){
        // The filter code travels under the extra key "typePosition".
        Intent intent = new Intent(parentContext, MineJourenyActivity.class);
        intent.putExtra("typePosition", typePosition);
        startActivity(intent);
    }

    /**
     * 实名认证
     */
    private void showAuthentication() {
        AuthenticationInfoDialog authenticationInfoDialog = new AuthenticationInfoDialog(parentContext);
        authenticationInfoDialog.show();
    }

    /**
     * 退出登录
     */
    private void quitApp() {
        // Nothing is cleared unless the user confirms; cancelling only dismisses the dialog.
        CommonDialog commonDialog = new CommonDialog(parentContext, "退出登录", "取消", "确定", view -> {
            // The departing member's sign date is reset while the session is still known.
            SharePreferenceUtils spUtils = new SharePreferenceUtils(MyApplication.getContext());
            spUtils.put("sign_date_" + UserInfo.getInstance().getSession(), "");
            UserInfo.getInstance().clearUserInfo();
            // Set so the avatar of whoever logs in next is loaded on the next refresh.
            isFirstLoad = true;
            // Notifies HomeEvent subscribers first, then brings MainActivity up with "go_home_tab"
            // set to 0.
            EventBus.getDefault().post(new HomeEvent("go_garage_tab_index"));
            Intent intent = new Intent(parentContext, MainActivity.class);
            intent.putExtra("go_home_tab", 0);
            startActivity(intent);
        });
        commonDialog.show();
    }

    private void getData() {
        boolean isLogin = UserInfo.getInstance().isLogin();
        String session = UserInfo.getInstance().getSession();
        // With no login or an empty session, no request is sent and the page keeps whatever it
        // last showed.
        if (isLogin && !TextUtils.isEmpty(session)) {
            postRequest(3001, ApiUrl.MY_BASE_URL + "v2_myMemberInfo", new Param("session", session));
        }
    }

    @Override
    protected void onHttpSuccess(int what, String response) {
        super.onHttpSuccess(what, response);
        switch (what) {
            case 3001:
                try {
                    // Any exception here, including one thrown inside updateUi, is caught and
                    // shown as the error_json toast. A code of 0 with null data updates nothing,
                    // and a non-zero code shows the server's msg.
                    MineBean mineBean = new Gson().fromJson(response, MineBean.class);
                    if (mineBean.code == 0) {
                        if (mineBean.data != null)
                            updateUi(mineBean.data);
                    } else {
                        alertToast(mineBean.msg);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    alertToast(R.string.error_json);
                }
                break;
            case 3008:
                try {
                    AboutMeBean aboutMeBean = new Gson().fromJson(response, AboutMeBean.class);
                    // The about data is applied only if the service dialog exists; otherwise a
                    // successful reply is dropped.
                    if (aboutMeBean.code == 0&& aboutMeBean.data!=null) {
                       if (askServiceDialog!=null){
                           askServiceDialog.setData(aboutMeBean.data);
                       }
                    } else {
                        alertToast(aboutMeBean.msg);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    alertToast(R.string.error_json);
                }
                break;
        }
    }

    /**
     * Copies one member-info reply into the views and into the saved UserInfo parameters, then may
     * open the authentication dialog that a PersonalEvent requested.
     */
    private void updateUi(MineBean.MineData mineData) {
        headUrl = mineData.head_img;
        if (isFirstLoad) {
            GlideUtils.loadImageViewCircleLocal(parentContext, mineData.head_img, mUserHeader);
            isFirstLoad = false;
        }
        // Expects a phone string of at least 11 characters and masks characters 3 to 6. For
        // example, "13812345678" becomes "138****5678".
        mUserPhone.setText(mineData.phone.substring(0, 3) + "****" + mineData.phone.substring(7, 11));
        mUserResidueMoney.setText(ComTextUtils.signStartString("¥",mineData.available_balance));
        mConsumptionMoney.setText(ComTextUtils.signStartString("¥",mineData.consume_money));
        txtMineCoupons.setText(mineData.coupon_count);
        txtMineIm.setText(mineData.mail_count);

        // Null, empty and "0" all show a total of 0; a value such as "120" is shown as given.
        if (mineData.available_integral != null && !mineData.available_integral.isEmpty() && !mineData.available_integral.equals("0")) {
            txtNumberMineInfo.setText(ComTextUtils.signStartString("会员积分", mineData.available_integral));
        }else{
            txtNumberMineInfo.setText(ComTextUtils.signStartString("会员积分 ", "0"));
        }

        // Only the exact value "1" shows the new-mail badge; any other value hides it.
        if (mineData.mail_new.equals("1")) {
            txtImNew.setVisibility(View.VISIBLE);
        } else {
            txtImNew.setVisibility(View.GONE);
        }

        // Kept in a field because the personal-data row checks it on click.
        auth_status = mineData.auth_status; // 我的认证状态
        UserInfo.saveOtherParam(parentContext, "authStatus", auth_status);
        // When the status is "0", a "3" in either the id-card or driving flag is saved as "0".
        // When it is "1", authIdCard is always saved as "3". Any other status saves both flags as
        // received. For example, status "0" with id card "3" and driving "1" saves authIdCard "0"
        // and authDriving "1".
        switch (auth_status) {
            case "0":
                if (mineData.auth_idcard.equals("3")) {//身份证
                    UserInfo.saveOtherParam(parentContext, "authIdCard", "0");
                } else {
                    UserInfo.saveOtherParam(parentContext, "authIdCard", mineData.auth_idcard);
                }
                if (mineData.auth_driving.equals("3")) {
                    UserInfo.saveOtherParam(parentContext, "authDriving", "0");
                } else {
                    UserInfo.saveOtherParam(parentContext, "authDriving", mineData.auth_driving);
                }
                break;
            case "1":
                UserInfo.saveOtherParam(parentContext, "authIdCard", "3");//身份证
                if (mineData.auth_driving.equals("3")) {
                    UserInfo.saveOtherParam(parentContext, "authDriving", "0");
                } else {
                    UserInfo.saveOtherParam(parentContext, "authDriving", mineData.auth_driving);
                }
                break;
            default:
                UserInfo.saveOtherParam(parentContext, "authIdCard", mineData.auth_idcard);
                UserInfo.saveOtherParam(parentContext, "authDriving", mineData.auth_driving);
                break;
        }
        // Runs after every saveOtherParam call above, so readUserInfo sees the values this reply
        // just stored.
        UserInfo.readUserInfo(parentContext, UserInfo.getInstance());
        // Cleared before the dialog opens, so one PersonalEvent opens at most one dialog.
        if (showAuthOnRefresh) {
            showAuthOnRefresh = false;
            showAuthentication();
        }
    }


    @Override
    protected void onHttpFailure(int what) {
        super.onHttpFailure(what);
        // Every failed request, whatever its code, shows the same no-network toast.
        alertToast(R.string.error_nonet);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshes on every resume, so returning from the balance, avatar or other screens shows
        // current figures.
        getData();
    }

    private void showAskServiceDialog(){
 // A dialog that exists and is hidden is shown again. If none exists, or the current one is still
 // showing, a new one is built and registered as the data source.
 if (askServiceDialog!=null&&!askServiceDialog.isShowing()){
            askServiceDialog.show();
        }else{
            // requireNonNull throws if the fragment is no longer attached to an activity.
            askServiceDialog=new AskServiceDialog(Objects.requireNonNull(getActivity()));
            askServiceDialog.setServiceData(this);
            askServiceDialog.show();
        }

    }

    @Override
    public void getServiceData() {
        // Sends no session parameter; the reply comes back in onHttpSuccess as what 3008.
        postRequest(3008, ApiUrl.MY_BASE_URL + "getAbout");
    }

    //下次刷新数据后弹出实名认证
    public void onEvent(PersonalEvent event) {
        // Only sets the flag. The dialog opens in updateUi after the next successful 3001 reply,
        // which the next onResume triggers.
        showAuthOnRefresh = true;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in initUtils so EventBus stops delivering PersonalEvent to a
        // destroyed fragment.
        EventBus.getDefault().unregister(this);
    }
}
