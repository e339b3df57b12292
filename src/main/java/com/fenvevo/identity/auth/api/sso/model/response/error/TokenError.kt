package com.fenvevo.identity.auth.api.sso.model.response.error

import androidx.annotation.Keep

/**
 * Represents errors related to requesting a token.
 */
@Keep
public sealed class TokenError : AuthError() {

    /**
     * Singletons deriving from RuntimeException, so one shared instance is thrown each time.
     */
    public data object GenericError : TokenError()

    public data object NetworkError : TokenError()

    public data object UnrecoverableError : TokenError()
}
