/*
 * Downloads an app package into FileUtil's download folder and reports progress to an optional
 * ResultReceiver. Each Intent runs on the IntentService worker thread, so the shared OkHttp client
 * is called synchronously. Bytes go to a .tmp file that is renamed to the final name only after
 * the whole body is written, so a partial download never sits under the final name.
 */
package com.ixnevia.service;

import android.app.IntentService;
import android.content.Intent;
import android.os.Bundle;
import android.os.ResultReceiver;
import android.util.Log;

import com.ixnevia.network.OkHttpClientManger;
import com.ixnevia.utils.FileUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * 下载新版本安装包到 FileUtil.createFolderAndPath()/chexianren.apk
 * 进度（0~100）通过 extra "receiver" 的 ResultReceiver 以 UPDATE_PROGRESS 回传，100 表示下载完成
 */
public class DownloadService extends IntentService {
    public static final int UPDATE_PROGRESS = 8344;
    private static final String TAG = "DownloadService";

    public DownloadService() {
        super("DownloadService");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        if (intent == null) {
            return;
        }
        String url = intent.getStringExtra("url");
        ResultReceiver receiver = intent.getParcelableExtra("receiver");
        File apkFile = new File(FileUtil.createFolderAndPath(), "chexianren.apk");
        File tempFile = new File(apkFile.getPath() + ".tmp");
        Request request = new Request.Builder().url(url.trim()).build();
        try (Response response = OkHttpClientManger.getInstance(this).getOkHttpClient().newCall(request).execute()) {
            ResponseBody body = response.body();
            if (!response.isSuccessful() || body == null) {
                throw new IOException("HTTP " + response.code());
            }
            // contentLength is -1 when the server sends no length; then no step progress is
            // reported, only the final 100.
            long total = body.contentLength();
            long done = 0;
            int lastProgress = -1;
            try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(tempFile)) {
                byte[] buffer = new byte[8192];
                int len;
                while ((len = in.read(buffer)) != -1) {
                    out.write(buffer, 0, len);
                    done += len;
                    if (total > 0) {
                        // 完成前最多报99，100只在文件写完后报
                        int progress = (int) Math.min(99, done * 100 / total);
                        // Sends only when the percentage changes, so at most 100 step messages go
                        // out however small the reads are.
                        if (progress != lastProgress) {
                            lastProgress = progress;
                            sendProgress(receiver, progress);
                        }
                    }
                }
            }
            if (apkFile.exists()) {
                // Clears the old package so the rename has a free target.
                apkFile.delete();
            }
            if (!tempFile.renameTo(apkFile)) {
                throw new IOException("rename failed: " + apkFile);
            }
            sendProgress(receiver, 100);
        } catch (IOException | IllegalArgumentException e) {
            Log.e(TAG, "download failed: " + url, e);
            // On failure the partial file is removed and the receiver gets no message; the error
            // is only logged.
            tempFile.delete();
        }
    }

    private void sendProgress(ResultReceiver receiver, int progress) {
        if (receiver != null) {
            Bundle resultData = new Bundle();
            resultData.putInt("progress", progress);
            receiver.send(UPDATE_PROGRESS, resultData);
        }
    }
}
