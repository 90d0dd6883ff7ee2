package com.ixnevia.bean;

import java.util.List;

public class MyCarBean extends BaseResultBean {

//    code	整型	返回码
//    msg	字符串	操作提示
//    count	整型	分页时的总量
//    data	数组	返回的数据结果
//    list	数组	我的爱车列表数据
//    id	整型	订单ID
//    snapshot	字符串	车辆名称
//    car_name	字符串	车名
//    car_brand	字符串	品牌
//    car_amount	字符串	车辆价格
//    deposit	字符串	车辆押金
//    rental	字符串	每期租金
//    status	字符串	订单状态
//    num	字符串	当前还款期数/总分期数
//    last_date	字符串	下期时间
//    overdue	字符串	逾期时间 0 表示没有逾期  如果大于0 则表示逾期分钟
//    imgurl	字符串	车图片域名地址
//    id	整型	车辆ID
//    car_id	整型	车牌ID
//    num	整型	当前还款期数/总分期数
//    periods	整型	分期总期数
//    status	字符串	分期单
//    snapshot	字符串	车名
//    member_id	整型	会员ID
//    update_time	字符串	更新时间
//    deposit	字符串	押金
//    rental	字符串	租金

    public CarData data;

    /**
     * imgurl sits on the wrapper and serves the whole list.
     */
    public static class CarData {
        public List<MyCarData> list;
        public String imgurl;
    }

    /**
     * num is "current/total" text, so split it on "/" before arithmetic. overdue is a string, so
     * parse it before testing whether it is above 0.
     */
    public static class MyCarData {
        public String id;
        public String snapshot;
        public String car_name;
        public String car_brand;
        public String car_id;
        public String num;
        public String periods;
        public String status;
        public String member_id;
        public String update_time;
        public String deposit;
        public String rental;

        public String car_amount;
        public String last_date;
        public String overdue;
    }
}
