/*
 * Turns login and signup UI callbacks into observability records. Most methods build a map of
 * string or boolean parameters and wrap it in a LogEvent. They then build a LogMetric with the
 * same name and parameters, and send the event and then the metric through the
 * ObservabilityProvider's loggers. The event name is usually "login_flow" or "signup_flow", chosen
 * by isSignup. Methods that mark the start or end of authentication also drive LoginTracer, which
 * holds the open spans, so its start calls must come before the matching finish calls.
 * logStartedFlow and logLoginClicked reuse the other log methods instead of building records
 * themselves.
 */
package com.fenvevo.identity.login.observability

import com.fenvevo.observabilitylib.ObservabilityProvider
import com.fenvevo.observabilitylib.core.LogParameterValue
import com.fenvevo.observabilitylib.core.LogParameterValue.BooleanLiteral
import com.fenvevo.observabilitylib.core.LogParameterValue.StringLiteral
import com.fenvevo.observabilitylib.tracking.event.LogEvent
import com.fenvevo.observabilitylib.tracking.event.LogLevel
import com.fenvevo.observabilitylib.tracking.metric.LogMetric

import javax.inject.Inject
import javax.inject.Singleton

/**
 * Holds no state of its own; the only state carried between calls is the spans kept open inside
 * the injected LoginTracer.
 */
