package com.ixnevia.bean;

import java.util.List;

public class GarageDataBean extends BaseResultBean {
//    {
//        "code": 200,
//            "msg": "",
//            "count": 0,
//            "data": [
//        {
//            "id": "3",
//                "type": "2",
//                "is_end": "0",
//                "min_day": "1",
//                "brand": "AMG",
//                "name": "AMG GLS SUV",
//                "thumb_img": "slideshow/20190312/b14ba1e91e2f6a09.png",
//                "daily_rental": "465.00",
//                "package_rental": "420.00",
//                "vip_rental": "22",
//                "vip_package_rental": "22"
//        },
//        {
//            "id": "4",
//                "type": "3",
//                "is_end": "0",
//                "min_day": "10",
//                "brand": "大众",
//                "name": "宝骏330",
//                "thumb_img": "slideshow/20190312/22a7d0368cf6224f.png",
//                "daily_rental": "120.00",
//                "package_rental": "90.00",
//                "vip_rental": "11",
//                "vip_package_rental": "22"
//        }
//  ]
//    }

    public List<DataBean> data;

    /**
     * RentBuyBean.RentBuyData.cars reuses this class, so a field change here also changes that
     * response. Prices ("465.00") and min_day ("10") are strings, so convert them before
     * arithmetic.
     */
    public static class DataBean {
        public String id;
        public String type;
        public String is_end;
        public String min_day;
        public String brand;
        public String name;
        public String thumb_img;
        public String daily_rental;
        public String package_rental;
        public String vip_rental;
        public String vip_package_rental;

        /**
         * Not in the sample above; it stays null when the response omits it.
         */
        public String month_rental;
    }
}
