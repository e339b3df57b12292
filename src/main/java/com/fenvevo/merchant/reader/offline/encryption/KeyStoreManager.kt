/*
 * Wraps and unwraps a random 32-byte database key with an AES-GCM key held in the Android Keystore
 * under a caller-given alias. generateKeyStoreKey must run for an alias before
 * generateEncryptedKey or getDecryptedSqlCipherKey, since both read that alias's secret key from
 * the injected keyStore. The Base64 ciphertext and IV returned when wrapping are what the unwrap
 * call takes back to recover the same bytes.
 */
package com.fenvevo.merchant.reader.offline.encryption

import android.security.keystore.KeyGenParameterSpec
import android.security.keystore.KeyProperties
import android.util.Base64

import com.fenvevo.android.logging.Log

import java.security.KeyStore
import java.security.SecureRandom

import javax.crypto.Cipher
import javax.crypto.KeyGenerator
import javax.crypto.SecretKey
import javax.crypto.spec.GCMParameterSpec
import javax.inject.Inject

class KeyStoreManager @Inject constructor(
    private val keyStore: KeyStore,
) {

    private fun getSecretKey(keyAlias: String): SecretKey {
        // No protection parameter is passed, and the entry is cast to a secret-key entry, so the
        // alias must hold a symmetric key.
        val secretKeyEntry = keyStore.getEntry(keyAlias, null) as KeyStore.SecretKeyEntry
        return secretKeyEntry.secretKey
    }

    /** Removes an entry from this APP's keystore. Ignores if not found. */
    fun deleteKeyStoreEntry(keyAlias: String) {
        runCatching {
            if (keyStore.containsAlias(keyAlias)) {
                keyStore.deleteEntry(keyAlias)
            }
        }.onFailure {
            Log.d("Failed to delete keystore entry for alias=$keyAlias: ${it.message}")
        }
    }

    fun generateEncryptedKey(keyAlias: String): EncryptedKeyData {
        val secretKey = getSecretKey(keyAlias)
        val cipher = Cipher.getInstance("AES/GCM/NoPadding")
        // No IV is supplied, so the cipher generates a fresh one on each call, which is read back
        // below through cipher.iv.
        cipher.init(Cipher.ENCRYPT_MODE, secretKey)

        val key = ByteArray(32)
        val secureRandom = SecureRandom()
        secureRandom.nextBytes(key)

        // The ciphertext carries the GCM authentication tag, which the decrypt side verifies.
        val encryptedKey = cipher.doFinal(key)
        val iv = cipher.iv
        // Wipes the plaintext key from this array once it has been wrapped.
        key.fill(0)
        return EncryptedKeyData(
            encryptedKey = Base64.encodeToString(encryptedKey, Base64.NO_WRAP),
            iv = Base64.encodeToString(iv, Base64.NO_WRAP),
        )
    }

    fun generateKeyStoreKey(keyAlias: String) {
        Log.d("generateKeyStoreKey")
        val keyGenerator = KeyGenerator.getInstance(KeyProperties.KEY_ALGORITHM_AES, "AndroidKeyStore")

        val keyGenParameterSpec = KeyGenParameterSpec.Builder(
            keyAlias,
            KeyProperties.PURPOSE_ENCRYPT or KeyProperties.PURPOSE_DECRYPT,
        )
            .setBlockModes(KeyProperties.BLOCK_MODE_GCM)
            .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_NONE)
            .build()

        keyGenerator.init(keyGenParameterSpec)
        keyGenerator.generateKey()
    }

    fun getDecryptedSqlCipherKey(keyAlias: String, key: String, iv: String): ByteArray {
        val encryptedKeyBytes = Base64.decode(key, Base64.NO_WRAP)
        val ivBytes = Base64.decode(iv, Base64.NO_WRAP)

        val secretKey = getSecretKey(keyAlias)
        val cipher = Cipher.getInstance("AES/GCM/NoPadding")
        // The tag length is 128 bits, and a wrong key, wrong IV or altered ciphertext makes
        // doFinal throw.
        cipher.init(Cipher.DECRYPT_MODE, secretKey, GCMParameterSpec(128, ivBytes))
        return cipher.doFinal(encryptedKeyBytes)
    }

    fun isKeyAvailable(keyAlias: String): Boolean {
        return keyStore.containsAlias(keyAlias)
    }
}
