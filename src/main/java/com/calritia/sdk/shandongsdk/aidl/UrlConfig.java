/*
 * Builds the server URLs for three carrier codes, 0, 1 and 2, held in the carrier fields.
 * getEpgUrl gives the vod base and getLiveUrl the live base. Outside test mode, each reads a
 * cached ApkAuthResult from HawkStore and prefers its epgDomain; otherwise it uses the carrier's
 * default domain. Most endpoint methods append a path to one of these bases and collapse the
 * doubled slash a trailing slash would cause. Other methods use fixed domain fields or literal
 * addresses and ignore the cached bean. The environment field switches every environment-aware
 * method at once.
 */
package com.calritia.sdk.shandongsdk.aidl;

import android.util.Log;

import com.calritia.sdk.shandongsdk.bean.ApkAuthResult;

public class UrlConfig {
    //电信
    public static String carrierTelecom = "0";
    /**
     * Vod base for carrier 0. In test mode getEpgUrl returns it for every carrier. It includes
     * port 81.
     */
    public static String telecomDomain = "http://tsnm-hk.iptv.example:81";
    /**
     * Live base used for every carrier in test mode and as the fallback for carrier 0. It has no
     * port.
     */
    public static String telecomLiveDomain = "http://tsnm-mul.iptv.example";
    public static String telecomHost = "tsnm-hk.iptv.example";

    //华为
    public static String carrierHuawei = "1";
    public static String huaweiDomain = "http://msnm-hk-hw.iptv.example:81";
    public static String huaweiLiveDomain = "http://hk-msnm-mul.iptv.example";
    public static String huaweiHost = "msnm-hk-hw.iptv.example";

    //中兴
    public static String carrierZte = "2";
    public static String zteDomain = "http://msnm-hk-zte.iptv.example:81";
    /**
     * Carrier 2 shares its live base value with carrier 1.
     */
    public static String zteLiveDomain = "http://hk-msnm-mul.iptv.example";
    public static String zteHost = "msnm-hk-zte.iptv.example";

    /**
     * Compared with equals, so it must not be null. Any value other than test behaves as
     * production.
     */
    public static String environment = "";//""为生产环境，"test"为测试环境
    /**
     * Shared cache of the last auth bean read by getEpgUrl or getLiveUrl. Every non-test call to
     * either overwrites it, so it reflects the most recent lookup from both.
     */
    private static ApkAuthResult authResult;

    /**
     * 获取EpgUrl
     * @return 返回点播服务器地址
     */
    public static String getEpgUrl(String isp) {
        // Test mode ignores isp and any stored bean. Otherwise the bean stored under vodAuthBean
        // wins when its epgDomain is usable; if not, the carrier default is used. For example, isp
        // 1 with no stored bean gives huaweiDomain. Unknown codes give null, and isp must not be
        // null.
        if (environment.equals("test")) {
            return telecomDomain;
        } else {
            authResult = (ApkAuthResult) HawkStore.getObject("vodAuthBean");
            if (isp.equals(carrierTelecom)) {
                if (authResult != null) {
                    // A domain counts as usable only when it is non-null, non-empty and not the
                    // literal text null, which is treated like empty.
                    if(authResult.getEpgDomain() != null && !authResult.getEpgDomain().equals("") && !authResult.getEpgDomain().equals("null")) {
                        return authResult.getEpgDomain();
                    }else {
                        return telecomDomain;
                    }
                } else {
                    return telecomDomain;
                }
            } else if (isp.equals(carrierHuawei)) {
                if (authResult != null) {
                    if(authResult.getEpgDomain() != null && !authResult.getEpgDomain().equals("") && !authResult.getEpgDomain().equals("null")) {
                        return authResult.getEpgDomain();
                    }else {
                        return huaweiDomain;
                    }
                } else {
                    return huaweiDomain;
                }
            } else if (isp.equals(carrierZte)) {
                if (authResult != null) {
                    if(authResult.getEpgDomain() != null && !authResult.getEpgDomain().equals("") && !authResult.getEpgDomain().equals("null")) {
                        return authResult.getEpgDomain();
                    }else {
                        return zteDomain;
                    }
                } else {
                    return zteDomain;
                }
            } else {
                return null;
            }
        }
    }

