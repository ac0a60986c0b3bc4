/*
 * Encrypts and decrypts byte arrays with DESede under a key built into the class. getKeyBytes fits
 * that key to the 24 bytes DESede needs. Neither operation throws: any failure prints the stack
 * trace and returns null.
 */
package com.calritia.sdk.shandongsdk.aidl;

import java.io.UnsupportedEncodingException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.Cipher;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.SecretKeySpec;

public class DesCipher {
    private static final String ALGORITHM = "DESede";
    private static final String SECRET_KEY = "YOUR_SECRET_KEY";

    /**
     * Returns the ciphertext, or null if key building, cipher setup or doFinal fails.
     */
    public static byte[] encrypt(byte[] content) {
        try {
            SecretKeySpec key = new SecretKeySpec(getKeyBytes(SECRET_KEY), ALGORITHM);
            Cipher cipher = Cipher.getInstance(ALGORITHM);
            cipher.init(Cipher.ENCRYPT_MODE, key);
            return cipher.doFinal(content);
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (NoSuchPaddingException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Reverses encrypt with the same key; if doFinal rejects the input, the result is null.
     */
    public static byte[] decrypt(byte[] content) {
        try {
            SecretKeySpec key = new SecretKeySpec(getKeyBytes(SECRET_KEY), ALGORITHM);
            Cipher cipher = Cipher.getInstance(ALGORITHM);
            cipher.init(Cipher.DECRYPT_MODE, key);
            return cipher.doFinal(content);
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (NoSuchPaddingException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Copies the key's UTF-8 bytes into a 24-byte array. A 16-byte key fills the first 16 bytes
     * and leaves 8 zero bytes, while a 30-byte key keeps only its first 24.
     */
    public static byte[] getKeyBytes(String key) throws UnsupportedEncodingException {
        byte[] keyBytes = new byte[24];
        byte[] temp = key.getBytes("UTF-8");
        if (keyBytes.length > temp.length) {
            System.arraycopy(temp, 0, keyBytes, 0, temp.length);
        } else {
            System.arraycopy(temp, 0, keyBytes, 0, keyBytes.length);
        }
        return keyBytes;
    }
}
