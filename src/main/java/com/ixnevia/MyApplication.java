/*
 * Sets up process-wide state when the app starts. It installs a default pull-to-refresh header and
 * footer for every SmartRefreshLayout, keeps the Context and instance for static access, loads
 * saved user info, creates folders and sets up crash handling. It also starts the X5 web core,
 * crash reporting and push registration. attachBaseContext installs MultiDex before onCreate runs.
 * Push registration writes the device token to shared preferences once the push service answers.
 */
package com.ixnevia;

import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.util.Log;

import androidx.multidex.MultiDex;

import com.github.jdsjlzx.progressindicator.indicators.BallSpinFadeLoaderIndicator;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.DefaultRefreshFooterCreator;
import com.scwang.smartrefresh.layout.api.DefaultRefreshHeaderCreator;
import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.tencent.bugly.crashreport.CrashReport;
import com.tencent.smtt.sdk.QbSdk;
import com.ixnevia.bean.UserInfo;
import com.ixnevia.utils.SharePreferenceUtils;
import com.ixnevia.utils.Utils;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.message.IUmengRegisterCallback;
import com.umeng.message.PushAgent;

import org.android.agoo.huawei.HuaWeiRegister;
import org.android.agoo.mezu.MeizuRegister;
import org.android.agoo.oppo.OppoRegister;
import org.android.agoo.vivo.VivoRegister;
import org.android.agoo.xiaomi.MiPushRegistar;

public class MyApplication extends Application {
    //静态刷新头部设置
    static {
        //设置全局默认配置（优先级最低，会被其他设置覆盖）
        SmartRefreshLayout.setDefaultRefreshHeaderCreator(new DefaultRefreshHeaderCreator() {
            @Override
            public RefreshHeader createRefreshHeader(Context context, RefreshLayout layout) {
                // Called each time a layout needs a header: it builds a new header for that layout
                // and sets the layout's header height to 70. It replaces the arrow with the app
                // icon and the spinner with a spinning-balls indicator, both sized 30.
                layout.setHeaderHeight(70);
                ClassicsHeader classicsHeader = new ClassicsHeader(context);
                // Hides the last-updated time line under the header title.
                classicsHeader.setEnableLastTime(false);
                classicsHeader.setArrowResource(R.drawable.icon_refresh_arrow);
                classicsHeader.setDrawableArrowSize(30);
                classicsHeader.setProgressDrawable(new BallSpinFadeLoaderIndicator());
                classicsHeader.setDrawableProgressSize(30);
                classicsHeader.setTextSizeTitle(15);

                return classicsHeader;//指定为经典Header，默认是 贝塞尔雷达Header
            }
        });
        //设置全局的Footer构造器
        SmartRefreshLayout.setDefaultRefreshFooterCreator(new DefaultRefreshFooterCreator() {
            @Override
            public RefreshFooter createRefreshFooter(Context context, RefreshLayout layout) {
                // Same pattern as the header: a fresh footer per layout with height 70 and the
                // spinner sized 30. Text uses the text_color_999999 accent on a white primary
                // colour.
                layout.setFooterHeight(70);
                ClassicsFooter classicsFooter = new ClassicsFooter(context);
                classicsFooter.setProgressDrawable(new BallSpinFadeLoaderIndicator());
                classicsFooter.setDrawableProgressSize(30);
                classicsFooter.setTextSizeTitle(15);
                classicsFooter.setAccentColorId(R.color.text_color_999999);
                classicsFooter.setPrimaryColorId(R.color.white);
                return classicsFooter;
            }
        });
    }

    /**
     * Static copies of the application context and instance; getContext and getInstance return
     * null until onCreate fills them.
     */
    private static Context mContext;
    private static MyApplication myApplication;
    public int garageTabIndex;


    public static int screenWidth = -1;
    public static int screenHeight = -1;

