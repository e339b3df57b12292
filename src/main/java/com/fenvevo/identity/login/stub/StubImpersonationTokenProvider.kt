/*
 * Implements ImpersonationTokenProvider so that impersonation is never active. startImpersonation
 * and endImpersonation do nothing, and impersonationActive is always false.
 */
package com.fenvevo.identity.login.stub

import com.fenvevo.identity.auth.api.token.provider.ImpersonationTokenProvider
import com.fenvevo.identity.auth.api.token.provider.TokenProvider
import javax.inject.Inject

class StubImpersonationTokenProvider @Inject constructor() : ImpersonationTokenProvider {
    override val impersonationActive: Boolean
        get() = false

    override var useMainSession: Boolean = false

    /**
     * The callback is never invoked, so a caller waiting on it gets neither a token nor an error.
     */
    override fun getToken(callback: TokenProvider.TokenCallback) {}

    override suspend fun startImpersonation(subjectTokenType: String, subjectToken: String) {}

    override fun endImpersonation() {}
}
