/*
 * Reports token refresh outcomes for the identity library as a metric and an event that share one
 * name, and forwards unexpected errors to the exception logger. Both refresh overloads build the
 * same success and error_type labels and send them as metric labels first. They then send an event
 * that adds error details to those labels, at ERROR level whenever an error object is given. The
 * overloads differ in how error_type is chosen on failure: the Throwable one always reports
 * invalid_token, while the TokenError one maps each error case to its own label.
 */
package com.fenvevo.merchant.reader.identitylib.observability

import com.fenvevo.base.analytics.observability.observabilityStringValueOrEmpty
import com.fenvevo.identity.auth.api.sso.model.response.error.TokenError
import com.fenvevo.observabilitylib.ObservabilityProvider
import com.fenvevo.observabilitylib.core.LogParameterValue
import com.fenvevo.observabilitylib.tracking.event.LogEvent
import com.fenvevo.observabilitylib.tracking.event.LogLevel
import com.fenvevo.observabilitylib.tracking.exception.LogException
import com.fenvevo.observabilitylib.tracking.metric.LogMetric

import g2.b_2

import javax.inject.Inject

internal class AppAuthObservabilityLoggingContract @Inject constructor(
    private val observabilityProvider: ObservabilityProvider,
) : b_2 {
    /**
     * Throwable variant: error_domain and error_reason are added to the event only when
     * errorDomain is non-null, so a failure reported with a null throwable still logs at INFO.
     */
    fun logTokenRefreshResult(
        isSuccess: Boolean,
        errorDomain: Throwable?
    ) {
        val metricName = "mobile_identity_token_refresh"
        val defaultParameters = mapOf(
            "success" to LogParameterValue.BooleanLiteral(isSuccess),
            "error_type" to if (isSuccess) {
                LogParameterValue.Empty
            } else {
                LogParameterValue.StringLiteral("invalid_token")
            }
        )
        observabilityProvider.metricLogger.logMetricSupport(
            LogMetric(
                metricName = metricName,
                labels = defaultParameters
            )
        )
        val errorParameters = errorDomain?.let { createErrorParameters(it) }
        observabilityProvider.eventLogger.logEventSupport(
            LogEvent(
                name = metricName,
                parameters = defaultParameters + (errorParameters ?: emptyMap()),
                level = if (errorDomain == null) LogLevel.INFO else LogLevel.ERROR
            )
        )
    }

    fun logTokenRefreshResult(
        isSuccess: Boolean,
        tokenError: TokenError?
    ) {
        val metricName = "mobile_identity_token_refresh"
        // This when covers every TokenError case. Null maps to n/a, which only reaches the labels
        // when isSuccess is false.
        val tokenErrorName = when (tokenError) {
            null -> "n/a"
            TokenError.NetworkError -> "network"
            TokenError.UnrecoverableError -> "invalid_token"
            TokenError.GenericError -> "other"
        }
        val defaultParameters = mapOf(
            "success" to LogParameterValue.BooleanLiteral(isSuccess),
            "error_type" to if (isSuccess) {
                LogParameterValue.Empty
            } else {
                LogParameterValue.StringLiteral(tokenErrorName)
            }
        )
        observabilityProvider.metricLogger.logMetricSupport(
            LogMetric(
                metricName = metricName,
                labels = defaultParameters
            )
        )
        // Unlike the Throwable overload, reason is always added to the event, even on success with
        // a null error.
        val errorParameters = mapOf(
            "reason" to tokenError?.message.observabilityStringValueOrEmpty()
        )
        observabilityProvider.eventLogger.logEventSupport(
            LogEvent(
                name = metricName,
                parameters = defaultParameters + errorParameters,
                level = if (tokenError == null) LogLevel.INFO else LogLevel.ERROR,
            )
        )
    }

    /**
     * error_domain records the throwable's class and error_reason records its cause, not its
     * message.
     */
    private fun createErrorParameters(error: Throwable?) =
        mapOf(
            "error_domain" to error?.javaClass?.toString().observabilityStringValueOrEmpty(),
            "error_reason" to error?.cause?.toString().observabilityStringValueOrEmpty()
        )

    override fun logUnexpectedError(name: String, throwable: Throwable) {
        observabilityProvider.exceptionLogger.logExceptionSupport(
            LogException(
                throwable = throwable,
                exceptionName = name
            )
        )
    }
}
