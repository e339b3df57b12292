package com.fenvevo.identity.auth.token

import com.fenvevo.identity.auth.data.network.model.TokenError
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import logging.ReadersManager

/**
 * Implementations deliver the result asynchronously; exactly one of onSuccess or onError is
 * expected per getToken call.
 */
interface TokenProvider {
    /**
     * Runs the given callback with the current access token once the token is
     * available.
     */
    fun getToken(callback: TokenCallback)

    /**
     * A callback for accepting a token.
     */
    interface TokenCallback {
        /**
         * Invoked when the token requested is available.
         *
         * @param accessToken the token.
         */
        fun onSuccess(accessToken: String?)

        /**
         * Invoked if something goes wrong while obtaining the token.
         *
         * @param tokenError an error describing the failure. It may be a recoverable error.
         */
        fun onError(tokenError: TokenError?)
    }
}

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
