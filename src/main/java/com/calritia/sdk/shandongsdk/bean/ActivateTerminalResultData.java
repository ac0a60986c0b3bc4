package com.calritia.sdk.shandongsdk.bean;

/**
 * Result of the ActivateTerminal step, written by Gson as the callback's JSON.
 */
public class ActivateTerminalResultData {
    private String status;
    private String code;
    private String message;
    private String tips;
    private String startTime;
    private String responseTime;
    private ActivateTerminalResultDataData data;

    public ActivateTerminalResultData(String status, String code, String message, String tips, String startTime, String responseTime, ActivateTerminalResultDataData data) {
        this.status = status;
        this.code = code;
        this.message = message;
        this.tips = tips;
        this.startTime = startTime;
        this.responseTime = responseTime;
        this.data = data;
    }
}
