/*
 * Membership purchase response; charge and order both arrive as strings inside data.
 */
package com.ixnevia.bean;

public class BuyMemberBean extends BaseResultBean{

    /**
     * "data": {
     *      "charge": "0",
     *      "order": "20190405101152142"
     */

    public BuyMemberData data;

    public static class BuyMemberData{
        public String charge;
        public String order;
    }

}
