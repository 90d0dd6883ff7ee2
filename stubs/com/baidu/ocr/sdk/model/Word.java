// Stand-in for Baidu OCR's recognised word (cloud OCR, not served here).
package com.baidu.ocr.sdk.model;

public class Word {
    private String words;

    public String getWords() {
        return words;
    }
}