    /**
     * Account鉴权地址
     * @return AccountInfo接口地址
     */
    public static String getAccountInfoUrl(String isp) {
        // The replace collapses a doubled slash when the base ends in a slash. A base ending in
        // :81/ plus /i6interface/... therefore yields a single slash before i6interface.
        return (getEpgUrl(isp) + "/i6interface/GetAccountInfo").replace("//i6", "/i6");
    }

    /**
     * Terminal激活地址
     * @return ActivateTerminal接口地址
     */
    public static String getActivateTerminalUrl(String isp) {
        return (getEpgUrl(isp) + "/i6interface/ActivateTerminal").replace("//i6", "/i6");
    }

    /**
     * Epg鉴权地址
     * @return Authentication接口地址
     */
    public static String getAuthenticationUrl(String isp) {
        return (getEpgUrl(isp) + "/i6interface/Authentication").replace("//i6", "/i6");
    }

    /**
     * 视频鉴权地址
     * @return Auth接口地址
     */
    public static String getAuthUrl(String isp) {
        return (getEpgUrl(isp) + "/i6interface/Auth").replace("//i6", "/i6");
    }

    /**
     * IPTV常规点播鉴权地址
     * @return authenticationIptv_authority接口地址
     */
    public static String getAuthorityUrl(String isp) {
        // Uses the fixed carrier domains and ignores environment and any stored bean. The trailing
        // ? lets the caller append the query string directly.
        if (isp.equals(carrierTelecom)) {
            return telecomDomain + "/authbilling/authenticationIptv_authority.do?";
        } else if (isp.equals(carrierHuawei)) {
            return huaweiDomain + "/authbilling/authenticationIptv_authority.do?";
        } else if (isp.equals(carrierZte)) {
            return zteDomain + "/authbilling/authenticationIptv_authority.do?";
        } else {
            return null;
        }

    }

    /**
     * 获取包月产品信息
     * @return 包月产品信息接口地址
     */
    public static String getProductInfoUrl(String isp) {
        // Only carriers 0 and 1 have a file here and carrier 2 gets null. getVodProductInfoUrl, by
        // contrast, maps carrier 2 to the _qd file.
        if (isp.equals(carrierTelecom)) {
            return (getEpgUrl(isp) + "/sdms/js/data/ad/ott_udProductInfo.js").replace("//sdms", "/sdms");
        } else if (isp.equals(carrierHuawei)) {
            return (getEpgUrl(isp) + "/sdms/js/data/ad/ott_udProductInfo_jn.js").replace("//sdms", "/sdms");
        } else {
            return null;
        }
    }

    /**
     * 鉴权地址
     * @return Authorize地址
     */
    public static String getAuthorizeUrl(String address) {
        // address is a server base supplied by the caller, so the result depends on neither
        // carrier nor environment.
        return (address + "/EPG/interEpg/user/default/authorize").replace("//EPG", "/EPG");
    }

    /**
     * 服务并发地址
     * @return ServiceAuthIn地址
     */
    public static String getServiceAuthInUrl() {
        return "http://203.0.113.4:8090/ServiceAuthIn";
    }

    //退订地址
    public static String getCancelOrderUrl() {
        return "http://203.0.113.3:1100/aep/cancleOrder/v1";
    }

    /**
     * 获取短信验证码地址
     * @return 验证码地址
     */
    public static String getSendSmsUrl(String address) {
        return (address + "/EPG/interEpg/user/default/sendsms").replace("//EPG", "/EPG");
    }

    /**
     * 短信验证地址
     * @return 短信验证地址
     */
    public static String getSmsSubscribeUrl() {
        return "http://203.0.113.4:8090/SMSSubscribe";
    }

    /**
     * 点播common entrance 接口地址
     * @return common entrance 接口地址
     */
    public static String getLiveCommonEntranceUrl() {
        // Built from huaweiDomain, the carrier 1 vod base, whatever the carrier or environment.
        return huaweiDomain + "/authbilling/authenticationIptv_commonEntrance.do?";
    }

