package com.calritia.sdk.shandongsdk.bean;

/**
 * Result of the ActivateTerminal step.
 */
public class ActivateTerminalResultData extends ResultData<ActivateTerminalResultDataData> {
    public ActivateTerminalResultData(String status, String code, String message, String tips, String startTime, String responseTime, ActivateTerminalResultDataData data) {
        super(status, code, message, tips, startTime, responseTime, data);
    }
}
