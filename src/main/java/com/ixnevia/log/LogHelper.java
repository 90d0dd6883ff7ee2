/*
 * Wraps android.util.Log with static level methods that all funnel into printLog, except et.
 * printLog can prepend the calling file, line and method, then switches on the level code to the
 * matching Log call. Untagged calls log under TAG; tagged variants log under TAG joined to the
 * given tag by an underscore. A JSON level pretty-prints object or array text between two border
 * lines. The only state kept between calls is the static isNext flag, which shifts the stack frame
 * read for the location and is cleared on every located call.
 */
package com.ixnevia.log;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.util.Log;

import java.text.SimpleDateFormat;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class LogHelper {

    /**
     * Eager singleton behind a private constructor; every logging method is static, so callers
     * need no instance.
     */
    private final static LogHelper ourInstance = new LogHelper();
    @SuppressLint("SimpleDateFormat")
    private final static SimpleDateFormat format1 = new SimpleDateFormat("yyyy-MM-dd_HH:mm:ss");
    private final static String LINE_SEPARATOR = System.getProperty("line.separator");
    public static final String TAG = "chexianren";
    private static final int V = 0x1;
    private static final int D = 0x2;
    private static final int I = 0x3;
    private static final int W = 0x4;
    private static final int E = 0x5;
    private static final int JSON = 0x7;
    /**
     * When true, the location comes from one frame deeper (5 instead of 4); printLog clears it on
     * every located call.
     */
    private static boolean isNext = false;
    public static LogHelper getInstance() {
        return ourInstance;
    }

    private static final int JSON_INDENT = 4;

    /**
     * Only d(Object), e(Object) and the flag variants given true prepend the caller location; the
     * i, w and tagged variants pass false.
     */
    public static void d(Object msg){
        printLog(D,TAG, msg,true);
    }
    public static void d(Object msg,boolean flag){
        printLog(D,TAG,msg,flag);
    }
    public static void d(String tag , Object msg){
        printLog(D,TAG+"_"+tag, msg,false);
    }
    public static void i(Object msg){
        printLog(I,TAG, msg,false);
    }
    public static void i(String tag,Object msg){
        printLog(I,TAG+"_"+tag, msg,false);
    }

    public static void w(Object msg){
        printLog(W,TAG, msg,false);
    }
    public static void w(String tag,Object msg){
        printLog(W,TAG+"_"+tag, msg,false);
    }
    public static void e(Object msg){
        printLog(E,TAG, msg,true);
    }
    public static void e(Object msg,boolean flag){
        printLog(E,TAG,msg,flag);
    }
    /**
     * Bypasses printLog, so there is no location prefix; a null msg becomes an empty string, and
     * the throwable's stack trace is appended by Log.e.
     */
    public static void et(Object msg,Throwable t){
        Log.e(TAG, msg == null?"":msg.toString(),t);
    }
    public static void e(String tag,Object msg){
        printLog(E,TAG+"_"+tag, msg,false);
    }
    private static void printLog(int type, String tag, Object objectMsg,boolean showLocation) {
        String msg;
        StringBuilder msgPre = new StringBuilder();
        // without a tag, the caller's file name is used once it is known
        boolean noTag = tag == null;
        if (noTag) {
            tag = "";
        }
        if (showLocation) {
            StackTraceElement[] trace = null;
            try {
                trace = Thread.currentThread().getStackTrace();
                // Frame 4 is treated as the code that called the public wrapper, so that wrapper
                // has to call printLog directly.
                int index = 4;
                if (isNext){
                    index = 5;
                }
                isNext = false;
                String verbose_file_name = trace[index].getFileName();
                String verbose_method_name = trace[index].getMethodName();
                int verbose_line_number = trace[index].getLineNumber();
                if (noTag)
                    tag = verbose_file_name;
                verbose_method_name = verbose_method_name.substring(0,1).toUpperCase()+verbose_method_name.substring(1);
                msgPre.append("[ (").append(verbose_file_name).append(":")
                        .append(verbose_line_number).append(")#").append(verbose_method_name).append(" ] ");
            } catch (Exception e) {
                // A failed frame read, such as an index past the trace end, is only printed; the
                // prefix is appended last, so the line then logs without it.
                e.printStackTrace();
            }
        }
        if (objectMsg == null) {
            msg = "Log with null Object";
        } else {
            msg = objectMsg.toString();
        }
        if (msg != null) {
            // JSON text stays out of content because it is printed formatted under the prefix
            // instead.
            if (type != JSON) {
                msgPre.append(msg);
            }
        }
        String content = msgPre.toString();

        // A type matching no case logs nothing.
        switch (type) {
            case V:
                Log.v(tag, content);
                break;
            case D:
                Log.d(tag, content);
                break;
            case I:
                Log.i(tag, content);
                break;
            case W:
                Log.w(tag, content);
                break;
            case E:
                Log.e(tag, content);
                break;
            case JSON: {
                // Empty JSON is reported at debug level before any border is drawn.
                if (TextUtils.isEmpty(msg)) {
                    d(tag, "Empty or Null json content");
                    return;
                }
                String formatJson = null;
                try {
                    // Only text starting with { or [ is parsed, and toString(JSON_INDENT) indents
                    // each nesting level by four spaces.
                    if (msg.startsWith("{")) {
                        JSONObject jsonObject = new JSONObject(msg);
                        formatJson = jsonObject.toString(JSON_INDENT);
                    } else if (msg.startsWith("[")) {
                        JSONArray jsonArray = new JSONArray(msg);
                        formatJson = jsonArray.toString(JSON_INDENT);
                    }
                } catch (JSONException e) {
                    // A parse error logs the cause message and the raw text at error level and
                    // skips the borders.
                    e(tag, e.getCause().getMessage() + "\n" + msg);
                    return;
                }
                // Top border, then one debug entry holding the prefix and every formatted line
                // behind the side mark, then the bottom border; d and printLine each put TAG and
                // an underscore before the tag they receive.
                printLine(tag, true);
                msg = content + LINE_SEPARATOR + formatJson;
                String[] lines = msg.split(LINE_SEPARATOR);
                StringBuilder jsonContent = new StringBuilder();
                for (String line : lines) {
                    jsonContent.append("║ ").append(line).append(LINE_SEPARATOR);
                }
                d(tag, jsonContent.toString());
                printLine(tag, false);
            }
        }
    }

    private static void printLine(String tag, boolean isTop) {
        if (isTop) {
            Log.d(TAG+"_"+tag, "\u2554\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550");
        } else {
            Log.d(TAG+"_"+tag, "\u255a\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550");
        }
    }
    private LogHelper() {
    }
}
