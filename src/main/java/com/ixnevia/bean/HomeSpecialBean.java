/*
 * Special-topic list response: data is a list of entries, each with display text, a thumbnail
 * path, a daily rental and several link fields.
 */
package com.ixnevia.bean;

import java.util.List;

public class HomeSpecialBean extends BaseResultBean {
//    {
//        "code": 200,
//            "msg": "",
//            "count": 0,
//            "data": [
//        {
//            "id": "11",
//                "type": "3",
//                "is_end": "0",
//                "name": "专题2",
//                "title": "专题2",
//                "thumb_img": "articles/20190120/5c442527d6752.png",
//                "daily_rental": "99.00",
//                "add_data": "",
//                "info": "",
//                "is_login": "0"
//        }
//  ]
//    }

    public List<SpecialCarData> data;

    /**
     * Its link and flag fields (url, is_login, event_link, share_link, web_place) share key names
     * with PicListBean.HomeBannerData, and every value, including daily_rental "99.00", is a
     * string.
     */
    public static class SpecialCarData {

        public String id;
        public String type;
        public String is_end;
        public String name;
        public String title;
        public String thumb_img;
        public String daily_rental;
        public String add_data;
        public String info;
        public String url;
        public String is_login;
        public String event_link;
        //        分享出去的地址
        public String share_link;
        //        专题地址
        public String web_place;
    }

}
