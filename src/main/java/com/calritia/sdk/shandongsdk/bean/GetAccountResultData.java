package com.calritia.sdk.shandongsdk.bean;

/**
 * Result of the GetAccountInfo step.
 */
public class GetAccountResultData extends ResultData<GetAccountResultDataData> {
    public GetAccountResultData(String status, String code, String message, String tips, String startTime, String responseTime, GetAccountResultDataData data) {
        super(status, code, message, tips, startTime, responseTime, data);
    }
}
