package com.ixnevia.bean;

import java.io.Serializable;
import java.util.List;

public class MyTradeListBean extends BaseResultBean{

    /**
     * "data":{
     *              "total":10,//交易总笔数
     *              "list":[
     *                  {
     *                      "id":1,//订单ID
     *                      "trade_flag":0,//收支类型 0 支出，1 收入
     *                      "trade_type":1,//交易类型 1 租车 2 分期 3积分 4提现 5 退款
     *                      "amount":200.00,//交易金额
     *                      "pay_time":"2018/07/10 14:23",//交易时间
     *                      "status":1,//订单状态
     *                      "balance":-5000.00//交易金额
     *                  }
     *              ]
     *          }
     * data	数组	返回的数据结果
     * total	整型	交易总笔数
     * list	数组	交易列表数据
     * —id	整型	订单ID
     * —trade_flag	整型	收支类型	0 支出，1 收入
     * —trade_type	整型	交易类型	1 租车 2 分期 3积分 4提现 5 退款
     * —amount	浮点	交易金额
     * —pay_time	字符串	交易时间	格式 2018/07/10 13:45
     * —balance	浮点	交易后余额	金额整型值时1000.00 小数形式的	-1000.00 强化视觉效果
     */

    public MyTradeListData data;

    public static class MyTradeListData{
        /**
         * total is the transaction count, not an amount.
         */
        public String total;
        public List<TradeData> list;

        /**
         * Serializable so an entry can be put in a Bundle or Intent extra. Any added field must be
         * Serializable too.
         */
        public static class TradeData implements Serializable {
            public String id;
            public String trade_flag;
            public String trade_type;
            /**
             * Amounts are strings such as "200.00" or "-5000.00"; parse them before summing or
             * comparing.
             */
            public String amount;
            public String pay_time;
            public String status;
            public String title;
            public String balance;
        }

    }

}
