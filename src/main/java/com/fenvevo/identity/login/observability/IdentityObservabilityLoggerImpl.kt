/*
 * Implements the identity logger by sending login, logout and token events to an injected
 * ObservabilityProvider. Most methods build one parameter map and send it both as an event and as
 * a metric under the same name. logLoginMobileSteps sends only an event. logFailedAuth is a
 * shortcut that calls logLoginMobileSteps with fixed arguments. Parameter keys and values mostly
 * come from LoginFlowLogKeys.
 */
package com.fenvevo.identity.login.observability

import com.fenvevo.android.logging.Log
import com.fenvevo.base.analytics.observability.observabilityStringValueOrEmpty
import com.fenvevo.core.datetime.utils.LocaleUtils
import com.fenvevo.observabilitylib.ObservabilityProvider
import com.fenvevo.observabilitylib.core.LogParameterValue
import com.fenvevo.observabilitylib.tracking.event.LogEvent
import com.fenvevo.observabilitylib.tracking.event.LogLevel
import com.fenvevo.observabilitylib.tracking.exception.LogException
import com.fenvevo.observabilitylib.tracking.metric.LogMetric
import java.util.HashMap
import java.util.Locale
import javax.inject.Inject

class IdentityObservabilityLoggerImpl @Inject constructor(
    private val observabilityProvider: ObservabilityProvider,
    private val localeUtils: LocaleUtils,
) : IdentityObservabilityLogger {

    override fun logAccessTokenCheck(isSuccessful: Boolean) {
        // A single mutable map is given to both the event and the metric, so they carry identical
        // parameters.
        val parameters = HashMap<String, LogParameterValue>()
        parameters["success"] = LogParameterValue.BooleanLiteral(value = isSuccessful)

        val logEvent = LogEvent(
            name = "ACCESSTOKEN: Check is valid when coming to foreground",
            parameters = parameters,
            level = LogLevel.INFO,
        )

        val logMetric = LogMetric(
            name = "ACCESSTOKEN: Check is valid when coming to foreground",
            parameters = parameters,
        )

        observabilityProvider.eventLogger.logEventSupport(logEvent)
        observabilityProvider.metricLogger.logMetricSupport(logMetric)
    }

    override fun logException(name: String, throwable: Throwable) {
        observabilityProvider.exceptionLogger.logExceptionSupport(
            LogException(
                description = name,
                error = throwable,
            ),
        )
    }

    override fun logFailedAuth(errorDomain: Throwable?) {
        // Debug-only trace, separate from the observability pipeline; the actual reporting happens
        // in logLoginMobileSteps.
        Log.d("logFailedAuth() called with: errorDomain = $errorDomain")
        // Fixed values: a null country falls back to the device locale, and isNewAuthLogin=true
        // makes login_version "app_auth". failed_step is "auth".
        logLoginMobileSteps(
            isAutoLogin = false,
            step = LoginFlowLogKeys.AUTH_LOGIN_STEP,
            country = null,
            isSuccess = false,
            isNewAuthLogin = true,
            error = errorDomain,
        )
    }

    override fun logInvalidTokenCallback() {
        val parameters = mapOf(
            LoginFlowLogKeys.KEY_ACTION to LogParameterValue.StringLiteral(LoginFlowLogKeys.ACTION_INVALID_TOKEN_CALLBACK),
        )
        // No level is passed here, so the event uses whatever default LogEvent defines, unlike the
        // INFO set explicitly elsewhere.
        observabilityProvider.eventLogger.logEventSupport(
            LogEvent(
                name = LoginFlowLogKeys.LOGIN_FLOW,
                parameters = parameters,
            ),
        )
        observabilityProvider.metricLogger.logMetricSupport(
            LogMetric(
                name = LoginFlowLogKeys.LOGIN_FLOW,
                parameters = parameters,
            ),
        )
    }

    override fun logOpenLoginForInvalidToken() {
        val parameters = mapOf(
            LoginFlowLogKeys.KEY_ACTION to LogParameterValue.StringLiteral(LoginFlowLogKeys.ACTION_OPEN_LOGIN_FOR_INVALID_TOKEN),
        )
        observabilityProvider.eventLogger.logEventSupport(
            LogEvent(
                name = LoginFlowLogKeys.LOGIN_FLOW,
                parameters = parameters,
            ),
        )
        observabilityProvider.metricLogger.logMetricSupport(
            LogMetric(
                name = LoginFlowLogKeys.LOGIN_FLOW,
                parameters = parameters,
            ),
        )
    }

    override fun logLoginMobileSteps(
        isAutoLogin: Boolean,
        step: String,
        country: String?,
        isSuccess: Boolean,
        isNewAuthLogin: Boolean,
        error: Throwable?,
    ) {
        Log.d(
            "logLoginMobileSteps() called with: isAutoLogin = $isAutoLogin, " +
                "step = $step, country = $country, isSuccess = $isSuccess, " +
                "isNewAuthLogin = $isNewAuthLogin",
        )
        // Locale.getDefault().country can be an empty string when the default locale has no
        // region, so country_code may be empty.
        val countryCode = country ?: Locale.getDefault().country
        val labels = createMobileLoginStepLabels(
            isAutoLogin = isAutoLogin,
            step = step,
            country = countryCode,
            isSuccess = isSuccess,
            isNewAuthLogin = isNewAuthLogin,
        )
        // Only this event gets the error fields; no metric is sent for login steps. An error
        // switches the level from INFO to ERROR.
        val errorLogParameters = error?.let { createErrorParameters(error) }
        observabilityProvider.eventLogger.logEventSupport(
            LogEvent(
                name = "mobile_login_steps",
                parameters = labels + (errorLogParameters ?: emptyMap()),
                level = if (error == null) LogLevel.INFO else LogLevel.ERROR,
            ),
        )
    }

    override fun logLogout() {
        val parameters = HashMap<String, LogParameterValue>()
        // Logout is always tagged auth_type "sso", whatever flow the user actually used.
        parameters[LoginFlowLogKeys.KEY_ACTION] =
            LogParameterValue.StringLiteral(LoginFlowLogKeys.ACTION_LOGOUT_CLICKED)
        parameters[LoginFlowLogKeys.KEY_AUTH_TYPE] =
            LogParameterValue.StringLiteral(LoginFlowLogKeys.AUTH_TYPE_SSO)

        val logEvent = LogEvent(
            name = LoginFlowLogKeys.LOGOUT_FLOW,
            parameters = parameters,
            level = LogLevel.INFO,
        )

        val logMetric = LogMetric(
            name = LoginFlowLogKeys.LOGOUT_FLOW,
            parameters = parameters,
        )

        observabilityProvider.eventLogger.logEventSupport(logEvent)
        observabilityProvider.metricLogger.logMetricSupport(logMetric)
    }

    /**
     * Same shape as the token-refresh error fields: error_domain is the throwable's class string
     * and error_reason is its cause's string.
     */
    private fun createErrorParameters(error: Throwable?): Map<String, LogParameterValue> = mapOf(
        "error_domain" to error?.javaClass?.toString().observabilityStringValueOrEmpty(),
        LoginFlowLogKeys.LOG_ERROR_REASON to error?.cause?.toString().observabilityStringValueOrEmpty(),
    )

    /**
     * Builds the six labels for mobile_login_steps. failed_step holds the step even when isSuccess
     * is true. The logger label is the constant "observabilitykit". For example, logFailedAuth
     * produces login_version "app_auth", failed_step "auth", auto_login false and success false.
     */
    private fun createMobileLoginStepLabels(
        isAutoLogin: Boolean,
        step: String,
        country: String?,
        isSuccess: Boolean,
        isNewAuthLogin: Boolean,
    ): Map<String, LogParameterValue> = mapOf(
        LoginFlowLogKeys.LOGIN_VERSION to LogParameterValue.StringLiteral(
            if (isNewAuthLogin) LoginFlowLogKeys.LOG_VALUE_APP_AUTH else LoginFlowLogKeys.LOG_VALUE_CUBE,
        ),
        LoginFlowLogKeys.LOG_FAILED_STEP to LogParameterValue.StringLiteral(step),
        LoginFlowLogKeys.LOG_AUTO_LOGIN to LogParameterValue.BooleanLiteral(isAutoLogin),
        "country_code" to LogParameterValue.StringLiteral(country ?: Locale.getDefault().country),
        LoginFlowLogKeys.LOG_SUCCESS to LogParameterValue.BooleanLiteral(isSuccess),
        "logger" to LogParameterValue.StringLiteral("observabilitykit"),
    )
}
