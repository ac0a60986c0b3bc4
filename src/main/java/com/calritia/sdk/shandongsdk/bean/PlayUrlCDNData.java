package com.calritia.sdk.shandongsdk.bean;

/**
 * Result of a play address request, written by Gson as the callback's JSON.
 */
public class PlayUrlCDNData {
    private String status;
    private String code;
    private String message;
    private String tips;
    private String startTime;
    private String responseTime;
    private URLBean data;

    public PlayUrlCDNData(String status, String code, String message, String tips, String startTime, String responseTime, URLBean data) {
        this.status = status;
        this.code = code;
        this.message = message;
        this.tips = tips;
        this.startTime = startTime;
        this.responseTime = responseTime;
        this.data = data;
    }
}
