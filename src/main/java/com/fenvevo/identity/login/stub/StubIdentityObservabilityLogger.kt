/*
 * Implements IdentityObservabilityLogger with every method empty. Token checks, exceptions, failed
 * auth, login steps and logouts are accepted and dropped, with no logging and no side effects.
 */
package com.fenvevo.identity.login.stub

import com.fenvevo.identity.login.observability.IdentityObservabilityLogger
import javax.inject.Inject

class StubIdentityObservabilityLogger @Inject constructor() : IdentityObservabilityLogger {
    override fun logAccessTokenCheck(isSuccessful: Boolean) {
        // no-op
    }

    /**
     * The throwable is neither recorded nor rethrown, so callers must handle the error themselves.
     */
    override fun logException(name: String, throwable: Throwable) {
        // no-op
    }

    override fun logFailedAuth(errorDomain: Throwable?) {
        // no-op
    }

    override fun logInvalidTokenCallback() {
        // no-op
    }

    override fun logLoginMobileSteps(
        isAutoLogin: Boolean,
        step: String,
        country: String?,
        isSuccess: Boolean,
        isNewAuthLogin: Boolean,
        error: Throwable?
    ) {
        // no-op
    }

    override fun logLogout() {
        // no-op
    }

    override fun logOpenLoginForInvalidToken() {
        // no-op
    }
}
