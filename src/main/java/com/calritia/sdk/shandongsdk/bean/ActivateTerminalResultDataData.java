package com.calritia.sdk.shandongsdk.bean;

/**
 * The user id and status that ActivateTerminal answers.
 */
public class ActivateTerminalResultDataData {
    private String userId;
    private String status;

    public ActivateTerminalResultDataData() {
    }

    public ActivateTerminalResultDataData(String userId, String status) {
        this.userId = userId;
        this.status = status;
    }
}
