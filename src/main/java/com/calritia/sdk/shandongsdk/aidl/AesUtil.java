/*
 * Encrypts and decrypts strings with AES in CBC mode without cipher padding, using fixed key and
 * IV strings. encryptUrl zero-pads the UTF-8 bytes to the block size, turns the ciphertext into
 * text with StringEncoder, then URL-encodes it. decryptUrl reverses those steps, and decrypt does
 * the same without the URL-decoding step. All three methods print the stack trace and return null
 * on any exception.
 */
package com.calritia.sdk.shandongsdk.aidl;

import java.net.URLDecoder;
import java.net.URLEncoder;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import codec.text.StringDecoder;
import codec.text.StringEncoder;

public class AesUtil
{
  public static String encryptUrl(String url)
  {
    try
    {
      String key = "PLACEHOLDER_KEY_";
      String iv = "PLACEHOLDER_KEY_";
      Cipher cipher = Cipher.getInstance("AES/CBC/NoPadding");
      int blockSize = cipher.getBlockSize();
      byte[] plainBytes = url.getBytes("UTF-8");
      int plaintextLength = plainBytes.length;
      // Zero-pad up to a whole number of cipher blocks.
      if (plaintextLength % blockSize != 0) {
        // Example: a 20-byte URL with 16-byte blocks grows to 32 bytes; a 32-byte URL stays at 32,
        // and an empty one stays at 0.
        plaintextLength += blockSize - plaintextLength % blockSize;
      }
      // A new array starts out zeroed, so the bytes after the copied text act as the padding.
      byte[] padded = new byte[plaintextLength];
      System.arraycopy(plainBytes, 0, padded, 0, plainBytes.length);
      SecretKeySpec keySpec = new SecretKeySpec(key.getBytes("UTF-8"), "AES");
      cipher.init(Cipher.ENCRYPT_MODE, keySpec, new IvParameterSpec(iv.getBytes()));
      byte[] encrypted = cipher.doFinal(padded);
      String encoded = new StringEncoder().encodeToString(encrypted);
      // Single-argument URLEncoder.encode uses the platform default charset; decryptUrl reverses
      // this step with URLDecoder.
      return URLEncoder.encode(encoded);
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
    return null;
  }
  
  public static String decrypt(String text)
  {
    System.out.println("<<<<<<<<<<<<<<<<<<<<" + text);
    String key = "PLACEHOLDER_KEY_";
    String iv = "PLACEHOLDER_KEY_";
    try
    {
      byte[] encrypted = new StringDecoder().decodeStringToBytes(text);
      System.out.println(encrypted + "<<<<<<<<<<<<<<<<<<<");
      Cipher cipher = Cipher.getInstance("AES/CBC/NoPadding");
      cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key.getBytes("UTF-8"), "AES"), new IvParameterSpec(iv.getBytes("UTF-8")));
      byte[] decrypted = cipher.doFinal(encrypted);
      System.out.println(decrypted + "<<<<<<<<<<<<<<<<<<<<<<<<");
      // trim removes the trailing zero bytes added as padding, and also any leading or trailing
      // whitespace of the original text.
      return new String(decrypted, "UTF-8").trim();
    }
    catch (Exception e)
    {
      System.out.println("解密出错<<<<<<<<<<<<<<<<<<<<<<<<");
      e.printStackTrace();
    }
    return null;
  }
  
  public static String decryptUrl(String url)
  {
    // This undoes the URL-encoding applied by encryptUrl before the text is decoded into
    // ciphertext bytes.
    url = URLDecoder.decode(url);
    String key = "PLACEHOLDER_KEY_";
    String iv = "PLACEHOLDER_KEY_";
    try
    {
      byte[] encrypted = new StringDecoder().decodeStringToBytes(url);
      System.out.println(encrypted + "<<<<<<<<<<<<<<<<<<<");
      Cipher cipher = Cipher.getInstance("AES/CBC/NoPadding");
      cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key.getBytes("UTF-8"), "AES"), new IvParameterSpec(iv.getBytes("UTF-8")));
      // With NoPadding, a ciphertext whose length is not a whole number of blocks throws here, so
      // the method returns null.
      byte[] decrypted = cipher.doFinal(encrypted);
      System.out.println(decrypted + "<<<<<<<<<<<<<<<<<<<<<<<<");
      url = new String(decrypted, "UTF-8").trim();
      return url;
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
    return null;
  }
}
