/*
 * Fetches service URLs from the backend with a GET to the serviceurls path under the environment's
 * base URL, sending the access token as a Bearer Authorization header and reading the body as a
 * map from string keys to lists of strings. Anything thrown while parsing the URL, building the
 * request or executing it is returned as a failure instead.
 */
package com.zalsavel.android.auth.services

import com.zalsavel.android.core.data.result.Result
import com.zalsavel.android.core.data.result.asFailure
import com.zalsavel.android.core.data.result.asSuccess
import com.zalsavel.android.net.HttpMethod

import h3.MobileService

import s4.Serialization

import t3.HttpClient
import t3.HttpResponse
import t3.RequestFactory
import t3.Url

import z2.BackendEnvironment

internal class MobileServiceImpl(
    private val httpClient: HttpClient,
    private val backendEnvironment: BackendEnvironment
) : MobileService {

    override fun getServiceUrls(accessToken: String): Result<HttpResponse<Map<String, List<String>>>, Throwable> {
        return try {
            val request = RequestFactory.create {
                url = Url.parse(backendEnvironment.baseUrl)
                    .newBuilder()
                    .addPathSegment("serviceurls")
                    .build()
                method(HttpMethod.GET)
                headers {
                    header {
                        name = "Authorization"
                        value = "Bearer $accessToken"
                    }
                }
            }
            asSuccess(httpClient.execute(request, ServiceUrlsTypeToken()))
        } catch (e: Throwable) {
            asFailure(e)
        }
    }

    /**
     * Subclassing keeps the full generic type Map<String, List<String>> in the superclass
     * signature, which a plain class literal would lose to erasure.
     */
    private class ServiceUrlsTypeToken : Serialization.TypeToken<Map<String, List<String>>>()
}
