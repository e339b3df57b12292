/*
 * Implements LoginTracer with empty bodies, so flow-level and step-level authentication start and
 * finish events are all dropped. Because nothing is tracked, a step that finishes without a
 * matching start, or a flow finished twice, causes no error.
 */
package com.fenvevo.merchant.reader.identitylib.stub

import com.fenvevo.merchant.reader.identitylib.observability.AuthResult
import com.fenvevo.merchant.reader.identitylib.observability.AuthStep
import com.fenvevo.merchant.reader.identitylib.observability.AuthType
import com.fenvevo.merchant.reader.identitylib.observability.LoginTracer
import javax.inject.Inject

class StubLoginTracer @Inject constructor() : LoginTracer {
    override fun authenticationFlowStarted(isSignup: Boolean, isSSOEnabled: Boolean) {}

    override fun authenticationStarted(authType: AuthType) {}

    /**
     * The step and result pair is ignored, so no duration or outcome is ever computed.
     */
    override fun authenticationStepFinished(authStep: AuthStep, authResult: AuthResult) {}

    override fun authenticationFlowFinished(
        isSignup: Boolean,
        isSSOEnabled: Boolean,
        error: Throwable?,
        isAutoLogin: Boolean
    ) {}

    override fun authenticationFinished(authResult: AuthResult) {}

    override fun authenticationStepStarted(authStep: AuthStep) {}
}
