/*
 * Reports authentication outcomes for monitoring. Auth and discovery-config failures go to the
 * identity observability logger with a step name and the error, and are also written to
 * ReadersManager. Token refresh results become a Pythia metric labelled by success and error type,
 * logged as an INFO event with error tags.
 */
package com.fenvevo.identity.auth.helper

import com.fenvevo.base.analytics.monitoring.LogType
import com.fenvevo.base.analytics.monitoring.PythiaLabelsAndTagsHelper
import com.fenvevo.base.analytics.monitoring.PythiaLogEvent
import com.fenvevo.base.analytics.monitoring.PythiaMonitoringLogger
import com.fenvevo.identity.auth.tracking.IdentityObservabilityLogger
import logging.ReadersManager
import javax.inject.Inject

open class PythiaMonitoringHelper @Inject constructor(
    private val pythiaLogger: PythiaMonitoringLogger,
    private val pythiaLabelsAndTagsHelper: PythiaLabelsAndTagsHelper,
    private val identityObservabilityLogger: IdentityObservabilityLogger,
) : MonitoringHelper {
    /**
     * The positional flags are the same as in logFailedGetDiscoveryConfig; only the step name
     * differs.
     */
    override fun logFailedAuth(errorDomain: Throwable?) {
        ReadersManager.log("logFailedAuth() called with: errorDomain = $errorDomain")
        identityObservabilityLogger.logLoginMobileSteps(
            false,
            "auth",
            null,
            false,
            true,
            errorDomain,
        )
    }

    override fun logFailedGetDiscoveryConfig(errorDomain: Throwable?) {
        ReadersManager.log("logFailedGetDiscoveryConfig() called with: errorDomain = $errorDomain")
        identityObservabilityLogger.logLoginMobileSteps(
            false,
            "getDiscoveryConfig",
            null,
            false,
            true,
            errorDomain,
        )
    }

    override fun logTokenRefreshResult(isSuccess: Boolean, errorDomain: Throwable?) {
        // Example: when isSuccess is false, the labels are success=false and
        // error_type=invalid_token; when it is true, they are success=true and error_type=n/a. So
        // every failure is labelled invalid_token, whatever the error was.
        val metric = pythiaLogger.createMetricWithLabels(
            PYTHIA_NAME_MOBILE_IDENTITY_TOKEN_REFRESH,
            hashMapOf(
                Pair("success", if (isSuccess) "true" else "false"),
                Pair(PYTHIA_LOG_ERROR_TYPE, if (isSuccess) "n/a" else PYTHIA_LOG_INVALID_TOKEN),
            ),
        )
        // Tags are built from errorDomain even on success, where it may be null.
        val extraTags = pythiaLabelsAndTagsHelper.createErrorTags(errorDomain)
        pythiaLogger.logEvent(
            PythiaLogEvent(
                LogType.INFO,
                PYTHIA_MESSAGE_MOBILE_IDENTITY_TOKEN_REFRESH,
                extraTags,
                metric,
            ),
        )
    }

    companion object {
        const val PYTHIA_NAME_MOBILE_IDENTITY_TOKEN_REFRESH =
            "mobile_identity_token_refresh"
        const val PYTHIA_MESSAGE_MOBILE_IDENTITY_TOKEN_REFRESH =
            "Mobile Identity Token Refresh"

        const val PYTHIA_LOG_ERROR_TYPE = "error_type"
        const val PYTHIA_LOG_INVALID_TOKEN = "invalid_token"
    }
}