    /**
     * 获取直播地址
     * @return 返回直播服务器地址
     */
    public static String getLiveUrl(String isp) {
        // Same selection rules as getEpgUrl, but it reads the bean stored under liveAuthBean and
        // falls back to the live domain fields. Carrier 1 also logs which base it chose.
        if (environment.equals("test")) {
            return telecomLiveDomain;
        } else {
            authResult = (ApkAuthResult) HawkStore.getObject("liveAuthBean");
            if (isp.equals(carrierTelecom)) {
                if (authResult != null) {
                    if(authResult.getEpgDomain() != null && !authResult.getEpgDomain().equals("") && !authResult.getEpgDomain().equals("null")) {
                        return authResult.getEpgDomain();
                    }else {
                        return telecomLiveDomain;
                    }
                } else {
                    return telecomLiveDomain;
                }
            } else if (isp.equals(carrierHuawei)) {
                if (authResult != null) {
                    if(authResult.getEpgDomain() != null && !authResult.getEpgDomain().equals("") && !authResult.getEpgDomain().equals("null")) {
                        Log.e(DateUtil.TAG, "getLiveUrl111: " + authResult.getEpgDomain());
                        return authResult.getEpgDomain();
                    }else {
                        Log.e(DateUtil.TAG, "getLiveUrl222: " + huaweiLiveDomain);
                        return huaweiLiveDomain;
                    }
                } else {
                    Log.e(DateUtil.TAG, "getLiveUrl222: " + huaweiLiveDomain);
                    return huaweiLiveDomain;
                }
            } else if (isp.equals(carrierZte)) {
                if (authResult != null) {
                    if(authResult.getEpgDomain() != null && !authResult.getEpgDomain().equals("") && !authResult.getEpgDomain().equals("null")) {
                        return authResult.getEpgDomain();
                    }else {
                        return zteLiveDomain;
                    }
                } else {
                    return zteLiveDomain;
                }
            } else {
                return null;
            }
        }
    }

    /**
     * 直播AccountInfo接口地址
     * @return AccountInfo接口地址
     */
    public static String getLiveAccountInfoUrl(String isp) {
        return (getLiveUrl(isp) + "/i6interface/GetAccountInfo").replace("//i6", "/i6");
    }

    /**
     * 直播ActivateTerminal接口地址
     * @return ActivateTerminal接口地址
     */
    public static String getLiveActivateTerminalUrl(String isp) {
        return (getLiveUrl(isp) + "/i6interface/ActivateTerminal").replace("//i6", "/i6");
    }

    /**
     * 直播Authentication接口地址
     * @return Authentication接口地址
     */
    public static String getLiveAuthenticationUrl(String isp) {
        return (getLiveUrl(isp) + "/i6interface/Authentication").replace("//i6", "/i6");
    }

    /**
     * 直播Auth接口地址
     * @return Auth接口地址
     */
    public static String getLiveAuthUrl(String isp) {
        return (getLiveUrl(isp) + "/i6interface/Auth").replace("//i6", "/i6");
    }

    /**
     * 直播Authority接口地址
     * @return authenticationIptv_authorityLive接口地址
     */
    public static String getLiveAuthorityUrl(String isp) {
        // Like getAuthorityUrl, it uses fixed live domains and ignores both environment and any
        // stored bean.
        if (isp.equals(carrierTelecom)) {
            return telecomLiveDomain + "/authbilling/authenticationIptv_authorityLive.do?";
        } else if (isp.equals(carrierHuawei)) {
            return huaweiLiveDomain + "/authbilling/authenticationIptv_authorityLive.do?";
        } else if (isp.equals(carrierZte)) {
            return zteLiveDomain + "/authbilling/authenticationIptv_authorityLive.do?";
        } else {
            return null;
        }

    }


    /**
     * 鉴权地址
     * @return Authorize地址
     */
    public static String getLiveAuthorizeUrl(String address) {
        return (address + "/EPG/interEpg/user/default/authorize").replace("//EPG", "/EPG");
    }

    /**
     * 直播common entrance 接口地址
     * @return common entrance 接口地址
     */
    public static String getCommonEntranceUrl() {
        // Built from huaweiLiveDomain whatever the carrier or environment.
        return huaweiLiveDomain + "/authbilling/authenticationIptv_commonEntrance.do?";
    }

