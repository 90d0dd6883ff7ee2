package com.ixnevia.bean;

import java.util.ArrayList;

/**
 * data is a flat list of label strings, kept in the order received.
 */
public class Bioassay extends BaseResultBean {
    /**
     * "data": [
     * "赌博违法赌博",
     * "贩卖毒品",
     * "吸毒",
     * "非法集资",
     * "违章不年检",
     * "传销",
     * "酒驾",
     * "盗窃",
     * "赌博",
     * "抢劫",
     * "走私",
     * "嫖娼",
     * "卖淫",
     * "洗钱"
     */

    public ArrayList<String> data;
}
