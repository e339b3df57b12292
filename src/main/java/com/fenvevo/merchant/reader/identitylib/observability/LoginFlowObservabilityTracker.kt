/*
 * Turns login, signup and migration milestones into paired observability records. Each logging
 * method builds a parameter map from LoginFlowLogKeys constants, wraps it in an INFO-level
 * LogEvent and a LogMetric with the same name, and sends the event to the event logger and the
 * metric to the metric logger. Methods that mark the start or end of an authentication, or of one
 * of its steps, also call LoginTracer, before any logging they do. The cancel and result methods
 * close the spans that the start methods opened, so a start call is expected before its matching
 * finish.
 */
package com.fenvevo.merchant.reader.identitylib.observability

import com.fenvevo.observabilitylib.ObservabilityProvider
import com.fenvevo.observabilitylib.core.LogParameterValue
import com.fenvevo.observabilitylib.tracking.event.LogEvent
import com.fenvevo.observabilitylib.tracking.event.LogLevel
import com.fenvevo.observabilitylib.tracking.metric.LogMetric

import javax.inject.Inject
import javax.inject.Singleton

/**
 * As a singleton in the injection graph, every caller shares this instance and the LoginTracer
 * injected into it.
 */
@Singleton
internal class LoginFlowObservabilityTracker @Inject constructor(
    private val observabilityProvider: ObservabilityProvider,
    private val loginTracer: LoginTracer,
) : LoginFlowTracker {
    /**
     * Always tags the signup flow with the sso auth type, whatever action the caller passes; the
     * action string is logged verbatim under the action key.
     */
    override fun logSignUpProcess(action: String) {
        val flowType = LoginFlowLogKeys.SIGNUP_FLOW
        val authType = LoginFlowLogKeys.AUTH_TYPE_SSO
        val params = hashMapOf(
            LoginFlowLogKeys.KEY_ACTION to LogParameterValue.StringLiteral(action),
            LoginFlowLogKeys.KEY_AUTH_TYPE to LogParameterValue.StringLiteral(authType),
        )

        val event = LogEvent(flowType, params, LogLevel.INFO)
        val metric = LogMetric(flowType, params)
        observabilityProvider.eventLogger.logEventSupport(event)
        observabilityProvider.metricLogger.logMetricSupport(metric)
    }

    /**
     * Ends the tracer with CANCELLED before logging, which also ends and drops every open step
     * span, then records an auth_canceled action on the login flow with no auth type.
     */
    override fun logSSOLoginFlowCancel() {
        loginTracer.authenticationFinished(AuthResult.CANCELLED)

        val flowType = LoginFlowLogKeys.LOGIN_FLOW
        val params = hashMapOf(
            LoginFlowLogKeys.KEY_ACTION to LogParameterValue.StringLiteral(LoginFlowLogKeys.ACTION_AUTH_CANCELED),
        )

        val event = LogEvent(flowType, params, LogLevel.INFO)
        val metric = LogMetric(flowType, params)
        observabilityProvider.eventLogger.logEventSupport(event)
        observabilityProvider.metricLogger.logMetricSupport(metric)
    }

    /**
     * Covers only the in-app login button: the SSO flag is fixed to false, so this always logs
     * login_clicked with auth type "in_app".
     */
    override fun logLoginClicked() = logButtonClicked(isSignup = false, isSSOEnabled = false)

    /**
     * Opens the root trace span first, then logs a click only for signup or SSO starts, then
     * always logs the presentation. Example: isSignup false and isSSOEnabled false log one event,
     * action "present" with view "login" and auth type "in_app"; isSignup true logs signup_clicked
     * and then the signup presentation.
     */
    override fun logStartedFlow(isSignup: Boolean, isSSOEnabled: Boolean) {
        loginTracer.authenticationFlowStarted(isSignup, isSSOEnabled)

        if (isSignup || isSSOEnabled) {
            logButtonClicked(isSignup, isSSOEnabled)
        }

        logPresentedFlow(isSignup, isSSOEnabled)
    }

    override fun logMainScreenPresentation(
        isSignup: Boolean,
        isSSOEnabled: Boolean,
        isAutoLogin: Boolean,
    ) {
        val authType =
            if (isSSOEnabled) LoginFlowLogKeys.AUTH_TYPE_SSO else LoginFlowLogKeys.AUTH_TYPE_IN_APP
        val view = LoginFlowLogKeys.VIEW_MAIN
        val flowName = if (isSignup) LoginFlowLogKeys.SIGNUP_FLOW else LoginFlowLogKeys.LOGIN_FLOW

        // The map is typed to LogParameterValue explicitly so the BooleanLiteral below can be
        // added; with inferred types it would accept only StringLiteral values.
        val params = hashMapOf<String, LogParameterValue>(
            LoginFlowLogKeys.KEY_ACTION to LogParameterValue.StringLiteral(LoginFlowLogKeys.ACTION_PRESENT),
            LoginFlowLogKeys.KEY_VIEW to LogParameterValue.StringLiteral(view),
            LoginFlowLogKeys.KEY_AUTH_TYPE to LogParameterValue.StringLiteral(authType),
        )

        // The auto_login flag is attached only to login-flow presentations, so isAutoLogin is
        // ignored when isSignup is true.
        if (!isSignup) {
            params[LoginFlowLogKeys.LOG_AUTO_LOGIN] =
                LogParameterValue.BooleanLiteral(value = isAutoLogin)
        }
        val event = LogEvent(flowName, params, LogLevel.INFO)
        val metric = LogMetric(flowName, params)
        observabilityProvider.eventLogger.logEventSupport(event)
        observabilityProvider.metricLogger.logMetricSupport(metric)
    }

    /**
     * Closes the trace as CANCELLED, then logs the cancellation with the error code as a decimal
     * string and a null description as an empty string; for example code 5 and null give "5" and
     * "".
     */
    override fun logSSOSignupFlowCancel(errorCode: Int, errorDescription: String?) {
        loginTracer.authenticationFinished(AuthResult.CANCELLED)

        val flowType = LoginFlowLogKeys.SIGNUP_FLOW
        val params = hashMapOf(
            LoginFlowLogKeys.KEY_ACTION to LogParameterValue.StringLiteral(LoginFlowLogKeys.ACTION_AUTH_CANCELED),
            LoginFlowLogKeys.ACTION_AUTH_ERROR_CODE to LogParameterValue.StringLiteral(
                errorCode.toString(),
            ),
            LoginFlowLogKeys.ACTION_AUTH_ERROR_DESCRIPTION to LogParameterValue.StringLiteral(
                errorDescription.orEmpty(),
            ),
        )

        val event = LogEvent(flowType, params, LogLevel.INFO)
        val metric = LogMetric(flowType, params)
        observabilityProvider.eventLogger.logEventSupport(event)
        observabilityProvider.metricLogger.logMetricSupport(metric)
    }

    override fun logFlowResult(
        isSignup: Boolean,
        isSSOEnabled: Boolean,
        error: Throwable?,
        isAutoLogin: Boolean,
    ) {
        // The tracer ends the matching step span and then the root span, with SUCCESS when error
        // is null and ERROR otherwise, before the log is written.
        loginTracer.authenticationFlowFinished(isSignup, isSSOEnabled, error, isAutoLogin)

        val flowType = if (isSignup) LoginFlowLogKeys.SIGNUP_FLOW else LoginFlowLogKeys.LOGIN_FLOW
        val authType =
            if (isSSOEnabled) LoginFlowLogKeys.AUTH_TYPE_SSO else LoginFlowLogKeys.AUTH_TYPE_IN_APP
        val params = hashMapOf<String, LogParameterValue>(
            LoginFlowLogKeys.KEY_ACTION to LogParameterValue.StringLiteral(LoginFlowLogKeys.ACTION_AUTH_FINISHED),
            LoginFlowLogKeys.KEY_AUTH_TYPE to LogParameterValue.StringLiteral(authType),
        )
        // A throwable with no message is logged as the text "null", because toString on a null
        // String? returns that word.
        error?.let {
            params[LoginFlowLogKeys.KEY_ERROR] = LogParameterValue.StringLiteral(it.message.toString())
        }

        val event = LogEvent(flowType, params, LogLevel.INFO)
        val metric = LogMetric(flowType, params)
        observabilityProvider.eventLogger.logEventSupport(event)
        observabilityProvider.metricLogger.logMetricSupport(metric)
    }

    /**
     * Migration logs share the "preauth_flow" name; this one marks the pre-auth page with action
     * present and view preauth, and makes no tracer call.
     */
    override fun logMigrationPreAuthPagePresented() {
        val view = LoginFlowLogKeys.VIEW_PRE_AUTH
        val params = hashMapOf(
            LoginFlowLogKeys.KEY_ACTION to LogParameterValue.StringLiteral(LoginFlowLogKeys.ACTION_PRESENT),
            LoginFlowLogKeys.KEY_VIEW to LogParameterValue.StringLiteral(view),
        )

        val event = LogEvent(LoginFlowLogKeys.MIGRATION_FLOW, params, LogLevel.INFO)
        val metric = LogMetric(LoginFlowLogKeys.MIGRATION_FLOW, params)
        observabilityProvider.eventLogger.logEventSupport(event)
        observabilityProvider.metricLogger.logMetricSupport(metric)
    }

    /**
     * Same shape as the pre-auth log, but with view main.
     */
    override fun logMigrationMainScreenPresented() {
        val view = LoginFlowLogKeys.VIEW_MAIN

        val params = hashMapOf(
            LoginFlowLogKeys.KEY_ACTION to LogParameterValue.StringLiteral(LoginFlowLogKeys.ACTION_PRESENT),
            LoginFlowLogKeys.KEY_VIEW to LogParameterValue.StringLiteral(view),
        )

        val event = LogEvent(LoginFlowLogKeys.MIGRATION_FLOW, params, LogLevel.INFO)
        val metric = LogMetric(LoginFlowLogKeys.MIGRATION_FLOW, params)
        observabilityProvider.eventLogger.logEventSupport(event)
        observabilityProvider.metricLogger.logMetricSupport(metric)
    }

    /**
     * Records only the start action, with no view or auth type.
     */
    override fun logMigrationStarted() {
        val params = hashMapOf(
            LoginFlowLogKeys.KEY_ACTION to LogParameterValue.StringLiteral(LoginFlowLogKeys.ACTION_START),
        )

        val event = LogEvent(LoginFlowLogKeys.MIGRATION_FLOW, params, LogLevel.INFO)
        val metric = LogMetric(LoginFlowLogKeys.MIGRATION_FLOW, params)
        observabilityProvider.eventLogger.logEventSupport(event)
        observabilityProvider.metricLogger.logMetricSupport(metric)
    }

    override fun logMigrationResult(
        isSucceeded: Boolean,
        failedStep: String?,
        errorReason: String?,
    ) {
        // Success carries only success=true; failure adds failed_step and error_reason, with nulls
        // written as empty strings. Example: isSucceeded false, failedStep "auth" and errorReason
        // null give success=false, failed_step "auth" and error_reason "".
        val params = if (isSucceeded) {
            hashMapOf<String, LogParameterValue>(
                LoginFlowLogKeys.LOG_SUCCESS to LogParameterValue.BooleanLiteral(true),
            )
        } else {
            hashMapOf<String, LogParameterValue>(
                LoginFlowLogKeys.LOG_SUCCESS to LogParameterValue.BooleanLiteral(false),
                LoginFlowLogKeys.LOG_FAILED_STEP to LogParameterValue.StringLiteral(
                    failedStep ?: "",
                ),
                LoginFlowLogKeys.LOG_ERROR_REASON to LogParameterValue.StringLiteral(
                    errorReason ?: "",
                ),
            )
        }

        // Both branches then get action present and view main, so this event carries the same
        // action and view as logMigrationMainScreenPresented and differs from it by the success
        // key.
        params[LoginFlowLogKeys.KEY_ACTION] =
            LogParameterValue.StringLiteral(LoginFlowLogKeys.ACTION_PRESENT)
        params[LoginFlowLogKeys.KEY_VIEW] =
            LogParameterValue.StringLiteral(LoginFlowLogKeys.VIEW_MAIN)

        val event = LogEvent(LoginFlowLogKeys.MIGRATION_FLOW, params, LogLevel.INFO)
        val metric = LogMetric(LoginFlowLogKeys.MIGRATION_FLOW, params)
        observabilityProvider.eventLogger.logEventSupport(event)
        observabilityProvider.metricLogger.logMetricSupport(metric)
    }

    /**
     * Opens a CUBE step span under whatever root span the tracer currently holds; nothing is sent
     * to the event or metric loggers.
     */
    override fun appAuthLoginStarted() = loginTracer.authenticationStepStarted(AuthStep.CUBE)

    /**
     * Ends the CUBE step span opened by appAuthLoginStarted with ERROR or SUCCESS; if no CUBE span
     * is open, the tracer does nothing.
     */
    override fun appAuthLoginFinished(isError: Boolean) {
        loginTracer.authenticationStepFinished(
            authStep = AuthStep.CUBE,
            authResult = if (isError) {
                AuthResult.ERROR
            } else {
                AuthResult.SUCCESS
            },
        )
    }

    /**
     * Logs the "login_refactor" event, whose is_refactored_login value is the isSSOLoginActivity
     * flag as passed.
     */
    override fun logRefactoredLogin(isSSOLoginActivity: Boolean) {
        val params = hashMapOf(
            LoginFlowLogKeys.KEY_IS_REFACTORED_LOGIN to LogParameterValue.BooleanLiteral(
                isSSOLoginActivity,
            ),
        )

        val event = LogEvent(LoginFlowLogKeys.LOGIN_REFACTOR, params, LogLevel.INFO)
        val metric = LogMetric(LoginFlowLogKeys.LOGIN_REFACTOR, params)
        observabilityProvider.eventLogger.logEventSupport(event)
        observabilityProvider.metricLogger.logMetricSupport(metric)
    }

    /**
     * Only opens a root span of type AUTO_LOGIN; no event or metric is sent, and the span stays
     * open until logFlowResult or a cancel call ends it.
     */
    override fun autoLoginStarted() {
        loginTracer.authenticationStarted(AuthType.AUTO_LOGIN)
    }

    /**
     * Logs the complete_profile view under the signup or login flow name, with the auth type
     * chosen from isSSOEnabled, and changes no trace span.
     */
    override fun logCompleteProfilePresentation(isSignup: Boolean, isSSOEnabled: Boolean) {
        val params = hashMapOf(
            LoginFlowLogKeys.KEY_ACTION to LogParameterValue.StringLiteral(LoginFlowLogKeys.ACTION_PRESENT),
            LoginFlowLogKeys.KEY_VIEW to LogParameterValue.StringLiteral(LoginFlowLogKeys.VIEW_COMPLETE_PROFILE),
            LoginFlowLogKeys.KEY_AUTH_TYPE to LogParameterValue.StringLiteral(if (isSSOEnabled) LoginFlowLogKeys.AUTH_TYPE_SSO else LoginFlowLogKeys.AUTH_TYPE_IN_APP),
        )
        val flowType = if (isSignup) LoginFlowLogKeys.SIGNUP_FLOW else LoginFlowLogKeys.LOGIN_FLOW
        val event = LogEvent(flowType, params, LogLevel.INFO)
        val metric = LogMetric(flowType, params)
        observabilityProvider.eventLogger.logEventSupport(event)
        observabilityProvider.metricLogger.logMetricSupport(metric)
    }

    /**
     * Chooses the flow name and the action from isSignup together, so a signup click is always
     * signup_clicked under signup_flow and a login click is login_clicked under login_flow; the
     * auth type follows isSSOEnabled.
     */
    override fun logButtonClicked(isSignup: Boolean, isSSOEnabled: Boolean) {
        val flowType = if (isSignup) LoginFlowLogKeys.SIGNUP_FLOW else LoginFlowLogKeys.LOGIN_FLOW
        val action = if (isSignup) {
            LoginFlowLogKeys.ACTION_SIGNUP_CLICKED
        } else {
            LoginFlowLogKeys.ACTION_LOGIN_CLICKED
        }

        val authType =
            if (isSSOEnabled) LoginFlowLogKeys.AUTH_TYPE_SSO else LoginFlowLogKeys.AUTH_TYPE_IN_APP

        val params = hashMapOf(
            LoginFlowLogKeys.KEY_ACTION to LogParameterValue.StringLiteral(action),
            LoginFlowLogKeys.KEY_AUTH_TYPE to LogParameterValue.StringLiteral(authType),
        )

        val event = LogEvent(flowType, params, LogLevel.INFO)
        val metric = LogMetric(flowType, params)
        observabilityProvider.eventLogger.logEventSupport(event)
        observabilityProvider.metricLogger.logMetricSupport(metric)
    }

    /**
     * Logs the first screen of the flow: view "signup" under signup_flow or view "login" under
     * login_flow, with the auth type taken from isSSOEnabled.
     */
    override fun logPresentedFlow(isSignup: Boolean, isSSOEnabled: Boolean) {
        val flowType = if (isSignup) LoginFlowLogKeys.SIGNUP_FLOW else LoginFlowLogKeys.LOGIN_FLOW
        val view = if (isSignup) LoginFlowLogKeys.VIEW_SIGNUP else LoginFlowLogKeys.VIEW_LOGIN
        val authType =
            if (isSSOEnabled) LoginFlowLogKeys.AUTH_TYPE_SSO else LoginFlowLogKeys.AUTH_TYPE_IN_APP
        val params = hashMapOf(
            LoginFlowLogKeys.KEY_ACTION to LogParameterValue.StringLiteral(LoginFlowLogKeys.ACTION_PRESENT),
            LoginFlowLogKeys.KEY_VIEW to LogParameterValue.StringLiteral(view),
            LoginFlowLogKeys.KEY_AUTH_TYPE to LogParameterValue.StringLiteral(authType),
        )

        val event = LogEvent(flowType, params, LogLevel.INFO)
        val metric = LogMetric(flowType, params)
        observabilityProvider.eventLogger.logEventSupport(event)
        observabilityProvider.metricLogger.logMetricSupport(metric)
    }
}
