package com.ixnevia.bean;

public class ReserveNowBean extends BaseResultBean {

//type	整型	类型		1-全款  2-日租  3-预租
//is_discount	整型	是否有租赁特惠
//member_rank	整型	查询者的用户等级 0-非会员 1-VIP 9-员工
//member_discount	浮点	查询者VIP特惠折扣

    public DataBean data;

    public static class DataBean {
        public String id;
        public String type;
        public String min_day;
        public String name;
        public String market_price;
        /**
         * Price, deposit and discount fields here are primitives, so a missing key reads as 0, not
         * null. Check for 0 before showing a price.
         */
        public int daily_rental;
        public int week_rental;
        public int half_month_rental;
        public int month_rental;
        public String package_rental;
        public int deposit;
        public int rules_deposit;
        public String is_discount;
        public String reserve;
        public String coupon;
        public float vip_discount;
        public String member_rank;
        public float member_discount;
        //    车辆图片
        public String thumb_img;
    }
}
