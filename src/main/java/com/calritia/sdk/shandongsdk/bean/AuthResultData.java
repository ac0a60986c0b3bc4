package com.calritia.sdk.shandongsdk.bean;

/**
 * Result of the Auth step (the EPG sign-in).
 */
public class AuthResultData extends ResultData<AuthResultDataData> {
    public AuthResultData(String status, String code, String message, String tips, String startTime, String responseTime, AuthResultDataData data) {
        super(status, code, message, tips, startTime, responseTime, data);
    }
}
