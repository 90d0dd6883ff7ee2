package com.ixnevia.bean;

/**
 * msg starts as an empty string, and code and count start at 0, until a response sets them.
 */
public class BaseResultBean {
//    {
//        "code": 200,
//            "msg": "提交成功",
//            "count": 0,
//            "data": ""
//    }

    //    code	整型	返回码
    public int code;
    //    msg	字符串	操作提示
    public String msg = "";
    //    count	整型	分页时的总量
    public int count;

}
