package com.ixnevia.bean;

import java.util.List;

public class MemberDetailBean extends BaseResultBean {

//    首先接口格式如下，各字段说明如下：
//    code	整型	返回码
//    msg	字符串	操作提示
//    count	整型	分页时的总量
//    data	数组	返回的数据结果
//    cars	数组	我的爱车列表数据
//    id	整型	车辆ID
//    is_end	整型	是否付尾款
//    thumb_img	图片	车辆图片
//    info	对象	会员信息
//    phone 字符串	手机号
//    real_name	字符串	真实姓名
//    rank	字符串	会员等级
//    integral	字符串	平台积分
//    auth_status	整型	是否认证
//    products	数组	我的商品列表数据
//    id	整型	商品ID
//    title	字符串	商品标题
//    integral	字符串	商品所需积分
//    nature	字符串	商品原价（现为上次积分购买的原价）
//    amount	字符串	商品所需费用（现在积分购买的支付金额）
//    cover	图片	商品封面图
//    store	整型	商品库存
//    cards	数组	我的特权卡列表数据
//    id	整型	卡ID
//    title	字符串	特权卡标题
//    discount	字符串	特权卡会员等级折扣
//    cost	字符串	特权卡费用
//    brief	字符串	特权卡简介
//    bg_id	整型	特权卡背景id
//    txt_color	整型	特权卡标题、简介文字颜色标识
//    imgurl	字符串	图片主路径
//    tiantian	数组	支付款项信息
//    title	字符串	款项标题
//    discount	字符串	会员折扣
//    cost	字符串	款项金额


    public MemberDetailData data;


    /**
     * cards and tiantian reuse MemberListBean.MemberItem, and products reuses
     * IntegralMallBean.IntegralMallData, so changes there alter this response too. tiantian is a
     * single object, not a list.
     */
    public static class MemberDetailData {
        public MemberData member;
        public List<MemberListBean.MemberItem> cards;
        public List<CarsData> cars;
        public List<IntegralMallBean.IntegralMallData> products;
        public MemberListBean.MemberItem tiantian;
        public String imgurl;
    }

    /**
     * auth_status, rank and integral are strings, so compare auth_status with "0" as text.
     */
    public static class MemberData{
        public String id;
        public String phone;
        public String rank;
        public String integral;
        public String auth_status;
        public String real_name;
    }

    public static class CarsData {
        public String id;
        public String is_end;
        public String thumb_img;
    }

}
