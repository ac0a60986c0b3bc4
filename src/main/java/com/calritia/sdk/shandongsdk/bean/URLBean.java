/*
 * Carries a play URL and an error message; the one-argument constructor sets only the URL, leaving
 * the error message null.
 */
package com.calritia.sdk.shandongsdk.bean;

public class URLBean {
    private String playUrl;
    private String errorMessage;

    public URLBean() {
    }

    public URLBean(String playUrl){
        this.playUrl = playUrl;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public String getPlayUrl() {
        return playUrl;
    }

    public void setPlayUrl(String playUrl) {
        this.playUrl = playUrl;
    }
}
