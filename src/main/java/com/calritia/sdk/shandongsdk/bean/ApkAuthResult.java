package com.calritia.sdk.shandongsdk.bean;

/**
 * What the terminal sign-in keeps between its steps, stored in Hawk under liveAuthBean or
 * vodAuthBean. Each step's state is 1 while its request runs, 2 on success, 3 on failure and, for
 * Auth, 4 when no password was there to send; each Total counts the step's requests.
 */
public class ApkAuthResult {
    private int getAccountInfoState;
    private int getAccountInfoTotal;
    private int activateTerminalState;
    private int activateTerminalTotal;
    private int authenticationState;
    private int authenticationTotal;
    private int authState;
    private int authTotal;
    private int getAccountCode;
    private String getAccountMessage;
    private int authenticationCode;
    private String authenticationMessage;
    private int authCode;
    private String authMessage;
    private int status;
    private String message;
    private String mac;
    private String account;
    private String password;
    private String userId;
    private String userToken;
    private String encryToken;
    private String epgDomain;
    private String epgDomainBackup;
    private String upgradeDomain;
    private String upgradeDomainBackup;
    private String managementDomain;
    private String managementDomainBackup;
    private String ntpDomain;
    private String ntpDomainBackup;
    private String drmDomain;
    private String drmDomainBackup;
    private String userGroupNMB;
    private String epgGroupNMB;

    public int getGetAccountInfoState() {
        return getAccountInfoState;
    }

    public void setGetAccountInfoState(int getAccountInfoState) {
        this.getAccountInfoState = getAccountInfoState;
    }

    public int getGetAccountInfoTotal() {
        return getAccountInfoTotal;
    }

    public void setGetAccountInfoTotal(int getAccountInfoTotal) {
        this.getAccountInfoTotal = getAccountInfoTotal;
    }

    public int getActivateTerminalState() {
        return activateTerminalState;
    }

    public void setActivateTerminalState(int activateTerminalState) {
        this.activateTerminalState = activateTerminalState;
    }

    public int getActivateTerminalTotal() {
        return activateTerminalTotal;
    }

    public void setActivateTerminalTotal(int activateTerminalTotal) {
        this.activateTerminalTotal = activateTerminalTotal;
    }

    public int getAuthenticationState() {
        return authenticationState;
    }

    public void setAuthenticationState(int authenticationState) {
        this.authenticationState = authenticationState;
    }

    public int getAuthenticationTotal() {
        return authenticationTotal;
    }

    public void setAuthenticationTotal(int authenticationTotal) {
        this.authenticationTotal = authenticationTotal;
    }

    public int getAuthState() {
        return authState;
    }

    public void setAuthState(int authState) {
        this.authState = authState;
    }

    public int getAuthTotal() {
        return authTotal;
    }

    public void setAuthTotal(int authTotal) {
        this.authTotal = authTotal;
    }

    public int getGetAccountCode() {
        return getAccountCode;
    }

    public void setGetAccountCode(int getAccountCode) {
        this.getAccountCode = getAccountCode;
    }

    public String getGetAccountMessage() {
        return getAccountMessage;
    }

    public void setGetAccountMessage(String getAccountMessage) {
        this.getAccountMessage = getAccountMessage;
    }

    public int getAuthenticationCode() {
        return authenticationCode;
    }

    public void setAuthenticationCode(int authenticationCode) {
        this.authenticationCode = authenticationCode;
    }

    public String getAuthenticationMessage() {
        return authenticationMessage;
    }

    public void setAuthenticationMessage(String authenticationMessage) {
        this.authenticationMessage = authenticationMessage;
    }

    public int getAuthCode() {
        return authCode;
    }

    public void setAuthCode(int authCode) {
        this.authCode = authCode;
    }

    public String getAuthMessage() {
        return authMessage;
    }

    public void setAuthMessage(String authMessage) {
        this.authMessage = authMessage;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getMac() {
        return mac;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUserToken() {
        return userToken;
    }

    public void setUserToken(String userToken) {
        this.userToken = userToken;
    }

    public String getEncryToken() {
        return encryToken;
    }

    public void setEncryToken(String encryToken) {
        this.encryToken = encryToken;
    }

    public String getEpgDomain() {
        return epgDomain;
    }

    public void setEpgDomain(String epgDomain) {
        this.epgDomain = epgDomain;
    }

    public String getEpgDomainBackup() {
        return epgDomainBackup;
    }

    public void setEpgDomainBackup(String epgDomainBackup) {
        this.epgDomainBackup = epgDomainBackup;
    }

    public String getUpgradeDomain() {
        return upgradeDomain;
    }

    public void setUpgradeDomain(String upgradeDomain) {
        this.upgradeDomain = upgradeDomain;
    }

    public String getUpgradeDomainBackup() {
        return upgradeDomainBackup;
    }

    public void setUpgradeDomainBackup(String upgradeDomainBackup) {
        this.upgradeDomainBackup = upgradeDomainBackup;
    }

    public String getManagementDomain() {
        return managementDomain;
    }

    public void setManagementDomain(String managementDomain) {
        this.managementDomain = managementDomain;
    }

    public String getManagementDomainBackup() {
        return managementDomainBackup;
    }

    public void setManagementDomainBackup(String managementDomainBackup) {
        this.managementDomainBackup = managementDomainBackup;
    }

    public String getNtpDomain() {
        return ntpDomain;
    }

    public void setNtpDomain(String ntpDomain) {
        this.ntpDomain = ntpDomain;
    }

    public String getNtpDomainBackup() {
        return ntpDomainBackup;
    }

    public void setNtpDomainBackup(String ntpDomainBackup) {
        this.ntpDomainBackup = ntpDomainBackup;
    }

    public String getDrmDomain() {
        return drmDomain;
    }

    public void setDrmDomain(String drmDomain) {
        this.drmDomain = drmDomain;
    }

    public String getDrmDomainBackup() {
        return drmDomainBackup;
    }

    public void setDrmDomainBackup(String drmDomainBackup) {
        this.drmDomainBackup = drmDomainBackup;
    }

    public String getUserGroupNMB() {
        return userGroupNMB;
    }

    public void setUserGroupNMB(String userGroupNMB) {
        this.userGroupNMB = userGroupNMB;
    }

    public String getEpgGroupNMB() {
        return epgGroupNMB;
    }

    public void setEpgGroupNMB(String epgGroupNMB) {
        this.epgGroupNMB = epgGroupNMB;
    }
}
