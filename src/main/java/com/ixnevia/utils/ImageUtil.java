/*
 * Reads an image file fully into memory and returns it Base64-encoded.
 */
package com.ixnevia.utils;

import android.content.Context;
import android.util.Base64;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * 图片工具
 */
public class ImageUtil {

    /**
     * 读出图片文件，转成Base64（不带 "data:image/jpg;base64," 前缀，由调用方加）
     * 文件不存在或读不出时返回空串
     */
    public static String getBase64ImgByFilePath(Context context, String path) {
        if (path == null) {
            return "";
        }
        // A missing file throws FileNotFoundException, which is an IOException, so it also ends in
        // the empty-string return.
        try (InputStream in = new FileInputStream(path)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int len;
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
            // NO_WRAP keeps the output on one line with no line breaks.
            return Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP);
        } catch (IOException e) {
            e.printStackTrace();
            return "";
        }
    }
}
