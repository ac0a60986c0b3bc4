/*
 * Holds the four strings passed in one AIDL message: a user token, an IPTV account, an EPG address
 * and an operation tag. The four-argument constructor fills them in one step, and the setters can
 * change any of them later. toString prints every field in single quotes, and a null field prints
 * as the word null inside the quotes.
 */
package com.calritia.sdk.shandongsdk.bean;

/**
 * AIDL 传递的参数
 */
public class AIDLMessageDataData {
    /**
     * "param1  String    扫码登录生成的token，如果是移动或第三方 则一定要传"
     */
    private String UserTokenAIDL;
    /**
     * "param2  String    iptv 用户账号，如果是移动或第三方   则一定要传"
     */
    private String IPTVAccountAIDL;
    /**
     * "param3  String    EPG 地址 无论是什么机顶盒都要传"
     */
    private String EPGURLAIDL;
    /**
     * "param4  String    接收操作的标识，如 点播，连接小窗口，退出等"
     */
    private String operaTag;

    public AIDLMessageDataData() {
    }

    /**
     * Arguments are stored as given, with no null or empty check. All four are Strings in the
     * order token, account, EPG address, tag, so two swapped arguments still compile but land in
     * the wrong fields.
     */
    public AIDLMessageDataData(String userTokenAIDL, String IPTVAccountAIDL, String EPGURLAIDL, String operaTag) {
        this.UserTokenAIDL = userTokenAIDL;
        this.IPTVAccountAIDL = IPTVAccountAIDL;
        this.EPGURLAIDL = EPGURLAIDL;
        this.operaTag = operaTag;
    }

    public String getUserTokenAIDL() {
        return UserTokenAIDL;
    }

    public void setUserTokenAIDL(String userTokenAIDL) {
        UserTokenAIDL = userTokenAIDL;
    }

    public String getIPTVAccountAIDL() {
        return IPTVAccountAIDL;
    }

    public void setIPTVAccountAIDL(String IPTVAccountAIDL) {
        this.IPTVAccountAIDL = IPTVAccountAIDL;
    }

    public String getEPGURLAIDL() {
        return EPGURLAIDL;
    }

    public void setEPGURLAIDL(String EPGURLAIDL) {
        this.EPGURLAIDL = EPGURLAIDL;
    }

    public String getOperaTag() {
        return operaTag;
    }

    public void setOperaTag(String operaTag) {
        this.operaTag = operaTag;
    }

    @Override
    public String toString() {
        // Quoting each value makes an empty string show as '' and a null show as 'null', so the
        // log tells them apart.
        return "AIDLMessageDataData{" +
                "UserTokenAIDL='" + UserTokenAIDL + '\'' +
                ", IPTVAccountAIDL='" + IPTVAccountAIDL + '\'' +
                ", EPGURLAIDL='" + EPGURLAIDL + '\'' +
                ", operaTag='" + operaTag + '\'' +
                '}';
    }
}
