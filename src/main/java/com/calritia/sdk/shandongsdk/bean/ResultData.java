package com.calritia.sdk.shandongsdk.bean;

/**
 * The JSON a callback receives, written by Gson: status, code, message, tips, the request's start
 * and response time, and the step's data. Each step answers through its own subclass.
 */
public class ResultData<T> {
    private String status;
    private String code;
    private String message;
    private String tips;
    private String startTime;
    private String responseTime;
    private T data;

    public ResultData(String status, String code, String message, String tips, String startTime, String responseTime, T data) {
        this.status = status;
        this.code = code;
        this.message = message;
        this.tips = tips;
        this.startTime = startTime;
        this.responseTime = responseTime;
        this.data = data;
    }
}
