package com.ixnevia.bean;

import java.util.List;

public class SignBean extends BaseResultBean {
    /**
     * "data":{
     * "today":"2",
     * "weeks":[
     * "1",
     * "1",
     * "1",
     * "5",
     * "1",
     * "1",
     * "2"
     * ],
     * "integral":"17",
     * "total":"5"
     * }
     * today	今天是周几	1=周一以此类推
     * weeks	一周的签到想起	1=已签到，0未签到
     * integral	今日签到获得的积分
     * total	签到总数
     */

    public SignData data;

    public static class SignData {
        public String today;
        public String integral;
        public String total;
        /**
         * If weeks follows the same order as today (1 = Monday), today "2" matches weeks.get(1).
         */
        public List<String> weeks;
    }
}
