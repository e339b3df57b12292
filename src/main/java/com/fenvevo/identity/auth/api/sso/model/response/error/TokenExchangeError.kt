package com.fenvevo.identity.auth.api.sso.model.response.error

import androidx.annotation.Keep

/**
 * Represents errors related to the token exchange.
 */
@Keep
public sealed class TokenExchangeError : AuthError()
