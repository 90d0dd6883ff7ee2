// Stand-in for Baidu OCR's general request (cloud OCR, not served here; the stand-in sends no request).
package com.baidu.ocr.sdk.model;

import java.io.File;

public class OcrRequestParams {
    public void setImageFile(File imageFile) {
    }

    public void putParam(String key, boolean value) {
    }
}
