/*
 * Hosts the app's five-tab main screen, where a FragmentTabHost holds the fragments and a
 * RadioGroup acts as the visible tab bar. The goHome, goGarage and other go helpers keep the two
 * in step. On startup it requests phone and Wi-Fi state permissions, reports a first install once
 * they are granted, asks the server for the latest version, and shows a one-time guide overlay.
 * Server replies come back by request code through onHttpSuccess: 1001 for the version check, 2006
 * for the install report and 2020 for the download address. The 2020 reply leads to
 * DownloadService fetching the package and to the installer being launched once progress reaches
 * 100. Other activities can switch tabs through the go_home_tab intent extra.
 */
package com.ixnevia.activity;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.ResultReceiver;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.core.content.FileProvider;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;

import com.google.gson.Gson;
import com.ixnevia.MyApplication;
import com.ixnevia.R;
import com.ixnevia.api.ApiUrl;
import com.ixnevia.bean.BaseResultBean;
import com.ixnevia.bean.UserInfo;
import com.ixnevia.bean.VersionBean;
import com.ixnevia.event.CarStatusEvent;
import com.ixnevia.event.HomeEvent;
import com.ixnevia.fragment.GarageFragment;
import com.ixnevia.fragment.HomeFragment;
import com.ixnevia.fragment.HostingFragment;
import com.ixnevia.fragment.MemberFragment;
import com.ixnevia.fragment.MineFragment;
import com.ixnevia.interfaces.CallBackString;
import com.ixnevia.log.LogHelper;
import com.ixnevia.myview.UpdateDialog;
import com.ixnevia.myview.UserAgreementDialog;
import com.ixnevia.network.OkHttpClientManger;
import com.ixnevia.network.Param;
import com.ixnevia.service.DownloadService;
import com.ixnevia.utils.DeviceStatus;
import com.ixnevia.utils.FileUtil;
import com.ixnevia.utils.SharePreferenceUtils;
import com.ixnevia.utils.Utils;
import com.ixnevia.utils.VersionUtils;
import com.ixnevia.view.CustomFragmentTabHost;
import com.ypy.eventbus.EventBus;

import java.io.File;
import java.io.IOException;

import okhttp3.Call;

public class MainActivity extends BaseActivity implements RadioGroup.OnCheckedChangeListener {

    @BindView(R.id.fl_main_base)
    FrameLayout flMainBase;
    @BindView(android.R.id.tabhost)
    public CustomFragmentTabHost tabHost;
    @BindView(R.id.rb_main_tab)
    RadioGroup tabRadioGroup;
    // 按两次返回键退出应用程序
    private int delay_exit_time = 1500;
    /**
     * Starts at 0, so the first back press is always outside the window and only shows the toast.
     */
    private long firstBackTime;// 上次点击返回键的系统当前时间
    
    /**
     * Both start on the home tab; onCheckedChanged shifts current into last so that a cancelled
     * login can restore the tab the user came from.
     */
    private int lastCheckRadioButton = R.id.rb_main_tab_home;
    private int currentCheckRadioButton = R.id.rb_main_tab_home;

    /**
     * Read from preferences in initUtils; when true, initListener shows the guide overlay.
     */
    private boolean isNewFunction;
    /**
     * Guide step counter; the click handler increments it before switching, so starting at 1 makes
     * the first tap show step 2.
     */
    private  int guideNum = 1;
    private SharePreferenceUtils sharePreferenceUtils;
    private ProgressDialog progressDialog;
    private UserAgreementDialog agreementDialog;

    @Override
    protected int getContentViewResourceId() {
        return R.layout.activity_main;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The tag strings given to newTabSpec below are the ones the go helpers pass to
        // setCurrentTabByTag, so renaming one side alone breaks tab switching.
        FragmentManager fragmentManager = getSupportFragmentManager();
        // 初始化tabhost
        tabHost.setup(this, fragmentManager, android.R.id.tabcontent);
        // 首页
        tabHost.addTab(tabHost.newTabSpec("tab_home")
                        .setIndicator(getResources().getString(R.string.tab_home)),
                HomeFragment.class, null);
        // 车库
        tabHost.addTab(tabHost.newTabSpec("tab_garage")
                        .setIndicator(getResources().getString(R.string.tab_garage)),
                GarageFragment.class, null);
        // 会员
        tabHost.addTab(tabHost.newTabSpec("tab_member")
                        .setIndicator(getResources().getString(R.string.tab_member)),
                MemberFragment.class, null);
        // 寄托
        tabHost.addTab(tabHost.newTabSpec("tab_hosting")
                        .setIndicator(getResources().getString(R.string.tab_hosting)),
                HostingFragment.class, null);
        // 我的
        tabHost.addTab(tabHost.newTabSpec("tab_mine")
                        .setIndicator(getResources().getString(R.string.tab_mine)),
                MineFragment.class, null);
    }

