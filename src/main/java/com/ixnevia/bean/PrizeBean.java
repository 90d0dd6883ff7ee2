/*
 * Prize response; data holds integral and prize as strings, such as "50" and "0.2".
 */
package com.ixnevia.bean;

public class PrizeBean extends BaseResultBean{

    /**
     * "data": {
     *              "integral": "50",
     *              "prize": "0.2"
     *      }
     */

        public PrizeData data;

        public static class PrizeData{
            public String integral;
            public String prize;
        }

}
