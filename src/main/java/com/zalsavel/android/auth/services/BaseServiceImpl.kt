/*
 * Fetches a map from names to lists of URL strings with a GET to the baseurls path under the
 * backend environment's URL. Any exception, from parsing that URL to executing the request, is
 * returned as a Failure.
 */
package com.zalsavel.android.auth.services

import client.BackendEnvironment
import com.zalsavel.android.core.data.result.Result
import com.zalsavel.android.core.data.result.asFailure
import com.zalsavel.android.core.data.result.asSuccess
import com.zalsavel.android.net.HttpMethod
import http.HttpClient
import http.HttpResponse
import http.Url
import http.request
import service.BaseService
import types.Types

internal class BaseServiceImpl(
    private val httpClient: HttpClient,
    private val backendEnvironment: BackendEnvironment
) : BaseService {
    override fun getBaseUrls(): Result<HttpResponse<Map<String, List<String>>>, Throwable> =
        try {
            val httpRequest = request {
                val urlBuilder = Url.parse(backendEnvironment.url).newBuilder()
                urlBuilder.addPathSegments("baseurls")
                url = urlBuilder.build()
                method(HttpMethod.GET)
            }
            // The anonymous subclass carries the full generic type Map<String, List<String>> to
            // the client, which a plain class reference would lose to erasure.
            httpClient.executeWithTypeToken(
                httpRequest,
                object : Types.TypeToken<Map<String, List<String>>>() {}
            ).asSuccess()
        } catch (e: Throwable) {
            e.asFailure()
        }
}
