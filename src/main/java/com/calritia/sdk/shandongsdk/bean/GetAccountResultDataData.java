package com.calritia.sdk.shandongsdk.bean;

/**
 * The account and password that GetAccountInfo answers for the box's MAC.
 */
public class GetAccountResultDataData {
    private String account;
    private String password;

    public GetAccountResultDataData() {
    }

    public GetAccountResultDataData(String account, String password) {
        this.account = account;
        this.password = password;
    }
}
