package com.ixnevia.bean;

import java.util.List;

public class PicListBean extends BaseResultBean {

//    id	字符串	Banner图ID
//    web_place	图片	banner显示图片
//    title	字符串	Banner标题
//    info	字符串	Banner配图文字描述
//    url	字符串	Banner跳转url
//    is_login	字符串	是否需要登录才能打开
//    share_link	字符串	分享链接
//    event_link	字符串	专题链接

    public List<HomeBannerData> data;

    /**
     * RentBuyBean's focus list reuses this class, so field changes affect that response too.
     */
    public static class HomeBannerData {
        public String id;
        public String web_place;
        public String title;
        public String info;
        public String url;
        public String event_link;
        public String share_link;
        public String is_login;

        /**
         * Prints every field, including nulls as "null"; useful for logging.
         */
        @Override
        public String toString() {
            return "HomeBannerData{" +
                    "id='" + id + '\'' +
                    ", web_place='" + web_place + '\'' +
                    ", title='" + title + '\'' +
                    ", info='" + info + '\'' +
                    ", url='" + url + '\'' +
                    ", event_link='" + event_link + '\'' +
                    ", share_link='" + share_link + '\'' +
                    ", is_login='" + is_login + '\'' +
                    '}';
        }
    }

}
