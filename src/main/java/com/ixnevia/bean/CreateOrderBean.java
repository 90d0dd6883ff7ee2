/*
 * Order-creation response; data returns charge and order as strings, shaped like the BuyMemberBean
 * and PayAgainBean data.
 */
package com.ixnevia.bean;

public class CreateOrderBean extends BaseResultBean {
//    {
//        "data": {
//        "charge": "0",
//                "order": "20190825133523201"
//    }
//    }

    public CreateOrderData data;


    public static class CreateOrderData {
        public String charge;
        public String order;
    }

}
