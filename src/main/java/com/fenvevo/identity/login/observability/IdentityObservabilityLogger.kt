package com.fenvevo.identity.login.observability

/**
 * One logger covers login steps, token checks, logout and exceptions.
 */
interface IdentityObservabilityLogger {

    fun logAccessTokenCheck(isSuccessful: Boolean)
    fun logException(name: String, throwable: Throwable)
    /**
     * Generic auth failure with error details (calls [logLoginMobileSteps] with step
     * [LoginFlowLogKeys.AUTH_LOGIN_STEP] and success false).
     */
    fun logFailedAuth(errorDomain: Throwable? = null)
    fun logInvalidTokenCallback()
    /**
     * When country is null, the implementation falls back to the device locale's country.
     */
    fun logLoginMobileSteps(
        isAutoLogin: Boolean,
        step: String,
        country: String?,
        isSuccess: Boolean,
        isNewAuthLogin: Boolean,
        error: Throwable? = null,
    )
    fun logLogout()
    fun logOpenLoginForInvalidToken()
}
