/*
 * Order-confirmation response whose data nests an address block, a product block, an imgurl string
 * and an integral value, all read from one JSON object.
 */
package com.ixnevia.bean;

public class ConfirmOrderBean extends BaseResultBean {
//    {
//      "data": {
//      "address": {
//        "id": "1"
//      },
//      "product": {
//        "id": "1",
//        "title": "微软Surface Laptop 2 13.5英寸（Intel 8代酷睿四核/8G/128G）笔记本电脑",
//        "integral": "30000",
//        "nature": "2.44",
//        "cover": "5d4e445f8b9d7.jpg",
//        "amount": "9199",
//        "express": "10"
//      },
//      "integral": "30000"
//    }
//    }

    public ConfirmOrderData data;

    public static class ConfirmOrderData{
        public AddressData address;
        public ProductData product;
        public String imgurl;
        public String integral;

        public static class AddressData{
            public String id;
            public String username;
            public String address;
            public String phone;
        }

        public static class ProductData{
            public String id;
            public String title;
            public String integral;
            public String nature;
            public String cover;
            /**
             * amount and express are boxed Double rather than String, so they read as null when
             * absent and must be null-checked before being unboxed for arithmetic.
             */
            public Double amount;
            public Double express;
        }
    }


}
