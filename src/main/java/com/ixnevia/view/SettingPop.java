/*
 * Drop-down menu with two entries that dims the host activity's window while it is open.
 * setSettingListener supplies both the callback and the activity whose window alpha changes.
 * showAsDropDown sets the alpha to 0.7 and the dismiss listener restores 1. A tap on either entry
 * dismisses the popup first, then calls the listener.
 */
package com.ixnevia.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;

import com.ixnevia.R;
import com.ixnevia.utils.Utils;

/**
 * 我的页面右上角设置下拉菜单：关于我们 / 退出登录。弹出时页面变暗。
 */
public class SettingPop extends PopupWindow implements View.OnClickListener {
    private SettingListener settingListener;
    private Activity activity;

    public SettingPop(Context context) {
        // The width is fixed at 120dp converted to pixels, the height wraps the content, and the
        // final true makes the popup focusable.
        super(LayoutInflater.from(context).inflate(R.layout.pop_setting, null),
                Utils.dip2px(context, 120), ViewGroup.LayoutParams.WRAP_CONTENT, true);
        setBackgroundDrawable(new ColorDrawable(0x00000000));
        setOutsideTouchable(true);
        getContentView().findViewById(R.id.txt_setting_about).setOnClickListener(this);
        getContentView().findViewById(R.id.txt_setting_exit).setOnClickListener(this);
        setOnDismissListener(() -> setBackgroundAlpha(1f));
    }

    /** 设置菜单回调 */
    public interface SettingListener {
        void aboutMe();

        void exit();
    }

    public void setSettingListener(SettingListener settingListener, Activity activity) {
        this.settingListener = settingListener;
        this.activity = activity;
    }

    @Override
    public void showAsDropDown(View anchor, int xoff, int yoff) {
        super.showAsDropDown(anchor, xoff, yoff);
        setBackgroundAlpha(0.7f);
    }

    private void setBackgroundAlpha(float alpha) {
        // Until setSettingListener has been called the activity is null, so the popup opens and
        // closes without dimming.
        if (activity != null) {
            WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
            lp.alpha = alpha;
            activity.getWindow().setAttributes(lp);
        }
    }

    @Override
    public void onClick(View v) {
        dismiss();
        if (settingListener == null) {
            return;
        }
        if (v.getId() == R.id.txt_setting_about) {
            settingListener.aboutMe();
        } else {
            settingListener.exit();
        }
    }
}
