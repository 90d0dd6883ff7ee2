/*
 * Mall-order detail response: data is one order with its status texts, product and member ids,
 * amounts and shipping fields, every value held as a string.
 */
package com.ixnevia.bean;

public class MallDetailBean extends BaseResultBean {
//    {
//        "code": 200,
//            "msg": "",
//            "count": 0,
//            "data": {
//        "id": "30",
//                "order_no": "20190826144806319",
//                "status": "1",
//                "status_text": "待发货",
//                "status_icon": "",
//                "status_desc": "您的商品/服务已支付成功，需要等卖家发货",
//                "create_time": "1566802086",
//                "member_id": "2",
//                "product_id": "1",
//                "amount": "875.10",
//                "integral": "0",
//                "express_amount": "10",
//                "express_company": "",
//                "express_no": "",
//                "memo": "",
//                "allow_refund": "",
//                "snapshot": "微软Surface Laptop 2 13.5英寸（Intel 8代酷睿四核/8G/128G）笔记本电脑",
//                "life_cycle": ""
//    }
//    }

    public MallDetailData data;

    /**
     * Amounts like amount "875.10" and express_amount "10" stay text and need parsing before sums;
     * express_company and express_no can be empty strings, as the sample shows.
     */
    public static class MallDetailData{
        public String id;
        public String order_no;
        /**
         * status is a code string such as "1", while status_text and status_desc carry the
         * matching display wording.
         */
        public String status;
        public String status_text;
        public String status_icon;
        public String status_desc;
        public String create_time;
        public String member_id;
        public String product_id;
        public String amount;
        public String integral;
        public String express_amount;
        public String express_company;
        public String express_no;
        public String memo;
        public String allow_refund;
        public String snapshot;
        public String imgurl;
    }

}
