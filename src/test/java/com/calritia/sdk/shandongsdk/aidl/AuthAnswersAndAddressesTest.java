/*
 * Checks how AuthParser turns the EPG's XML sign-in answers into callback results and beans stored
 * in HawkStore, and how UrlConfig picks server addresses from a carrier string, a stored EPG
 * domain and its static environment field. Because environment is static, the test that sets it
 * relies on the @After method to put it back before the next test runs.
 */
package com.calritia.sdk.shandongsdk.aidl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.calritia.sdk.shandongsdk.SdkTest;
import com.calritia.sdk.shandongsdk.bean.ApkAuthResult;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Test;

/** EPG sign-in answers parsed from XML, and the server addresses. */
public class AuthAnswersAndAddressesTest extends SdkTest {

    @After
    public void productionEnvironment() {
        // With environment empty, the address getters return the hosts addressesPerCarrier
        // expects; without this reset, the "test" hosts set in the last test would leak into every
        // later test that shares UrlConfig.
        UrlConfig.environment = "";
    }

    @Test
    public void epgServerResponseIsStored() throws Exception {
        // The first argument "1" picks the vod side. The bean is stored under vodAuthBean, and the
        // server's 401 comes back in the callback code as "52043-401": the error code, a dash,
        // then the server's own code.
        assertTrue(AuthParser.parseEpgAuth("1", "<EPGServerResponse code=\"401\" message=\"bad token\"/>", callback));
        assertEquals("52043-401", result(1).get("code").getAsString());
        assertEquals("error", result(1).get("status").getAsString());
        ApkAuthResult bean = (ApkAuthResult) HawkStore.getObject("vodAuthBean");
        assertEquals(401, bean.getAuthCode());
        assertEquals("bad token", bean.getAuthMessage());
    }

    @Test
    public void activateAndAuthAnswers() throws Exception {
        String answer = "<ActivateAndAuthResult status=\"%s\" message=\"m\" userToken=\"ut\" epgDomain=\"http://epg.example:33200\" ntpDomain=\"ntp.example\"/>";
        // Status "1" counts as success. It gives 52000 with the NTP domain echoed under data,
        // while the EPG domain is kept in the stored vod bean for later address lookups.
        assertTrue(AuthParser.parseActivateAndAuth("1", String.format(answer, "1"), callback));
        JsonObject success = result(1);
        assertEquals("52000", success.get("code").getAsString());
        assertEquals("ntp.example", success.getAsJsonObject("data").get("ntpDomain").getAsString());
        assertEquals("http://epg.example:33200", ((ApkAuthResult) HawkStore.getObject("vodAuthBean")).getEpgDomain());

        // Any other status, here "2", gives the error code 52043 on the vod side.
        AuthParser.parseActivateAndAuth("1", String.format(answer, "2"), callback);
        assertEquals("52043", result(2).get("code").getAsString());

        // With first argument "0", the success code is 51000 instead of 52000 and the bean goes
        // under liveAuthBean, so vod and live keep separate sign-in state.
        AuthParser.parseActivateAndAuth("0", String.format(answer, "1"), callback);
        assertEquals("51000", result(3).get("code").getAsString());
        assertEquals("ut", ((ApkAuthResult) HawkStore.getObject("liveAuthBean")).getUserToken());
    }

    @Test
    public void addressesPerCarrier() {
        // Each getter maps the carrier string to its own host and port, so one carrier can give
        // different hosts in different getters.
        assertEquals("http://tsnm-hk.iptv.example:81/i6interface/Auth", UrlConfig.getAuthUrl("0"));
        assertEquals("http://msnm-hk-hw.iptv.example:81/i6interface/GetAccountInfo", UrlConfig.getAccountInfoUrl("1"));
        assertEquals("http://hk-msnm-mul.iptv.example/i6interface/Authentication", UrlConfig.getLiveAuthenticationUrl("2"));
        assertEquals("http://msnm-hk-zte.iptv.example:81/sdms/js/data/ad/ott_udProductInfo_qd.js", UrlConfig.getVodProductInfoUrl("2"));
        // The channel-list path is built from the id 1234567890: folders of its first four digits
        // (1234) and first seven (1234567), then the full id in the file name.
        assertEquals("http://hk-msnm-mul.iptv.example:86/staticData/js/data/channellist/1/1234/1234567/channelList2_1234567890.js",
                UrlConfig.getChannelListUrl("1", "1234567890", "2"));
        assertEquals("http://msnm-hk-zte.iptv.example:81/sdms/js/data/ad/ott_zteLive_qd.js", UrlConfig.getLiveChannelInfoUrl("2"));
        assertEquals("http://hk-msnm-mul.iptv.example:86/GetScheduleList.xml", UrlConfig.getScheduleXmlUrl("1"));
        // An unknown carrier such as "7" gives null, not a default host.
        assertNull(UrlConfig.getEpgUrl("7"));
        assertNull(UrlConfig.getAuthorityUrl("7"));
    }

    @Test
    public void storedEpgDomainAndTestEnvironmentTakeOver() {
        // A stored vod bean's EPG domain takes precedence over the built-in host in getEpgUrl,
        // while getLiveUrl keeps its fixed host.
        ApkAuthResult bean = new ApkAuthResult();
        bean.setEpgDomain("http://signed-in.example");
        HawkStore.putObject("vodAuthBean", bean);
        assertEquals("http://signed-in.example", UrlConfig.getEpgUrl("2"));
        assertEquals("http://hk-msnm-mul.iptv.example", UrlConfig.getLiveUrl("1"));
        // The literal text "null" counts as no domain, so getEpgUrl falls back to the carrier's
        // built-in host.
        bean.setEpgDomain("null");
        HawkStore.putObject("vodAuthBean", bean);
        assertEquals("http://msnm-hk-zte.iptv.example:81", UrlConfig.getEpgUrl("2"));

        // Setting environment to "test" switches the getters to the tsnm test hosts, overriding
        // the production host for the same carrier.
        UrlConfig.environment = "test";
        assertEquals("http://tsnm-hk.iptv.example:81", UrlConfig.getEpgUrl("1"));
        assertEquals("http://tsnm-mul.iptv.example/sdms/js/data/ad/ott_zbProductInfo_jn.js", UrlConfig.getLiveProductInfoUrl("1"));
    }
}
