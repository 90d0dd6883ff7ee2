// Stand-in for Tencent X5's QbSdk (a web engine that downloads its own core at start): the served
// com.tencent.tbs:tbssdk 44286 would fetch its core from its own servers, which a run here must
// not reach. Init reports the system WebView as the one in use (X5 view init false).
package com.tencent.smtt.sdk;

import android.content.Context;

public class QbSdk {
    public interface PreInitCallback {
        void onViewInitFinished(boolean isX5);

        void onCoreInitFinished();
    }

    public static void initX5Environment(Context context, PreInitCallback callback) {
        callback.onCoreInitFinished();
        callback.onViewInitFinished(false);
    }
}
