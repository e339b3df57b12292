/*
 * Implements identity logging by turning each call into observability metrics, events or
 * exceptions through the injected provider. Login step reporting is the hub: logFailedAuth funnels
 * into it with fixed values. It builds one label map that serves as the metric labels and as the
 * event's base parameters, adding error details and ERROR level when a throwable is given. The
 * access-token check sends the same parameters as both an event and a metric, while the login
 * result sends only a metric.
 */
package com.fenvevo.merchant.reader.identitylib.observability

import com.fenvevo.base.analytics.observability.observabilityStringValueOrEmpty
import com.fenvevo.base.common.util.LocaleUtils
import com.fenvevo.observabilitylib.ObservabilityProvider
import com.fenvevo.observabilitylib.core.LogParameterValue
import com.fenvevo.observabilitylib.tracking.event.LogEvent
import com.fenvevo.observabilitylib.tracking.event.LogLevel
import com.fenvevo.observabilitylib.tracking.exception.LogException
import com.fenvevo.observabilitylib.tracking.metric.LogMetric

import java.util.Locale

import javax.inject.Inject

internal class IdentityObservabilityLoggerImpl @Inject constructor(
    private val observabilityProvider: ObservabilityProvider,
    private val localeUtils: LocaleUtils,
) : IdentityObservabilityLogger {
    /**
     * The readable sentence serves as both the event name and the metric name.
     */
    override fun logAccessTokenCheck(isSuccessful: Boolean) {
        val name = "ACCESSTOKEN: Check is valid when coming to foreground"
        val params = HashMap<String, LogParameterValue>().apply {
            put("success", LogParameterValue.BooleanLiteral(isSuccessful))
        }

        val event: LogEvent = LogEvent(
            name = name,
            parameters = params,
            level = LogLevel.INFO
        )
        val metric: LogMetric = LogMetric(
            metricName = name,
            labels = params
        )

        observabilityProvider.eventLogger.logEventSupport(event)
        observabilityProvider.metricLogger.logMetricSupport(metric)
    }

    override fun logException(name: String, throwable: Throwable) {
        observabilityProvider.exceptionLogger.logExceptionSupport(
            LogException(
                throwable = throwable,
                exceptionName = name
            )
        )
    }

    /**
     * Reported as a failed auth step in the new login flow, never as auto-login. Country is passed
     * as null so the current locale fills it in.
     */
    override fun logFailedAuth(errorDomain: Throwable?) {
        logLoginMobileSteps(
            isAutoLogin = false,
            step = "auth",
            country = null,
            isSuccess = false,
            isNewAuthLogin = true,
            error = errorDomain
        )
    }

    override fun logLoginMobileSteps(
        isAutoLogin: Boolean,
        step: String,
        country: String?,
        isSuccess: Boolean,
        isNewAuthLogin: Boolean,
        error: Throwable?
    ) {
        val metricName = "mobile_login_steps"
        val labels = createMobileLoginStepMetricLabels(
            isAutoLogin,
            step,
            country ?: localeUtils.currentLocale().country,
            isSuccess,
            isNewAuthLogin
        )
        observabilityProvider.metricLogger.logMetricSupport(
            LogMetric(
                metricName = metricName,
                labels = labels
            )
        )
        val errorParams = error?.let { createErrorParameters(it) }
        observabilityProvider.eventLogger.logEventSupport(
            LogEvent(
                name = metricName,
                parameters = labels + (errorParams ?: emptyMap()),
                level = if (error == null) LogLevel.INFO else LogLevel.ERROR
            )
        )
    }

    /**
     * Only a metric is sent for the overall login result; no event follows.
     */
    override fun logLoginResult(isSuccessful: Boolean) {
        observabilityProvider.metricLogger.logMetricSupport(
            LogMetric(
                metricName = "mobile_login",
                labels = hashMapOf(
                    "success" to LogParameterValue.BooleanLiteral(isSuccessful)
                )
            )
        )
    }

    /**
     * Same error mapping as the token refresh logger: the class and the cause, not the message.
     */
    private fun createErrorParameters(error: Throwable?) =
        mapOf(
            "error_domain" to error?.javaClass?.toString().observabilityStringValueOrEmpty(),
            "error_reason" to error?.cause?.toString().observabilityStringValueOrEmpty()
        )

    private fun createMobileLoginStepMetricLabels(
        isAutoLogin: Boolean,
        step: String,
        country: String?,
        isSuccess: Boolean,
        isNewAuthLogin: Boolean
    ) = mapOf(
        "login_version" to LogParameterValue.StringLiteral("app_auth".takeIf { isNewAuthLogin } ?: "cube"),
        "failed_step" to LogParameterValue.StringLiteral(step),
        "auto_login" to LogParameterValue.BooleanLiteral(isAutoLogin),
        "country_code" to LogParameterValue.StringLiteral(country ?: Locale.getDefault().country),
        "success" to LogParameterValue.BooleanLiteral(isSuccess),
        "logger" to LogParameterValue.StringLiteral("observabilitykit")
    )

}
