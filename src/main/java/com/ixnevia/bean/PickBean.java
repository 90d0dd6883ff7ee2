/*
 * Pickup photo response: data holds two lists of image address strings under the JSON keys "1" and
 * "2", plus an imgurl string.
 */
package com.ixnevia.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PickBean extends BaseResultBean {
    /**
     * "data": {
     * "list": {
     * "1": [
     * "http://www.baidu.com/Uploads/uid/50/20190121/img_1.jpg",
     * "http://www.baidu.com/Uploads/uid/50/20190121/img_2.jpg",
     * "http://www.baidu.com/Uploads/uid/50/20190121/img_3.jpg",
     * "http://www.baidu.com/Uploads/uid/50/20190121/img_4.jpg",
     * "http://www.baidu.com/Uploads/uid/50/20190121/img_5.jpg",
     * "http://www.baidu.com/Uploads/uid/50/20190121/img_6.jpg"
     * ],
     * "2": [
     * "http://www.baidu.com/Uploads/uid/50/20190121/img_1.jpg",
     * "http://www.baidu.com/Uploads/uid/50/20190121/img_2.jpg",
     * "http://www.baidu.com/Uploads/uid/50/20190121/img_3.jpg",
     * "http://www.baidu.com/Uploads/uid/50/20190121/img_4.jpg",
     * "http://www.baidu.com/Uploads/uid/50/20190121/img_5.jpg",
     * "http://www.baidu.com/Uploads/uid/50/20190121/img_6.jpg"
     * ]
     * },
     * "imgurl": "http://www.baidu.com/"
     */

    public PickData data;

    public static class PickData {
        public urlData list;
        public String imgurl;
    }

    public static class urlData {
        @SerializedName("1")
        public List<String> isOut;

        @SerializedName("2")
        public List<String> isIn;

    }
}
