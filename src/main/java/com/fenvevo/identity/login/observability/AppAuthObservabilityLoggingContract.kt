/*
 * Reports token-refresh outcomes and unexpected errors for the auth layer by turning them into
 * metrics, events and exceptions on an observability provider. Both dependencies are dagger.Lazy,
 * so the provider and the feature flags are resolved only when a log call first needs them.
 * logTokenRefreshResult builds one parameter map and sends it as a metric. It then sends the same
 * map as an event, with error details added and a level chosen by whether any error was passed.
 */
package com.fenvevo.identity.login.observability

import com.fenvevo.base.analytics.observability.observabilityStringValueOrEmpty
import com.fenvevo.identity.auth.api.contracts.AuthFeatureFlagsContract
import com.fenvevo.identity.auth.api.contracts.AuthLoggingContract
import com.fenvevo.identity.auth.api.sso.model.response.error.ImpersonationError
import com.fenvevo.identity.auth.api.sso.model.response.error.TokenError
import com.fenvevo.observabilitylib.ObservabilityProvider
import com.fenvevo.observabilitylib.core.LogParameterValue
import com.fenvevo.observabilitylib.tracking.event.LogEvent
import com.fenvevo.observabilitylib.tracking.event.LogLevel
import com.fenvevo.observabilitylib.tracking.exception.LogException
import com.fenvevo.observabilitylib.tracking.metric.LogMetric
import javax.inject.Inject

class AppAuthObservabilityLoggingContract @Inject constructor(
    private val observabilityProvider: dagger.Lazy<ObservabilityProvider>,
    private val authFeatureFlagsContract: dagger.Lazy<AuthFeatureFlagsContract>,
) : AuthLoggingContract {

    override fun logTokenRefreshResult(
        isSuccess: Boolean,
        tokenError: TokenError?,
        errorDomain: Throwable?,
    ) {
        // Maps the token error to the error_type label. A null error becomes an empty value, so
        // the key is still present on successful refreshes.
        val errorType = when (tokenError) {
            null -> LogParameterValue.Empty
            is TokenError.NetworkError -> LogParameterValue.StringLiteral(
                value = "network",
            )

            is TokenError.UnrecoverableError -> LogParameterValue.StringLiteral(
                value = "invalid_token",
            )

            is TokenError.GenericError -> LogParameterValue.StringLiteral(
                value = "other",
            )

            ImpersonationError.ImpersonationRequiredError -> LogParameterValue.StringLiteral(
                value = "impersonation_required",
            )
        }

        // The metric and the event share this map. The DPoP flag is read on every call, so a flag
        // change shows up on the next refresh without rebuilding this object.
        val parameters = mapOf(
            "success" to LogParameterValue.BooleanLiteral(isSuccess),
            "error_type" to errorType,
            "description" to LogParameterValue.StringLiteral(
                value = "dpopEnabled=${authFeatureFlagsContract.get().useDPoPRefreshTokens()}",
            ),
        )
        observabilityProvider.get().metricLogger.logMetricSupport(
            LogMetric(
                name = "mobile_identity_token_refresh",
                parameters = parameters,
            ),
        )

        // error_domain and error_reason are added only to the event, not the metric. They are
        // skipped entirely when errorDomain is null.
        val errorLogParameters = errorDomain?.let { createErrorParameters(it) }
        observabilityProvider.get().eventLogger.logEventSupport(
            LogEvent(
                name = "mobile_identity_token_refresh",
                parameters = parameters + (errorLogParameters ?: emptyMap()),
                level = if (errorDomain != null || tokenError != null) {
                    LogLevel.ERROR
                } else {
                    LogLevel.INFO
                },
            ),
        )
    }

    override fun logUnexpectedError(name: String, throwable: Throwable) {
        observabilityProvider.get().exceptionLogger.logExceptionSupport(
            LogException(
                description = name,
                error = throwable,
            ),
        )
    }

    /**
     * error_domain is the class's toString, for example "class java.io.IOException". error_reason
     * is the cause's toString, and a null cause is passed through observabilityStringValueOrEmpty.
     */
    private fun createErrorParameters(error: Throwable?): Map<String, LogParameterValue> = mapOf(
        "error_domain" to error?.javaClass?.toString().observabilityStringValueOrEmpty(),
        "error_reason" to error?.cause?.toString().observabilityStringValueOrEmpty(),
    )
}