    @Override
    public void onCreate() {
        super.onCreate();
        // Saved first, so the set-up steps below that reach getContext or getInstance already see
        // them.
        mContext = getApplicationContext();
        myApplication =this;
        //读取本地保存的用户信息
        UserInfo.readUserInfo(this,UserInfo.getInstance());
        //创建文件夹
        Utils.createDir(getApplicationContext());
        //崩溃捕抓类
        CrashHandler crashHandler = CrashHandler.getInstance();
        // The crash handler is set up before the web core, crash reporting and push SDKs are
        // initialised below.
        crashHandler.init(getApplicationContext());


        Resources resources = getResources();
        // A fresh Configuration after setToDefaults has font scale 1. Applying it to the app
        // Resources makes text sizes read afterwards ignore the system font-size setting.
        Configuration configuration = new Configuration();
        configuration.setToDefaults();
        resources.updateConfiguration(configuration,resources.getDisplayMetrics());


        // Callback for the X5 web core start-up; it only logs the boolean passed to
        // onViewInitFinished and does nothing when the core finishes.
        QbSdk.PreInitCallback cb = new QbSdk.PreInitCallback() {
            @Override
            public void onViewInitFinished(boolean b) {
                Log.d("app123123", " onViewInitFinished is " + b);
            }

            @Override
            public void onCoreInitFinished() {

            }
        };
        // x5内核初始化接口
        QbSdk.initX5Environment(getApplicationContext(),  cb);
        /***
         * 初始化Bugly
         */
        CrashReport.UserStrategy strategy = new CrashReport.UserStrategy(this);
        // Crash reports are held back 20 * 1000 = 20000 ms, that is 20 seconds, before upload.
        strategy.setAppReportDelay(20 * 1000);
        CrashReport.initCrashReport(this, "YOUR_BUGLY_APP_ID", true, strategy);
        // Push set-up runs last, after crash reporting is in place.
        setUMeng();
    }



    /**
     * 返回上下文
     */
    public static Context getContext() {
        return mContext;
    }

    /**
     * Returns the instance saved in onCreate, giving callers typed access to fields such as
     * garageTabIndex.
     */
    public static MyApplication getInstance(){
        return myApplication;
    }

    //防止64k的错误
    @Override
    protected void attachBaseContext(Context base) {
        // MultiDex.install must run here, before onCreate and before any class in a secondary dex
        // file is loaded. Otherwise such classes fail to resolve on devices without native
        // multidex support.
        super.attachBaseContext(base);
        MultiDex.install(this);
    }


    /**
     * Initialises the common SDK first, then takes the push agent and registers it; the callback
     * fires on every register call. Finally it registers one phone-vendor push channel after
     * another. Two channels need only the context, the others also take an app id and key.
     */
    private void setUMeng() {
        UMConfigure.init(this, "YOUR_UMENG_APP_KEY", "Umeng", 1, "YOUR_UMENG_MESSAGE_SECRET");
        //获取消息推送代理示例
        PushAgent mPushAgent = PushAgent.getInstance(this);

        //注册推送服务，每次调用register方法都会回调该接口
        mPushAgent.register(new IUmengRegisterCallback() {
            @Override
            public void onSuccess(String deviceToken) {
                //注册成功会返回device token
                Log.i("TAG", "注册成功：deviceToken：-------->  " + deviceToken);
                // Stores the token under key "um_id"; each successful registration overwrites the
                // previous value.
                new SharePreferenceUtils().put("um_id",deviceToken);
            }

            @Override
            public void onFailure(String s, String s1) {
                // A failed registration is only logged; no retry is made here.
                Log.e("TAG", "注册失败：-------->  " + "s:" + s + ",s1:" + s1);
            }
        });

        // 注册小米通道
        MiPushRegistar.register(this,"YOUR_MIPUSH_APP_ID", "YOUR_MIPUSH_APP_KEY");
        // 参数1为context,参数2为应用申请的Appid,参数3为应用申请的Appkey
        // 注册 华为通道
        HuaWeiRegister.register(this);
        // 初始化其他平台"填写您在魅族后台APP对应的app id", "填写您在魅族后台APP对应的app key"
        MeizuRegister.register(this, "填写您在魅族后台APP对应的app id", "填写您在魅族后台APP对应的app key");
        // 注册Oppo 通道
        OppoRegister.register(this, "YOUR_OPPO_APP_KEY", "YOUR_OPPO_APP_SECRET");
        // 注册 vivo 通道
        VivoRegister.register(this);
    }

}
