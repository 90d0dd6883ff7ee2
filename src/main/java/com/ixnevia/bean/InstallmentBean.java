/*
 * Response for one installment whose data object keeps every value, including mount "2076.75" and
 * num "05", as a string.
 */
package com.ixnevia.bean;

public class InstallmentBean extends BaseResultBean{

    /**
     * "data": {
     *             "id": "20",
     *             "end_time": "2019-05-23",
     *             "num": "05",
     *             "repayment": "阳山区七天酒店",
     *             "mount": "2076.75",
     *             "status": "1"
     */

    public InstallmentData data;

    /**
     * num keeps leading zeros such as "05" because it is text, not a number.
     */
    public static class InstallmentData{
        public String id;
        public String end_time;
        public String num;
        public String repayment;
        public String mount;
        public String status;
    }

}
