/*
 * Turns a PEM or bare Base64 RSA public key string into a PublicKey, then encrypts text with
 * PKCS#1 padding and returns Base64 without line breaks. Security exceptions are logged and become
 * null, so callers test for null instead of catching.
 */
package com.fenvevo.merchant.reader.util;

import android.text.TextUtils;
import android.util.Base64;

import java.security.GeneralSecurityException;
import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;

import logging.Logger;

public class RSAUtils {

  private static byte[] encrypt(PublicKey key, String message) {
    Cipher cipher;
    try {
      cipher = Cipher.getInstance("RSA/ECB/Pkcs1Padding");
      cipher.init(Cipher.ENCRYPT_MODE, key);

      // With PKCS#1 padding the input can be at most the key size minus 11 bytes: a 2048-bit key
      // allows 256 − 11 = 245 bytes. Longer text throws, is logged, and yields null.
      return cipher.doFinal(message.getBytes());
    } catch (GeneralSecurityException e) {
      Logger.e("While getting Cipher", e);
    }
    return null;
  }

  /**
   * returns the message encrypted with key and Base64 encoded without line wrapping
   */
  public static String encryptAndBase64(PublicKey key, String message) {
    if (key == null || TextUtils.isEmpty(message)) {
      return null;
    }
    byte[] encrypt = encrypt(key, message);
    if (encrypt == null) {
      return null;
    }
    return Base64.encodeToString(encrypt, Base64.NO_WRAP);
  }

  private static PublicKey getKey(byte[] key) {
    if (key == null) {
      return null;
    }

    X509EncodedKeySpec keySpec;
    try {
      // Expects X.509 SubjectPublicKeyInfo bytes; other encodings fail here and yield null.
      keySpec = new X509EncodedKeySpec(key);
      KeyFactory keyFactory = KeyFactory.getInstance("RSA");
      return keyFactory.generatePublic(keySpec);
    } catch (GeneralSecurityException e) {
      Logger.e("While getting Key", e);
    }
    return null;
  }

  private static byte[] keyBytes(String key) {
    if (TextUtils.isEmpty(key)) {
      return null;
    }
    // Strips armor lines such as "-----BEGIN PUBLIC KEY-----" so only the Base64 body is decoded.
    String replaced = key.replaceAll("-----[^-]+-----", "");

    return Base64.decode(replaced, Base64.DEFAULT);
  }

  public static PublicKey getKey(String key) {
    return getKey(keyBytes(key));
  }
}
