// Stand-in for the Umeng/agoo 华为 push channel (a vendor push service, not served here):
// registering does nothing.
package org.android.agoo.huawei;

import android.content.Context;

public class HuaWeiRegister {
    public static void register(Context context) {
    }
}
