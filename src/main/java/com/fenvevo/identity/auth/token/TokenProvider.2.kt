package com.fenvevo.identity.auth.token

import com.fenvevo.identity.auth.data.network.model.TokenError
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import logging.ReadersManager

/**
 * Bridges the callback-based getToken into a suspend call; the caller stays suspended until one of
 * the two callbacks fires, and a failure surfaces as null rather than a thrown exception.
 */
suspend fun TokenProvider.getAccessToken(): String? = suspendCoroutine { cont ->
    ReadersManager.debug("getAccessToken() called")
    getToken(object : TokenProvider.TokenCallback {
        override fun onError(tokenError: TokenError?) {
            ReadersManager.warn("Unable to fetch token")
            // The error detail is dropped here, so callers cannot tell a failed fetch from a null
            // token.
            cont.resume(null)
        }

        override fun onSuccess(accessToken: String?) {
            ReadersManager.info("fetched token")
            // suspendCoroutine allows only one resume, so each callback object must be invoked at
            // most once.
            cont.resume(accessToken)
            if (accessToken == null) {
                ReadersManager.warn("Fetched token is null")
            }
        }
    })
}
