/*
 * Response whose data wraps one list of brand-name strings.
 */
package com.ixnevia.bean;

import java.util.List;

public class CarTypeBean extends BaseResultBean {

    /**
     * "data": {
     * "brands": ["梅赛德斯", "雷克萨斯"]
     */

    public CarBean data;

    public static class CarBean{
        public List<String> brands;
    }
}
