/*
 * Implements LoginTracer with every method empty, so step, flow and authentication start and
 * finish events are dropped. Nothing is recorded, so a started call needs no matching finished
 * call, and unbalanced or repeated calls have no effect.
 */
package com.fenvevo.identity.login.stub

import com.fenvevo.identity.login.observability.AuthResult
import com.fenvevo.identity.login.observability.AuthStep
import com.fenvevo.identity.login.observability.AuthType
import com.fenvevo.identity.login.observability.LoginTracer
import javax.inject.Inject

class StubLoginTracer @Inject constructor() : LoginTracer {
    override fun authenticationStepStarted(authStep: AuthStep) {
        // no-op
    }

    override fun authenticationStepFinished(
        authStep: AuthStep,
        authResult: AuthResult,
    ) {
        // no-op
    }

    override fun authenticationFlowStarted(
        isSignup: Boolean,
        isSSOEnabled: Boolean,
    ) {
        // no-op
    }

    /**
     * The error is ignored, so failed and successful flows look the same through this tracer.
     */
    override fun authenticationFlowFinished(
        isSignup: Boolean,
        isSSOEnabled: Boolean,
        error: Throwable?,
        isAutoLogin: Boolean,
    ) {
        // no-op
    }

    override fun authenticationStarted(authType: AuthType) {
        // no-op
    }

    override fun authenticationFinished(authResult: AuthResult) {
        // no-op
    }
}
