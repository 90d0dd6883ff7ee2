package com.ixnevia.bean;

import java.util.List;

public class RentBuyBean extends BaseResultBean {
//    {
//        "data": {
//        "cars": [
//            {
//                "id": "3",
//                    "type": "1",
//                    "is_end": "0",
//                    "min_day": "1",
//                    "brand": "AMG",
//                    "name": "AMG GLS SUV",
//                    "thumb_img": "articles/20190118/5c4136a48f79d.png",
//                    "daily_rental": "465.00",
//                    "package_rental": "420.00",
//                    "vip_rental": "22",
//                    "vip_package_rental": "22"
//            },
//            {
//                "id": "4",
//                    "type": "1",
//                    "is_end": "0",
//                    "min_day": "10",
//                    "brand": "大众",
//                    "name": "宝骏330",
//                    "thumb_img": "articles/20190118/5c4135ea82b9a.png",
//                    "daily_rental": "120.00",
//                    "package_rental": "90.00",
//                    "vip_rental": "11",
//                    "vip_package_rental": "22"
//            }
//        ],
//        "focus": [
//            {
//                "id": "1",
//                    "pic": "articles/20180105/5a4f7ad332c59.png",
//                    "title": "这种车有多霸道能让老司机直飙眼泪",
//                    "info": "这种车有多霸道能让老司机直飙眼泪",
//                    "is_login": "0",
//                    "share": "这种车有多霸道能让老司机直飙眼泪",
//                    "event": "这种车有多霸道能让老司机直飙眼泪"
//            }
//        ]
//  }
//    }

    public RentBuyData data;

    /**
     * cars reuses GarageDataBean.DataBean and focus reuses PicListBean.HomeBannerData, so any
     * change to those classes also changes how this response is read. imgurl is not in the sample
     * and stays null if omitted.
     */
    public static class RentBuyData {
        public List<GarageDataBean.DataBean> cars;
        public List<PicListBean.HomeBannerData> focus;
        public String imgurl;
    }

}
