/*
 * Creates an EC P-256 key pair in the Android Keystore under the alias "preflight" with an
 * attestation challenge. This checks whether the device can produce such a key, and whether that
 * key ends up in secure hardware. The key purposes and the StrongBox request depend on the SDK
 * level and the injected StrongBoxEnforcement. Anything thrown during generation or inspection
 * becomes KeyGenerationFailed instead of propagating.
 */
package com.stripe.cots.common.compatibility

import android.content.Context
import android.content.pm.PackageManager
import android.security.keystore.KeyGenParameterSpec
import android.security.keystore.KeyInfo
import android.security.keystore.KeyProperties

import com.stripe.core.device.SdkInt
import com.stripe.logging.terminal.log.SimpleLogger
import com.stripe.loggingmodels.ApplicationTrace
import com.stripe.loggingmodels.ApplicationTraceResult

import java.security.KeyFactory
import java.security.KeyPairGenerator
import java.security.spec.ECGenParameterSpec

internal class AndroidPreFlightKeyGenerator(
    private val context: Context,
    private val sdkInt: SdkInt,
    private val strongBoxEnforcement: StrongBoxEnforcement,
    private val logger: SimpleLogger<ApplicationTrace, ApplicationTraceResult>
) : PreFlightKeyGenerator {
    // On API 31+ the security level is reported directly; older releases only expose a flag.
    private fun KeyInfo.isSecuredByHardware() = if (sdkInt.isAtLeast(31)) {
        listOf(
            KeyProperties.SECURITY_LEVEL_STRONGBOX,
            KeyProperties.SECURITY_LEVEL_TRUSTED_ENVIRONMENT
        ).contains(securityLevel)
    } else {
        isInsideSecureHardware
    }

    override suspend fun generatePreFlightKey(): PreFlightResult =
        try {
            // A null feature list falls back to empty, so the lookup below simply yields 0.
            val features = context.packageManager.systemAvailableFeatures ?: emptyArray()
            // The version is read only on API 31+. A missing hardware keystore feature also logs
            // as 0.
            val keyStoreVersion = if (sdkInt.isAtLeast(31)) {
                features
                    .firstOrNull { it.name == PackageManager.FEATURE_HARDWARE_KEYSTORE }
                    ?.version
                    ?: 0
            } else {
                0
            }

            logger.d(
                "Generating preflight key",
                "keystoreVersion" to keyStoreVersion,
                "apiLevel" to sdkInt.value
            )

            val keyGenerator = KeyPairGenerator.getInstance(
                KeyProperties.KEY_ALGORITHM_EC,
                ANDROID_KEY_STORE
            )

            val keyFactory = KeyFactory.getInstance(KeyProperties.KEY_ALGORITHM_EC)

            // Purpose flags are distinct bits, so + acts as a bitwise OR. Key agreement is
            // requested only from API 31, where the platform supports it.
            val purposes = if (sdkInt.isAtLeast(31)) {
                KeyProperties.PURPOSE_SIGN + KeyProperties.PURPOSE_VERIFY + KeyProperties.PURPOSE_AGREE_KEY
            } else {
                KeyProperties.PURPOSE_SIGN + KeyProperties.PURPOSE_VERIFY
            }

            // Setting an attestation challenge makes keystore generation also produce an
            // attestation certificate chain for the key.
            val keySpecBuilder = KeyGenParameterSpec.Builder(
                "preflight",
                purposes
            )
                .setDigests(KeyProperties.DIGEST_SHA256)
                .setAlgorithmParameterSpec(ECGenParameterSpec("secp256r1"))
                .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_NONE)
                .setAttestationChallenge("preflight".toByteArray())
                .setKeySize(256)

            // On API 28+ Lenovo devices the key must be StrongBox-backed. If StrongBox is
            // unavailable, genKeyPair throws and the result is KeyGenerationFailed.
            if (strongBoxEnforcement.requiresStrongBox()) {
                keySpecBuilder.setIsStrongBoxBacked(true)
            }

            val keySpec = keySpecBuilder.build()
            keyGenerator.initialize(keySpec)
            val key = keyGenerator.genKeyPair()
            // KeyInfo reports where the generated private key actually lives. A null spec throws
            // here and is caught below.
            val keyInfo = keyFactory.getKeySpec(key.private, KeyInfo::class.java)!!

            PreFlightResult.GeneratedKey(keyInfo.isSecuredByHardware())
        } catch (t: Throwable) {
            PreFlightResult.KeyGenerationFailed(t)
        }

    companion object {
        private const val ANDROID_KEY_STORE = "AndroidKeyStore"
    }
}
