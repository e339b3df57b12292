/*
 * Carries a keystore-wrapped key and its GCM IV as Base64 text.
 */
package com.fenvevo.merchant.reader.offline.encryption

data class EncryptedKeyData(
    val encryptedKey: String,
    val iv: String,
)
