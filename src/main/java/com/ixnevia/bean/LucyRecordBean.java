/*
 * Response whose data is a list of records, each with a title, a creation time and an integral
 * amount.
 */
package com.ixnevia.bean;

import java.util.List;

public class LucyRecordBean extends BaseResultBean{

    /**
     * "data": [
     *         {
     *           "title": "幸运功能",
     *           "create_time": "2019-03-15 15:20:00",
     *           "integral": "5"
     *         },
     */

    public List<LucyRecordData> data;

    public static class LucyRecordData{
        public String title;
        public String create_time;
        /**
         * integral arrives as text such as "5".
         */
        public String integral;
    }

}
