// Stand-in for the Umeng/agoo 小米 push channel (a vendor push service, not served here):
// registering does nothing.
package org.android.agoo.xiaomi;

import android.content.Context;

public class MiPushRegistar {
    public static void register(Context context, String appId, String appKey) {
    }
}