    /**
     * 直播GetCategoryList接口地址
     * @return GetCategoryList接口地址
     */
    public static String getCategoryListUrl(String isp) {
        // Unlike the i6interface endpoints, this path sits directly on the live base.
        return (getLiveUrl(isp) + "/GetCategoryList").replace("//GetCategoryList", "/GetCategoryList");
    }

    public static String getStaticCategoryListUrl(String isp) {
        String address = getLiveUrl(isp);
        String[] add_array = address.split("/");
        if (add_array.length >= 3) {
            String liveAddress = address;
            // In test mode any port on the host is dropped before :86 is added. A host part with
            // more than one colon leaves the full address unchanged. In production the host part
            // is used as it stands and :86 is appended. In both modes any path after the host is
            // discarded.
            if(environment.equals("test")){
                String[] liveAdd_array = add_array[2].split(":");
                if(liveAdd_array.length == 2){
                    liveAddress = add_array[0] + "//" + liveAdd_array[0] + ":86";
                }else if(liveAdd_array.length == 1){
                    liveAddress = add_array[0] + "//" + add_array[2] + ":86";
                }
            }else{
                liveAddress = add_array[0] + "//" + add_array[2] + ":86";
            }
            Log.e(DateUtil.TAG, "liveStaticCategoryList: " + liveAddress);
            // All three carriers get the same category file. Other codes return null after the log
            // line.
            if (isp.equals(carrierTelecom)) {
                return liveAddress + "/staticData/js/data/categorylist/2/2001/C2001.js";
            } else if (isp.equals(carrierHuawei)) {
                return liveAddress + "/staticData/js/data/categorylist/2/2001/C2001.js";
            } else if (isp.equals(carrierZte)) {
                return liveAddress + "/staticData/js/data/categorylist/2/2001/C2001.js";
            } else {
                return null;
            }
        } else {
            return null;
        }
    }

    /**
     * 直播GetContentList接口地址
     * @return GetContentList接口地址
     */
    public static String getContentListUrl(String isp) {
        return (getLiveUrl(isp) + "/GetContentList").replace("//GetContentList", "/GetContentList");
    }

    /**
     * 直播GetChannelList接口地址
     * @return GetChannelList接口地址
     */
    public static String getChannelListUrl(String isp, String channelId, String epgType) {
        String address = getLiveUrl(isp);
        String[] add_array = address.split("/");
        if (add_array.length >= 3) {
            String liveAddress = address;
            // Derives the base exactly as getStaticCategoryListUrl does.
            if(environment.equals("test")){
                String[] liveAdd_array = add_array[2].split(":");
                if(liveAdd_array.length == 2){
                    liveAddress = add_array[0] + "//" + liveAdd_array[0] + ":86";
                }else if(liveAdd_array.length == 1){
                    liveAddress = add_array[0] + "//" + add_array[2] + ":86";
                }
            }else{
                liveAddress = add_array[0] + "//" + add_array[2] + ":86";
            }
            if (isp.equals(carrierTelecom)) {
                // channelId must have at least seven characters, and its 1-, 4- and 7-character
                // prefixes form the directory levels. For example, channelId 20010010 with epgType
                // 1 gives /channellist/2/2001/2001001/channelList1_20010010.js.
                return liveAddress + "/staticData/js/data/channellist/" + channelId.substring(0, 1) + "/" + channelId.substring(0, 4)
                        + "/" + channelId.substring(0, 7) + "/channelList" + epgType +"_" + channelId + ".js";
            } else if (isp.equals(carrierHuawei)) {
                return liveAddress + "/staticData/js/data/channellist/" + channelId.substring(0, 1) + "/" + channelId.substring(0, 4)
                        + "/" + channelId.substring(0, 7) + "/channelList" + epgType +"_" + channelId + ".js";
            } else if (isp.equals(carrierZte)) {
                return liveAddress + "/staticData/js/data/channellist/" + channelId.substring(0, 1) + "/" + channelId.substring(0, 4)
                        + "/" + channelId.substring(0, 7) + "/channelList" + epgType +"_" + channelId + ".js";
            } else {
                return null;
            }
        } else {
            return null;
        }
    }

