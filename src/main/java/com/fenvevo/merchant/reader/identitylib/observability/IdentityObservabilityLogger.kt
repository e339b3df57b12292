/*
 * Contract for identity logging: exceptions, foreground access-token checks, per-step login
 * outcomes, failed authentication and the overall login result.
 */
package com.fenvevo.merchant.reader.identitylib.observability

interface IdentityObservabilityLogger {
    fun logException(name: String, throwable: Throwable)

    fun logAccessTokenCheck(isSuccessful: Boolean)

    fun logLoginMobileSteps(
        isAutoLogin: Boolean,
        step: String,
        country: String?,
        isSuccess: Boolean,
        isNewAuthLogin: Boolean,
        error: Throwable? = null,
    )

    fun logFailedAuth(
        errorDomain: Throwable? = null
    )

    fun logLoginResult(isSuccessful: Boolean)
}
