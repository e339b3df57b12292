/*
 * Declares the span lifecycle for authentication: one root span per attempt and child spans per
 * AuthStep, each ended with an AuthResult by the finish calls.
 */
package com.fenvevo.identity.login.observability

internal interface LoginTracer {

    fun authenticationFinished(authResult: AuthResult)

    fun authenticationFlowFinished(
        isSignup: Boolean,
        isSSOEnabled: Boolean,
        error: Throwable?,
        isAutoLogin: Boolean,
    )

    fun authenticationFlowStarted(
        isSignup: Boolean,
        isSSOEnabled: Boolean,
    )

    fun authenticationStarted(authType: AuthType)

    fun authenticationStepFinished(authStep: AuthStep, authResult: AuthResult)

    fun authenticationStepStarted(authStep: AuthStep)
}
