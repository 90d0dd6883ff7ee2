/*
 * Waiting dialog showing a message that neither back nor an outside touch can close, so the page
 * must dismiss it itself.
 */
package com.ixnevia.myview;

import android.app.Activity;
import android.app.Dialog;
import android.widget.TextView;

import com.ixnevia.R;

/**
 * 提交资料后的等待对话框：转圈 + 提示文字，返回键和点外部都不能关闭，由页面在处理完后 dismiss。
 */
public class MyProgressDialog extends Dialog {

    public MyProgressDialog(Activity activity, String message) {
        super(activity, R.style.Dialog);
        setContentView(R.layout.dialog_my_progress);
        ((TextView) findViewById(R.id.tv_my_progress_message)).setText(message);
        setCancelable(false);
        setCanceledOnTouchOutside(false);
    }
}
