// Stand-in for Baidu OCR's access token (cloud OCR, not served here).
package com.baidu.ocr.sdk.model;

public class AccessToken {
    private String accessToken;

    public String getAccessToken() {
        return accessToken;
    }
}
