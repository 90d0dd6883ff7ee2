package com.ixnevia.bean;

import java.io.Serializable;

/**
 * BaseResultBean is not Serializable, so Java serialization skips code, msg and count. After
 * reading back, they hold the values set by BaseResultBean's no-arg constructor: 0, "" and 0.
 */
public class OrderDetailsBean extends BaseResultBean implements Serializable {

//    order_id	整型	订单ID
//    is_give	整型	是否已取车 0-未取车 1-已取车
//    is_repay	整型	是否已还车 0-未还车 1-已还车
//    give_adress	字符串	取车位置
//    repay_adress	字符串	还车位置
//    status	整型	订单状态
//    classify_id	整型	车辆ID
//    type	整型	租赁类型
//    min_day	整型	最少租赁天数
//    title	字符串	订单车辆名称
//    car_brief	字符串	车辆详情描述
//    preorder_start_date	字符串	租赁开始时间
//    preorder_end_date	字符串	租赁结束时间
//    created_at	字符串	下单时间
//    real_end_date	字符串	还车时间
//    remark	字符串	租赁说明
//    preorder_days	整型	租赁天数
//    preorder_end	整型	租赁类型(原ID)
//    car_deposit	字符串	车辆原押金
//    deposit	字符串	VIP 车辆押金
//    car_thumb_img	字符串	车辆显示缩略图
//    car_cost	字符串	车辆费用
//    car_daily_rental	字符串	车辆每日租金
//    package_rental	字符串	vip租金套装价格
//    car_name	字符串	车辆编号
//    rules_deposit	整型	 根据租赁类型展示的押金

    public DataBean data;

    /**
     * Must stay Serializable for the outer bean to serialize. Every field is a String, so each one
     * serializes as is.
     */
    public static class DataBean implements Serializable {
        public String order_id;
        public String is_give;
        public String is_repay;
        public String give_adress;
        public String repay_adress;
        public String status;
        public String classify_id;
        public String type;
        public String min_day;
        public String title;
        public String car_brief;
        public String preorder_start_date;
        public String preorder_end_date;
        public String created_at;
        public String real_end_date;
        public String remark;
        public String preorder_days;
        public String preorder_end;
        public String car_deposit;
        public String deposit;
        public String car_thumb_img;
        public String car_cost;
        public String car_daily_rental;
        public String package_rental;
        public String car_name;
        public String rules_deposit;
    }


}
