// Stand-in for Baidu OCR's general result (cloud OCR, not served here; no result is ever made).
package com.baidu.ocr.sdk.model;

public class OcrResponseResult {
    private String jsonRes;

    public String getJsonRes() {
        return jsonRes;
    }
}
