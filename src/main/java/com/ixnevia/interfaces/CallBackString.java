/*
 * Receives an OkHttp call's outcome: the IOException on failure, or the response text.
 */
package com.ixnevia.interfaces;

import java.io.IOException;

import okhttp3.Call;

/**
 * 返回String
 */
public interface CallBackString {
    void onFailure(Call call, IOException e);

    void onSuccess(Call call, String response);
}
