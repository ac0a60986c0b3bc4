package com.calritia.sdk.shandongsdk;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.calritia.sdk.shandongsdk.aidl.HawkStore;
import com.calritia.sdk.shandongsdk.data.AllValue;
import com.calritia.sdk.shandongsdk.way.SDKMethods;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Starts each test the way a caller starts the library, and waits for callbacks on the main looper. */
@RunWith(RobolectricTestRunner.class)
public abstract class SdkTest {
    protected final Application app = RuntimeEnvironment.getApplication();
    protected final List<String> results = new ArrayList<>();
    protected final SDKMethods.RequestCallback callback = results::add;

    @Before
    public void startAsCaller() {
        HawkStore.init(app);
        AllValue.setSharedValue("1");
        SDKMethods.startTimeText = SDKMethods.dateFormat.format(System.currentTimeMillis());
        SDKMethods.resultJson = null;
        SDKMethods.aidlResultJson = null;
    }

    /** Idles the main looper until done, failing after 15 s. */
    protected static void idleUntil(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 15000;
        while (!done.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }

    /** Waits for the callback's n-th result and reads it as JSON. */
    protected JsonObject result(int n) throws InterruptedException {
        idleUntil(() -> results.size() >= n);
        return json(results.get(n - 1));
    }

    protected static JsonObject json(String text) {
        return JsonParser.parseString(text).getAsJsonObject();
    }
}
