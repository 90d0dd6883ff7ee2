/*
 * Response whose data is one string value, as the sample shows.
 */
package com.ixnevia.bean;

public class AuthenticationBean extends BaseResultBean {
    /**
     * "data": "5622",
     */
    public String data;
}
