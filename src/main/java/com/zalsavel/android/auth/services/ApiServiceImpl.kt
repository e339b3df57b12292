/*
 * Sends POST requests to mobile resource endpoints under a base URL that is looked up on every
 * call, and wraps each outcome in a Result. revisit and getConfigData first ask baseUriRepository
 * for the base URL and return its Failure unchanged. On success they pass a path segment and a
 * JSON body of client data to doRequest. doRequest builds the URL and the Authorization and UDID
 * headers, then executes the request. It reports server-error statuses back to the repository and
 * turns exceptions thrown during execution into a Failure.
 */
package com.zalsavel.android.auth.services

import baseurl.BaseUrl
import client.ClientDataProvider
import com.zalsavel.android.auth.dto.RevisitResponsePayload
import com.zalsavel.android.core.data.result.Failure
import com.zalsavel.android.core.data.result.Result
import com.zalsavel.android.core.data.result.Success
import com.zalsavel.android.core.data.result.asFailure
import com.zalsavel.android.core.data.result.asSuccess
import com.zalsavel.android.net.HttpMethod
import com.zalsavel.android.net.Request
import com.zalsavel.android.serialization.JsonObject
import http.HttpClient
import http.HttpResponse
import http.request
import repository.BaseUriRepository
import service.ApiService
import token.AuthApiService

internal class ApiServiceImpl(
    private val httpClient: HttpClient,
    private val tokenManager: AuthApiService,
    private val baseUriRepository: BaseUriRepository,
    private val clientDataProvider: ClientDataProvider
) : ApiService {
    /**
     * No explicit token is passed, so the Authorization header comes from tokenManager's stored
     * access token.
     */
    override fun revisit(): Result<HttpResponse<RevisitResponsePayload>, Throwable> =
        when (val result = baseUriRepository.baseUrl()) {
            is Success -> doRequest<RevisitResponsePayload>(result.value, "revisit") {
                jsonBody {
                    body = clientDataProvider.clientData()
                }
            }
            is Failure -> result
        }

    /**
     * A null token here also falls back to the stored access token.
     */
    override fun getConfigData(token: String?): Result<HttpResponse<JsonObject>, Throwable> =
        when (val result = baseUriRepository.baseUrl()) {
            is Success -> doRequest<JsonObject>(result.value, "configdata", token) {
                jsonBody {
                    body = clientDataProvider.clientData()
                }
            }
            is Failure -> result
        }

    @Suppress("UNCHECKED_CAST")
    private inline fun <reified T : Any> doRequest(
        baseUrl: BaseUrl,
        pathSegment: String,
        token: String? = null,
        crossinline configure: Request.Builder.() -> Unit
    ): Result<HttpResponse<T>, Throwable> {
        val httpRequest = request {
            val urlBuilder = baseUrl.toUrl().newBuilder()
            // For example, the segment "configdata" yields the base URL followed by
            // resources/mobile/configdata.
            urlBuilder.addPathSegments("resources", "mobile", pathSegment)
            url = urlBuilder.build()
            method(HttpMethod.POST)
            // When both the explicit and the stored token are null, no Authorization header is
            // sent, but the UDID header is always added.
            headers {
                // An explicit token takes precedence over the stored access token
                (token ?: tokenManager.accessToken())?.let { accessToken ->
                    header {
                        name = "Authorization"
                        value("Bearer $accessToken")
                    }
                }
                header {
                    name = "UDID"
                    value(clientDataProvider.session.sessionId)
                }
            }
            // configure runs after the URL, method and headers are set, so callers supply the body
            // on top of them.
            configure()
        }
        return try {
            // String responses are returned raw, other types are deserialized
            val response: HttpResponse<T> = if (String::class.java.isAssignableFrom(T::class.java)) {
                // The unchecked cast holds because this branch is only taken when T is String.
                httpClient.executeForString(httpRequest) as HttpResponse<T>
            } else {
                httpClient.execute(httpRequest, T::class)
            }
            // A status from 500 through 600 notifies the repository with the request URL, but the
            // response is still returned as a Success.
            if (response.statusCode in 500..600) {
                baseUriRepository.onServerError(response.request.url)
            }
            response.asSuccess()
        } catch (e: Throwable) {
            e.asFailure()
        }
    }
}
