package com.ixnevia.bean;

import java.util.List;

public class MyMallBean extends BaseResultBean {

//    code	整型	返回码
//    msg	字符串	操作提示
//    count	整型	分页时的总量
//    data	数组	返回的数据结果
//    list	数组	我的商品列表数据
//    id	整型	订单ID
//    status	整型	订单状态
//    status_text	字符串	订单状态文字
//    create_time	字符串	创建时间
//    snapshot	字符串	商品名称
//    imgurl	字符串	商品图片域名地址

    public MyBaseData data;

    /**
     * imgurl is on the wrapper, not on each MyMallData entry.
     */
    public static class MyBaseData {
        public List<MyMallData> list;
        public String imgurl;
    }

    /**
     * status is a code string, and status_text holds its display wording.
     */
    public static class MyMallData {
        public String id;
        public String status;
        public String status_text;
        public String create_time;
        public String snapshot;
    }


}
