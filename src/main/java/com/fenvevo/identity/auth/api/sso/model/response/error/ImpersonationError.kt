package com.fenvevo.identity.auth.api.sso.model.response.error

import androidx.annotation.Keep

/**
 * Represents errors related to impersonation when requesting a token.
 */
@Keep
public sealed class ImpersonationError : AuthError() {

    /**
     * Extends TokenError, not ImpersonationError, so it is matched by TokenError checks and
     * ImpersonationError has no subtypes.
     */
    public data object ImpersonationRequiredError : TokenError()
}
