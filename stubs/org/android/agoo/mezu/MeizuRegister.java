// Stand-in for the Umeng/agoo 魅族 push channel (a vendor push service, not served here):
// registering does nothing.
package org.android.agoo.mezu;

import android.content.Context;

public class MeizuRegister {
    public static void register(Context context, String appId, String appKey) {
    }
}