    @Override
    protected void initUtils() {
        sharePreferenceUtils = new SharePreferenceUtils(this);
        // Defaults to true, so a fresh install shows the guide; setNewFunction writes false the
        // first time it runs.
        isNewFunction = sharePreferenceUtils.getBoolean("is_new_function",true);
        // Code 1006 is the one permissionSuccess checks before sending the install report.
        requestPermission(new String[]{Manifest.permission.READ_PHONE_STATE,Manifest.permission.ACCESS_WIFI_STATE},1006);
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("正在下载...");
        // Starts indeterminate; the download receiver switches it to a determinate bar on the
        // first progress update.
        progressDialog.setIndeterminate(true);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        // Not cancellable, so the dialog stays on screen until progress reaches 100 and the
        // receiver dismisses it.
        progressDialog.setCancelable(false);
    }

    @Override
    protected void initView() {
        // The version check runs on each creation, and its reply arrives as request code 1001.
        updateVersion();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes later getIntent calls return this intent instead of the one that first
        // started the activity.
        setIntent(intent);
        // A missing extra defaults to 0 and lands on the home tab; values other than 0 to 3 leave
        // the current tab unchanged.
        int goHomeTab = intent.getIntExtra("go_home_tab", 0);
        if (goHomeTab == 1) {
            int garageTabIndex = intent.getIntExtra("go_garage_tab_index", 0);
            // The chosen garage sub-tab index is stored on the application instance and also
            // posted on EventBus as a string, before the garage tab is shown.
            MyApplication.getInstance().garageTabIndex = garageTabIndex;
            EventBus.getDefault().post(new CarStatusEvent("go_garage_tab_index",String.valueOf(garageTabIndex)));
            goGarage();
        } else if (goHomeTab == 3) {
            goHosting();
        }else if (goHomeTab == 2){
            goMember();
        } else if (goHomeTab == 0) {
            goHome();
        }
    }
    @Override
    protected void onHttpFailure(int requestCode) {
        super.onHttpFailure(requestCode);
        // Every failed request, whatever its code, shows the same no-network toast.
        alertToast(R.string.error_nonet);
    }

    @Override
    protected void onHttpSuccess(int requestCode, String result) {
        super.onHttpSuccess(requestCode, result);
        switch (requestCode){
            case 2020:
                // 安装包只从 HTTPS 地址下载
                if (result.trim().startsWith("https://")) {
                    loadApk(result);
                }
                break;
            case 1001:
                // Goes to the String overload of updateVersion, which parses the JSON and may show
                // the update dialog.
                updateVersion(result);
                break;
            case 2006:
                // Only a reply with code 0 clears isFirstOpen; any other code leaves it true, so
                // permissionSuccess sends the report again on a later launch.
                if (new Gson().fromJson(result,BaseResultBean.class).code == 0){
                    new SharePreferenceUtils(MyApplication.getContext()).put("isFirstOpen",false);
                }
                break;
            default:
        }
    }

    @Override
    protected void initListener() {
        tabRadioGroup.setOnCheckedChangeListener(this);
        if (isNewFunction) {
            setNewFunction();
        }
    }

