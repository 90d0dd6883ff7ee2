/*
 * Installs itself as the default handler for uncaught exceptions in the process. On a crash it
 * logs the throwable, writes its stack trace to a timestamped file in the crash directory, and
 * then passes the same thread and throwable to the handler that was in place before. init must run
 * first with a context, because saveCrashInfo reads mContext.
 */
package com.ixnevia;

import android.content.Context;
import android.util.Log;

import com.ixnevia.utils.FileUtil;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 崩溃捕抓类：把未捕获的异常写进日志和应用目录下的crash文件夹，再交给原来的处理器
 */
public class CrashHandler implements Thread.UncaughtExceptionHandler {
    private static final String TAG = "CrashHandler";
    /**
     * Created eagerly when the class loads, so getInstance always returns this one object.
     */
    private static final CrashHandler INSTANCE = new CrashHandler();
    /**
     * Captured in init before this handler replaces it. It stays null if no default was set, and
     * then the crash goes no further.
     */
    private Thread.UncaughtExceptionHandler mDefaultHandler;
    private Context mContext;

    private CrashHandler() {
    }

    public static CrashHandler getInstance() {
        return INSTANCE;
    }

    public void init(Context context) {
        mContext = context;
        // This must be read before the next line. After setDefaultUncaughtExceptionHandler(this),
        // the getter would return this handler, and forwarding would call back into itself.
        mDefaultHandler = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(this);
    }

    @Override
    public void uncaughtException(Thread thread, Throwable ex) {
        Log.e(TAG, "uncaught exception in " + thread.getName(), ex);
        // The file is written before forwarding because the forwarded handler may end the process.
        saveCrashInfo(ex);
        if (mDefaultHandler != null) {
            mDefaultHandler.uncaughtException(thread, ex);
        }
    }

    /**
     * 保存到 crash/crash-时间.log
     */
    private void saveCrashInfo(Throwable ex) {
        File dir = FileUtil.getCrashDir(mContext);
        dir.mkdirs();
        // The name has one-second resolution. FileWriter without append overwrites, so two crashes
        // in the same second leave only the later trace.
        String time = new SimpleDateFormat("yyyyMMdd-HHmmss", Locale.CHINA).format(new Date());
        try (PrintWriter writer = new PrintWriter(new FileWriter(new File(dir, "crash-" + time + ".log")))) {
            ex.printStackTrace(writer);
        } catch (IOException e) {
            Log.e(TAG, "save crash info failed", e);
        }
    }
}
