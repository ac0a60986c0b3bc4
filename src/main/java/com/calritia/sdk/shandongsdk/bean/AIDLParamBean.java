/*
 * Carries the state of one AIDL request together with the result of authentication. The request
 * side has a numeric aidlState and type, the user token, IPTV account, EPG address, desktop ID and
 * desktop URL. The authentication side has an authStatus string and six error detail strings. No
 * field has an initializer, so aidlState and type start at the int default 0 and every string
 * starts at null until a setter runs. According to the field comments, five of the error fields
 * carry meaning only when authStatus is "2".
 */
package com.calritia.sdk.shandongsdk.bean;

public class AIDLParamBean {

    /**
     * Because 0 is also the int default, a newly created bean already reads as the internal
     * initial state until setAidlState is called with 1 (play) or 2 (exit).
     */
    private int aidlState;//0 初始化给内容--内部使用；1 播放；2 退出
    private int type;
    private String UserToken;
    private String IPTVAccount;
    private String EPGURL;
    private String TVDesktopID;
    private String TVDesktopGetURL;

    /**
     * authStatus is a String, so compare it with "0", "1" or "2" by equals and not by number. A
     * null value means it was never set, which is a different state from "0".
     */
    private String authStatus;//0 未鉴权，1 鉴权成功，2 鉴权失败
    //authErrorCode-鉴权结果（仅在authStatus字段为2时有效
    private String authErrorCode;
    private String authErrorType;//authErrorType-异常类型（仅在authStatus字段为2时有效
    private String authErrorName;//authErrorName-错误类型名称（仅在authStatus字段为2时有效）
    private String authErrorDesc;//authErrorDesc-错误描述信息（仅在authStatus字段为2时有效）
    private String authErrorResolve;//	authErrorResolve-错误解决方案（仅在authStatus字段为2时有效
    private String authErrorExtendDescription;

    public int getAidlState() {
        return aidlState;
    }

    public void setAidlState(int aidlState) {
        this.aidlState = aidlState;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getUserToken() {
        return UserToken;
    }

    public void setUserToken(String userToken) {
        // The field UserToken differs in case from the parameter userToken, so the plain
        // assignment reaches the field without needing this.
        UserToken = userToken;
    }

    public String getIPTVAccount() {
        return IPTVAccount;
    }

    public void setIPTVAccount(String IPTVAccount) {
        this.IPTVAccount = IPTVAccount;
    }

    public String getEPGURL() {
        return EPGURL;
    }

    public void setEPGURL(String EPGURL) {
        this.EPGURL = EPGURL;
    }

    public String getTVDesktopID() {
        return TVDesktopID;
    }

    public void setTVDesktopID(String TVDesktopID) {
        this.TVDesktopID = TVDesktopID;
    }

    public String getTVDesktopGetURL() {
        return TVDesktopGetURL;
    }

    public void setTVDesktopGetURL(String TVDesktopGetURL) {
        this.TVDesktopGetURL = TVDesktopGetURL;
    }

    public String getAuthStatus() {
        return authStatus;
    }

    public void setAuthStatus(String authStatus) {
        this.authStatus = authStatus;
    }

    public String getAuthErrorCode() {
        return authErrorCode;
    }

    public void setAuthErrorCode(String authErrorCode) {
        this.authErrorCode = authErrorCode;
    }

    public String getAuthErrorType() {
        return authErrorType;
    }

    public void setAuthErrorType(String authErrorType) {
        this.authErrorType = authErrorType;
    }

    public String getAuthErrorName() {
        return authErrorName;
    }

    public void setAuthErrorName(String authErrorName) {
        this.authErrorName = authErrorName;
    }

    public String getAuthErrorDesc() {
        return authErrorDesc;
    }

    public void setAuthErrorDesc(String authErrorDesc) {
        this.authErrorDesc = authErrorDesc;
    }

    public String getAuthErrorResolve() {
        return authErrorResolve;
    }

    public void setAuthErrorResolve(String authErrorResolve) {
        this.authErrorResolve = authErrorResolve;
    }


    public String getAuthErrorExtendDescription() {
        return authErrorExtendDescription;
    }

    public void setAuthErrorExtendDescription(String authErrorExtendDescription) {
        this.authErrorExtendDescription = authErrorExtendDescription;
    }
}
