package com.ixnevia.bean;

public class CarDetailsDispositionBean extends BaseResultBean {
//    {
//        "code": 200,
//            "msg": "",
//            "count": 0,
//            "data": {
//        "auto_gears": "低速前置四驱",
//                "emission": "3.0L",
//                "door_number": "四门五坐",
//                "acceleration": "4.7",
//                "ceiling": "190",
//                "market_price": "36.00",
//                "remark": "安全带，安全气囊，倒车影像，电子手刹，语音导航，中控显示装置，USB,蓝牙，陡坡缓降"
//    }
//    }

    public DataBean data;

    /**
     * emission carries its unit ("3.0L"), but acceleration and ceiling are bare numbers ("4.7",
     * "190"). remark mixes full-width and ASCII commas ("USB,蓝牙"), so split on both.
     */
    public static class DataBean {
        public String auto_gears;
        public String emission;
        public String door_number;
        public String acceleration;
        public String ceiling;
        public String market_price;
        public String remark;
    }

}