@Singleton
internal class LoginFlowObservabilityTracker @Inject constructor(
    private val observabilityProvider: ObservabilityProvider,
    private val loginTracer: LoginTracer,
) : LoginFlowTracker {
    /**
     * Closes the CUBE step span opened by appAuthLoginStarted, with ERROR when isError is true and
     * SUCCESS otherwise; with LoginTracerImpl nothing happens if no CUBE step is open.
     */
    override fun appAuthLoginFinished(isError: Boolean) {
        val result =
            if (isError) {
                AuthResult.ERROR
            } else {
                AuthResult.SUCCESS
            }
        loginTracer.authenticationStepFinished(AuthStep.CUBE, result)
    }

    /**
     * Opens a CUBE step span under whatever root auth span is current; with LoginTracerImpl,
     * starting it again before it finishes overwrites the tracked CUBE span.
     */
    override fun appAuthLoginStarted() {
        loginTracer.authenticationStepStarted(AuthStep.CUBE)
    }

    /**
     * Starts a root span for auto login with no log event; with LoginTracerImpl it becomes the
     * parent of step spans started afterwards.
     */
    override fun autoLoginStarted() {
        loginTracer.authenticationStarted(AuthType.AUTO_LOGIN)
    }

    /**
     * Example: isSignup=true and isSSOEnabled=false send event and metric "signup_flow" with
     * action "signup_clicked" and auth_type "in_app".
     */
    override fun logButtonClicked(isSignup: Boolean, isSSOEnabled: Boolean) {
        val eventName =
            if (isSignup) {
                "signup_flow"
            } else {
                "login_flow"
            }
        val action =
            if (isSignup) {
                "signup_clicked"
            } else {
                "login_clicked"
            }
        val authType =
            if (isSSOEnabled) {
                "sso"
            } else {
                "in_app"
            }

        // The same parameters object is passed to both the event and the metric, so both carry
        // identical keys and values.
        val parameters = mutableMapOf<String, LogParameterValue>(
            "action" to StringLiteral(action),
            "auth_type" to StringLiteral(authType),
        )

        val event = LogEvent(
            eventName = eventName,
            parameters = parameters,
            logLevel = LogLevel.INFO,
        )
        val metric = LogMetric(eventName, parameters)

        // The event is sent before the metric; no tracer call is made for a click.
        observabilityProvider.eventLogger.logEventSupport(event = event)
        observabilityProvider.metricLogger.logMetricSupport(metric = metric)
    }

    /**
     * The view is always "complete_profile"; isSignup only picks the event name, and isSSOEnabled
     * picks auth_type.
     */
    override fun logCompleteProfilePresentation(isSignup: Boolean, isSSOEnabled: Boolean) {
        val parameters = mutableMapOf<String, LogParameterValue>(
            "action" to StringLiteral("present"),
            "view" to StringLiteral("complete_profile"),
            "auth_type" to if (isSSOEnabled) StringLiteral("sso") else StringLiteral("in_app"),
        )
        val eventName =
            if (isSignup) {
                "signup_flow"
            } else {
                "login_flow"
            }

        val event = LogEvent(
            eventName = eventName,
            parameters = parameters,
            logLevel = LogLevel.INFO,
        )
        val metric = LogMetric(eventName, parameters)

        observabilityProvider.eventLogger.logEventSupport(event = event)
        observabilityProvider.metricLogger.logMetricSupport(metric = metric)
    }

    /**
     * The tracer is told first, so the root span and the matching step span are closed before the
     * records go out; a null error means success in both the trace and the log.
     */
    override fun logFlowResult(
        isSignup: Boolean,
        isSSOEnabled: Boolean,
        error: Throwable?,
        isAutoLogin: Boolean,
        errorDescription: String?,
    ) {
        loginTracer.authenticationFlowFinished(isSignup, isSSOEnabled, error, isAutoLogin)

        val eventName =
            if (isSignup) {
                "signup_flow"
            } else {
                "login_flow"
            }
        val authType =
            if (isSSOEnabled) {
                "sso"
            } else {
                "in_app"
            }

        // Example: IllegalStateException("timeout") gives "IllegalStateException: timeout"; the
        // same exception with a null message gives just "IllegalStateException".
        val errorDetails =
            if (error == null) {
                null
            } else {
                val name = error.javaClass.simpleName
                if (error.message != null) {
                    name + ": " + error.message
                } else {
                    name
                }
            }

        // The error keys are added only when their values are non-null, so a successful flow
        // carries just action and auth_type. An errorDescription is still logged when error is
        // null.
        val parameters =
            mutableMapOf<String, LogParameterValue>(
                "action" to StringLiteral("auth_finished"),
                "auth_type" to StringLiteral(authType),
            ).apply {
                if (errorDetails != null) {
                    put("error", StringLiteral(errorDetails))
                }
                if (errorDescription != null) {
                    put("error_description", StringLiteral(errorDescription))
                }
            }

        // The level depends only on error, so an errorDescription without a Throwable still logs
        // at INFO.
        val logLevel =
            if (error == null) {
                LogLevel.INFO
            } else {
                LogLevel.ERROR
            }

        val event = LogEvent(
            eventName = eventName,
            parameters = parameters,
            logLevel = logLevel,
        )
        val metric = LogMetric(eventName, parameters)

        observabilityProvider.eventLogger.logEventSupport(event = event)
        observabilityProvider.metricLogger.logMetricSupport(metric = metric)
    }

    /**
     * Always reports an in-app login button: event "login_flow", action "login_clicked", auth_type
     * "in_app".
     */
    override fun logLoginClicked() {
        logButtonClicked(isSignup = false, isSSOEnabled = false)
    }

    /**
     * Sends an event only, with no metric and no tracer call; the action key is present only when
     * afterAction is non-null.
     */
    override fun logLoginStartedFromScreen(screenName: String, afterAction: String?) {
        val parameters = mutableMapOf<String, LogParameterValue>(
            "screen" to StringLiteral(screenName),
        ).also {
            if (afterAction != null) {
                it["action"] = StringLiteral(afterAction)
            }
        }
        observabilityProvider.eventLogger.logEventSupport(
            event = LogEvent(
                eventName = "login_flow",
                parameters = parameters,
                logLevel = LogLevel.INFO,
            ),
        )
    }

    /**
     * auto_login is added only for the login flow, so signup presentations never carry it,
     * whatever isAutoLogin is.
     */
    override fun logMainScreenPresentation(isSignup: Boolean, isSSOEnabled: Boolean, isAutoLogin: Boolean) {
        val parameters = mutableMapOf<String, LogParameterValue>(
            "action" to StringLiteral("present"),
            "view" to StringLiteral("main"),
            "auth_type" to if (isSSOEnabled) StringLiteral("sso") else StringLiteral("in_app"),
        ).also {
            if (!isSignup) {
                it["auto_login"] = BooleanLiteral(isAutoLogin)
            }
        }

        val eventName =
            if (isSignup) {
                "signup_flow"
            } else {
                "login_flow"
            }

        val event = LogEvent(
            eventName = eventName,
            parameters = parameters,
            logLevel = LogLevel.INFO,
        )
        val metric = LogMetric(eventName, parameters)

        observabilityProvider.eventLogger.logEventSupport(event = event)
        observabilityProvider.metricLogger.logMetricSupport(metric = metric)
    }

    /**
     * Example: isSignup=false and isSSOEnabled=true send "login_flow" with action "present", view
     * "login" and auth_type "sso".
     */
    override fun logPresentedFlow(isSignup: Boolean, isSSOEnabled: Boolean) {
        val eventName =
            if (isSignup) {
                "signup_flow"
            } else {
                "login_flow"
            }
        val view =
            if (isSignup) {
                "signup"
            } else {
                "login"
            }
        val authType =
            if (isSSOEnabled) {
                "sso"
            } else {
                "in_app"
            }

        val parameters = mutableMapOf<String, LogParameterValue>(
            "action" to StringLiteral("present"),
            "view" to StringLiteral(view),
            "auth_type" to StringLiteral(authType),
        )

        val event = LogEvent(
            eventName = eventName,
            parameters = parameters,
            logLevel = LogLevel.INFO,
        )
        val metric = LogMetric(eventName, parameters)

        observabilityProvider.eventLogger.logEventSupport(event = event)
        observabilityProvider.metricLogger.logMetricSupport(metric = metric)
    }

    /**
     * The flag is sent under "is_refactored_login" with the name "login_refactor" for both event
     * and metric, apart from the login_flow and signup_flow names.
     */
    override fun logRefactoredLogin(isSSOLoginActivity: Boolean) {
        val parameters = mutableMapOf<String, LogParameterValue>(
            "is_refactored_login" to BooleanLiteral(isSSOLoginActivity),
        )
        val event = LogEvent(
            eventName = "login_refactor",
            parameters = parameters,
            logLevel = LogLevel.INFO,
        )
        val metric = LogMetric("login_refactor", parameters)

        observabilityProvider.eventLogger.logEventSupport(event = event)
        observabilityProvider.metricLogger.logMetricSupport(metric = metric)
    }

    override fun logSSOLoginFlowCancel() {
        // Ends the trace as CANCELLED before logging; with LoginTracerImpl this closes every open
        // step span as well as the root span.
        loginTracer.authenticationFinished(AuthResult.CANCELLED)
        val parameters = mutableMapOf<String, LogParameterValue>(
            "action" to StringLiteral("auth_canceled"),
        )

        val event = LogEvent(
            eventName = "login_flow",
            parameters = parameters,
            logLevel = LogLevel.INFO,
        )
        val metric = LogMetric("login_flow", parameters)

        observabilityProvider.eventLogger.logEventSupport(event = event)
        observabilityProvider.metricLogger.logMetricSupport(metric = metric)
    }

    override fun logSSOSignupFlowCancel(errorCode: Int, errorDescription: String?) {
        loginTracer.authenticationFinished(AuthResult.CANCELLED)
        // errorCode is sent as a string, and a null errorDescription becomes an empty string, so
        // all three keys are always present.
        val parameters = mutableMapOf<String, LogParameterValue>(
            "action" to StringLiteral("auth_canceled"),
            "error_code" to StringLiteral(errorCode.toString()),
            "error_description" to StringLiteral(errorDescription.orEmpty()),
        )

        val event = LogEvent(
            eventName = "signup_flow",
            parameters = parameters,
            logLevel = LogLevel.INFO,
        )
        val metric = LogMetric("signup_flow", parameters)

        observabilityProvider.eventLogger.logEventSupport(event = event)
        observabilityProvider.metricLogger.logMetricSupport(metric = metric)
    }

    override fun logSignUpProcess(action: String) {
        // The caller's action text is logged verbatim, and auth_type is always "sso".
        val parameters = mutableMapOf<String, LogParameterValue>(
            "action" to StringLiteral(action),
            "auth_type" to StringLiteral("sso"),
        )

        val eventName = "signup_flow"

        val event = LogEvent(
            eventName = eventName,
            parameters = parameters,
            logLevel = LogLevel.INFO,
        )
        val metric = LogMetric(eventName, parameters)

        observabilityProvider.eventLogger.logEventSupport(event = event)
        observabilityProvider.metricLogger.logMetricSupport(metric = metric)
    }

    override fun logStartedFlow(isSignup: Boolean, isSSOEnabled: Boolean) {
        // Order matters: the root span, and for login a step span, are opened first. The click is
        // logged only for signup or SSO, then the presentation. Example: isSignup=false and
        // isSSOEnabled=false open the login root and a CUBE step, log no click, and send a
        // "login_flow" present event with view "login".
        loginTracer.authenticationFlowStarted(isSignup, isSSOEnabled)
        if (isSignup || isSSOEnabled) {
            logButtonClicked(isSignup, isSSOEnabled)
        }
        logPresentedFlow(isSignup, isSSOEnabled)
    }
}
