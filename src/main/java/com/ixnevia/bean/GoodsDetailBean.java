package com.ixnevia.bean;

import java.util.ArrayList;

public class GoodsDetailBean extends BaseResultBean {
//    {
//        "code": 200,
//            "msg": "",
//            "count": 0,
//            "data": {
//        "id": "1",
//                "title": "微软Surface Laptop 2 13.5英寸（Intel 8代酷睿四核/8G/128G）笔记本电脑",
//                "integral": "30000",
//                "nature": "2.44",
//                "content": "测试用的内容描述<br />",
//                "cate": "2",
//                "cover": "5d4e445f8b9d7.jpg",
//                "amount": "",
//                "info": "",
//                "focus": [
//        "article/20190809/5d4cb805021dfca689df895d4e312968b7ed338d92125.jpg"
//         ],
//        "body": [
//        "article/20190809/5d4e4491a6092@2b6575638a91fa25025c45ec4577c9a3.jpg"
//         ],
//        "param": [
//        {
//            "title": "机身颜色",
//                "value": "白色与银色/蓝色与云灰色/金色"
//        },
//        {
//            "title": "适用场景",
//                "value": "轻薄独立显卡商务笔记本电脑、全面屏创意设计windows电脑"
//        },
//        {
//            "title": "尺寸",
//                "value": "哟豁ou剁去我呵吧波刺激刺激签"
//        },
//        {
//            "title": "材质",
//                "value": "溥仪出生地荣华富贵插柳成荫啥事"
//        },
//        {
//            "title": "尺寸",
//                "value": "哟豁ou剁去我呵吧波刺激刺激签"
//        },
//        {
//            "title": "材质",
//                "value": "溥仪出生地荣华富贵插柳成荫啥事"
//        }
//  ]
//    }
//    }

    public GoodsDetailData data;

    /**
     * amount is a boxed Double and may be null, so unbox it only after a null check. express is a
     * String here but a Double in ConfirmOrderBean's product, so the two cannot be copied field
     * for field.
     */
    public static class GoodsDetailData{
        public String id;
        public String title;
        public String integral;
        public String nature;
        public String content;
        public String cate;
        public String cover;
        public Double amount;
        /**
         * focus and body hold relative image paths in the sample.
         */
        public ArrayList<String> focus;
        public ArrayList<String> body;
        public ArrayList<ParamsData> param;
        public String status;
        public String recommend;
        public String imgurl;
        public String store;
        public String express;

        /**
         * Titles can repeat (the sample lists "尺寸" twice), so keep param as a list rather than
         * keying it by title.
         */
        public static class ParamsData{
            public String title;
            public String value;
        }
    }

}
