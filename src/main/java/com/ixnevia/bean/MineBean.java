package com.ixnevia.bean;

public class MineBean extends BaseResultBean {
//        {
//      "data": {
//        "id": "6",
//        "status": "0",
//        "rank": "0",
//        "head_img": "",
//        "real_name": "",
//        "integral": "0",
//        "balance": "0.00",
//        "available_balance": "0.00",
//        "freeze_balance": "0.00",
//        "available_integral": "0",
//        "plus_expire": "1554360137",
//        "consume_money": "0",
//        "auth_status": "0",
//        "auth_idcard": "",
//        "auth_driving": "",
//        "coupon_count": "0"
//      }
//    }


//    balance 钱包余额
//    available_balance 可用余额
//    freeze_balance 冻结余额
//    integral 全部积分
//    available_integral 可用积分
//    plus_expire 会员到期时间

    public MineData data;

    /**
     * Money fields are strings with two decimals ("0.00"), and flags such as auth_status are
     * strings ("0"). Compare them as text or parse them first.
     */
    public static class MineData {
        public String id;
        public String status;
        public String rank;
        public String head_img;
        public String phone;
        public String real_name;
        public String integral;
        public String balance;
        public String available_balance;
        public String freeze_balance;
        public String available_integral;
        /**
         * Ten-digit seconds count in the sample ("1554360137"); multiply by 1000 before using it
         * as milliseconds.
         */
        public String plus_expire;
        public String consume_money;
        public String auth_status;
        public String auth_idcard;
        public String auth_driving;
        public String coupon_count;
//        新消息条数
        public String mail_count;
//        未读消息条数（0表示没有未读消息）
        public String mail_new;
    }
}
