package com.ixnevia.bean;

import java.util.List;

public class RentPayDetailBean extends BaseResultBean {

//   「list」: [
//    {
////            "id": "9",
////            "end_time": "2019/03/13",
////            "num": "01/12",
////            "repayment": "下个月13号之前",
////            "mount": "3000",
////            "status": "9"
////          },
//    {
//        "id": "10",
//                "end_time": "2019/04/13",
//                "num": "02/12",
//                "repayment": "下个月13号之前",
//                "mount": "3000",
//                "status": "9"
//    },
//    {
//        "id": "11",
//                "end_time": "2019/05/13",
//                "num": "03/12",
//                "repayment": "下个月13号之前",
//                "mount": "3000",
//                "status": "9"
//    },
//    {
//        "id": "12",
//                "end_time": "2019/06/13",
//                "num": "04/12",
//                "repayment": "下个月13号之前",
//                "mount": "3000",
//                "status": "9"
//    },
//    {
//        "id": "13",
//                "end_time": "2019/07/13",
//                "num": "05/12",
//                "repayment": "下个月13号之前",
//                "mount": "3000",
//                "status": "9"
//    },
//    {
//        "id": "14",
//                "end_time": "2019/08/13",
//                "num": "06/12",
//                "repayment": "下个月13号之前",
//                "mount": "3000",
//                "status": "9"
//  ],
//         「order」: {
//        "id": "12",
////          "status": "6"
////          "car_name": "奔驰",
////          "car_brand": "GLS",
////          "car_amount": "30w",
////          "rental": "500",
////          "periods": "12",
////          "num": "2/12"
////      }
//  }


    public RentPayDetailData data;

    public static class RentPayDetailData {
        public List<RentPayData> list;
        public RentOrderData order;
    }

    /**
     * Only end_time, num, mount and status are mapped; id and repayment in the sample are not
     * read.
     */
    public static class RentPayData {
        public String end_time;
        /**
         * num is zero-padded "current/total" text, such as "05/12". Split it on "/" and compare
         * the parts as numbers, because the order's num is unpadded ("2/12").
         */
        public String num;
        public String mount;
        public String status;
    }

    public static class RentOrderData {
        public String id;
        public String car_name;
        public String car_brand;
        /**
         * car_amount may be non-numeric text (sample "30w"), so check it before parsing it as a
         * number.
         */
        public String car_amount;
        public String num;
        public String periods;
        public String rental;
    }
}
