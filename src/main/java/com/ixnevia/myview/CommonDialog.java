/*
 * Confirmation dialog with a title and two buttons: both close it, and only the right one then
 * runs the caller's listener.
 */
package com.ixnevia.myview;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.ixnevia.R;

/**
 * 通用确认对话框：标题 + 左（取消）右（确定）两个按钮。任一按钮都会关闭对话框，右按钮再执行回调。
 */
public class CommonDialog extends Dialog {

    public CommonDialog(Context context, String title, String leftText, String rightText,
                        View.OnClickListener rightListener) {
        super(context, R.style.Dialog);
        setContentView(R.layout.dialog_common);
        // Touching outside does not close it; cancelable is left unchanged, so back can still
        // close it.
        setCanceledOnTouchOutside(false);
        ((TextView) findViewById(R.id.tv_common_dialog_title)).setText(title);
        TextView tvLeft = findViewById(R.id.tv_common_dialog_left);
        TextView tvRight = findViewById(R.id.tv_common_dialog_right);
        tvLeft.setText(leftText);
        tvRight.setText(rightText);
        tvLeft.setOnClickListener(v -> dismiss());
        tvRight.setOnClickListener(v -> {
            // The dialog is closed before the listener runs, and the listener receives the clicked
            // button view; a null listener makes the right button just close the dialog.
            dismiss();
            if (rightListener != null) {
                rightListener.onClick(v);
            }
        });
    }
}
