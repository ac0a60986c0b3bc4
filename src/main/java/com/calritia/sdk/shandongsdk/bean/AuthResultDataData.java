package com.calritia.sdk.shandongsdk.bean;

/**
 * The addresses and token that a successful Auth answer carries; the no-arg constructor leaves
 * them all null, as the error results do.
 */
public class AuthResultDataData {
    private String userToken;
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

    public AuthResultDataData() {
    }

    public AuthResultDataData(String userToken, String epgDomain, String epgDomainBackup, String upgradeDomain,
                              String upgradeDomainBackup, String managementDomain, String managementDomainBackup,
                              String ntpDomain, String ntpDomainBackup, String drmDomain, String drmDomainBackup,
                              String userGroupNMB, String epgGroupNMB) {
        this.userToken = userToken;
        this.epgDomain = epgDomain;
        this.epgDomainBackup = epgDomainBackup;
        this.upgradeDomain = upgradeDomain;
        this.upgradeDomainBackup = upgradeDomainBackup;
        this.managementDomain = managementDomain;
        this.managementDomainBackup = managementDomainBackup;
        this.ntpDomain = ntpDomain;
        this.ntpDomainBackup = ntpDomainBackup;
        this.drmDomain = drmDomain;
        this.drmDomainBackup = drmDomainBackup;
        this.userGroupNMB = userGroupNMB;
        this.epgGroupNMB = epgGroupNMB;
    }
}
