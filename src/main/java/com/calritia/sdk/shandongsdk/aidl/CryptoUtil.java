package com.calritia.sdk.shandongsdk.aidl;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * Triple DES for the Auth step's authenticator, and its text form.
 */
public class CryptoUtil {

    /**
     * DESede with the default ECB/PKCS5 padding under the 24-byte key the caller pads; null when
     * the cipher refuses the key.
     */
    public static byte[] encrypt(byte[] key, byte[] data) {
        try {
            Cipher cipher = Cipher.getInstance("DESede");
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key, "DESede"));
            return cipher.doFinal(data);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * The bytes as upper-case hex, two digits a byte.
     */
    public static String encode(byte[] data) {
        StringBuilder hex = new StringBuilder();
        for (byte b : data) {
            hex.append(String.format("%02X", b));
        }
        return hex.toString();
    }
}
