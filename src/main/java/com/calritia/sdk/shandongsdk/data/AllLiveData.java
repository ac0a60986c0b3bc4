package com.calritia.sdk.shandongsdk.data;

/**
 * The latest live sign-in values, one per process, written as each step's answer is parsed.
 */
public class AllLiveData {
    public static String status, message, account, password, userId, encryToken, userToken;
    public static String epgDomain, epgDomainBackup, upgradeDomain, upgradeDomainBackup;
    public static String managementDomain, managementDomainBackup, ntpDomain, ntpDomainBackup;
    public static String drmDomain, drmDomainBackup, userGroupNMB, epgGroupNMB;
}
