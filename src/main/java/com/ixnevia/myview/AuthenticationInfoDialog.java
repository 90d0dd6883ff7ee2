/*
 * Dialog listing the identity and driving licence verification steps. Each step reads its status
 * from UserInfo when the dialog is built, and only unverified steps are tappable, each opening its
 * own verification page and closing the dialog.
 */
package com.ixnevia.myview;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import com.ixnevia.R;
import com.ixnevia.bean.UserInfo;
import com.ixnevia.mine.AuthenticationActivity;
import com.ixnevia.mine.DrivingLicenceActivity;

/**
 * 实名认证提示：列出身份认证、驾驶证认证两步（"3" 为已认证），点未完成的一步进入对应认证页面。
 */
public class AuthenticationInfoDialog extends Dialog {

    public AuthenticationInfoDialog(Context context) {
        super(context, R.style.Dialog);
        setContentView(R.layout.dialog_authentication_info);
        // Statuses are read once here; a dialog that is already built does not change after the
        // user verifies.
        UserInfo userInfo = UserInfo.getInstance();
        initStep(context, R.id.txt_auth_idcard, "身份认证", userInfo.getAuthIdCard(), AuthenticationActivity.class);
        initStep(context, R.id.txt_auth_driving, "驾驶证认证", userInfo.getAuthDriving(), DrivingLicenceActivity.class);
        findViewById(R.id.txt_auth_cancel).setOnClickListener(v -> dismiss());
    }

    private void initStep(Context context, int id, String name, String status, Class<?> target) {
        TextView textView = findViewById(id);
        // Only the exact string "3" counts as verified; any other value, including null, shows the
        // step as pending and clickable.
        if ("3".equals(status)) {
            textView.setText(name + "（已认证）");
            // Verified rows are greyed out and get no click listener.
            textView.setTextColor(0xFF999999);
        } else {
            textView.setText(name + "（去认证）");
            textView.setOnClickListener(v -> {
                context.startActivity(new Intent(context, target));
                dismiss();
            });
        }
    }
}
