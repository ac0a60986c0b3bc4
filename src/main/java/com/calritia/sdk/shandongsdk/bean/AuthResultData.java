package com.calritia.sdk.shandongsdk.bean;

/**
 * Result of the Auth step (the EPG sign-in), written by Gson as the callback's JSON.
 */
public class AuthResultData {
    private String status;
    private String code;
    private String message;
    private String tips;
    private String startTime;
    private String responseTime;
    private AuthResultDataData data;

    public AuthResultData(String status, String code, String message, String tips, String startTime, String responseTime, AuthResultDataData data) {
        this.status = status;
        this.code = code;
        this.message = message;
        this.tips = tips;
        this.startTime = startTime;
        this.responseTime = responseTime;
        this.data = data;
    }
}
