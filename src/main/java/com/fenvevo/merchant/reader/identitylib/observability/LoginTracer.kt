/*
 * Opens and closes trace spans for an authentication: one root span per authentication and child
 * spans per step, each ended with an AuthResult; the flow methods drive both levels together.
 */
package com.fenvevo.merchant.reader.identitylib.observability

interface LoginTracer {
    fun authenticationStarted(authType: AuthType)

    fun authenticationFinished(authResult: AuthResult)

    fun authenticationStepStarted(authStep: AuthStep)

    fun authenticationStepFinished(authStep: AuthStep, authResult: AuthResult)

    fun authenticationFlowStarted(isSignup: Boolean, isSSOEnabled: Boolean)

    fun authenticationFlowFinished(
        isSignup: Boolean,
        isSSOEnabled: Boolean,
        error: Throwable?,
        isAutoLogin: Boolean,
    )
}
