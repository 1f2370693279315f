/*
 * Wraps one string array, with a getter and setter that store and return that same array object.
 */
package com.fenvanor.sdk.models;

public class Chart {

    private String[] nameValuePair;

    public String[] getNameValuePair() {
        return nameValuePair;
    }

    public void setNameValuePair(String[] nameValuePair) {
        this.nameValuePair = nameValuePair;
    }

}
