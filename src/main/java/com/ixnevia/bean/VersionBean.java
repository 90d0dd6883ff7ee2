/*
 * Holds a parsed version-check reply: the base result fields plus a data object with update
 * details.
 */
package com.ixnevia.bean;

public class VersionBean extends BaseResultBean {

    public DataBean data;

    public static class DataBean {
        public String content;
        public String pub_date;
        public String force;
        public String version;
        public String ver;
        public int update;
        public String url;
    }
}
