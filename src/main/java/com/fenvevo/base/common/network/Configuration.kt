/*
 * Connection settings: environment URL, optional merchant code and an access token whose
 * deprecation points callers to tokenProvider.getToken().
 */
package com.fenvevo.base.common.network

import kotlin.ReplaceWith

data class Configuration(
        @Deprecated(
                message = "Use token from new auth login instead",
                replaceWith = ReplaceWith("tokenProvider.getToken()")
        )
        val accessToken: String,
        val environmentUrl: String,
        val merchantCode: String?
)
