/*
 * Static helpers for string cleanup, number formatting, pixel sizes from display metrics and text
 * splitting. They also manage one shared loading dialog held in a static field: showProgress
 * closes any previous dialog before opening a new one, and stopProgress clears the field.
 */
package com.ixnevia.utils;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.regex.Pattern;

/**
 * 常用工具：格式化、屏幕尺寸、加载框、弹框
 */
public class Utils {
    private static ProgressDialog progressDialog;

    /**
     * 创建应用用到的文件夹（下载、崩溃日志）
     */
    public static void createDir(Context context) {
        FileUtil.createFolderAndPath();
        FileUtil.getCrashDir(context).mkdirs();
    }

    /**
     * null转成空串
     */
    public static String nullToEmpty(String str) {
        return str == null ? "" : str;
    }

    /**
     * 去掉小数点后无用的0，如 "500.00" -> "500"，"12.50" -> "12.5"
     */
    public static String delPoint(String str) {
        if (str == null) {
            return "";
        }
        if (str.indexOf('.') >= 0) {
            // Only text containing a decimal point is trimmed, so the zeros of "500" stay; "12.50"
            // becomes "12.5" here, and "500.00" becomes "500." until the next line drops the dot.
            str = str.replaceAll("0+$", "");
            str = str.replaceAll("\\.$", "");
        }
        return str;
    }

    /**
     * 金额换算成万元，保留两位小数
     */
    public static String toWan(String str) {
        try {
            // Divides by 10000 and rounds half up to two places, so "123456" gives "12.35"; null
            // or non-numeric input throws and the catch returns the input, or "" for null.
            return new BigDecimal(str.trim()).divide(new BigDecimal(10000), 2, RoundingMode.HALF_UP).toPlainString();
        } catch (RuntimeException e) {
            return nullToEmpty(str);
        }
    }

    public static int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before truncating rounds a positive result to the nearest pixel: 10dp at
        // density 2.75 is 27.5, plus 0.5 gives 28.
        return (int) (dpValue * scale + 0.5f);
    }

    public static int getWidthPixels(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getHeightPixels(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    public static void showProgress(Context context) {
        showProgress(context, "加载中...");
    }

    /**
     * 显示全局加载框（同一时间只有一个）
     */
    public static void showProgress(Context context, String msg) {
        stopProgress();
        progressDialog = new ProgressDialog(context);
        progressDialog.setMessage(msg);
        progressDialog.setCancelable(true);
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.show();
    }

    /**
     * 关闭加载框，没有显示时什么也不做
     */
    public static void stopProgress() {
        if (progressDialog != null) {
            try {
                if (progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
            } catch (IllegalArgumentException e) {
                // 所在界面已经销毁
            }
            // The field is reset even when dismiss threw, so the next showProgress or stopProgress
            // does not touch the old dialog.
            progressDialog = null;
        }
    }

    /**
     * 关闭所有正在显示的弹框
     */
    public static void dismissAllDialog(Dialog... dialogs) {
        for (Dialog dialog : dialogs) {
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
            }
        }
    }

    /**
     * 去掉空格、制表符、换行
     */
    public static String replaceBlank(String str) {
        return str == null ? "" : str.replaceAll("\\s*|\t|\r|\n", "");
    }

    /**
     * 是否是数字
     */
    public static boolean isNumeric(String str) {
        // Accepts an optional leading minus, then digits, then an optional fraction with at least
        // one digit; "1.", ".5" and "+1" all return false.
        return str != null && str.matches("-?\\d+(\\.\\d+)?");
    }

    /**
     * 把文字按行拆开，每行再按分隔符拆成[标题, 说明]
     *
     * @param text              文字
     * @param lineSeparator     行分隔（按正则拆，也按字面拆：数据里的换行可能是转义后的文字）
     * @param keyValueSeparator 标题和说明的分隔
     */
    public static List<List<String>> breakString(String text, String lineSeparator, String keyValueSeparator) {
        List<List<String>> result = new ArrayList<>();
        if (text == null) {
            return result;
        }
        // The separator is joined once as a regex and once as quoted literal text, so passing the
        // two-character text backslash-n splits on real line breaks and also on a literal
        // backslash followed by n.
        for (String line : text.split(lineSeparator + "|" + Pattern.quote(lineSeparator))) {
            if (line.trim().isEmpty()) {
                continue;
            }
            // Only the first key-value separator splits a line, so any later ones stay in the
            // description; a line without one yields [line, ""].
            int index = line.indexOf(keyValueSeparator);
            if (index >= 0) {
                result.add(Arrays.asList(line.substring(0, index).trim(),
                        line.substring(index + keyValueSeparator.length()).trim()));
            } else {
                result.add(Arrays.asList(line.trim(), ""));
            }
        }
        return result;
    }
}
