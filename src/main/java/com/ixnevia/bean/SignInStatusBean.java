/*
 * Sign-in status response; data holds a date string and a sign string, such as "0".
 */
package com.ixnevia.bean;

public class SignInStatusBean extends BaseResultBean {

    /**
     * "data":{
     *             "date": "2019-08-13",
     *             "sign": "0"
     *         }
     */

    public SignInStatusData data;

    public static class SignInStatusData{
        public String date;
        public String sign;
    }
}
