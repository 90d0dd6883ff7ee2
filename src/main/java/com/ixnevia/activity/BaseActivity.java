/*
 * Base for the app's activities: it fixes the set-up order in onCreate and turns asynchronous POST
 * requests into hook calls on the main thread. onCreate sets the layout, which binds ButterKnife
 * views through onContentChanged. It then calls initUtils, initView and initListener in that
 * order, and styles the status bar last. postRequest queues a start message and posts through the
 * shared HTTP client, whose callbacks queue a success or failure message on baseHandler.
 * ActivityHandler turns each message into onHttpStart, onHttpSuccess or onHttpFailure with the
 * request tag.
 */
package com.ixnevia.activity;

import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.ixnevia.MyApplication;
import com.ixnevia.interfaces.CallBackString;
import com.ixnevia.network.OkHttpClientManger;
import com.ixnevia.network.Param;

import java.io.IOException;
import java.lang.ref.WeakReference;

import okhttp3.Call;

public abstract class BaseActivity extends MPermissionsActivity{
    /**
     * 基础handler
     */
    protected ActivityHandler baseHandler=new ActivityHandler(this);
    /**
     * Message codes carried in what: the request tag travels in arg1, and for success only the
     * body travels in obj. MSG_UP_UI uses 5560, apart from these, for UI-update messages.
     */
    protected static final int MSG_CODE_SUCCESS = 1;//http请求成功
    protected static final int MSG_CODE_FAILURE = 2;//http请求错误回调
    private static final int MSG_CODE_START = 3;//http开始

