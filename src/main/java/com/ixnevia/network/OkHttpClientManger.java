/*
 * Holds one shared OkHttpClient and sends asynchronous form POSTs through it. Every request passes
 * an interceptor that moves hosts ending in ".example" onto the scheme, host and port of
 * ApiUrl.MY_BASE_URL. postAsyn builds the form body and enqueues the call. Non-2xx replies and
 * read errors go to onFailure, and a read body goes to onSuccess. DownloadService reuses the same
 * client through getOkHttpClient.
 */
package com.ixnevia.network;

import android.content.Context;

import com.ixnevia.api.ApiUrl;
import com.ixnevia.interfaces.CallBackString;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * OkHttp网络请求管理（单例）
 * 所有请求都是异步的表单POST，结果回调到CallBackString（在OkHttp的线程上，调用方自己转到主线程）
 */
public class OkHttpClientManger {
    /**
     * volatile, so a thread that sees a non-null value in the unlocked check also sees a fully
     * built manager.
     */
    private static volatile OkHttpClientManger mInstance;
    private final OkHttpClient mOkHttpClient;

    private OkHttpClientManger() {
        mOkHttpClient = new OkHttpClient.Builder()
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(60, TimeUnit.SECONDS)
                .writeTimeout(60, TimeUnit.SECONDS)
                .addInterceptor(chain -> {
                    // 代码里写死的占位域名（*.example）转到MY_BASE_URL所指的服务器，路径和参数不变
                    Request request = chain.request();
                    HttpUrl url = request.url();
                    // Parsed again on each request; if MY_BASE_URL does not parse, HttpUrl.parse
                    // gives null and the request goes out unchanged.
                    HttpUrl base = HttpUrl.parse(ApiUrl.MY_BASE_URL);
                    if (base != null && url.host().endsWith(".example")) {
                        // Only scheme, host and port change, so for a host such as a.example the
                        // path, query and body stay as they were.
                        url = url.newBuilder().scheme(base.scheme()).host(base.host()).port(base.port()).build();
                        request = request.newBuilder().url(url).build();
                    }
                    return chain.proceed(request);
                })
                .build();
    }

    public static OkHttpClientManger getInstance(Context context) {
        // Double-checked locking: the first test skips the lock once the instance exists, and the
        // second stops two threads that both saw null from each building a client.
        if (mInstance == null) {
            synchronized (OkHttpClientManger.class) {
                if (mInstance == null) {
                    mInstance = new OkHttpClientManger();
                }
            }
        }
        return mInstance;
    }

    public OkHttpClient getOkHttpClient() {
        return mOkHttpClient;
    }

    /**
     * 异步POST，无参数
     */
    public void postAsyn(int tag, String url, CallBackString callBack) {
        postAsyn(tag, url, callBack, null);
    }

    /**
     * 异步POST表单
     *
     * @param tag      请求标识（由调用方自己回传）
     * @param tagName  发起请求的界面名
     * @param params   表单参数，值为null时发送空串
     */
    public void postAsyn(int tag, String url, final CallBackString callBack, String tagName, Param... params) {
        FormBody.Builder builder = new FormBody.Builder();
        // Guards an explicit null array; calling with no params gives an empty array and an empty
        // form.
        if (params != null) {
            for (Param param : params) {
                builder.add(param.key, param.value == null ? "" : param.value);
            }
        }
        Request request = new Request.Builder().url(url).post(builder.build()).build();
        mOkHttpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                callBack.onFailure(call, e);
            }

            @Override
            public void onResponse(Call call, Response response) {
                String body;
                try (ResponseBody responseBody = response.body()) {
                    // A non-2xx status becomes an IOException so the caller sees it through
                    // onFailure, not onSuccess.
                    if (!response.isSuccessful()) {
                        throw new IOException("HTTP " + response.code());
                    }
                    body = responseBody == null ? "" : responseBody.string();
                } catch (IOException e) {
                    callBack.onFailure(call, e);
                    return;
                }
                // Called after the try block, so the body is already read and closed, and an
                // exception thrown by the callback is not reported as a failure.
                callBack.onSuccess(call, body);
            }
        });
    }
}
