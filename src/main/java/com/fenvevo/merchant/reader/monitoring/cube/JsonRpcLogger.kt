/*
 * Declares two ways to report a JSON-RPC call result: with the numeric error reason already known,
 * or with the raw JSON response so the implementation reads the reason itself.
 */
package com.fenvevo.merchant.reader.monitoring.cube

import org.json.JSONObject

interface JsonRpcLogger {

    fun logCubeResult(
        apiUrl: String,
        httpResponseCode: Int?,
        jsonRequest: JSONObject,
        errorDomain: Class<out Exception>?,
        errorReason: Int?,
    )

    fun logCubeResultFromJsonResponse(
        apiUrl: String,
        httpResponseCode: Int?,
        jsonRequest: JSONObject,
        errorDomain: Class<out Exception>?,
        jsonResponse: JSONObject?,
    )
}
