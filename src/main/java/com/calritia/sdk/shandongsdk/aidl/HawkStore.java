/*
 * Wraps the Hawk key-value store with typed put and get calls. init must run once with a Context
 * before any other call, and it builds Hawk with NoEncryption, so values are stored without
 * encryption.
 */
package com.calritia.sdk.shandongsdk.aidl;

import android.content.Context;

import com.orhanobut.hawk.Hawk;
import com.orhanobut.hawk.NoEncryption;

public class HawkStore {
    public static void init(Context context) {
        Hawk.init(context).setEncryption(new NoEncryption()).build();
    }

    public static void putInt(String key, int value) {
        Hawk.put(key, value);
    }

    /**
     * When a key is absent, the getters return fixed defaults: 0, 0L, null or false.
     */
    public static int getInt(String key) {
        return Hawk.get(key, 0);
    }

    public static void putLong(String key, long value) {
        Hawk.put(key, value);
    }

    public static long getLong(String key) {
        return Hawk.get(key, 0L);
    }

    public static void putString(String key, String value) {
        Hawk.put(key, value);
    }

    public static String getString(String key) {
        return Hawk.get(key, null);
    }

    public static void putBoolean(String key, boolean value) {
        Hawk.put(key, value);
    }

    public static boolean getBoolean(String key) {
        return Hawk.get(key, false);
    }

    public static void putObject(String key, Object object) {
        Hawk.put(key, object);
    }

    /**
     * The result is typed as Object, so callers cast it, as AuthParser does to ApkAuthResult.
     */
    public static Object getObject(String key) {
        return Hawk.get(key, null);
    }
}
