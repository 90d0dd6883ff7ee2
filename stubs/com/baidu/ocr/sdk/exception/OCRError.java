// Stand-in for Baidu OCR's error (cloud OCR, not served here).
package com.baidu.ocr.sdk.exception;

public class OCRError extends Exception {
    public OCRError(String message) {
        super(message);
    }
}
