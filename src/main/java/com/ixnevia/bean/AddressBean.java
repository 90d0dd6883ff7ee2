/*
 * Response whose data carries two string lists, comming and support.
 */
package com.ixnevia.bean;

import java.util.List;

public class AddressBean extends BaseResultBean {
    public AddressData data;

    public static class AddressData {
        public List<String> comming;
        public List<String> support;
    }


}
