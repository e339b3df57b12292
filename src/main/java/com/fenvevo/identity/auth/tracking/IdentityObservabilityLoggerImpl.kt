/*
 * Reports one mobile-login step to observability in three ways: a plain log line, a metric and an
 * event. logLoginMobileSteps builds one label map from its inputs and sends it unchanged as the
 * metric's labels. It then reuses that map as the event's parameters, adding the exception type
 * only when an error is given. The label keys and the error key differ, so merging them never
 * overwrites a label.
 */
package com.fenvevo.identity.auth.tracking

import com.fenvevo.base.analytics.observability.observabilityStringValueOrEmpty
import com.fenvevo.identity.auth.di.IdentityObservability
import com.fenvevo.observabilitylib.ObservabilityProvider
import com.fenvevo.observabilitylib.core.LogParameterValue
import com.fenvevo.observabilitylib.tracking.event.LogEvent
import com.fenvevo.observabilitylib.tracking.event.LogLevel
import com.fenvevo.observabilitylib.tracking.metric.LogMetric
import java.util.Locale
import javax.inject.Inject
import logging.ReadersManager

internal class IdentityObservabilityLoggerImpl @Inject constructor(
    @IdentityObservability private val observabilityProvider: ObservabilityProvider
) : IdentityObservabilityLogger {
    override fun logLoginMobileSteps(
        isAutoLogin: Boolean,
        step: String,
        country: String?,
        isSuccess: Boolean,
        isNewAuthLogin: Boolean,
        error: Throwable?
    ) {
        // The error is not part of this line; it reaches only the event below.
        ReadersManager.info("logLoginMobileSteps() called with: isAutoLogin = $isAutoLogin, step = $step, country = $country, isSuccess = $isSuccess, isNewAuthLogin = $isNewAuthLogin")

        val metricLabels = createMobileLoginStepMetricLabels(
            isAutoLogin,
            step,
            country,
            isSuccess,
            isNewAuthLogin
        )

        // The metric gets only the six labels; error details go to the event alone.
        observabilityProvider.metricLogger.logMetricSupport(
            metric = LogMetric(
                metricName = "mobile_login_steps",
                labels = metricLabels
            )
        )

        // With error = null the elvis yields an empty map, so the event carries exactly the metric
        // labels.
        observabilityProvider.eventLogger.logEventSupport(
            events = LogEvent(EVENT_MOBILE_LOGIN_STEPS, metricLabels + (error?.let { createErrorParameters(it) } ?: emptyMap()), LogLevel.INFO)
        )
    }

    /**
     * A null country falls back to the default locale's country, so a device locale of de_DE gives
     * "DE".
     */
    private fun createMobileLoginStepMetricLabels(
        isAutoLogin: Boolean,
        step: String,
        country: String?,
        isSuccess: Boolean,
        isNewAuthLogin: Boolean
    ): Map<String, LogParameterValue> {
        // login_version is "app_auth" when isNewAuthLogin is true and "cube" otherwise; the step
        // name goes under the failed_step key whether or not the step succeeded.
        return mapOf(
            LABEL_STEP_LOGIN_VERSION to LogParameterValue.StringLiteral(
                if (isNewAuthLogin) LABEL_STEP_LOGIN_VERSION_VALUE_APP_AUTH else LABEL_STEP_LOGIN_VERSION_VALUE_CUBE
            ),
            LABEL_STEP_FAILED to LogParameterValue.StringLiteral(step),
            LABEL_STEP_IS_AUTO_LOGIN to LogParameterValue.BooleanLiteral(isAutoLogin),
            LABEL_COUNTRY_CODE to LogParameterValue.StringLiteral(country ?: Locale.getDefault().country),
            LABEL_SUCCESS to LogParameterValue.BooleanLiteral(isSuccess),
            LABEL_OBSERVABILITY_LOGGER to LogParameterValue.StringLiteral(
                LABEL_OBSERVABILITY_LOGGER_VALUE
            )
        )
    }

    /**
     * Class.toString prefixes the kind, so an IOException gives "class java.io.IOException" before
     * the conversion to a parameter value.
     */
    private fun createErrorParameters(error: Throwable) = mapOf(
        EXCEPTION_TYPE_PARAM to (error::class.java.toString()).observabilityStringValueOrEmpty()
    )

    private companion object {
        const val EVENT_MOBILE_LOGIN_STEPS = "mobile_login_steps"
        const val EXCEPTION_TYPE_PARAM = "exception_type"
        const val LABEL_STEP_FAILED = "failed_step"
        const val LABEL_STEP_IS_AUTO_LOGIN = "auto_login"
        const val LABEL_STEP_LOGIN_VERSION = "login_version"
        const val LABEL_STEP_LOGIN_VERSION_VALUE_CUBE = "cube"
        const val LABEL_STEP_LOGIN_VERSION_VALUE_APP_AUTH = "app_auth"
        const val LABEL_COUNTRY_CODE = "country_code"
        const val LABEL_SUCCESS = "success"
        const val LABEL_OBSERVABILITY_LOGGER = "logger"
        const val LABEL_OBSERVABILITY_LOGGER_VALUE = "observabilitykit"
    }
}
