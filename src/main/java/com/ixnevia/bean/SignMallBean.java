package com.ixnevia.bean;

import java.util.List;

public class SignMallBean extends BaseResultBean {
//    {
//        "data": {
//        "items": [
//        {
//            "id": "5",
//                "title": "笔记本电脑",
//                "cover": "5d5ed11e8cb98.png"
//        },
//        {
//            "id": "4",
//                "title": "租车免单",
//                "cover": "5d5ed10bc1c0a.png"
//        }
//  ],
//        "week": "1",
//                "desc": "分享、浏览或签到领取2积分",
//                "integral_time": "2019年08月20日",
//                "integral": "2",
//                "bgimg": "banner/20190731/a54d07de03d322c3.png"
//    }
//    }

    public SignMallData data;

    /**
     * bgimg and each item's cover are relative paths in the sample, with imgurl carried alongside.
     * integral_time is display text, not a parsable date.
     */
    public static class SignMallData {
        public String week;
        public String desc;
        public String integral_time;
        public String integral;
        public String bgimg;
        public String imgurl;
        public List<ItemsData> items;

        public static class ItemsData {
            public String id;
            public String title;
            public String cover;
        }
    }

}
