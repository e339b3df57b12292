/*
 * Implements JsonRpcLogger with empty bodies that ignore every argument, so code given this
 * instance records no cube call results; the no-argument constructor lets Hilt create it without
 * dependencies.
 */
package com.fenvevo.merchant.reader.monitoring.cube

import org.json.JSONObject
import javax.inject.Inject

class JsonRpcLoggerStub @Inject constructor() : JsonRpcLogger {
    override fun logCubeResult(
        apiUrl: String,
        httpResponseCode: Int?,
        jsonRequest: JSONObject,
        errorDomain: Class<out Exception>?,
        errorReason: Int?,
    ) {
        // no-op
    }

    override fun logCubeResultFromJsonResponse(
        apiUrl: String,
        httpResponseCode: Int?,
        jsonRequest: JSONObject,
        errorDomain: Class<out Exception>?,
        jsonResponse: JSONObject?,
    ) {
        // no-op
    }
}
