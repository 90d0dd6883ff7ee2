/*
 * One form field; OkHttpClientManger sends a null value as an empty string.
 */
package com.ixnevia.network;

/**
 * POST表单的一个字段
 */
public class Param {
    public String key;
    public String value;

    public Param(String key, String value) {
        this.key = key;
        this.value = value;
    }
}
