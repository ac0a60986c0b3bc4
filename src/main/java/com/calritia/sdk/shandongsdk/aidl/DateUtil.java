/*
 * Holds the log tag used by the SDK and formats the current time with a caller-given pattern.
 */
package com.calritia.sdk.shandongsdk.aidl;

import java.text.SimpleDateFormat;
import java.util.Date;

public class DateUtil {
    public static String TAG = "ShandongSDK";

    //获取当前时间
    public static String formatDate(String format) {
        return new SimpleDateFormat(format).format(new Date());
    }
}
