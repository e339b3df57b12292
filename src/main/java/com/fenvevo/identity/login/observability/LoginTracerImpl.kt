/*
 * Keeps one root authentication span and a map of open step spans, creating them through the
 * provider's tracer and handing each span's third-party spans to NetworkTracingSpanController.
 * Start calls create and store spans. Finish calls record a status_code from the AuthResult, end
 * the third-party spans and drop the spans from the fields. Step spans take the current root span
 * as parent, so a root must be started before its steps for them to nest under it.
 */
package com.fenvevo.identity.login.observability

import com.fenvevo.base.analytics.observability.exporters.otel.span.NetworkTracingSpanController
import com.fenvevo.observabilitylib.ObservabilityProvider
import com.fenvevo.observabilitylib.core.LogParameterValue.IntLiteral
import com.fenvevo.observabilitylib.tracking.trace.Span
import com.fenvevo.observabilitylib.tracking.trace.SpanImpl

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
internal class LoginTracerImpl @Inject constructor(
    private val observabilityProvider: ObservabilityProvider,
    private var networkTracingSpanController: NetworkTracingSpanController,
) : LoginTracer {

    /**
     * Root span of the current attempt; null before any start and again after
     * authenticationFinished.
     */
    private var authSpan: Span? = null
    /**
     * Holds at most one open span per AuthStep; starting a step that is already open overwrites
     * its entry.
     */
    private var authStepSpans = mutableMapOf<AuthStep, Span>()

    /**
     * Requires a SpanImpl; any other Span type fails the cast with ClassCastException. The status
     * is added to the span's parameters and set as a Long attribute on each third-party span
     * before those are ended.
     */
    private fun endWithResult(span: Span, authResult: AuthResult) {
        val spanImpl = span as SpanImpl
        spanImpl.parameters = spanImpl.parameters + mapOf(
            "status_code" to IntLiteral(authResult.statusCode),
        )
        // Mirror the final status on the underlying spans, then close them
        spanImpl.thirdPartySpans.forEach { it.setAttribute("status_code", authResult.statusCode.toLong()) }
        spanImpl.thirdPartySpans.forEach { it.end() }
    }

    override fun authenticationFinished(authResult: AuthResult) {
        // Only a cancel sweeps the open step spans; after SUCCESS or ERROR they stay in the map,
        // which is why authenticationFlowFinished closes its step first.
        if (authResult == AuthResult.CANCELLED) {
            // Removing through the iterator avoids a ConcurrentModificationException while walking
            // the map.
            val iterator = authStepSpans.entries.iterator()
            while (iterator.hasNext()) {
                endWithResult(iterator.next().value, authResult)
                iterator.remove()
            }
        }
        authSpan?.let { endWithResult(it, authResult) }
        authSpan = null
    }

    override fun authenticationFlowFinished(
        isSignup: Boolean,
        isSSOEnabled: Boolean,
        error: Throwable?,
        isAutoLogin: Boolean,
    ) {
        val authResult = if (error == null) {
            AuthResult.SUCCESS
        } else {
            AuthResult.ERROR
        }
        if (!isSignup) {
            // Example: login with SSO enabled and isAutoLogin false closes the SSO step; with
            // isAutoLogin true or SSO off it closes CUBE. Signup closes no step.
            val authStep = if (isSSOEnabled && !isAutoLogin) {
                AuthStep.SSO
            } else {
                AuthStep.CUBE
            }
            authenticationStepFinished(authStep, authResult)
        }
        authenticationFinished(authResult)
    }

    override fun authenticationFlowStarted(isSignup: Boolean, isSSOEnabled: Boolean) {
        val authType = if (isSignup) AuthType.SIGN_UP else AuthType.LOGIN
        authenticationStarted(authType)
        if (!isSignup) {
            val authStep = if (isSSOEnabled) AuthStep.SSO else AuthStep.CUBE
            authenticationStepStarted(authStep)
        }
    }

    override fun authenticationStarted(authType: AuthType) {
        // Created with no parent, so each attempt starts a new root trace.
        val span = observabilityProvider.tracer.createSpan(
            name = "auth.${authType.typeName}",
            parentSpan = null,
        )
        networkTracingSpanController.addSpan((span as SpanImpl).thirdPartySpans)
        authSpan = span
    }

    override fun authenticationStepFinished(authStep: AuthStep, authResult: AuthResult) {
        // Does nothing when the step is not open, so finishing a step twice ends it only once.
        authStepSpans[authStep]?.let {
            endWithResult(it, authResult)
            authStepSpans.remove(authStep)
        }
    }

    override fun authenticationStepStarted(authStep: AuthStep) {
        val authSpanStep = authStep.stepName
        // Parent is whatever authSpan holds; if no root is open the step span is created with a
        // null parent.
        val authStepSpan = observabilityProvider.tracer.createSpan(
            name = authSpanStep,
            parentSpan = authSpan,
        )
        networkTracingSpanController.addSpan((authStepSpan as SpanImpl).thirdPartySpans)
        authStepSpans[authStep] = authStepSpan
    }
}
