/*
 * Login response; data returns a session string and an isLogin boolean that stays false when
 * absent.
 */
package com.ixnevia.bean;

public class LoginBean extends BaseResultBean {
//    {
//        "data": {
//        "session": "<session>",
//                "isLogin": true
//    }
//    }

    public DataBean data;

    public static class DataBean{
        public String session;
        public boolean isLogin;
    }

}
