package com.ixnevia.bean;

import java.util.List;

public class LogisticsDetailBean extends BaseResultBean {

    /**
     * "data": {
     * "company": "顺丰快递",
     * "no": "554433",
     * "data": [
     * {
     * "time": "2019-08-22 14:42:42",
     * "context": "【测试路】 您的快件已收取，感谢使用顺丰，期待再次为您服务",
     * "location": "测试路"
     * }],
     * "updatetime": "2019-08-22 13:22:52",
     * "ischeck": false,
     * "com": "shunfeng"
     */

    public LogisticsDetailData data;

    /**
     * Holds a second nested data list of tracking entries. ischeck is a primitive and reads false
     * when absent.
     */
    public static class LogisticsDetailData {
        public String company;
        public String no;
        public String updatetime;
        public boolean ischeck;
        public String com;
        public List<LogisticsData> data;
    }

    /**
     * time is already formatted text, not a seconds count.
     */
    public static class LogisticsData {
        public String time;
        public String context;
        public String location;
    }

}
