package com.calritia.sdk.shandongsdk.bean;

/**
 * A parsed ZTE order answer; every value is kept as the reply's text.
 */
public class ZTEOrderResult {
    private String result;
    private String description;
    private String userId;
    private String userToken;
    private String contentID;
    private String serviceID;
    private String productID;
    private String spid;
    private String transactionID;
    private String expiredTime;
    private String balance;
    private String fee;
    private String purchaseType;

    public void setResult(String result) {
        this.result = result;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setUserToken(String userToken) {
        this.userToken = userToken;
    }

    public void setContentID(String contentID) {
        this.contentID = contentID;
    }

    public void setServiceID(String serviceID) {
        this.serviceID = serviceID;
    }

    public void setProductID(String productID) {
        this.productID = productID;
    }

    public void setSPID(String spid) {
        this.spid = spid;
    }

    public void setTransactionID(String transactionID) {
        this.transactionID = transactionID;
    }

    public void setExpiredTime(String expiredTime) {
        this.expiredTime = expiredTime;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }

    public void setFee(String fee) {
        this.fee = fee;
    }

    public void setPurchaseType(String purchaseType) {
        this.purchaseType = purchaseType;
    }
}
