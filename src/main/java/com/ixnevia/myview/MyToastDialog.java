/*
 * Message dialog closed by its confirm button.
 */
package com.ixnevia.myview;

import android.app.Dialog;
import android.content.Context;
import android.widget.TextView;

import com.ixnevia.R;

/**
 * 提示对话框：显示一段文字，点“确定”关闭。
 */
public class MyToastDialog extends Dialog {

    public MyToastDialog(Context context, String message) {
        super(context, R.style.Dialog);
        setContentView(R.layout.dialog_my_toast);
        ((TextView) findViewById(R.id.tv_my_toast_message)).setText(message);
        // Confirm only closes the dialog; it does not report the choice to anyone.
        findViewById(R.id.tv_my_toast_sure).setOnClickListener(v -> dismiss());
    }
}