    /**
     * 直播GetScheduleXml接口地址
     * @return GetScheduleXml接口地址
     */
    public static String getScheduleXmlUrl(String isp) {
        String address = getLiveUrl(isp);
        String liveAddress = address;
        String[] add_array = address.split("/");
        if (add_array.length >= 4) {
            String[] liveAdd_array = add_array[2].split(":");
            if(liveAdd_array.length == 2){
                liveAddress = add_array[0] + "//" + liveAdd_array[0] + ":86/" + add_array[3];
            }else if(liveAdd_array.length == 1){
                liveAddress = add_array[0] + "//" + add_array[2] + ":86/" + add_array[3];
            }
        }else if(add_array.length == 3){
            String[] liveAdd_array = add_array[2].split(":");
            if(liveAdd_array.length == 2){
                liveAddress = add_array[0] + "//" + liveAdd_array[0] + ":86";
            }else if(liveAdd_array.length == 1){
                liveAddress = add_array[0] + "//" + add_array[2] + ":86";
            }
        }else {
            return null;
        }
        return (liveAddress + "/GetScheduleList.xml").replace("//GetScheduleList", "/GetScheduleList");
    }

    /**
     * 直播GetScheduleList接口地址
     * @return GetScheduleList接口地址
     */
    public static String getScheduleListUrl(String isp) {
        return (getLiveUrl(isp) + "/GetScheduleList").replace("//GetScheduleList", "/GetScheduleList");
    }

    /**
     * 直播ActivateTerminalAndAuth接口地址
     */
    public static String getActivateTerminalAndAuthUrl(String isp, String epgType) {
        // isp 0 selects the live base and any other value selects the vod base. epgType is the
        // carrier code passed to that lookup.
        if (isp.equals("0")) {
            return (getLiveUrl(epgType) + "/ActivateTerminalAndAuth").replace("//ActivateTerminalAndAuth", "/ActivateTerminalAndAuth");
        } else {
            return (getEpgUrl(epgType) + "/ActivateTerminalAndAuth").replace("//ActivateTerminalAndAuth", "/ActivateTerminalAndAuth");
        }

    }

    /**
     * 点播获取包月产品信息
     * @return 包月产品信息接口地址
     */
    public static String getVodProductInfoUrl(String epgType) {
       // Each carrier has its own product file. Because the URL is built on getEpgUrl, a stored
       // vodAuthBean domain redirects it.
       if (epgType.equals(carrierTelecom)) {
            return (getEpgUrl(carrierTelecom) + "/sdms/js/data/ad/ott_udProductInfo.js").replace("//sdms", "/sdms");
        } else if (epgType.equals(carrierHuawei)) {
            return (getEpgUrl(carrierHuawei) + "/sdms/js/data/ad/ott_udProductInfo_jn.js").replace("//sdms", "/sdms");
        } else if (epgType.equals(carrierZte)) {
            return (getEpgUrl(carrierZte) + "/sdms/js/data/ad/ott_udProductInfo_qd.js").replace("//sdms", "/sdms");
        } else {
            return null;
        }
    }

    public static String getLiveProductInfoUrl(String epgType) {
        // Test mode serves all three carriers from telecomLiveDomain. Production uses literal
        // hosts rather than the domain fields and consults no stored bean, so reassigning those
        // fields does not change these URLs.
        if (environment.equals("test")) {
            if (epgType.equals(carrierTelecom)) {
                return (telecomLiveDomain + "/sdms/js/data/ad/ott_zbProductInfo.js").replace("//sdms", "/sdms");
            } else if (epgType.equals(carrierHuawei)) {
                return (telecomLiveDomain + "/sdms/js/data/ad/ott_zbProductInfo_jn.js").replace("//sdms", "/sdms");
            } else if (epgType.equals(carrierZte)) {
                return (telecomLiveDomain + "/sdms/js/data/ad/ott_zbProductInfo_qd.js").replace("//sdms", "/sdms");
            } else {
                return null;
            }
        } else {
            if (epgType.equals(carrierTelecom)) {
                return "http://tsnm-hk.iptv.example:81" + "/sdms/js/data/ad/ott_zbProductInfo.js";
            } else if (epgType.equals(carrierHuawei)) {
                return "http://msnm-hk-hw.iptv.example:81" + "/sdms/js/data/ad/ott_zbProductInfo_jn.js";
            } else if (epgType.equals(carrierZte)) {
                return "http://msnm-hk-zte.iptv.example:81" + "/sdms/js/data/ad/ott_zbProductInfo_qd.js";
            } else {
                return null;
            }
        }
    }
    /**
     * 直播获取已订购产品信息地址
     * @return 订购产品信息接口地址
     */
    public static String getProductQueryUrl(String isp) {
        // Carrier 0 gets an empty string while unknown codes get null, so callers can tell the two
        // cases apart.
        if (isp.equals(carrierTelecom)) {
            return "";
        } else if (isp.equals(carrierHuawei)) {
            return "http://203.0.113.3:1100/aep/queryProduct/v1";
        } else if (isp.equals(carrierZte)) {
            return "http://203.0.113.3:1100/aep/queryProduct/v1";
        } else {
            return null;
        }
    }

