// Stand-in for Baidu OCR's ID card result (cloud OCR, not served here; no result is ever made).
package com.baidu.ocr.sdk.model;

public class IDCardResult {
    private Word idNumber;
    private Word name;

    public Word getIdNumber() {
        return idNumber;
    }

    public Word getName() {
        return name;
    }
}
