/*
 * Holds one process-wide String that any code can read or replace; it stays null until set.
 */
package com.calritia.sdk.shandongsdk.data;

public class AllValue {

    public static String sharedValue;

    public static String getSharedValue() {
        return sharedValue;
    }

    public static void setSharedValue(String sharedValue) {
        AllValue.sharedValue = sharedValue;
    }

}
