package com.ixnevia.api;

/**
 * 接口地址
 * 服务器地址由系统属性 ixnevia.base_url 给出（以 / 结尾，调用处直接拼接接口名），默认为本机的替代服务器
 */
public class ApiUrl {
    public static final String MY_BASE_URL = System.getProperty("ixnevia.base_url", "http://127.0.0.1:8190/");
}
