/*
 * Parses XML replies from two authentication requests and turns each reply into a JSON result for
 * a RequestCallback. Both methods load the cached ApkAuthResult for the user type from HawkStore:
 * type "0" uses "liveAuthBean" and type "1" uses "vodAuthBean". They then walk the XML with a pull
 * parser until they meet their one target element and copy its attributes into that bean. Next
 * they build an AuthResultData, serialize it with Gson into SDKMethods.resultJson, deliver it and
 * write the bean back. They read SDKMethods.startTimeText and overwrite the static
 * SDKMethods.responseTime and resultJson, so HawkStore.init must have run first, and concurrent
 * calls would overwrite each other's values.
 */
package com.calritia.sdk.shandongsdk.aidl;

import android.util.Log;
import android.util.Xml;

import com.google.gson.Gson;
import com.calritia.sdk.shandongsdk.bean.ApkAuthResult;
import com.calritia.sdk.shandongsdk.bean.AuthResultData;
import com.calritia.sdk.shandongsdk.bean.AuthResultDataData;
import com.calritia.sdk.shandongsdk.data.AllLiveData;
import com.calritia.sdk.shandongsdk.data.AllVodData;
import com.calritia.sdk.shandongsdk.way.SDKMethods;

import java.io.ByteArrayInputStream;
import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class AuthParser {
    /**
     * Handles an EPGServerResponse element, which this method always reports as an error. Its code
     * attribute picks a status of the form prefix-code, with prefix 51043 for type "0" and 52043
     * for any other type. Returns true once the element is handled and the callback has fired.
     * Returns false, without calling the callback or touching the cache, when the document ends
     * without that element.
     */
    public static boolean parseEpgAuth(String userType, String xml, SDKMethods.RequestCallback requestCallback)
            throws XmlPullParserException, IOException {
        // Starting from the cached bean keeps fields stored by an earlier call, such as the token
        // from parseActivateAndAuth; only the code and message are overwritten below.
        ApkAuthResult apkAuthResult = null;
        if (userType.equals("0")) {
            apkAuthResult = (ApkAuthResult) HawkStore.getObject("liveAuthBean");
        } else if (userType.equals("1")) {
            apkAuthResult = (ApkAuthResult) HawkStore.getObject("vodAuthBean");
        }
        // An empty cache, or a user type other than "0" or "1", gives a fresh bean; for other
        // types that bean is never stored back.
        if (apkAuthResult == null) {
            apkAuthResult = new ApkAuthResult();
        }
        XmlPullParser xmlPullParser = Xml.newPullParser();
        xmlPullParser.setInput(new ByteArrayInputStream(xml.getBytes()), "UTF-8");
        int eventType = xmlPullParser.getEventType();
        // Only START_TAG events are examined, and the loop stops at the first EPGServerResponse,
        // so a later one in the same document is ignored.
        while (eventType != XmlPullParser.END_DOCUMENT) {
            switch (eventType) {
                case XmlPullParser.START_TAG: {
                    if ("EPGServerResponse".equals(xmlPullParser.getName())) {
                        // A missing or non-numeric code attribute makes Integer.valueOf throw
                        // NumberFormatException, which reaches the caller before the bean or any
                        // static field is changed.
                        int code = Integer.valueOf(xmlPullParser.getAttributeValue(null, "code"));
                        String message = xmlPullParser.getAttributeValue(null, "message");
                        apkAuthResult.setAuthCode(code);
                        apkAuthResult.setAuthMessage(message);
                        //鉴权结束时间
                        SDKMethods.responseTime = SDKMethods.dateFormat.format(System.currentTimeMillis());
                        String status = "";
                        String errorMessage = "";
                        // The payload object stays empty because this error reply carries no
                        // domain data.
                        AuthResultDataData authResultDataData = new AuthResultDataData();
                        AuthResultData authResultData;
                        //鉴权失败
                        if (userType.equals("0")) {
                            // The switch works on the code as a string. For example, code 403
                            // gives "51043-403" with "balance is not enough". A code not listed,
                            // such as 200, leaves status and errorMessage as empty strings.
                            switch (code + "") {
                                case "400":
                                    status = "51043-400";
                                    errorMessage = "value not success";
                                    break;
                                case "401":
                                    status = "51043-401";
                                    errorMessage = "auth fail";
                                    break;
                                case "402":
                                    status = "51043-402";
                                    errorMessage = "unKnown column";
                                    break;
                                case "403":
                                    status = "51043-403";
                                    errorMessage = "balance is not enough";
                                    break;
                                case "404":
                                    status = "51043-404";
                                    errorMessage = "auth fail，equipment is illegal";
                                    break;
                                case "408":
                                    status = "51043-408";
                                    errorMessage = "userToken auth fail";
                                    break;
                                case "500":
                                    status = "51043-500";
                                    errorMessage = "unKnow error";
                                    break;
                                default:
                                    break;
                            }
                        } else {
                            // The same mapping applies to every non-"0" type, using the 52043
                            // prefix: code 408 gives "52043-408" with "userToken auth fail".
                            switch (code + "") {
                                case "400":
                                    status = "52043-400";
                                    errorMessage = "value not success";
                                    break;
                                case "401":
                                    status = "52043-401";
                                    errorMessage = "auth fail";
                                    break;
                                case "402":
                                    status = "52043-402";
                                    errorMessage = "unKnown column";
                                    break;
                                case "403":
                                    status = "52043-403";
                                    errorMessage = "balance is not enough";
                                    break;
                                case "404":
                                    status = "52043-404";
                                    errorMessage = "auth fail，equipment is illegal";
                                    break;
                                case "408":
                                    status = "52043-408";
                                    errorMessage = "userToken auth fail";
                                    break;
                                case "500":
                                    status = "52043-500";
                                    errorMessage = "unKnow error";
                                    break;
                                default:
                                    break;
                            }
                        }
                        // The result type is always "error" and the user-facing text is fixed;
                        // only status and errorMessage vary with the code.
                        authResultData = new AuthResultData("error", status
                                , errorMessage, "非常抱歉，鉴权时发生异常。"
                                , SDKMethods.startTimeText, SDKMethods.responseTime, authResultDataData);
                        // The JSON is kept in the shared SDKMethods.resultJson as well as passed
                        // to the callback, so it stays readable after this call returns.
                        SDKMethods.resultJson = new Gson().toJson(authResultData);
                        requestCallback.onGetData(SDKMethods.resultJson);
                        Log.e(DateUtil.TAG, "apkAuth2,result is;" + SDKMethods.resultJson);
                        // The bean is saved only after the callback has run, so if the callback
                        // throws, the cache keeps its old code and message.
                        if (userType.equals("0")) {
                            HawkStore.putObject("liveAuthBean", apkAuthResult);
                        } else if (userType.equals("1")) {
                            HawkStore.putObject("vodAuthBean", apkAuthResult);
                        }
                        // Returning here stops parsing at once; no more XML is read.
                        return true;
                    }
                    break;
                }
                default:
                    break;
            }
            eventType = xmlPullParser.next();
        }
        // Reached only when the document holds no EPGServerResponse element.
        return false;
    }

    /**
     * Handles an ActivateAndAuthResult element. It copies the element's status, message, token and
     * domain attributes into the cached bean and into the static AllLiveData or AllVodData fields.
     * It reports success when status is "1" and an error otherwise, using codes 51000/51043 for
     * type "0" and 52000/52043 for type "1". Returns true after the callback fires and false if
     * the element never appears.
     */
    public static boolean parseActivateAndAuth(String userType, String xml, SDKMethods.RequestCallback requestCallback)
            throws XmlPullParserException, IOException {
        // Loading the cached bean keeps any code and message stored by parseEpgAuth alongside the
        // new activation fields.
        ApkAuthResult apkAuthResult = null;
        //鉴权成功后的数据保存
        if (userType.equals("0")) {
            apkAuthResult = (ApkAuthResult) HawkStore.getObject("liveAuthBean");
            //直播
        } else if (userType.equals("1")) {
            apkAuthResult = (ApkAuthResult) HawkStore.getObject("vodAuthBean");
        }
        if (apkAuthResult == null) {
            apkAuthResult = new ApkAuthResult();
        }
        XmlPullParser xmlPullParser = Xml.newPullParser();
        xmlPullParser.setInput(new ByteArrayInputStream(xml.getBytes()), "UTF-8");
        int eventType = xmlPullParser.getEventType();
        while (eventType != XmlPullParser.END_DOCUMENT) {
            switch (eventType) {
                case XmlPullParser.START_TAG: {
                    if ("ActivateAndAuthResult".equals(xmlPullParser.getName())) {
                        // Integer.parseInt throws NumberFormatException on a missing or
                        // non-numeric status, stopping before the static fields or the cache are
                        // touched. The string attributes that follow are stored as read, and are
                        // null when absent.
                        apkAuthResult.setStatus(Integer.parseInt(xmlPullParser.getAttributeValue(null, "status")));
                        apkAuthResult.setMessage(xmlPullParser.getAttributeValue(null, "message"));
                        apkAuthResult.setUserToken(xmlPullParser.getAttributeValue(null, "userToken"));
                        apkAuthResult.setEpgDomain(xmlPullParser.getAttributeValue(null, "epgDomain"));
                        apkAuthResult.setEpgDomainBackup(xmlPullParser.getAttributeValue(null, "epgDomainBackup"));
                        apkAuthResult.setUpgradeDomain(xmlPullParser.getAttributeValue(null, "upgradeDomain"));
                        apkAuthResult.setUpgradeDomainBackup(xmlPullParser.getAttributeValue(null, "upgradeDomainBackup"));
                        apkAuthResult.setManagementDomain(xmlPullParser.getAttributeValue(null, "managementDomain"));
                        apkAuthResult.setManagementDomainBackup(xmlPullParser.getAttributeValue(null, "managementDomainBackup"));
                        apkAuthResult.setNtpDomain(xmlPullParser.getAttributeValue(null, "ntpDomain"));
                        apkAuthResult.setNtpDomainBackup(xmlPullParser.getAttributeValue(null, "ntpDomainBackup"));
                        apkAuthResult.setDrmDomain(xmlPullParser.getAttributeValue(null, "drmDomain"));
                        apkAuthResult.setDrmDomainBackup(xmlPullParser.getAttributeValue(null, "drmDomainBackup"));
                        apkAuthResult.setUserGroupNMB(xmlPullParser.getAttributeValue(null, "userGroupNMB"));
                        apkAuthResult.setEpgGroupNMB(xmlPullParser.getAttributeValue(null, "epgGroupNMB"));
                        // The attributes are read a second time into static string fields so they
                        // can be reached without the cache; the status kept there is the raw
                        // string tested below.
                        if (userType.equals("0")) {
                            //get all data
                            AllLiveData.status = xmlPullParser.getAttributeValue(null, "status");
                            AllLiveData.message = xmlPullParser.getAttributeValue(null, "message");
                            AllLiveData.userToken = xmlPullParser.getAttributeValue(null, "userToken");
                            AllLiveData.epgDomain = xmlPullParser.getAttributeValue(null, "epgDomain");
                            AllLiveData.epgDomainBackup = xmlPullParser.getAttributeValue(null, "epgDomainBackup");
                            AllLiveData.upgradeDomain = xmlPullParser.getAttributeValue(null, "upgradeDomain");
                            AllLiveData.upgradeDomainBackup = xmlPullParser.getAttributeValue(null, "upgradeDomainBackup");
                            AllLiveData.managementDomain = xmlPullParser.getAttributeValue(null, "managementDomain");
                            AllLiveData.managementDomainBackup = xmlPullParser.getAttributeValue(null, "managementDomainBackup");
                            AllLiveData.ntpDomain = xmlPullParser.getAttributeValue(null, "ntpDomain");
                            AllLiveData.ntpDomainBackup = xmlPullParser.getAttributeValue(null, "ntpDomainBackup");
                            AllLiveData.drmDomain = xmlPullParser.getAttributeValue(null, "drmDomain");
                            AllLiveData.drmDomainBackup = xmlPullParser.getAttributeValue(null, "drmDomainBackup");
                            AllLiveData.userGroupNMB = xmlPullParser.getAttributeValue(null, "userGroupNMB");
                            AllLiveData.epgGroupNMB = xmlPullParser.getAttributeValue(null, "epgGroupNMB");

                            //鉴权结束时间
                            SDKMethods.responseTime = SDKMethods.dateFormat.format(System.currentTimeMillis());
                            //赋值
                            AuthResultDataData authResultDataData = new AuthResultDataData(AllLiveData.userToken, AllLiveData.epgDomain
                                    , AllLiveData.epgDomainBackup, AllLiveData.upgradeDomain, AllLiveData.upgradeDomainBackup, AllLiveData.managementDomain, AllLiveData.managementDomainBackup, AllLiveData.ntpDomain
                                    , AllLiveData.ntpDomainBackup, AllLiveData.drmDomain, AllLiveData.drmDomainBackup, AllLiveData.userGroupNMB, AllLiveData.epgGroupNMB);
                            AuthResultData authResultData;
                            //鉴权成功
                            if (AllLiveData.status.equals("1")) {
                                authResultData = new AuthResultData("success", "51000"
                                        , "auth success", "鉴权成功"
                                        , SDKMethods.startTimeText, SDKMethods.responseTime, authResultDataData);
                                //鉴权失败

                            } else {
                                Log.e(DateUtil.TAG, "parseAuthSuccess: auth error");
                                // The error result still carries the full domain payload built
                                // above, unlike parseEpgAuth, which sends an empty one.
                                authResultData = new AuthResultData("error", "51043"
                                        , "auth error", "非常抱歉，鉴权时用户状态异常。"
                                        , SDKMethods.startTimeText, SDKMethods.responseTime, authResultDataData);
                            }
                            // The JSON is serialized before the cache write, and the bean goes
                            // under "liveAuthBean" only in this branch.
                            SDKMethods.resultJson = new Gson().toJson(authResultData);
                            //保存token
                            HawkStore.putObject("liveAuthBean", apkAuthResult);
                        } else if (userType.equals("1")) {
                            // This branch mirrors the live one, but it fills AllVodData and stores
                            // under "vodAuthBean".
                            AllVodData.status = xmlPullParser.getAttributeValue(null, "status");
                            //get all data
                            AllVodData.message = xmlPullParser.getAttributeValue(null, "message");
                            AllVodData.userToken = xmlPullParser.getAttributeValue(null, "userToken");
                            AllVodData.epgDomain = xmlPullParser.getAttributeValue(null, "epgDomain");
                            AllVodData.epgDomainBackup = xmlPullParser.getAttributeValue(null, "epgDomainBackup");
                            AllVodData.upgradeDomain = xmlPullParser.getAttributeValue(null, "upgradeDomain");
                            AllVodData.upgradeDomainBackup = xmlPullParser.getAttributeValue(null, "upgradeDomainBackup");
                            AllVodData.managementDomain = xmlPullParser.getAttributeValue(null, "managementDomain");
                            AllVodData.managementDomainBackup = xmlPullParser.getAttributeValue(null, "managementDomainBackup");
                            AllVodData.ntpDomain = xmlPullParser.getAttributeValue(null, "ntpDomain");
                            AllVodData.ntpDomainBackup = xmlPullParser.getAttributeValue(null, "ntpDomainBackup");
                            AllVodData.drmDomain = xmlPullParser.getAttributeValue(null, "drmDomain");
                            AllVodData.drmDomainBackup = xmlPullParser.getAttributeValue(null, "drmDomainBackup");
                            AllVodData.userGroupNMB = xmlPullParser.getAttributeValue(null, "userGroupNMB");
                            AllVodData.epgGroupNMB = xmlPullParser.getAttributeValue(null, "epgGroupNMB");

                            //鉴权结束时间
                            SDKMethods.responseTime = SDKMethods.dateFormat.format(System.currentTimeMillis());
                            //赋值
                            AuthResultDataData authResultDataData = new AuthResultDataData(AllVodData.userToken, AllVodData.epgDomain
                                    , AllVodData.epgDomainBackup, AllVodData.upgradeDomain, AllVodData.upgradeDomainBackup, AllVodData.managementDomain, AllVodData.managementDomainBackup, AllVodData.ntpDomain
                                    , AllVodData.ntpDomainBackup, AllVodData.drmDomain, AllVodData.drmDomainBackup, AllVodData.userGroupNMB, AllVodData.epgGroupNMB);
                            AuthResultData authResultData;
                            //鉴权成功
                            if (AllVodData.status.equals("1")) {
                                authResultData = new AuthResultData("success", "52000"
                                        , "auth success", "鉴权成功"
                                        , SDKMethods.startTimeText, SDKMethods.responseTime, authResultDataData);
                                //鉴权失败
                            } else {
                                authResultData = new AuthResultData("error", "52043"
                                        , "auth error", "非常抱歉，鉴权时用户状态异常。"
                                        , SDKMethods.startTimeText, SDKMethods.responseTime, authResultDataData);

                            }
                            SDKMethods.resultJson = new Gson().toJson(authResultData);
                            HawkStore.putObject("vodAuthBean", apkAuthResult);
                        }
                        // For a user type other than "0" or "1", neither branch runs. The callback
                        // then receives whatever SDKMethods.resultJson already held from an
                        // earlier call, and the bean is not saved.
                        requestCallback.onGetData(SDKMethods.resultJson);
                        Log.e(DateUtil.TAG, "apkAuth2,result is;" + SDKMethods.resultJson);
                        // Only the first ActivateAndAuthResult element is processed; parsing ends
                        // here.
                        return true;
                    }
                    break;
                }
                default:
                    break;
            }
            eventType = xmlPullParser.next();
        }
        // Reached only when no ActivateAndAuthResult element exists, so the callback is never
        // called.
        return false;
    }


}
