/*
 * Converts JSON text with Gson into either one object or a list built from a JSON array.
 */
package com.calritia.sdk.shandongsdk.aidl;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.Iterator;

public class JsonUtil {

    /**
     * Any parse exception is swallowed, so null means either failed input or a JSON null.
     */
    public static <T> T fromJson2(String json, Class<T> classOfT) {
        T t = null;
        try {
            Gson gson = new Gson();
            t = gson.fromJson(json, classOfT);
        } catch (Exception ignored) {
        }
        return t;
    }

    /**
     * Returns null for null input or for a top-level element that is not an array, and "[]" gives
     * an empty list. Each element is converted on its own, so "[{},{}]" gives two items. Malformed
     * text still throws from JsonParser.
     */
    public static <T> ArrayList<T> fromJsonArray(String json, Class<T> cls) {
        if (json != null) {
            Gson gson = new Gson();
            JsonElement elem = new JsonParser().parse(json);
            T t = null;
            JsonArray array = null;
            if (elem.isJsonArray()) {
                array = elem.getAsJsonArray();
            } else {
                return null;
            }
            Iterator<JsonElement> iterator = array.iterator();
            ArrayList<T> arrayList = new ArrayList<>();
            while (iterator.hasNext()) {
                JsonElement e = iterator.next();
                t = gson.fromJson(e, cls);
                arrayList.add(t);
            }
            return arrayList;
        }
        return null;
    }
}
