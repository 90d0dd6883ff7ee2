package com.ixnevia.bean;

import java.util.List;

public class PreRefundBean extends BaseResultBean {

    /**
     * "data": {
     * reason	字符串	退款原因
     * express_company	字符串	快递名称
     * <p>
     * "order_id": "13",
     * "product_id": "1",
     * "cover": "5d082db2ad0fd.png",
     * "title": "微软Surface Laptop 2 13.5英寸（Intel 8代酷睿四核/8G/128G）笔记本电脑",
     * "amount": "9199.00",
     * "integral": "0",
     * "reason": [
     * {
     * "text": "注册会员领取优惠券",
     * "value": "0"
     * },
     * {
     * "text": "退款申请测试1",
     * "value": "1"
     * }
     * ],
     * "express": [
     * {
     * "text": "顺丰快递",
     * "value": "0"
     * },
     * {
     * "text": "中通",
     * "value": "1"
     * }
     * ]
     * }
     */

    public PreRefundData data;

    /**
     * reason and express share SubsetsData. cover is a bare file name in the sample, with imgurl
     * carried separately.
     */
    public static class PreRefundData {
        public String imgurl;
        public String order_id;
        public String product_id;
        public String cover;
        public String title;
        public String amount;
        public String integral;
        public List<SubsetsData> reason;
        public List<SubsetsData> express;
    }

    /**
     * Pairs text with a value code string ("0", "1" in the sample).
     */
    public static class SubsetsData {
        public String text;
        public String value;
    }
}
