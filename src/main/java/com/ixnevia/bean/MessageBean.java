/*
 * Message list response: data is a list of messages, each with category, body, time, read flag and
 * an icon image name.
 */
package com.ixnevia.bean;

import java.util.List;

public class MessageBean extends BaseResultBean {
//    {
//        "code": 200,
//            "msg": "",
//            "count": 0,
//            "data": [
//        {
//            "id": "56",
//                "cate": "10",
//                "body": "同意退款申请",
//                "create_time": "2019-08-22 10:38",
//                "is_read": "0",
//                "img": "-限时特优.png"
//        },

    public List<MessageData> data;

    public static class MessageData {
        public String id;
        public String cate;
        public String body;
        public String create_time;
        /**
         * is_read is a string such as "0", so compare it as text.
         */
        public String is_read;
//        标题icon
        public String img;
    }

}
