/*
 * Repayment response whose data holds charge and order strings, the same shape as the
 * CreateOrderBean data.
 */
package com.ixnevia.bean;

public class PayAgainBean extends BaseResultBean {

    /**
     * "data": {
     *      "charge": "0",
     *      "order": "201907111014069770"
     */

    public PayAgainData data;

    public static class PayAgainData {
        public String charge;
        public String order;
    }

}
