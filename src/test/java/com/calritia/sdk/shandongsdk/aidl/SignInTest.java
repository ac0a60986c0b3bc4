/*
 * Runs the SDK's sign-in chain and the CDN play-address request against an in-process EpgServer
 * that knows one terminal. AuthUtil reports each step through the callback. AuthUtil2 takes none,
 * so the test waits on the step states in the stored vodAuthBean and then reads
 * SDKMethods.resultJson. Each step uses what the one before it stored: account and password, then
 * user id, then the token that the authorize step must carry in its authenticator.
 */
package com.calritia.sdk.shandongsdk.aidl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

import com.calritia.sdk.shandongsdk.SdkTest;
import com.calritia.sdk.shandongsdk.bean.ApkAuthResult;
import com.calritia.sdk.shandongsdk.way.SDKMethods;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import epg.EpgServer;

/** Terminal sign-in with a callback and without one, and the play address from the CDN. */
public class SignInTest extends SdkTest {
    private static final String MAC = "00-1A-2B-3C-4D-5E";
    private EpgServer server;
    /**
     * The original domain is kept so stopServer can restore it, since UrlConfig.huaweiDomain is
     * static and shared by every test.
     */
    private final String huaweiDomain = UrlConfig.huaweiDomain;

    @Before
    public void startServer() throws Exception {
        server = new EpgServer();
        server.addTerminal(MAC, "iptv-acc", "secret", "user-77");
        // Pointing huaweiDomain at the local server, with a trailing slash, sends the sign-in
        // requests there.
        UrlConfig.huaweiDomain = server.url() + "/";
    }

    @After
    public void stopServer() {
        server.stop();
        UrlConfig.huaweiDomain = huaweiDomain;
    }

    private static ApkAuthResult stored() {
        return (ApkAuthResult) HawkStore.getObject("vodAuthBean");
    }

    @Test
    public void signInChainWithCallback() throws Exception {
        AuthUtil.getAccount("1", "1", MAC, callback);
        JsonObject account = result(1);
        assertEquals("52000", account.get("code").getAsString());
        // The account step hands back the password registered for this MAC, which the authorize
        // step later needs as its key.
        assertEquals("secret", account.getAsJsonObject("data").get("password").getAsString());

        AuthUtil.activateTerminal("1", "1", "iptv-acc", MAC, callback);
        assertEquals("user-77", result(2).getAsJsonObject("data").get("userId").getAsString());

        AuthUtil.authenticate("1", "1", "user-77", callback);
        assertEquals("52000", result(3).get("code").getAsString());

        AuthUtil.authorize("1", "1", callback);
        JsonObject auth = result(4);
        assertEquals("auth success", auth.get("message").getAsString());
        // The epgDomain in the answer is the server's own base URL, as EpgServer builds it.
        assertEquals(server.url(), auth.getAsJsonObject("data").get("epgDomain").getAsString());

        ApkAuthResult bean = stored();
        // State 2 marks a step that succeeded, as for all four steps here; signInFailures shows 3
        // for a failed one.
        assertEquals(2, bean.getGetAccountInfoState());
        assertEquals(2, bean.getActivateTerminalState());
        assertEquals(2, bean.getAuthenticationState());
        assertEquals(2, bean.getAuthState());
        assertEquals(1, bean.getAuthTotal());
        assertNotNull(bean.getUserToken());
        // Once signed in, getEpgUrl returns the epgDomain the server gave rather than the built-in
        // host.
        assertEquals(server.url(), UrlConfig.getEpgUrl("1"));
    }

    @Test
    public void signInFailures() throws Exception {
        AuthUtil.getAccount("1", "1", "AA-BB-CC-DD-EE-FF", callback);
        // An unknown MAC gets the server's 404 answer: its message comes back as tips, and its
        // code is stored with state 3.
        assertEquals("unknown mac", result(1).get("tips").getAsString());
        assertEquals(404, stored().getGetAccountCode());
        assertEquals(3, stored().getGetAccountInfoState());

        // The same MAC written with colons returns false and stores code 101, not the server's
        // 404.
        assertFalse(AuthUtil.getAccount("1", "1", "00:1A:2B:3C:4D:5E", callback));
        assertEquals(101, stored().getGetAccountCode());

        // A wrong password, and no token issued: the server refuses the authenticator.
        ApkAuthResult refused = stored();
        refused.setAccount("iptv-acc");
        refused.setPassword("guess");
        refused.setMac(MAC);
        HawkStore.putObject("vodAuthBean", refused);
        // The server decrypts the authenticator with the stored password, so "guess" makes it
        // answer 401; the failed state is 3, as for account info.
        AuthUtil.authorize("1", "1", callback);
        assertEquals("auth fail", result(2).get("tips").getAsString());
        assertEquals("error", result(2).get("status").getAsString());
        assertEquals(401, stored().getAuthCode());
        assertEquals(3, stored().getAuthState());

        server.stop();
        AuthUtil.getAccount("1", "1", MAC, callback);
        // With the server stopped the request cannot connect, and the result code is 52004-4
        // rather than one carrying a server code.
        assertEquals("52004-4", result(3).get("code").getAsString());
    }

