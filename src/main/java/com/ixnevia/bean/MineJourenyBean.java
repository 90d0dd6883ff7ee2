/*
 * Trip list response: data is a list of rental orders with pickup and return fields, status and
 * dates, all as strings.
 */
package com.ixnevia.bean;

import java.util.List;

public class MineJourenyBean extends BaseResultBean{

    /**
     * "data": [
     *         {
     *           "order_id": "20190315114810309",
     *           "classify_id": "3",
     *           "title": "宝马",
     *           "created_at": "1552630090",
     *           "is_give": "0",
     *           "is_repay": "1",
     *           "give_adress": "",
     *           "repay_adress": "杭州",
     *           "status": "5",
     *           "preorder_start_date": "2019-03-15",
     *           "preorder_end_date": "2019-03-17",
     *           "real_end_date": "1552800315"
     *         },
     */

        public List<MyJourenyData> data;

        /**
         * These keys all appear in OrderDetailsBean.DataBean too; the adress spelling and every
         * other name must stay as is, since each field matches its JSON key by name.
         */
        public static class MyJourenyData{
            public String order_id;
            public String classify_id;
            public String title;
            public String created_at;
            public String is_give;
            public String is_repay;
            public String give_adress;
            public String repay_adress;
            public String status;
            public String preorder_start_date;
            public String preorder_end_date;
            public String real_end_date;
        }

}
