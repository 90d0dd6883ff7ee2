/*
 * Price response whose data is a list of rows, each tagged by type and holding its amounts as
 * text.
 */
package com.ixnevia.bean;

import java.util.List;

public class CarDetailsPriceBean extends BaseResultBean {
//    {
//        "code": 0,
//            "msg": "操作成功",
//            "count": 1,
//            "data": [
//        {
//            "type": "2",
//                "time_title": "日租金",
//                "day": "21.90",
//                "week": "165.60",
//                "month": "615.00",
//                "half_month": "0.00",
//                "package_rental": "410.00",
//                "min_day": "1",
//                "deposit": "15000.00"
//        }
//  ]
//    }

    public List<DataBean> data;

    /**
     * Amounts such as day "21.90" or deposit "15000.00" stay strings, so parse them before any
     * arithmetic; min_day is text too.
     */
    public static class DataBean {
        public String type;
        public String time_title;
        public String day;
        public String week;
        public String month;
        public String half_month;
        public String package_rental;
        public String min_day;
        public String deposit;
    }
}
