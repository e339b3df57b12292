/*
 * Turns one cube JSON-RPC call result into a cube_call_result log event, sent only when the called
 * URL contains the current environment's API URL. logCubeResultFromJsonResponse reads the numeric
 * error code from the response's error object with the qualified Gson and hands it to
 * logCubeResult. logCubeResult builds the parameter map, picks INFO or ERROR level from the
 * success check and passes the event to the provider's event logger.
 */
package com.fenvevo.merchant.reader.monitoring.cube

import com.fenvevo.base.analytics.observability.observabilityStringValueOrEmpty
import com.google.gson.Gson
import com.fenvevo.base.network.serverdriven.cube.model.Error
import com.fenvevo.core.system.environment.EnvironmentHandler
import com.fenvevo.identity.login.helpers.IdentityAuthLoginToggle
import com.fenvevo.merchant.reader.di.dagger.qualifiers.LegacyJavaCompatGson
import com.fenvevo.observabilitylib.ObservabilityProvider
import com.fenvevo.observabilitylib.core.LogParameterValue.BooleanLiteral
import com.fenvevo.observabilitylib.core.LogParameterValue.StringLiteral
import com.fenvevo.observabilitylib.tracking.event.LogEvent
import com.fenvevo.observabilitylib.tracking.event.LogLevel
import javax.inject.Inject
import org.json.JSONObject

class JsonRpcLoggerImpl @Inject constructor(
    @CubeObservability
    private val observabilityProvider: ObservabilityProvider,
    private val identityAuthLoginToggle: IdentityAuthLoginToggle,
    @LegacyJavaCompatGson
    private val gson: Gson,
    private val environmentHandler: EnvironmentHandler,
) : JsonRpcLogger {

    /**
     * Substring match, so the environment base URL followed by any path counts, while calls to
     * other hosts return early and log nothing.
     */
    private fun shouldLogCubeCallResult(url: String): Boolean {
        return url.contains(environmentHandler.currentEnvironment.apiUrl)
    }

    override fun logCubeResult(
        apiUrl: String,
        httpResponseCode: Int?,
        jsonRequest: JSONObject,
        errorDomain: Class<out Exception>?,
        errorReason: Int?,
    ) {

        if (!shouldLogCubeCallResult(apiUrl)) return

        // All three conditions must hold; a 200 response carrying error code 5, or a null status
        // code, is logged as a failure at ERROR level.
        val isSuccessful = (httpResponseCode == 200 && errorDomain == null && errorReason == null)
        // Null status, domain and reason go through observabilityStringValueOrEmpty, and optString
        // gives an empty string for a missing method, so every key is always present.
        val logMap = mapOf(
            CubeCallResultLogKeys.LOG_KEY_METHOD to jsonRequest.optString("method").observabilityStringValueOrEmpty(),
            CubeCallResultLogKeys.LOG_KEY_SUCCESS to BooleanLiteral(isSuccessful),
            CubeCallResultLogKeys.LOG_KEY_HTTP_STATUS_CODE to httpResponseCode?.toString().observabilityStringValueOrEmpty(),
            CubeCallResultLogKeys.LOG_KEY_ERROR_DOMAIN to errorDomain?.simpleName.observabilityStringValueOrEmpty(),
            CubeCallResultLogKeys.LOG_KEY_ERROR_REASON to errorReason?.toString().observabilityStringValueOrEmpty(),
            CubeCallResultLogKeys.LOG_KEY_LOGIN_VERSION to StringLiteral(
                if (identityAuthLoginToggle.isEnabled) {
                    // The toggle is read on each call, so switching it changes the login version
                    // of later events only.
                    CubeCallResultLogKeys.LOGIN_TYPE_AUTH
                } else {
                    CubeCallResultLogKeys.LOGIN_TYPE_CUBE
                }
            ),
        )
        val event = LogEvent(
            CubeCallResultLogKeys.LOG_NAME_CUBE_CALL_RESULT_KEY,
            logMap,
            if (isSuccessful) LogLevel.INFO else LogLevel.ERROR,
        )

        observabilityProvider.eventLogger.logEventSupport(event)
    }

    override fun logCubeResultFromJsonResponse(
        apiUrl: String,
        httpResponseCode: Int?,
        jsonRequest: JSONObject,
        errorDomain: Class<out Exception>?,
        jsonResponse: JSONObject?,
    ) {

        if (!shouldLogCubeCallResult(apiUrl)) return

        // A null response or one with no error key leaves errorReason null.
        val jsonError = jsonResponse?.takeIf { it.has("error") }
        val errorReason = jsonError?.let {
            // Any parse failure, such as error not being a JSON object, is caught and becomes a
            // null reason instead of propagating.
            runCatching {
                val errorObject = it.getJSONObject("error")
                gson.fromJson(errorObject.toString(), Error::class.java).code
            }.getOrNull()
        }
        // errorDomain passes through unchanged, so a parsed error code alone is enough to mark the
        // call as failed.
        logCubeResult(
            apiUrl = apiUrl,
            httpResponseCode = httpResponseCode,
            jsonRequest = jsonRequest,
            errorDomain = errorDomain,
            errorReason = errorReason,
        )
    }
}
