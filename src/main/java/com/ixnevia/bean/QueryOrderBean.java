/*
 * Order query response whose data is a plain boolean, false by default.
 */
package com.ixnevia.bean;

public class QueryOrderBean extends BaseResultBean {

    /**
     * "data": false
     */

    public boolean data;

}
