/*
 * Hashes a string with MD5 and returns the 16 digest bytes as 32 lowercase hex digits, or an empty
 * string if MD5 is unavailable.
 */
package com.calritia.sdk.shandongsdk.aidl;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * MD5加密
 * */
public class Md5Hasher {

    /**
     * 对原字符串进行哈希运算
     * @param  originalString 原始字符串
     * @return 操作成功,返回哈希串,失败返回空串
     */
    public static String md5(String originalString) {
        StringBuffer buffer = new StringBuffer("");
        int byteValue;
        try {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            // Bytes come from the platform default charset, so non-ASCII input depends on the
            // device setting.
            digest.update(originalString.getBytes());
            byte[] hashArray = digest.digest();
            for (int i = 0; i < hashArray.length; i++) {
                byteValue = hashArray[i];
                // Java bytes are signed, so -1 becomes 255 here.
                if (byteValue < 0)
                    byteValue += 256;
                // Pads to two digits, so 10 gives "0a" rather than "a".
                if (byteValue < 16)
                    buffer.append("0");
                buffer.append(Integer.toHexString(byteValue));
            }
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        return buffer.toString();
    }
}
