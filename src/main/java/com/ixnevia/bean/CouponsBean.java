/*
 * Coupon list response: data is a list of entries, each with an amount, start and end dates,
 * status, category and owning member id.
 */
package com.ixnevia.bean;

import java.util.List;

public class CouponsBean extends BaseResultBean{

    /**
     * "data": [
     *         {
     *           "id": "10",
     *           "title": "用户注册优惠券",
     *           "amount": "50",
     *           "date_start": "",
     *           "date_end": "",
     *           "status": "0",
     *           "cate": "1",
     *           "member_id": "2"
     *         }, */

        public List<CouponsData> data;

        public static class CouponsData{
            public String id;
            public String amount;
            /**
             * The sample shows date_start and date_end as empty strings, so check for empty text
             * before parsing them as dates.
             */
            public String date_start;
            public String date_end;
            public String status;
            public String member_id;
            public String cate;
        }


}
