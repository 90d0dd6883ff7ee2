/*
 * Builds fixed file and folder paths under the app's internal files directory for downloaded
 * packages, crash logs, and ID and licence photos.
 */
package com.ixnevia.utils;

import android.content.Context;

import com.ixnevia.MyApplication;

import java.io.File;

/**
 * 文件位置：安装包下载目录、崩溃日志目录、证件照片
 * 都在应用内部files目录下（安装包经FileProvider的files-path交给安装器）
 */
public class FileUtil {

    /**
     * 安装包下载目录（不存在就创建）
     */
    public static String createFolderAndPath() {
        // mkdirs returns false when the folder already exists, and that result is ignored.
        File dir = new File(MyApplication.getContext().getFilesDir(), "download");
        dir.mkdirs();
        return dir.getAbsolutePath();
    }

    /**
     * 崩溃日志目录
     */
    public static File getCrashDir(Context context) {
        // Only builds the path; the folder is not created here.
        return new File(context.getFilesDir(), "crash");
    }

    /**
     * 身份证正面照片
     */
    public static File getSaveFrontFile(Context context) {
        // A fixed name, so each new photo overwrites the last one, which is why GlideUtils' Local
        // loaders skip caching.
        return new File(context.getFilesDir(), "idcard_front.jpg");
    }

    /**
     * 身份证反面照片
     */
    public static File getSaveBackFile(Context context) {
        return new File(context.getFilesDir(), "idcard_back.jpg");
    }

    /**
     * 驾驶证正面照片
     */
    public static File getSaveDrvingFrontFile(Context context) {
        return new File(context.getFilesDir(), "driving_front.jpg");
    }

    /**
     * 驾驶证反面照片
     */
    public static File getSaveDrivingBackFile(Context context) {
        return new File(context.getFilesDir(), "driving_back.jpg");
    }
}