    /**
     * The flag is cleared before the overlay is shown, so the guide appears at most once even if
     * the activity closes partway through it.
     */
    private void setNewFunction() {
        sharePreferenceUtils.put("is_new_function",false);
        // Inflated with flMainBase as the parent for layout params but not attached, because
        // attachToRoot is false, until addView below.
        final View view = LayoutInflater.from(MainActivity.this).inflate(R.layout.item_guide_hight, flMainBase,false);
        view.findViewById(R.id.cl_base_guide).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View clicked) {
                guideNum++;
                // Trace: three taps move guideNum to 2, 3 and 4, showing guide steps 2, 3 and 4 in
                // turn; the fourth tap makes it 5, which falls to default and removes the overlay.
                switch (guideNum){
                    case 1 :
                        view.findViewById(R.id.linear_guide_1).setVisibility(View.VISIBLE);
                        break;
                    case 2 :
                        view.findViewById(R.id.linear_guide_1).setVisibility(View.GONE);
                        view.findViewById(R.id.linear_guide_2).setVisibility(View.VISIBLE);
                        break;
                    case 3 :
                        view.findViewById(R.id.linear_guide_2).setVisibility(View.GONE);
                        view.findViewById(R.id.linear_guide_3).setVisibility(View.VISIBLE);
                        break;
                    case 4 :
                        view.findViewById(R.id.linear_guide_3).setVisibility(View.GONE);
                        view.findViewById(R.id.linear_guide_4).setVisibility(View.VISIBLE);
                        break;
                    default:
                        flMainBase.removeView(view);
                    }
            }
        });

        flMainBase.addView(view);
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // The previous tab is recorded before acting so onActivityResult can re-check it when a
        // login is cancelled.
        lastCheckRadioButton = currentCheckRadioButton;
        currentCheckRadioButton = checkedId;
        // The go helpers call setChecked on the button that is already checked here, which leaves
        // the group's selection unchanged, so this listener is not re-entered.
        switch (checkedId) {
            case R.id.rb_main_tab_home : // 首页
                goHome();
                break;
            case R.id.rb_main_tab_garage : // 车库
                goGarage();
                break;
            case R.id.rb_main_tab_member: // 会员
                goMember();
                break;
            case R.id.rb_main_tab_hosting: // 寄托
                goHosting();
                break;
            case R.id.rb_main_tab_mine : // 我的
                goMine();
                break;
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            // Here 1001 is the login screen started by goMine, distinct from the 1001 HTTP request
            // code used for the version check.
            case 1001:
                RadioButton rb = null;
                // On RESULT_OK goMine runs again and checks login itself. On any other result the
                // previously checked button is re-checked, which fires onCheckedChanged and
                // navigates back to that tab.
                if (resultCode == RESULT_OK) {
                    goMine();
                } else {
                    rb = tabRadioGroup.findViewById(lastCheckRadioButton);
                    rb.setChecked(true);
                }
                break;
        }
    }

    /**
     * 进入首页
     */
    private void goHome() {
        // Switching the host by tag and then checking the matching button keeps the bar in step
        // when the switch comes from an intent. If checking changes the selection,
        // onCheckedChanged calls this method once more; that second call finds the button already
        // checked and goes no further.
        tabHost.setCurrentTabByTag("tab_home");
        RadioButton rb = tabRadioGroup.findViewById(R.id.rb_main_tab_home);
        rb.setChecked(true);
    }

    /**
     * 进入车库
     */
    private void goGarage() {
        tabHost.setCurrentTabByTag("tab_garage");
        RadioButton rb = tabRadioGroup.findViewById(R.id.rb_main_tab_garage);
        rb.setChecked(true);
    }

    /**
     * 进入会员
     */
    private void goMember() {
        tabHost.setCurrentTabByTag("tab_member");
        RadioButton rb = tabRadioGroup.findViewById(R.id.rb_main_tab_member);
        rb.setChecked(true);
    }

    /**
     * 进入寄托
     */
    private void goHosting() {
        tabHost.setCurrentTabByTag("tab_hosting");
        RadioButton rb = tabRadioGroup.findViewById(R.id.rb_main_tab_hosting);
        rb.setChecked(true);
    }

    /**
     * 进入我的
     */
    private void goMine() {
        // When not logged in, the mine tab is not opened. Instead the login screen is started with
        // request code 1001, and its result decides the tab in onActivityResult.
        if (UserInfo.getInstance().isLogin()) {
            tabHost.setCurrentTabByTag("tab_mine");
            RadioButton rb = tabRadioGroup.findViewById(R.id.rb_main_tab_mine);
            rb.setChecked(true);
        } else {
            EventBus.getDefault().post(new HomeEvent("go_garage_tab_index"));
            Intent intent = new Intent(MainActivity.this, LoginActivity.class);
            startActivityForResult(intent, 1001);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // For example, presses at 10,000 ms and 11,000 ms are 1,000 ms apart, inside the 1,500 ms
        // window, so the second press finishes the activity and ends the process. A press 2,000 ms
        // later would only show the toast again and restart the window.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            long secondTime = System.currentTimeMillis();
            if (secondTime - firstBackTime > delay_exit_time) {
                alertToast(R.string.app_exit_toast_msg);
                firstBackTime = secondTime;
                // Returning without calling super keeps the default back handling from running on
                // this first press.
                return false;
            } else {
                this.finish();
                System.exit(0);
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        Utils.dismissAllDialog(agreementDialog);
    }

    /**
     * 权限申请成功
     * @param requestCode
     */
    @Override
    public void permissionSuccess(int requestCode) {
        // Only the startup request made in initUtils carries code 1006.
        if (requestCode == 1006){
            LogHelper.e("------有权限，开始请求");
            LogHelper.e("-------获取androidid "+ DeviceStatus.getInstance(this).getDevid());
            SharePreferenceUtils sharePreferenceUtils = new SharePreferenceUtils(MyApplication.getContext());
            // Defaults to true, so the install report is sent on each launch with permission until
            // a 2006 reply with code 0 stores false.
            boolean isFirstOpen = sharePreferenceUtils.getBoolean("isFirstOpen",true);
            LogHelper.e("-------isFirstOpen = "+isFirstOpen);
            if(isFirstOpen){
                //发起网络请求
                postRequest(2006, ApiUrl.MY_BASE_URL + "installed", new Param("phone",""));
            }
        }
    }
    /**
     * 请求最新版本Version号
     */
    private void updateVersion() {
        // This overload sends the request; the String overload of the same name handles the reply.
        postRequest(1001, ApiUrl.MY_BASE_URL + "lastversion", new Param("os", "android"));
    }

    /**
     * 解析返回结果，更新版本
     *
     * @param result json[]
     */
    private void updateVersion(String result) {
        try {
            Gson gson = new Gson();
            final VersionBean versionBean = gson.fromJson(result, VersionBean.class);
            final String versionName = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
            // Both conditions must hold: a non-zero code, or a server version that is not newer
            // than the installed versionName, shows nothing.
            if (versionBean.code == 0 && VersionUtils.isAppNewVersion(versionName, versionBean.data.ver)) {
                // 有新版本
                UpdateDialog updateDialog = new UpdateDialog(this, new UserAgreementDialog.OnUserAgreeAble() {
                    @Override
                    public void cancel() {
                        // When the server marks the update as forced with "1", declining ends the
                        // process instead of letting the app continue on the installed version.
                        if (versionBean.data.force.equals("1")) {
                            System.exit(0);
                        }
                    }
                    @Override
                    public void agree() {
                        // Agreeing does not start the download itself; it first asks a fixed
                        // address for the package URL, and that reply returns under request code
                        // 2020.
                        redirectUrl("https://www.download-site.example/download.php?id=tencent");
                    }
                });
                updateDialog.show();
            }
        } catch (Exception e) {
            // Any failure, such as malformed JSON, a missing data object or an unknown package
            // name, is only logged, and no dialog appears.
            e.printStackTrace();
        }
    }

    private void loadApk(String url) {
        // The dialog is shown before the service starts so it already covers the screen when the
        // first progress update arrives.
        progressDialog.show();
        Intent intent = new Intent(this, DownloadService.class);
        intent.putExtra("url", url);
        // new Handler() binds to the calling thread's looper, here the main thread, so
        // onReceiveResult can update the dialog directly.
        intent.putExtra("receiver", new DownloadReceiver(new Handler()));
        startService(intent);
    }

    private class DownloadReceiver extends ResultReceiver {

        DownloadReceiver(Handler handler) {
            super(handler);
        }

        @Override
        protected void onReceiveResult(int resultCode, Bundle resultData) {
            super.onReceiveResult(resultCode, resultData);
            // Only UPDATE_PROGRESS is handled; any other result code from the service is ignored.
            switch (resultCode) {
                // 下载进度更新
                case DownloadService.UPDATE_PROGRESS:
                    int progress = resultData.getInt("progress");
                    progressDialog.setIndeterminate(false);
                    progressDialog.setProgress(progress);
                    // A value of exactly 100 ends the download: the dialog closes and the
                    // installer is launched from the saved file.
                    if (progress == 100) {
                        progressDialog.dismiss();
                        installAPK();
                    }
                    break;
            }
        }
    }

    private void installAPK() {
        String saveFileName = FileUtil.createFolderAndPath();
        // Looks for chexianren.apk in the folder that FileUtil.createFolderAndPath returns; if no
        // file is there, nothing happens.
        File file = new File(saveFileName, "chexianren.apk");
        if (file.exists()) {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            Uri fileUri = null;
            // 7.0 及以上需要通过 FileProvider 获取安装包的 Uri
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                // The authority string must match a FileProvider declared in the manifest, or
                // getUriForFile throws.
                fileUri = FileProvider.getUriForFile(this, "com.ixnevia.fileprovider", file);
                intent.setDataAndType(fileUri, "application/vnd.android.package-archive");
            } else {
                // Releases before Android 7.0 accept a plain file URI for the installer.
                fileUri = Uri.parse("file://" + file.toString());
            }
            intent.setDataAndType(fileUri, "application/vnd.android.package-archive");
            startActivity(intent);
        }
    }

    /**
     * 获取升级地址
     * @param updateAddressUrl
     */
    private void redirectUrl(String updateAddressUrl) {
        // The reply is not handled here. It is handed to baseHandler with arg1 set to 2020, the
        // code onHttpSuccess handles for the download address.
        OkHttpClientManger.getInstance(this).postAsyn(2020, updateAddressUrl, new CallBackString() {

            @Override
            public void onFailure(Call call, IOException e) {
                Message message = baseHandler.obtainMessage();
                message.what = MSG_CODE_FAILURE;
                message.arg1 = 2020;
                baseHandler.sendMessage(message);
            }

            @Override
            public void onSuccess(Call call, String response) {
                // A null or empty reply sends no message, so neither success nor failure is
                // reported for it.
                if (response != null && !response.isEmpty() ) {
                    Message message = baseHandler.obtainMessage();
                    message.what = MSG_CODE_SUCCESS;
                    message.obj = response;
                    message.arg1 = 2020;
                    baseHandler.sendMessage(message);
                }
            }
        });
    }
}
