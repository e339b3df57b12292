package com.fenvevo.identity.auth.api.sso.model.response.error

import androidx.annotation.Keep

/**
 * Represents the sealed class hierarchy for Auth errors.
 * @see TokenError
 * @see TokenExchangeError
 * @see LoginFlowError
 */
@Keep
public sealed class AuthError : RuntimeException()
