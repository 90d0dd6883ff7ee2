/*
 * Response whose data is a single string value, as sampled.
 */
package com.ixnevia.bean;

public class DrivingAuthBean extends  BaseResultBean{

    /**
     * "data": "11232",
     */

    public String data;

}
