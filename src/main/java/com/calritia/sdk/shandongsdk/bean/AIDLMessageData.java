package com.calritia.sdk.shandongsdk.bean;

/**
 * Result of reading the box's login data.
 */
public class AIDLMessageData extends ResultData<AIDLMessageDataData> {
    public AIDLMessageData(String status, String code, String message, String tips, String startTime, String responseTime, AIDLMessageDataData data) {
        super(status, code, message, tips, startTime, responseTime, data);
    }
}
