package com.calritia.sdk.shandongsdk.aidl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.calritia.sdk.shandongsdk.SdkTest;
import com.calritia.sdk.shandongsdk.data.AllValue;
import com.calritia.sdk.shandongsdk.way.SDKMethods;
import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.robolectric.Robolectric;

import stb.BoxDataService;
import stb.RowsProvider;

/** Login data from the box's data service and from its content providers. */
public class AidlAuthManagerTest extends SdkTest {
    private final AidlAuthManager manager = new AidlAuthManager();

    private void installService(String epgUrl) throws Exception {
        Map<String, String> values = new HashMap<>();
        values.put("UserToken", "token-1");
        values.put("IPTVAccount", "account-1");
        values.put("EPGURL", epgUrl);
        values.put("TVDesktopID", "desk-7");
        new BoxDataService(values).install(app);
    }

    private RowsProvider provider(String authority, String[] columns, Object[]... rows) {
        RowsProvider provider = Robolectric.setupContentProvider(RowsProvider.class, authority);
        provider.setRows(columns, rows);
        return provider;
    }

    @Test
    public void dataServiceGivesLoginData() throws Exception {
        installService("http://epg.example:33200/EPG/jsp/index.jsp");
        manager.authenticate(app, "0", callback);
        JsonObject json = result(1);
        assertEquals("52000", json.get("code").getAsString());
        JsonObject data = json.getAsJsonObject("data");
        assertEquals("token-1", data.get("UserTokenAIDL").getAsString());
        assertEquals("account-1", data.get("IPTVAccountAIDL").getAsString());
        assertEquals("http://epg.example:33200", data.get("EPGURLAIDL").getAsString());
        assertEquals("http://epg.example:33200", HawkStore.getString("EPGURLAIDL"));
        assertEquals("desk-7", HawkStore.getString("TVDesktopIDAIDL"));

        manager.unbind(app);
        assertNull(manager.serviceConnection);
        assertEquals(1, shadowOf(app).getUnboundServiceConnections().size());
    }

    @Test
    public void shortEpgUrlClearsTheStoredAddress() throws Exception {
        HawkStore.putString("EPGURLAIDL", "http://old.example");
        installService("epg.example");
        manager.authenticate(app, "0", callback);
        assertEquals("", result(1).getAsJsonObject("data").get("EPGURLAIDL").getAsString());
        assertEquals("", HawkStore.getString("EPGURLAIDL"));
    }

    @Test
    public void serviceThatNeverConnectsTimesOutAfterThreeSeconds() throws Exception {
        // Timers armed by earlier binds fire within 3 s and write aidlResultJson, which would
        // suppress this one: let them fire first.
        Thread.sleep(3100);
        shadowOf(Looper.getMainLooper()).idle();
        SDKMethods.aidlResultJson = null;
        // No service on the box declares the action: the call returns and the timer reports.
        manager.authenticate(app, "0", callback);
        assertEquals("52002-6", result(1).get("code").getAsString());

        SDKMethods.aidlResultJson = null;
        AllValue.setSharedValue("0");
        installService("http://epg.example/");
        shadowOf(app).declareComponentUnbindable(BoxDataService.COMPONENT);
        manager.authenticate(app, "0", callback);
        assertEquals("51002-6", result(2).get("code").getAsString());
    }

    @Test
    public void loginInfoRowGivesLoginData() throws Exception {
        provider("cn.10086.provider.launcher", new String[]{"_id", "value"},
                new Object[]{1, "<LoginInfo><UserID>user-9</UserID><UserToken>tok-9</UserToken></LoginInfo>"});
        manager.authenticate(app, "1", callback);
        JsonObject json = result(1);
        assertEquals("52000", json.get("code").getAsString());
        assertEquals("ZTE", json.getAsJsonObject("data").get("operaTag").getAsString());
        assertEquals("user-9", json.getAsJsonObject("data").get("IPTVAccountAIDL").getAsString());
        assertEquals("tok-9", HawkStore.getString("userTokenAIDL"));
    }

    @Test
    public void withoutLoginInfoRowTheStbconfigRowsAnswer() throws Exception {
        provider("cn.10086.provider.launcher", new String[]{"_id", "value"});
        provider("stbconfig", new String[]{"name", "value"},
                new Object[]{"IPTV_USER", "first"}, new Object[]{"user_token", "tok-3"},
                new Object[]{"username", "second"}, new Object[]{"epg_server", "http://epg.example:8080"});
        manager.authenticate(app, "1", callback);
        JsonObject data = result(1).getAsJsonObject("data");
        assertEquals("HW", data.get("operaTag").getAsString());
        assertEquals("second", data.get("IPTVAccountAIDL").getAsString());
        assertEquals("tok-3", data.get("UserTokenAIDL").getAsString());
        assertEquals("http://epg.example:8080", HawkStore.getString("EPGURLAIDL"));
    }

    @Test
    public void providerFailures() throws Exception {
        manager.authenticate(app, "1", callback);
        assertEquals("52002-3", result(1).get("code").getAsString());

        provider("cn.10086.provider.launcher", new String[]{"_id", "value"}, new Object[]{1, "<LoginInfo><UserID>x</LoginInfo>"});
        manager.authenticate(app, "1", callback);
        assertEquals("52002-2", result(2).get("code").getAsString());
    }

    @Test
    public void zteProviderReadsEveryRow() throws Exception {
        provider("cn.10086.provider.launcher", new String[]{"_id", "value"},
                new Object[]{1, "<A><UserID>one</UserID></A>"}, new Object[]{2, "broken <"});
        manager.readZTEProvider(app, callback);
        assertEquals("one", result(1).getAsJsonObject("data").get("IPTVAccountAIDL").getAsString());
        JsonObject error = result(2);
        assertEquals("52002-2", error.get("code").getAsString());
        assertEquals("broken <", error.get("message").getAsString());
    }
}
