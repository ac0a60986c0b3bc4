package com.calritia.sdk.shandongsdk.bean;

/**
 * Result of the Authentication step; its data is the encryToken.
 */
public class AuthenticationResultData extends ResultData<String> {
    public AuthenticationResultData(String status, String code, String message, String tips, String startTime, String responseTime, String data) {
        super(status, code, message, tips, startTime, responseTime, data);
    }
}
