/*
 * Implements IdentityObservabilityLogger with every method left empty, so access-token checks,
 * exceptions, failed auth, login steps and login results are accepted and dropped without being
 * recorded.
 */
package com.fenvevo.merchant.reader.identitylib.stub

import com.fenvevo.merchant.reader.identitylib.observability.IdentityObservabilityLogger
import javax.inject.Inject

class StubIdentityObservabilityLogger @Inject constructor() : IdentityObservabilityLogger {
    override fun logAccessTokenCheck(isSuccessful: Boolean) = Unit
    override fun logException(name: String, throwable: Throwable) = Unit
    override fun logFailedAuth(errorDomain: Throwable?) = Unit
    /**
     * None of the six arguments are read, so a null country or error is accepted like any other
     * value.
     */
    override fun logLoginMobileSteps(
        isAutoLogin: Boolean,
        step: String,
        country: String?,
        isSuccess: Boolean,
        isNewAuthLogin: Boolean,
        error: Throwable?
    ) = Unit

    override fun logLoginResult(isSuccessful: Boolean) = Unit
}
