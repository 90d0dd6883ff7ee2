package com.ixnevia.bean;

import java.util.List;

public class RentBuyDetailBean extends BaseResultBean {
//    {
//        "code": 0,
//            "msg": "操作成功",
//            "count": 0,
//            "data": {
//        "has_vr": 0,
//                "slides": [
//        ],
//        "car": [
//        {
//            "id": "48",
//                "name": "奥迪车,奥迪A4",
//                "brief": "舒适入门 超高性价比",
//                "cover": "slideshow/20190820/4b27a1762368fd35.png",
//                "is_end": "0",
//                "min_day": "1",
//                "market_price": "21.00",
//                "month_rental": "500",
//                "auto_gears": "低速前置四驱",
//                "emission": "2.0T",
//                "door_number": "四门五坐",
//                "acceleration": "3.3",
//                "ceiling": "230",
//                "remark": "安全带，安全气囊，语音导航，中控显示装置，USB，蓝牙，陡坡缓降",
//                "brand": "奥迪"
//        }
//  ],
//        "photos": [
//        "slideshow/20190820/4b27a1762368fd35.png"
//  ]
//    }
//    }

    public RentBuyDetailData data;

    /**
     * car is a list even when one car is returned, so check that it is non-empty before reading
     * car.get(0). slides may be an empty array, as in the sample.
     */
    public static class RentBuyDetailData {
        public String has_vr;
        public String imgurl;
        public List<String> slides;
        public List<String> photos;
        public List<CarData> car;
    }

    public static class CarData {
        public String id;
        public String name;
        public String brief;
        public String cover;
        public String is_end;
        public String min_day;
        public String month_rental;
        public String auto_gears;
        /**
         * emission carries its unit ("2.0T"), while acceleration and ceiling are bare numbers
         * ("3.3", "230").
         */
        public String emission;
        public String door_number;
        public String acceleration;
        public String ceiling;
        public String market_price;
        public String remark;
        public String brand;
    }

}
