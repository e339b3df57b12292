/*
 * Sets up ECDH key agreement on the prime256v1 curve through the SpongyCastle provider, derives an
 * AES key from a shared secret, and computes AES-CMAC tags. The class registers the provider when
 * built, and makes its key pair and nonce lazily on first read. The secret field must be assigned
 * before aesKey is first read, and the derived key then stays fixed even if secret changes later.
 */
package com.zalsavel.payments.android.readers.vendors.datecs

import java.security.KeyFactory
import java.security.KeyPair
import java.security.KeyPairGenerator
import java.security.SecureRandom
import java.security.Security
import java.security.spec.ECGenParameterSpec

import javax.crypto.KeyAgreement

import kotlin.Lazy

import org.spongycastle.crypto.digests.SHA256Digest
import org.spongycastle.crypto.engines.AESEngine
import org.spongycastle.crypto.generators.HKDFBytesGenerator
import org.spongycastle.crypto.macs.CMac
import org.spongycastle.crypto.params.HKDFParameters
import org.spongycastle.crypto.params.KeyParameter
import org.spongycastle.jce.ECNamedCurveTable
import org.spongycastle.jce.provider.BouncyCastleProvider
import org.spongycastle.jce.spec.ECPublicKeySpec

import crypto.SecretGenerator

class DatecsSecretGeneratorImpl : SecretGenerator {

    init {
        // Inserting at position 1 puts this provider first in preference order, so the "SC"
        // lookups and the unnamed KeyAgreement lookup can resolve to it.
        Security.insertProviderAt(BouncyCastleProvider(), 1)
    }

    val keyPair: Lazy<KeyPair> = lazy {
        KeyPairGenerator.getInstance("ECDH", "SC").run {
            initialize(ECGenParameterSpec("prime256v1"), SecureRandom())
            generateKeyPair()
        }
    }
    /**
     * 16 random bytes, made once on first read and reused after that.
     */
    val ourNonce: Lazy<ByteArray> = lazy { ByteArray(16).also { SecureRandom().nextBytes(it) } }
    var publicKey: ByteArray? = null
    var nonce: ByteArray? = null
    var peerNonce: ByteArray? = null
    var secret: ByteArray? = null

    // AES key derived from the shared secret with HKDF-SHA256
    val aesKey: Lazy<ByteArray> = lazy {
        // If secret is null this throws, and because a failed lazy initializer is not cached, a
        // later read tries again.
        secret?.let { secret ->
            HKDFBytesGenerator(SHA256Digest())
                .also {
                    // HKDF with an empty salt and info "ENC" yields 32 bytes, which is an AES-256
                    // key.
                    it.init(
                        HKDFParameters(
                            secret,
                            ByteArray(0),
                            "ENC".toByteArray()
                        )
                    )
                }.let { hkdfBytesGenerator ->
                    ByteArray(32).also { hkdfBytesGenerator.generateBytes(it, 0, 32) }
                }
        } ?: throw IllegalStateException("Secret must be generated first")
    }

    companion object {
        @JvmStatic
        fun cmac(bytes1: ByteArray, bytes2: ByteArray, key: ByteArray): ByteArray =
            ByteArray(16).let {
                CMac(AESEngine()).apply {
                    init(KeyParameter(key))
                    update(bytes1, 0, bytes1.size)
                    update(bytes2, 0, bytes2.size)
                    // The tag covers bytes1, then bytes2, then one zero byte, so two 16-byte
                    // inputs give a 33-byte message.
                    update(0x00)
                }.doFinal(it, 0)
                it
            }
    }

    override fun computeSharedSecret(publicKey: ByteArray): ByteArray? {
        // A malformed or off-curve encoding makes decodePoint throw, so the method does not return
        // null for bad input.
        ECNamedCurveTable.getParameterSpec("prime256v1").let { spec ->
            ECPublicKeySpec(spec.curve.decodePoint(publicKey), spec).also { pubKeySpec ->

                KeyFactory.getInstance("ECDH", "SC").let { keyFactory ->
                    KeyAgreement.getInstance("ECDH").let {
                        // The first call generates the key pair, and later calls reuse the same
                        // private key.
                        it.init(keyPair.value.private)
                        it.doPhase(keyFactory.generatePublic(pubKeySpec), true)

                        // The result is returned but not stored in secret.
                        return it.generateSecret()
                    }
                }
            }
        }
    }
}