    @Test
    public void signInChainWithoutCallback() throws Exception {
        AuthUtil2.getAccountInfo("1", "1", MAC);
        // AuthUtil2 answers only by storing the bean and resultJson, so idleUntil waits for the
        // state to leave 1 before the next step runs.
        idleUntil(() -> stored().getGetAccountInfoState() != 1);
        assertEquals("iptv-acc", json(SDKMethods.resultJson).getAsJsonObject("data").get("account").getAsString());

        AuthUtil2.activateTerminal("1", "1", "iptv-acc", MAC);
        idleUntil(() -> stored().getActivateTerminalState() != 1);
        // The user id comes from the bean the activation step stored, so this step fails if
        // activation did not finish first.
        AuthUtil2.authenticate("1", "1", stored().getUserId());
        idleUntil(() -> stored().getAuthenticationState() != 1);
        AuthUtil2.auth("1", "1");
        idleUntil(() -> stored().getAuthState() != 1);

        // resultJson is read after the last step, so it holds the auth answer.
        assertEquals("52000", json(SDKMethods.resultJson).get("code").getAsString());
        assertEquals(2, stored().getAuthState());
        assertEquals(server.url(), stored().getEpgDomain());
    }

    @Test
    public void playAddressFromTheCdn() throws Exception {
        server.addContent("cid-1");
        server.order("cid-1");
        // The third argument is the server's base URL and the fourth the Authorization header,
        // which the server records as lastAuthorization.
        PlayUrlLoader.requestPlayUrl("1", "0", server.url(), "Bearer t-1", "cid-1", "vod-1", "", "", callback);
        JsonObject json = result(1);
        assertEquals("52000", json.get("code").getAsString());
        // The expected play URL ends before "/index.m3u8", so the loader drops that segment and
        // the random token the server appends.
        assertEquals(server.url() + "/cdn/vod/cid-1/hls/1", json.getAsJsonObject("data").get("playUrl").getAsString());
        assertEquals("Bearer t-1", server.lastAuthorization);
    }

    @Test
    public void playAddressRefusals() throws Exception {
        server.addContent("cid-2");
        PlayUrlLoader.requestPlayUrl("1", "0", server.url(), "Bearer t-1", "cid-2", "vod-2", "", "", callback);
        // Content that was not ordered gets returncode 117571586 from the server and is reported
        // as 52020.
        assertEquals("52020", result(1).get("code").getAsString());
        PlayUrlLoader.requestPlayUrl("3", "1", server.url(), "Bearer t-1", "", "", "cid-9", "", callback);
        // With first argument "3", the content id goes in the seventh argument; cid-9 is unknown
        // to the server, which answers -3, reported as 52020-14.
        assertEquals("52020-14", result(2).get("code").getAsString());
        server.addContent("cid-3");
        server.order("cid-3");
        server.removeStreams("cid-3");
        PlayUrlLoader.requestPlayUrl("1", "0", server.url(), "Bearer t-1", "cid-3", "vod-3", "", "", callback);
        // Ordered content whose urls list is empty gives 52020-8.
        assertEquals("52020-8", result(3).get("code").getAsString());

        int requests = server.requests;
        // With first argument "2" and "movie-5" in the last argument, the loader answers 52000
        // without calling the server, as the unchanged request count shows; the answer is read as
        // the fourth entry of results.
        PlayUrlLoader.requestPlayUrl("2", "1", server.url(), "Bearer t-1", "cid-2", "", "", "movie-5", callback);
        assertEquals("52000", json(results.get(3)).get("code").getAsString());
        assertEquals(requests, server.requests);
    }
}
