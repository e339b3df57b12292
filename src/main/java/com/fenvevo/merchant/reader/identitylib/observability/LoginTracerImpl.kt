/*
 * Keeps one root authentication span and a map of open step spans, creating each through the
 * observability tracer, starting it and activating it on the network tracing controller. Step
 * spans take the current root span as their parent, so the root span is opened first. Every span
 * is ended through endWithResult, which adds a status_code parameter, ends the span and
 * deactivates it.
 */
package com.fenvevo.merchant.reader.identitylib.observability

import com.fenvevo.base.analytics.observability.exporters.otel.span.NetworkTracingSpanController
import com.fenvevo.observabilitylib.ObservabilityProvider
import com.fenvevo.observabilitylib.core.LogParameterValue
import com.fenvevo.observabilitylib.tracking.trace.Span

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
internal class LoginTracerImpl @Inject constructor(
    private val observabilityProvider: ObservabilityProvider,
    private val networkTracingSpanController: NetworkTracingSpanController,
) : LoginTracer {
    private var authSpan: Span? = null
    /**
     * Holds one open span per AuthStep; starting a step again replaces its entry, so only the
     * newest span for that step is ended later.
     */
    private var authStepSpans: MutableMap<AuthStep, Span> = mutableMapOf()

    override fun authenticationStarted(authType: AuthType) {
        val span =
            observabilityProvider.tracer.createSpan(spanName = "auth.${authType.typeName}").also {
                it.start()
                networkTracingSpanController.activate(it)
            }
        authSpan = span
    }

    override fun authenticationStepStarted(authStep: AuthStep) {
        val span =
            observabilityProvider.tracer.createSpan(spanName = authStep.stepName, parentSpan = authSpan).also {
                it.start()
                networkTracingSpanController.activate(it)
            }
        authStepSpans[authStep] = span
    }

    override fun authenticationStepFinished(
        authStep: AuthStep,
        authResult: AuthResult,
    ) {
        authStepSpans[authStep]?.let { span ->
            span.endWithResult(authResult)
            authStepSpans.remove(authStep)
        }
    }

    /**
     * On CANCELLED every still-open step span is ended with the same result and removed through
     * the iterator, so the map is not modified outside the iteration; for SUCCESS or ERROR the
     * step map is left as it is.
     */
    override fun authenticationFinished(authResult: AuthResult) {
        if (authResult == AuthResult.CANCELLED) {
            val iterator = authStepSpans.entries.iterator()
            while (iterator.hasNext()) {
                iterator.next().value.endWithResult(authResult)
                iterator.remove()
            }
        }
        authSpan?.endWithResult(authResult)
        authSpan = null
    }

    override fun authenticationFlowStarted(isSignup: Boolean, isSSOEnabled: Boolean) {
        authenticationStarted(if (isSignup) AuthType.SIGN_UP else AuthType.LOGIN)
        if (!isSignup) {
            authenticationStepStarted(if (isSSOEnabled) AuthStep.SSO else AuthStep.CUBE)
        }
    }

    override fun authenticationFlowFinished(
        isSignup: Boolean,
        isSSOEnabled: Boolean,
        error: Throwable?,
        isAutoLogin: Boolean,
    ) {
        val result = if (error == null) AuthResult.SUCCESS else AuthResult.ERROR
        if (!isSignup) {
            // Example: a login with SSO enabled and isAutoLogin true ends the CUBE step, not SSO;
            // with isAutoLogin false it ends the SSO step opened by authenticationFlowStarted.
            // Signup opens no step, so only the root span is ended.
            authenticationStepFinished(if (isSSOEnabled && !isAutoLogin) AuthStep.SSO else AuthStep.CUBE, result)
        }
        authenticationFinished(result)
    }

    private fun Span.endWithResult(authResult: AuthResult) {
        parameters = parameters.plus(
            "status_code" to LogParameterValue.IntLiteral(
                authResult.statusCode,
            ),
        )
        end().also { networkTracingSpanController.deactivate(this) }
    }
}
