package com.ixnevia.bean;

import java.util.List;

public class IntegralMallBean extends BaseResultBean {
//    "code": 200,
//            "msg": "",
//            "count": 0,
//            "data": [
//    {
//        "id": "8",
//            "title": "吹风机 ",
//            "integral": "30500",
//            "content": "<p>dddd</p>",
//            "nature": "400.00",
//            "cover": "5d409135c17da.png",
//            "amount": "0.00"
//    },
//    {
//        "id": "7",
//            "title": "洗衣机",
//            "integral": "20000",
//            "content": "<p>dddddd</p>",
//            "nature": "1080.00",
//            "cover": "5d409125e6994.png",
//            "amount": "0.00"
//    }
//  ]

    public List<IntegralMallData> data;

    /**
     * amount is a boxed Double, so it is null when absent, and unboxing it throws
     * NullPointerException. store is not in the sample and may be null. MemberDetailBean's
     * products also use this class.
     */
    public static class IntegralMallData{
        public String id;
        public String title;
        public String integral;
        public String cover;
        public Double amount;
        public String store;
    }

}
