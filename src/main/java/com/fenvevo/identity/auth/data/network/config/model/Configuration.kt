/*
 * Auth settings: accessToken is deprecated in favour of tokenProvider.getToken(), tokenProvider
 * defaults to null, and merchantCode may be null.
 */
package com.fenvevo.identity.auth.data.network.config.model

import com.fenvevo.identity.auth.token.TokenProvider

data class Configuration(
    @Deprecated(
        message = "Use token from new auth login instead",
        replaceWith = ReplaceWith("tokenProvider.getToken()")
    )
    val accessToken: String,
    val environmentUrl: String,
    val merchantCode: String?,
    val tokenProvider: TokenProvider? = null
)
