/*
 * Encrypts command bytes with AES/CBC without padding under one secret key and the IV from
 * CipherConstants. Both methods share one lazily built Cipher and hold its lock while they run
 * init and doFinal.
 */
package com.zalsavel.payments.android.readers.storage

import java.io.IOException
import java.security.GeneralSecurityException

import javax.crypto.Cipher
import javax.crypto.SecretKey

import kotlin.Lazy

import w5.CipherConstants
import w5.EncryptionSettings

class ChannelEncryptionImpl(
    private val secretKey: SecretKey
) : EncryptionSettings {
    /**
     * Built on first use. With NoPadding, the input length must be a multiple of 16 bytes, or
     * doFinal throws.
     */
    private val cipher: Lazy<Cipher> = lazy { Cipher.getInstance("AES/CBC/NoPadding") }

    override fun encrypt(rawCommand: ByteArray, rawOffset: Int, rawLength: Int, cipherCommand: ByteArray, cipherOffset: Int) {
        try {
            synchronized(cipher) {
                val cipher = cipher.value
                cipher.init(Cipher.ENCRYPT_MODE, secretKey, CipherConstants.ivSpec)
                cipher.doFinal(rawCommand, rawOffset, rawLength, cipherCommand, cipherOffset)
            }
        } catch (e: IllegalStateException) {
            throw IOException("Error encrypting command", e)
        } catch (e: GeneralSecurityException) {
            throw IOException("Error encrypting command", e)
        }
    }

    /**
     * Unlike encrypt, this method lets cipher exceptions pass through without wrapping them in
     * IOException.
     */
    override fun encryptEmpty(): ByteArray {
        return synchronized(cipher) {
            val cipher = cipher.value
            cipher.init(Cipher.ENCRYPT_MODE, secretKey, CipherConstants.ivSpec)
            cipher.doFinal(CipherConstants.emptyInput)
        }.toList().toByteArray()
    }
}
