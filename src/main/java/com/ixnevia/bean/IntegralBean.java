/*
 * Points-history response: data carries a list of point records plus a total, each record holding
 * category, number, summary and creation time as strings.
 */
package com.ixnevia.bean;

import java.util.List;

public class IntegralBean extends BaseResultBean{

    /**
     * "data": {
     *              "code": 0,
     *              "msg": "操作成功",
     *              "count": 3,
     *              "list": [
     *         {
     *           "cate": "1",
     *           "number": "10",
     *           "summary": "小试牛刀",
     *           "create_time": "1552124886"
     *         },
     *         {
     *           "cate": "1",
     *           "number": "10",
     *           "summary": "签到",
     *           "create_time": "1552124853"
     *         },
     *         {
     *           "cate": "1",
     *           "number": "20",
     *           "summary": "用户注册",
     *           "create_time": "1552124569"
     *         }
     *       ],
     *       "total": "40"
     *     }
     */

        public MyIntegralData data;

        /**
         * The sample nests code, msg and count inside data, but only list and total are declared
         * here, so the top-level status still comes from BaseResultBean.
         */
        public static class MyIntegralData{


            public List<IntegralData> list;
            public String total;

            public static class IntegralData{

                public String cate;
                public String number;
                public String summary;
                public String create_time;
            }

        }


}
