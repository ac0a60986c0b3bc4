package com.calritia.sdk.shandongsdk.way;

import java.text.SimpleDateFormat;

/**
 * What the library shares with its callers: the callback that receives each result as JSON, and
 * the request's start and response times and last result JSON.
 */
public class SDKMethods {
    public static String startTimeText;
    public static String responseTime;
    public static String resultJson;
    public static String aidlResultJson;
    public static SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

    public interface RequestCallback {
        void onGetData(String data);
    }
}
