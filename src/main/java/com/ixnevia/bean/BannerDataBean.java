package com.ixnevia.bean;

import java.util.List;

public class BannerDataBean  extends BaseResultBean  {
//    {
//        "data": {
//        "id": "3",
//                "type": "2",
//                "min_day": "1",
//                "name": "AMG GLS SUV",
//                "brief": "畅享智能科技 性能极速奔腾",
//                "daily_rental": "465.00",
//                "package_rental": "420.00",
//                "slideshow": [
//                ],
//        "vr": 0,
//                "sp": 0
//    }
//    }


    public DataBean data;

    /**
     * slideshow may arrive as an empty array, as in the sample above.
     */
    public static class DataBean {
        public String id;
        public String min_day;
        public String name;
        public String brief;
        public String daily_rental;
        public String package_rental;
        public List<String> slideshow;
        /**
         * vr and sp are boxed Integers, so they are null when absent, and unboxing them to int
         * throws NullPointerException.
         */
        public Integer vr;
        public Integer sp;
    }
}
