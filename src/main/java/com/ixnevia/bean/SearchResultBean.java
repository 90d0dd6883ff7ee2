package com.ixnevia.bean;

import java.util.List;

/**
 * Does not extend BaseResultBean, so code, msg and count in a response are not mapped here.
 */
public class SearchResultBean {

//    "data": [
//    {
//        "id": "3",
//            "type": "2",
//            "is_end": "0",
//            "min_day": "1",
//            "name": "AMG GLS SUV",
//            "thumb_img": "articles/20190118/5c4136a48f79d.png",
//            "vip_package_rental": "22",
//            "vip_rental": "22"
//    },
//    {
//        "id": "4",
//            "type": "3",
//            "is_end": "0",
//            "min_day": "10",
//            "name": "宝骏330",
//            "thumb_img": "articles/20190118/5c4135ea82b9a.png",
//            "vip_package_rental": "22",
//            "vip_rental": "11"
//    }
//  ]

    public List<DataBean> data;

    public static class DataBean{
        public String id;
        public String type;
        public String is_end;
        public String min_day;
        public String name;
        public String thumb_img;
        /**
         * Rentals are strings such as "22"; parse them before arithmetic.
         */
        public String vip_package_rental;
        public String vip_rental;
    }

}
