/*
 * Builds an explicit Intent for an app screen named by a class name string.
 */
package com.ixnevia.utils;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

/**
 * 按类名组装跳转的Intent
 */
public class IntentUtils {

    /**
     * @param target 界面类名，完整类名或以 "." 开头的相对本应用包名的类名
     * @param extra  附带的数据（放在 "data" 里），空时不带
     */
    public static Intent componentIntent(Context context, String target, String extra) {
        Intent intent = new Intent();
        // createRelative prefixes the package name when target starts with ".", so
        // ".rentbuy.InstallmentActivity" becomes the package name followed by that string.
        intent.setComponent(ComponentName.createRelative(context.getPackageName(), target));
        if (!TextUtils.isEmpty(extra)) {
            intent.putExtra("data", extra);
        }
        return intent;
    }
}
