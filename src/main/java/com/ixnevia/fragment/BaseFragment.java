/*
 * Base for fragments that builds their view in a fixed order and delivers HTTP results on the
 * handler's thread. onCreate calls initUtils before any view exists. onCreateView then inflates
 * the layout, binds views and calls initView and initListener. postRequest queues a start message
 * and hands the request to OkHttpClientManger. Its success or failure callback becomes a message
 * carrying the caller's tag in arg1, and FragmentHandler turns each message into onHttpStart,
 * onHttpSuccess or onHttpFailure, so subclasses can tell requests apart by tag.
 */
package com.ixnevia.fragment;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.ixnevia.MyApplication;
import com.ixnevia.interfaces.CallBackString;
import com.ixnevia.network.OkHttpClientManger;
import com.ixnevia.network.Param;

import java.io.IOException;
import java.lang.ref.WeakReference;

import okhttp3.Call;

public abstract class BaseFragment extends MPermissionFragment {

    private static final int MSG_CODE_SUCCESS = 1;
    private static final int MSG_CODE_FAILURE = 2;
    private static final int MSG_CODE_START = 3;

    /**
     * Set in onAttach. postRequest and alertToast(int) read it, so both need the fragment to be
     * attached.
     */
    public Context parentContext;
    private View rootView;
    /**
     * True from onStart until onStop.
     */
    public boolean isResume = false;
    private boolean isPrepared;


    /**
     * One toast is reused, so new text replaces the message on screen instead of queueing another
     * toast.
     */
    private Toast toast = null;

    /**
     * Created together with the fragment, so it uses the Looper of the thread that constructs the
     * fragment.
     */
    protected FragmentHandler baseHandler = new FragmentHandler(this);

    protected static class FragmentHandler extends Handler {

        /**
         * A weak reference lets a destroyed fragment be collected while messages are still queued;
         * those messages are then dropped.
         */
        private WeakReference<BaseFragment> weakReference;

        public FragmentHandler(BaseFragment fragment) {
            weakReference = new WeakReference<BaseFragment>(fragment);
        }

        @Override
        public void dispatchMessage(Message msg) {
            // The default dispatch runs first, then the message is routed by what. arg1 carries
            // the request tag, and for success obj carries the body.
            super.dispatchMessage(msg);
            BaseFragment fragment = weakReference.get();
            if (fragment == null) {
                return;
            }
            switch (msg.what) {
                case MSG_CODE_START:
                    fragment.onHttpStart(msg.arg1);
                    break;
                case MSG_CODE_SUCCESS:
                    fragment.onHttpSuccess(msg.arg1, msg.obj.toString());
                    break;
                case MSG_CODE_FAILURE:
                    fragment.onHttpFailure(msg.arg1);
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears queued results so no onHttp callback reaches a destroyed fragment.
        baseHandler.removeCallbacksAndMessages(null);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.parentContext = context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before onCreateView, so subclasses must not touch bound views in initUtils.
        initUtils();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        rootView = inflater.inflate(getContentViewResourceId(), container, false);
        // Binding must come before initView and initListener, which use the bound fields.
        ButterKnife.bind(this, rootView);
        initView(rootView);
        initListener();
        isPrepared = true;
        return rootView;
    }

    @Override
    public void onStop() {
        super.onStop();
        isResume = false;
    }

    @Override
    public void onStart() {
        super.onStart();
        isResume = true;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    protected abstract int getContentViewResourceId();

    protected abstract void initUtils();

    protected abstract void initView(View view);

    protected abstract void initListener();

    /**
     * 开始请求 在UI线程回调
     *
     * @param tag
     */
    protected void onHttpStart(int tag) {

    }

    protected void onHttpSuccess(int tag, String response) {
    }

    protected void onHttpFailure(int tag) {
    }


    public void alertToast(String text) {
        // Null or empty text shows nothing.
        if (!"".equals(text) && text != null) {
            if (toast == null) {
                toast = Toast.makeText(MyApplication.getContext(), null, Toast.LENGTH_SHORT);
                toast.setText(text);
            } else {
                toast.setText(text);
            }
            toast.show();
        }
    }

    public void alertToast(int resid) {
        // Any failure, such as a missing resource id or no attached context, is swallowed and
        // nothing is shown.
        try {
            if (toast == null) {
                toast = Toast.makeText(MyApplication.getContext(), null, Toast.LENGTH_SHORT);
                toast.setText(parentContext.getResources().getString(resid));
            } else {
                toast.setText(parentContext.getResources().getString(resid));
            }
            toast.show();
        } catch (Exception e) {
        }
    }


    /**
     * 请求
     *
     * @param tag    请求id标示
     * @param path   请求路径
     * @param params 请求参数
     */
    protected final void postRequest(final int tag, String path, Param... params) {

        // The start message enters the handler queue before the request is sent, so onHttpStart
        // for a tag is handled before its success or failure.
        Message startm = baseHandler.obtainMessage();
        startm.what = MSG_CODE_START;
        startm.arg1 = tag;
        baseHandler.sendMessage(startm);
        OkHttpClientManger.getInstance(parentContext).
                postAsyn(tag, path, new CallBackString() {
                    @Override
                    public void onFailure(Call call, IOException e) {
                        // A network failure passes on only the tag; the exception is not
                        // forwarded.
                        Message messf = baseHandler.obtainMessage();
                        messf.what = MSG_CODE_FAILURE;
                        messf.arg1 = tag;
                        baseHandler.sendMessage(messf);
                    }

                    @Override
                    public void onSuccess(Call call, String response) {
                        Message messs = baseHandler.obtainMessage();
                        messs.what = MSG_CODE_SUCCESS;
                        messs.obj = response;
                        messs.arg1 = tag;
                        baseHandler.sendMessage(messs);
                    }
                }, getClass().getSimpleName(), params);
    }
}
