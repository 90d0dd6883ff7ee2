// Stand-in for Umeng common SDK's UMConfigure (a statistics service): the served
// com.umeng.umsdk:common 9.5.6 fails class verification on the JVM host (VerifyError), so init
// does nothing.
package com.umeng.commonsdk;

import android.content.Context;

public class UMConfigure {
    public static void init(Context context, String appKey, String channel, int deviceType, String pushSecret) {
    }
}
