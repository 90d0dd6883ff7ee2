package com.ixnevia.bean;

public class MemberInfoBean extends BaseResultBean {

    /**
     *"data": {
     *         sex	字符串	性别
     *         real_name	字符串	真实姓名
     *         phone	字符串	手机号码
     *         brith	字符串	生日：YYYY-mm-dd
     *     }
     */

    public MemberInfoData data;

    /**
     * Both brith and brithday are mapped. The table above lists only brith, in YYYY-mm-dd form.
     */
    public static class MemberInfoData{
        public String sex;
        public String real_name;
        public String phone;
        public String brith;
        public String brithday;
    }

}