    /**
     * 界面更新
     */
    public static final int MSG_UP_UI = 5560;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A null token removes every queued message and callback, so start, success and failure
        // replies still waiting are discarded rather than delivered to a finishing activity.
        baseHandler.removeCallbacksAndMessages(null);
    }

    /**
     * Hook for MSG_UP_UI messages; it receives the message's arg1 and does nothing by default.
     */
    public void onUpdateUi(int c){

    }


    /**
     * 系统弹框
     */
    private Toast toast = null;
    /**
     * 是否显示
     */
    public boolean isResume=false;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setContentView triggers onContentChanged, which binds the @BindView fields, so they are
        // set before the init hooks below run.
        setContentView(getContentViewResourceId());
        /**
         * 设置状态栏深色字体
         */
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Dark status bar icons on API 23+, because setStatusBar later makes the bar
            // background transparent.
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        // Order matters: initUtils reads inputs such as intent extras that initView then uses, and
        // initListener runs after the views are configured.
        initUtils();
        initView();
        initListener();
        //设置状态栏
        setStatusBar();
    }


    /**
     * On API 19+ the translucent flag is set and then cleared again, so the bar ends up not
     * translucent. On API 21+ the window then draws the bar background itself and paints it
     * transparent. Subclasses can override this to change or skip it.
     */
    protected void setStatusBar(){
        //获取当前版本号
        int version = Build.VERSION.SDK_INT;
        //4.4的版本号是19
        if (version >= Build.VERSION_CODES.KITKAT){
            Window window = this.getWindow();
            window.setFlags(
                    WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS,
                    WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            //清除透明状态栏,这样才能对状态栏进行设置
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            //设置状态栏颜色
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                //允许绘制系统栏背景
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                //设置状态栏颜色
                window.setStatusBarColor(Color.TRANSPARENT);
            }
        }
    }




    @Override
    public void onStop() {
        super.onStop();
        // isResume follows onStart and onStop, so it is true while the activity is visible,
        // including while it is paused behind a dialog.
        isResume = false;
    }

    @Override
    public void onStart() {
        super.onStart();
        isResume = true;
    }


    @Override
    public void onContentChanged() {
        super.onContentChanged();
        // Binding here rather than in onCreate makes it rerun whenever the content view is
        // replaced, keeping the fields pointed at the current views.
        ButterKnife.bind(this);
    }


    /**
     * Runs on the handler's thread. tag is the one passed to postRequest and response is the
     * response body.
     */
    protected void onHttpSuccess(int tag, String response) {

    }

    /**
     * Called with the tag after the client reports an IOException; no error detail is passed on.
     */
    protected void onHttpFailure(int tag) {

    }

    /**
     * Called with the tag before the request result, since postRequest queues the start message
     * first.
     */
    protected void onHttpStart(int tag) {

    }


    /**
     * @param str 内容弹框之外的 字符串样式
     */
    public void alertToast(String str) {
        // Null or empty strings show nothing. The single Toast is reused, so a new message
        // replaces the text of one still on screen instead of queueing another.
        if (!"".equals(str) && str != null) {
            if (null == toast) {
                // Built on the application context, so the stored toast does not hold a reference
                // to this activity.
                toast = Toast.makeText(MyApplication.getContext(), null,
                        Toast.LENGTH_SHORT);
                toast.setText(str);
            } else {
                toast.setText(str);
            }
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.show();
        }
    }

    /**
     * @param resId 内容弹框之外的 整形样式
     */
    public void alertToast(int resId) {
        // resId must be a string resource id. getString throws Resources.NotFoundException for an
        // unknown id.
        if (null == toast) {
            // Same reuse as alertToast(String), with text loaded from the resource id; no empty
            // check applies here.
            toast = Toast.makeText(MyApplication.getContext(), null,
                    Toast.LENGTH_SHORT);
            toast.setText(getResources().getString(resId));
        } else {
            toast.setText(getResources().getString(resId));
        }
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }




    /**
     * Called second in onCreate, after initUtils, with bound views available.
     */
    protected abstract void initView();

    /**
     * Called third in onCreate, after initView.
     */
    protected abstract void initListener();

    /**
     * Called first in onCreate, right after the layout is set and views are bound.
     */
    protected abstract void initUtils();

    protected abstract int getContentViewResourceId();

    /**
     * 发起异步POST请求，结果通过baseHandler回调
     * @param tag
     * @param url
     * @param params
     */
    protected final void postRequest(final int tag, final String url, Param... params) {
        // The start message is queued before the request is sent, so for one tag onHttpStart is
        // handled before the success or failure message the callbacks queue later.
        Message msg = baseHandler.obtainMessage();
        msg.what = MSG_CODE_START;
        msg.arg1 = tag;
        baseHandler.sendMessage(msg);
        OkHttpClientManger.getInstance(this).postAsyn(
                tag,
                url,
                new CallBackString() {

                    @Override
                    public void onFailure(Call call,IOException e) {

                        // The callbacks may run off the main thread, so they only queue messages,
                        // with the tag captured from the final parameter. Example: postRequest(7,
                        // url) leads to onHttpStart(7) and then either onHttpSuccess(7, body) or
                        // onHttpFailure(7).
                        Message msg = baseHandler.obtainMessage();
                        msg.what = MSG_CODE_FAILURE;
                        msg.arg1 = tag;
                        baseHandler.sendMessage(msg);
                    }

                    @Override
                    public void onSuccess(Call call,String response) {
                        Message msg = baseHandler.obtainMessage();
                        msg.what = MSG_CODE_SUCCESS;
                        // The body rides in obj; dispatchMessage turns it back into a String with
                        // toString.
                        msg.obj = response;
                        msg.arg1 = tag;
                        baseHandler.sendMessage(msg);
                    }
                }, this.getClass().getSimpleName(), params);
    }


    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    /**
     * Static, with a weak reference, so queued messages do not keep a finished activity from being
     * collected.
     */
    public static class ActivityHandler extends Handler {
        private WeakReference<BaseActivity> weakReference;

        public ActivityHandler(BaseActivity activity) {
            super();
            weakReference = new WeakReference<>(activity);
        }

        @Override
        public void dispatchMessage(Message msg) {
            // super first runs a posted Runnable or handleMessage. The switch then maps what to
            // the hooks; codes with no case, such as 0 for posted Runnables, reach no hook.
            super.dispatchMessage(msg);
            BaseActivity activity = weakReference.get();
            // If the activity has been collected or destroyed, the message is dropped: a reply
            // that arrives after onDestroy reaches no hook.
            if (activity == null || activity.isDestroyed()) return;
            switch (msg.what) {
                case MSG_CODE_START:
                    activity.onHttpStart(msg.arg1);
                    break;
                case MSG_CODE_SUCCESS:
                    activity.onHttpSuccess(msg.arg1, msg.obj.toString());
                    break;
                case MSG_CODE_FAILURE:
                    activity.onHttpFailure(msg.arg1);
                    break;
                case MSG_UP_UI:
                    activity.onUpdateUi(msg.arg1);
                    break;

            }
        }
    }

    /**
     * On API 19+ this makes the status bar translucent so content extends under it, then pads the
     * view's top by the bar height so its children start below the bar. Any earlier left, right or
     * bottom padding is replaced with 0.
     */
    public void setImmerseLayout(View view) {

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            int statusBarHeight = getStatusBarHeight(getBaseContext());
            view.setPadding(0, statusBarHeight, 0, 0);

        }
    }



    /**
     * 获取状态栏高度
     * @param context
     * @return
     */
    public int getStatusBarHeight(Context context){
        // Looks up the platform dimension status_bar_height; getIdentifier returns 0 when it is
        // absent, and then 0 px is returned.
        int result = 0;
        int resourceId = context.getResources().
                getIdentifier("status_bar_height","dimen", "android");
        if(resourceId>0){
            result = context.getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }



}
