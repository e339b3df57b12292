/*
 * Enriches the OkHttp client spans with extra attributes at two points. At span start it adds the
 * modifier attributes from OtelNetworkAttributesMapper and hides the query of URLs that carry OTP
 * parameters. At span end it copies the request body and peeks the response body. When both bodies
 * mention "jsonrpc", it parses them with Gson and records the RPC method, id, version and any
 * error code and message. Any failure while reading or parsing is swallowed, so the span still
 * ends, just without the RPC attributes.
 */
package com.fenvevo.base.analytics.observability.exporters.otel

import com.google.gson.Gson
import com.google.gson.JsonObject
import io.opentelemetry.api.common.AttributesBuilder
import io.opentelemetry.context.Context
import io.opentelemetry.instrumentation.api.instrumenter.AttributesExtractor
import io.opentelemetry.semconv.SemanticAttributes
import javax.inject.Inject
import okhttp3.Request
import okhttp3.Response
import okio.Buffer

/**
 * Hooks into the OpenTelemetry HTTP instrumentation to enrich each request span with
 * JSON-RPC data: the method name, request ID, protocol version and response error
 * details. It also adds all modifier attributes to the span.
 */
class OtelHttpCustomAttributesExtractor @Inject constructor(
    private val otelNetworkAttributesMapper: OtelNetworkAttributesMapper,
    private val gson: Gson,
) : AttributesExtractor<Request, Response> {

    override fun onStart(
        attributes: AttributesBuilder,
        parentContext: Context,
        request: Request,
    ) {
        // The modifier attributes are gathered when the request starts, so the span carries the
        // values the modifiers hold at that moment.
        attributes.putAll(otelNetworkAttributesMapper.fromModifiersToAttributes())
        // Holds the full URL, query included; it is trimmed only in the branch below.
        val urlWithoutParameters = request.url.toString()
        // Drop the query from URLs carrying OTP parameters so they don't end up in the span
        if (urlWithoutParameters.contains("otp=") || urlWithoutParameters.contains("otp_")) {
            val urlWithoutQuery = urlWithoutParameters.substringBefore("?")
            attributes.put(SemanticAttributes.HTTP_URL, urlWithoutQuery)
        }
    }

    override fun onEnd(
        attributes: AttributesBuilder,
        context: Context,
        request: Request,
        response: Response?,
        error: Throwable?,
    ) {
        // Malformed JSON, a body that is not a JSON object, or a failing body write all throw
        // here; runCatching drops the exception and its result is ignored.
        runCatching {
            val buffer = Buffer()
            // A request with no body writes nothing, so the text is empty and the jsonrpc check
            // below fails.
            request.body?.writeTo(buffer)
            val requestBody = buffer.readUtf8()
            // A plain substring test acts as a cheap filter; a body that merely contains the word
            // still reaches the parser.
            if (requestBody.contains("jsonrpc")) {
                val requestJson = gson.fromJson(requestBody, JsonObject::class.java)
                // peekBody copies the response body without consuming it, so the caller can still
                // read the full response.
                val peekedResponseBody = response?.peekBody(Long.MAX_VALUE)
                peekedResponseBody?.string()?.let { responseBody ->
                    if (responseBody.contains("jsonrpc")) {
                        val responseJson = gson.fromJson(responseBody, JsonObject::class.java)
                        // Add JSON-RPC specific attributes
                        attributes.put(SemanticAttributes.RPC_SYSTEM, "jsonrpc")
                        // Missing keys are recorded as empty strings through optString, and a
                        // numeric id is turned into its string form.
                        attributes.put(SemanticAttributes.RPC_METHOD, requestJson.optString("method"))
                        attributes.put(SemanticAttributes.RPC_JSONRPC_VERSION, responseJson.optString("jsonrpc"))
                        attributes.put(SemanticAttributes.RPC_JSONRPC_REQUEST_ID, requestJson.optString("id"))

                        // An absent "error" key skips this block. An "error" value that is not an
                        // object throws, but attributes already added stay on the span.
                        responseJson.get("error")?.asJsonObject?.let { error ->
                            attributes.put(SemanticAttributes.RPC_JSONRPC_ERROR_CODE, error.optLong("code"))
                            attributes.put(SemanticAttributes.RPC_JSONRPC_ERROR_MESSAGE, error.optString("message"))
                        }
                    }
                }
            }
        }
    }

    /**
     * Returns an empty string for a missing key. A JSON null or a nested value makes asString
     * throw, which ends the work in onEnd.
     */
    private fun JsonObject.optString(key: String): String {
        return this.get(key)?.asString ?: ""
    }

    /**
     * Returns 0 for a missing key; a value that is not numeric throws and is absorbed by the
     * runCatching in onEnd.
     */
    private fun JsonObject.optLong(key: String): Long {
        return this.get(key)?.asLong ?: 0L
    }
}