    /**
     * 直播获取已订购产品信息地址
     * @return 订购产品信息接口地址
     */
    public static String getSubInfoListUrl(String isp) {
        // Same carrier split as getProductQueryUrl: an empty string for carrier 0 and null for
        // unknown codes.
        if (isp.equals(carrierTelecom)) {
            return "";
        } else if (isp.equals(carrierHuawei)) {
            return "http://203.0.113.3:1100/aep/querySubInfoList/v1";
        } else if (isp.equals(carrierZte)) {
            return "http://203.0.113.3:1100/aep/querySubInfoList/v1";
        } else {
            return null;
        }
    }

    /**
     *
     * @return 获取直播渠道信息地址
     */
    public static String getLiveChannelInfoUrl(String isp) {
        // Only carriers 1 and 2 have a live channel file. Carrier 0 and unknown codes get null in
        // both environments.
        if (environment.equals("test")) {
            if (isp.equals(carrierHuawei)) {
                return (telecomLiveDomain + "/sdms/js/data/ad/ott_hwLive_jn.js").replace("//sdms", "/sdms");
            } else if (isp.equals(carrierZte)) {
                return (telecomLiveDomain + "/sdms/js/data/ad/ott_zteLive_qd.js").replace("//sdms", "/sdms");
            } else {
                return null;
            }
        } else {
            if (isp.equals(carrierHuawei)) {
                return "http://msnm-hk-hw.iptv.example:81" + "/sdms/js/data/ad/ott_hwLive_jn.js";
            } else if (isp.equals(carrierZte)) {
                return "http://msnm-hk-zte.iptv.example:81" + "/sdms/js/data/ad/ott_zteLive_qd.js";
            } else {
                return null;
            }
        }
    }

    /**
     * Evaluated once at class initialization from huaweiLiveDomain. Static fields initialize in
     * textual order, so this must stay below the domain field it reads. Later reassignments of
     * that field do not update it.
     */
    public static String liveProductSearchByCidUrl = huaweiLiveDomain + "/oss/product_searchProdsByCidAndChannelid.do?";
    /**
     * Likewise fixed at class initialization from huaweiDomain, so later changes to huaweiDomain
     * are not reflected.
     */
    public static String productSearchByPidUrl = huaweiDomain + "/oss/product_searchProdsByCidAndPid.do?";
    //鉴权
    public static String serviceInterfaceUrl = "http://203.0.113.1:8291/services/ServiceInterface";
    public static String userOrderUrl = "http://203.0.113.2:8296/UserOrderSD";
    //订购1
    public static String serviceOrderUrl = "http://203.0.113.3:1100/aep/serviceOrder/v1";
    //订购2
    public static String instantSubscribeUrl = "http://203.0.113.4:8090/instantSubscribe";
    public static String queryOrderUrl = "http://203.0.113.3:1100/aep/queryOrder/v1";

    /**
     * The backup fields hold the same addresses as userOrderUrl, serviceInterfaceUrl and
     * queryOrderUrl. They are separate variables, so each can be reassigned independently of its
     * primary.
     */
    public static String userOrderBackupUrl = "http://203.0.113.2:8296/UserOrderSD";
    public static String serviceInterfaceBackupUrl = "http://203.0.113.1:8291/services/ServiceInterface";
    public static String queryOrderBackupUrl = "http://203.0.113.3:1100/aep/queryOrder/v1";

}
