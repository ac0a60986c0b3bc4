package com.calritia.sdk.shandongsdk.bean;

/**
 * Result of the Authentication step; data is the encryToken. Written by Gson as the callback's JSON.
 */
public class AuthenticationResultData {
    private String status;
    private String code;
    private String message;
    private String tips;
    private String startTime;
    private String responseTime;
    private String data;

    public AuthenticationResultData(String status, String code, String message, String tips, String startTime, String responseTime, String data) {
        this.status = status;
        this.code = code;
        this.message = message;
        this.tips = tips;
        this.startTime = startTime;
        this.responseTime = responseTime;
        this.data = data;
    }
}
