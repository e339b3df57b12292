/*
 * Turns a PEM-style public key string into an RSA PublicKey and encrypts text with it, giving
 * Base64 text. The usual path is getKey(String), which strips the marker lines through keyBytes
 * and parses the X.509 bytes, followed by encryptAndBase64, which calls encrypt. Null or empty
 * input and security errors are logged or passed on as null rather than thrown, so callers must
 * check for null.
 */
package com.fenvevo.merchant.util;

import android.text.TextUtils;
import android.util.Base64;

import com.fenvevo.android.logging.Log;

import java.security.GeneralSecurityException;
import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;

public class RSAUtils {
    public static byte[] encrypt(PublicKey publicKey, String data) {
        try {
            Cipher cipher = Cipher.getInstance("RSA/ECB/Pkcs1Padding");
            cipher.init(Cipher.ENCRYPT_MODE, publicKey);
            // Text is encoded with the platform default charset. PKCS#1 padding limits plaintext
            // to the key size in bytes minus 11, so a 2048-bit key takes at most 245 bytes; longer
            // input fails inside doFinal and ends in the catch as null.
            return cipher.doFinal(data.getBytes());
        } catch (GeneralSecurityException e) {
            Log.e("While getting Cipher", e);
            return null;
        }
    }

    public static String encryptAndBase64(PublicKey publicKey, String data) {
        if (publicKey == null || TextUtils.isEmpty(data)) {
            return null;
        }

        byte[] encryptedBytes = RSAUtils.encrypt(publicKey, data);
        if (encryptedBytes==null) {
            return null;
        }

        // NO_WRAP keeps the whole Base64 result on one line.
        return Base64.encodeToString(encryptedBytes, Base64.NO_WRAP);
    }

    public static PublicKey getKey(byte[] keyBytes) {
        if (keyBytes == null) {
            return null;
        }
        try {
            X509EncodedKeySpec keySpec = new X509EncodedKeySpec(keyBytes);
            KeyFactory keyFactory = KeyFactory.getInstance("RSA");
            return keyFactory.generatePublic(keySpec);
        } catch (GeneralSecurityException e) {
            Log.e("While getting Key", e);
        }
        return null;
    }

    public static byte[] keyBytes(String fullPublicKey) {
        if (TextUtils.isEmpty(fullPublicKey)) {
            return null;
        }

        // Removes every -----...----- marker, such as the BEGIN and END lines. Malformed Base64
        // left behind makes Base64.decode throw IllegalArgumentException, which is not caught
        // here.
        String rawPublicKey = fullPublicKey.replaceAll("-----[^-]+-----","");
        return Base64.decode(rawPublicKey, Base64.DEFAULT);
    }

    public static PublicKey getKey(String fullPublicKey) {

        byte[] keyBytes = keyBytes(fullPublicKey);

        return getKey(keyBytes);
    }

}
