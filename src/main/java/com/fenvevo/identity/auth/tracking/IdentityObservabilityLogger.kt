/*
 * Contract for recording one mobile-login step with its outcome, country and optional error.
 */
package com.fenvevo.identity.auth.tracking

interface IdentityObservabilityLogger {
    fun logLoginMobileSteps(
        isAutoLogin: Boolean,
        step: String,
        country: String?,
        isSuccess: Boolean,
        isNewAuthLogin: Boolean,
        error: Throwable? = null,
    )
}
