package com.ixnevia.bean;

public class AboutMeBean extends BaseResultBean {

    public AboutMeData data;

    /**
     * Every field is plain text and may be null. logo and wx_kefu_pic are images, so check for
     * null or empty before loading.
     */
    public static class AboutMeData {
        //    logo	字符串	网站logo
        public String logo;
        //    site_url	字符串	网站url
        public String site_url;
        //    site_tel	字符串	客服专线
        public String site_tel;
        //    wx_public	字符串	微信公众号
        public String wx_public;
        //    douyin	字符串	抖音号
        public String douyin;
        //    wx_kefu	字符串	微信服务
        public String wx_kefu;
        //    wx_kefu_pic	字符串	微信客服二维码
        public String wx_kefu_pic;
        //    account_name	字符串	开户名称
        public String account_name;
        //    account_bank	字符串	开户银行
        public String account_bank;
        //    account_number	字符串	开户账号
        public String account_number;
    }
}
