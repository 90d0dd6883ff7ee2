/*
 * Shows short centred messages through one reused Toast; a call from another thread re-posts
 * itself to the main looper, so the shared toast is only created and updated on the main thread.
 */
package com.ixnevia.utils;

import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.Toast;

import com.ixnevia.MyApplication;

/**
 * 全局短提示（复用同一个Toast），在子线程调用时转到主线程显示
 */
public class ToastUtils {
    private static Toast toast;

    public static void show(final String msg) {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            new Handler(Looper.getMainLooper()).post(() -> show(msg));
            return;
        }
        if (toast == null) {
            toast = Toast.makeText(MyApplication.getContext(), msg, Toast.LENGTH_SHORT);
        } else {
            toast.setText(msg);
        }
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }
}
