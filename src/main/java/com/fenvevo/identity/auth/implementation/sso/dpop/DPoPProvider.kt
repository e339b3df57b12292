/*
 * Creates DPoP proof JWTs for an HTTP method and URL, signed with an EC key pair kept in the
 * Android keystore under a single alias. generateProof picks a stored or freshly generated key
 * pair, gets a server nonce through IdentityNonceAPI, and builds a JWS whose header carries the
 * public key as a JWK. The keystore is opened once per instance and the outcome is kept as a
 * Result, so an error there only surfaces when a stored key is read.
 */
package com.fenvevo.identity.auth.implementation.sso.dpop

import android.security.keystore.KeyGenParameterSpec
import android.security.keystore.KeyProperties
import android.util.Base64
import android.util.Log
import com.d.c.CoordinateEncoder
import io.jsonwebtoken.Jwts
import java.security.KeyPairGenerator
import java.security.KeyStore
import java.security.KeyStoreException
import java.security.MessageDigest
import java.security.NoSuchProviderException
import java.security.interfaces.ECPublicKey
import kotlin.coroutines.cancellation.CancellationException

class DPoPProvider(
    private val identityNonceAPI: IdentityNonceAPI,
) {
    /**
     * Construction never throws here. Provider and keystore errors become
     * DPoPInternalError.Unavailable, other exceptions are kept as they are, and getOrThrow
     * rethrows them later.
     */
    private val keystore = try {
        val keystore = KeyStore.getInstance(ANDROID_KEY_STORE)
        keystore.load(null)
        Result.success(keystore)
    } catch (exception: Exception) {
        when (exception) {
            is NoSuchProviderException -> Result.failure(DPoPInternalError.Unavailable)
            is KeyStoreException -> Result.failure(DPoPInternalError.Unavailable)
            else -> Result.failure(exception)
        }
    }

    @Throws(DPoPInternalError::class, CancellationException::class)
    suspend fun generateProof(
        httpMethod: String,
        httpURL: String,
        forceCreateNewKeyPair: Boolean,
    ): String {
        // Forced generation writes the new key under DPOP_KEY_ALIAS, the same alias the store
        // lookup reads, so later non-forced calls use it.
        val keypair = if (forceCreateNewKeyPair) {
            generateKeypair()
        } else {
            getKeypairFromStore()
        }

        // A missing stored entry falls back to generating one, so a first call works without the
        // force flag.
        val ecKeypair = keypair ?: generateKeypair()
        // The nonce is fetched only once the key is settled. getOrThrow rethrows NetworkError,
        // NonceError or any other failure caught in getNonce.
        val nonce = getNonce().getOrThrow()

        jwkThumbprint(ecKeypair.publicKey)

        // JJWT picks the signature algorithm from the type and size of the EC private key.
        return Jwts.builder()
            .setClaims(
                mapOf(
                    "htm" to httpMethod,
                    "htu" to httpURL,
                    "nonce" to nonce,
                ),
            )
            .setHeaderParam("typ", "dpop+jwt")
            .setHeaderParam("jwk", ecKeypair.publicKey.jwk)
            .signWith(
                ecKeypair.privateKey,
            )
            .compact()
    }

    private fun getKeypairFromStore(): DPoPKeyPair? {
        val keyStore = keystore.getOrThrow()
        // This returns null only when no entry exists. An entry of another type fails the cast
        // below with a ClassCastException.
        val entry = keyStore.getEntry(DPOP_KEY_ALIAS, null) ?: return null

        entry as KeyStore.PrivateKeyEntry

        val privateKey = entry.privateKey
        // The public key is taken from the entry's certificate, because the keystore holds the
        // private key together with a certificate.
        val publicKey = entry.certificate.publicKey as ECPublicKey

        return DPoPKeyPair(privateKey, publicKey)
    }

    @Throws(DPoPInternalError::class, CancellationException::class)
    private suspend fun getNonce(): Result<String> = runCatching {

        val request = NonceRequest("dpop")
        // Any exception from the call is logged and replaced by NetworkError. A non-2xx status
        // becomes NonceError, and runCatching turns both into a failed Result.
        val response = try {
            identityNonceAPI.requestNonce(request)
        } catch (exception: Exception) {
            Log.d("error", exception.message ?: "no exception message")
            throw (DPoPInternalError.NetworkError)
        }
        if (response.raw().isSuccessful.not()) {
            throw (DPoPInternalError.NonceError)
        }
        response.body()?.nonce.toString()
    }

    private val ECPublicKey.jwk: Map<String, String>
        get() {
            // The curve name is fixed to P-256, while x and y are encoded against the key's own
            // curve parameters.
            val curve = params.curve
            return mapOf(
                "crv" to "P-256",
                "kty" to "EC",
                "x" to CoordinateEncoder.encodeCoordinate(curve, w.affineX),
                "y" to CoordinateEncoder.encodeCoordinate(curve, w.affineY),
            )
        }

    // SHA-256 over the JSON form of the public key's JWK, URL-safe Base64 without padding
    private fun jwkThumbprint(publicKey: ECPublicKey): String {
        val digest = MessageDigest.getInstance("SHA-256")
        val memory = StringBuilder()
        stringSortedJson(memory, publicKey.jwk)
        val hash = digest.digest(memory.toString().toByteArray(Charsets.UTF_8))
        return base64URLEncode(hash)
    }

    /**
     * The flags select the URL-safe alphabet with no line breaks and no padding.
     */
    private fun base64URLEncode(input: ByteArray): String =
        Base64.encodeToString(input, Base64.URL_SAFE or Base64.NO_WRAP or Base64.NO_PADDING)
            .substringBefore("=")

    private fun stringSortedJson(
        memory: StringBuilder,
        payload: Map<*, *>,
    ) {
        // Entries are written in the map's iteration order as quoted string pairs. For the JWK map
        // this gives {"crv":"P-256","kty":"EC","x":"…","y":"…"}, whose keys are already in
        // alphabetical order.
        memory.append("{")
        val iterator = payload.iterator()
        while (iterator.hasNext()) {
            val (key, value) = iterator.next()
            memory.append("\"$key\":\"$value\"")
            if (iterator.hasNext()) memory.append(",")
        }
        memory.append("}")
    }

    companion object {
        private const val DPOP_KEY_ALIAS = "com.fenvevo.identity.auth.DPOP_KEY"
        private const val ANDROID_KEY_STORE = "AndroidKeyStore"
        private const val EC_ALGORITHM = "EC"

        @Suppress("TooGenericExceptionCaught")
        private fun generateKeypair(): DPoPKeyPair {
            val keyPairGenerator = KeyPairGenerator.getInstance(EC_ALGORITHM, ANDROID_KEY_STORE)
            // The generated key may only sign, using SHA-256 digests.
            val builder = KeyGenParameterSpec.Builder(
                DPOP_KEY_ALIAS,
                KeyProperties.PURPOSE_SIGN,
            ).apply {
                setDigests(KeyProperties.DIGEST_SHA256)
            }
            keyPairGenerator.initialize(builder.build())

            val keypair = keyPairGenerator.genKeyPair()
            return DPoPKeyPair(
                privateKey = keypair.private,
                publicKey = keypair.public as ECPublicKey,
            )
        }
    }
}
