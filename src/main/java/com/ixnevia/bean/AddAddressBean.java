/*
 * Response for adding an address; data holds a single string value.
 */
package com.ixnevia.bean;

public class AddAddressBean extends BaseResultBean{

    public String data;

}
