/*
 * Wraps two GET endpoints of the offline service in suspend calls, built on the shared ApiClient
 * with an OkHttp client. Each operation has three layers that call one another in order: a
 * RequestConfig builder sets method, path and headers; the WithHttpInfo method runs that config
 * through the inherited request on Dispatchers.IO and returns the raw ApiResponse; the plain
 * method sorts that response by its type, returning the decoded model on success and throwing
 * otherwise. The limits call sends a caller-supplied Authorization header, and the health check
 * puts a country code into the path and sends a reader header.
 */
package com.fenvevo.merchant.reader.generated.offline.batchupload.api

import com.fenvevo.merchant.reader.generated.offline.batchupload.api.infrastructure.ApiClient
import com.fenvevo.merchant.reader.generated.offline.batchupload.api.infrastructure.ApiResponse
import com.fenvevo.merchant.reader.generated.offline.batchupload.api.infrastructure.ClientError
import com.fenvevo.merchant.reader.generated.offline.batchupload.api.infrastructure.ClientException
import com.fenvevo.merchant.reader.generated.offline.batchupload.api.infrastructure.RequestConfig
import com.fenvevo.merchant.reader.generated.offline.batchupload.api.infrastructure.RequestMethod
import com.fenvevo.merchant.reader.generated.offline.batchupload.api.infrastructure.ResponseType
import com.fenvevo.merchant.reader.generated.offline.batchupload.api.infrastructure.ServerError
import com.fenvevo.merchant.reader.generated.offline.batchupload.api.infrastructure.ServerException
import com.fenvevo.merchant.reader.generated.offline.batchupload.api.infrastructure.Success
import com.fenvevo.merchant.reader.generated.offline.batchupload.model.OfflineHealthCheckResponseApiModel
import com.fenvevo.merchant.reader.generated.offline.batchupload.model.OfflineLimitsResponseApiModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.HttpUrl
import okhttp3.OkHttpClient
import java.io.IOException

/**
 * Both constructor arguments have defaults, so OfflineApi() uses the shared base path and the
 * ApiClient default OkHttpClient.
 */
