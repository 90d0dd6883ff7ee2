/*
 * Holds a time title plus four price strings; it lacks BaseResultBean's code, msg and count.
 */
package com.ixnevia.bean;

public class CarDetailsPriceDefiningBean {

    public String time_title;

//    普通会员
    public String member_one_price;
//    付费会员
    public String member_two_price;
//    钻石会员
    public String member_three_price;
//    黑金会员
    public String member_four_price;
}
