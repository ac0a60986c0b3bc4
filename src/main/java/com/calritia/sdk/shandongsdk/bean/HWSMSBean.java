/*
 * Holds a reply made of a description text and a result code, both Strings with plain getters and
 * setters.
 */
package com.calritia.sdk.shandongsdk.bean;

public class HWSMSBean {
    private String description;
    private String resultcode;

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getResultcode() {
        return resultcode;
    }

    public void setResultcode(String resultcode) {
        this.resultcode = resultcode;
    }
}
