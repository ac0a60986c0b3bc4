package com.calritia.sdk.shandongsdk.bean;

/**
 * Result of a play address request.
 */
public class PlayUrlCDNData extends ResultData<URLBean> {
    public PlayUrlCDNData(String status, String code, String message, String tips, String startTime, String responseTime, URLBean data) {
        super(status, code, message, tips, startTime, responseTime, data);
    }
}
