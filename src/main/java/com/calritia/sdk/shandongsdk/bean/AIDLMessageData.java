package com.calritia.sdk.shandongsdk.bean;

/**
 * Result of reading the box's login data, written by Gson as the callback's JSON.
 */
public class AIDLMessageData {
    private String status;
    private String code;
    private String message;
    private String tips;
    private String startTime;
    private String responseTime;
    private AIDLMessageDataData data;

    public AIDLMessageData(String status, String code, String message, String tips, String startTime, String responseTime, AIDLMessageDataData data) {
        this.status = status;
        this.code = code;
        this.message = message;
        this.tips = tips;
        this.startTime = startTime;
        this.responseTime = responseTime;
        this.data = data;
    }
}
