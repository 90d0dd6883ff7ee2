// Stand-in for Tencent Bugly's CrashReport (a crash-reporting service): the served
// com.tencent.bugly:crashreport 3.4.4 cannot load its native library here and sends reports to its
// own servers, which a run here must not reach; the app's own CrashHandler keeps recording crashes.
package com.tencent.bugly.crashreport;

import android.content.Context;

public class CrashReport {
    public static class UserStrategy {
        public UserStrategy(Context context) {
        }

        public UserStrategy setAppReportDelay(long delay) {
            return this;
        }
    }

    public static void initCrashReport(Context context, String appId, boolean debug, UserStrategy strategy) {
    }
}
