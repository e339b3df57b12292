package com.fenvevo.identity.auth.token

import com.fenvevo.identity.auth.data.network.model.TokenError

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