class OfflineApi(
    basePath: kotlin.String = defaultBasePath,
    client: OkHttpClient = ApiClient.defaultClient,
) : ApiClient(basePath, client) {
    companion object {
        /**
         * Exposes the getter to Java callers as a static method on OfflineApi.
         */
        @JvmStatic
        val defaultBasePath: String by lazy {
            // Read on first access and then cached by lazy, so it reflects
            // ApiClient.defaultBasePath as it stood at that moment.
            ApiClient.defaultBasePath
        }
    }

    // Percent-encodes a single path segment by letting HttpUrl build it.
    private fun encodeURIComponent(uriComponent: kotlin.String): kotlin.String =
        HttpUrl.Builder().scheme("http").host("localhost").addPathSegment(uriComponent).build().encodedPathSegments[0]

    /**
    * Return the offline limits
     *
     * @return [OfflineLimitsResponseApiModel]
     */
    @Suppress("UNCHECKED_CAST")
    @Throws(IllegalStateException::class, IOException::class)
    suspend fun mobileEdgeWebOfflineControllerLimits(authorization: kotlin.String) : OfflineLimitsResponseApiModel = withContext(Dispatchers.IO) {
        // The nested withContext on Dispatchers.IO adds no thread switch, since this block already
        // runs there.
        val localVariableResponse = mobileEdgeWebOfflineControllerLimitsWithHttpInfo(authorization = authorization)
        // The when covers every ResponseType, so its value is the function result or an exception.
        when (localVariableResponse.responseType) {
            // On a success whose data is null, this cast to a non-null type throws instead of
            // returning null.
            ResponseType.Success -> (localVariableResponse as Success<*>).data as OfflineLimitsResponseApiModel
            // Informational and redirection responses are never followed or retried; they surface
            // as UnsupportedOperationException.
            ResponseType.Informational -> throw UnsupportedOperationException("Client does not support Informational responses.")
            ResponseType.Redirection -> throw UnsupportedOperationException("Client does not support Redirection responses.")
            ResponseType.ClientError -> {
            val localVariableError = localVariableResponse as ClientError<*>
                // The message puts status and message together; for example a 404 with no message
                // gives "Client error : 404 ", and the whole response rides along on the
                // exception.
                throw ClientException("Client error : ${localVariableError.statusCode} ${localVariableError.message.orEmpty()}", localVariableError.statusCode, localVariableResponse)
            }
            ResponseType.ServerError -> {
            val localVariableError = localVariableResponse as ServerError<*>
                // Unlike the client error case, the message also carries the response body.
                throw ServerException("Server error : ${localVariableError.statusCode} ${localVariableError.message.orEmpty()} ${localVariableError.body}", localVariableError.statusCode, localVariableResponse)
            }
        }
    }

    /**
    * To obtain the request config of the operation mobileEdgeWebOfflineControllerLimits
    *
    * @param authorization
    * @return RequestConfig
    */
    fun mobileEdgeWebOfflineControllerLimitsRequestConfig(authorization: kotlin.String) : RequestConfig<Unit> {
        // A null body fits RequestConfig<Unit>, so the GET is sent without a payload.
        val localVariableBody = null
        // Left empty because this operation takes no query parameters.
        val localVariableQuery: MutableMap<kotlin.String, List<kotlin.String>> = mutableMapOf()
        val localVariableHeaders: MutableMap<kotlin.String, String> = mutableMapOf()

        // The value is sent exactly as given, so the caller must supply the full header value,
        // including any scheme prefix.
        localVariableHeaders["Authorization"] = authorization.toString()

        localVariableHeaders["Accept"] = "application/json"

        // Authorization is carried only by the explicit header above, not by the
        // requiresAuthentication flag.
        return RequestConfig(
            method = RequestMethod.GET,
            path = "/offline/limits",
            headers = localVariableHeaders,
            query = localVariableQuery,
            requiresAuthentication = false,
            body = localVariableBody
        )
    }

    /**
    * Return the offline limits
     *
     * @return ApiResponse<[OfflineLimitsResponseApiModel?]>
     */
    @Suppress("UNCHECKED_CAST")
    @Throws(IllegalStateException::class, IOException::class)
    suspend fun mobileEdgeWebOfflineControllerLimitsWithHttpInfo(authorization: kotlin.String) : ApiResponse<OfflineLimitsResponseApiModel?> = withContext(Dispatchers.IO) {
        val localVariableConfig = mobileEdgeWebOfflineControllerLimitsRequestConfig(authorization = authorization)

        // Unit is the request body type and the second type argument is the model the response
        // body is decoded into.
        return@withContext request<Unit, OfflineLimitsResponseApiModel>(
            localVariableConfig
        )
    }

    /**
    * Health check for the offline feature
     *
     * @param countryCode Country identifier
     * @return [OfflineHealthCheckResponseApiModel]
     */
    @Suppress("UNCHECKED_CAST")
    @Throws(IllegalStateException::class, IOException::class)
    suspend fun offlineHealthcheck(countryCode: kotlin.String, xSumupReader: kotlin.String) : OfflineHealthCheckResponseApiModel = withContext(Dispatchers.IO) {
        // Delegates to the WithHttpInfo layer and then applies the same response mapping as the
        // limits call.
        val localVariableResponse = offlineHealthcheckWithHttpInfo(countryCode = countryCode, xSumupReader = xSumupReader)
        when (localVariableResponse.responseType) {
            ResponseType.Success -> (localVariableResponse as Success<*>).data as OfflineHealthCheckResponseApiModel
            ResponseType.Informational -> throw UnsupportedOperationException("Client does not support Informational responses.")
            ResponseType.Redirection -> throw UnsupportedOperationException("Client does not support Redirection responses.")
            ResponseType.ClientError -> {
            val localVariableError = localVariableResponse as ClientError<*>
                throw ClientException("Client error : ${localVariableError.statusCode} ${localVariableError.message.orEmpty()}", localVariableError.statusCode, localVariableResponse)
            }
            ResponseType.ServerError -> {
            val localVariableError = localVariableResponse as ServerError<*>
                throw ServerException("Server error : ${localVariableError.statusCode} ${localVariableError.message.orEmpty()} ${localVariableError.body}", localVariableError.statusCode, localVariableResponse)
            }
        }
    }

    /**
    * To obtain the request config of the operation offlineHealthcheck
    *
    * @param countryCode Country identifier
    * @param xSumupReader
    * @return RequestConfig
    */
    fun offlineHealthcheckRequestConfig(countryCode: kotlin.String, xSumupReader: kotlin.String) : RequestConfig<Unit> {
        val localVariableBody = null
        val localVariableQuery: MutableMap<kotlin.String, List<kotlin.String>> = mutableMapOf()
        val localVariableHeaders: MutableMap<kotlin.String, String> = mutableMapOf()

        // The reader value is passed through unchanged as a header and never checked here.
        localVariableHeaders["X-Sumup-Reader"] = xSumupReader.toString()

        localVariableHeaders["Accept"] = "application/json"

        return RequestConfig(
            method = RequestMethod.GET,
            path = "/offline/{country_code}".replace("{"+"country_code"+"}", encodeURIComponent(countryCode.toString())),
            headers = localVariableHeaders,
            query = localVariableQuery,
            requiresAuthentication = false,
            body = localVariableBody
        )
    }

    /**
    * Health check for the offline feature
     *
     * @param countryCode Country identifier
     * @return ApiResponse<[OfflineHealthCheckResponseApiModel?]>
     */
    @Suppress("UNCHECKED_CAST")
    @Throws(IllegalStateException::class, IOException::class)
    suspend fun offlineHealthcheckWithHttpInfo(countryCode: kotlin.String, xSumupReader: kotlin.String) : ApiResponse<OfflineHealthCheckResponseApiModel?> = withContext(Dispatchers.IO) {
        // Building the config first means a caller can inspect or reuse the same request through
        // offlineHealthcheckRequestConfig without sending it.
        val localVariableConfig = offlineHealthcheckRequestConfig(countryCode = countryCode, xSumupReader = xSumupReader)

        return@withContext request<Unit, OfflineHealthCheckResponseApiModel>(
            localVariableConfig
        )
    }

}
