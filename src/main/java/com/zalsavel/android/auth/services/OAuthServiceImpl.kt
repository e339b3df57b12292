/*
 * Obtains OAuth tokens by POSTing form-encoded grant fields to the token path under a base URL
 * taken from the base URI repository. Each public method hands its fields to generateRequest,
 * which fails if the base URL lookup fails and otherwise builds a request carrying the device's
 * UDID header. The method then executes that request and decodes a TokenResponse. On a status from
 * 500 to 600 it calls invalidate on the service URI repository with the request's URL, and still
 * returns the response as a success. Anything thrown during execution becomes a failure.
 */
package com.zalsavel.android.auth.services

import com.zalsavel.android.auth.GrantType
import com.zalsavel.android.auth.dto.TokenResponse
import com.zalsavel.android.core.data.result.Failure
import com.zalsavel.android.core.data.result.Result
import com.zalsavel.android.core.data.result.Success
import com.zalsavel.android.core.data.result.asFailure
import com.zalsavel.android.core.data.result.asSuccess
import com.zalsavel.android.net.FormUrlEncodedBody
import com.zalsavel.android.net.HttpMethod
import com.zalsavel.android.net.Request

import g3.BaseUriRepository
import g3.StateObserver

import h3.OAuthService

import t3.FormBuilder
import t3.HttpClient
import t3.HttpResponse
import t3.RequestFactory
import t3.UrlEncoding

import z2.ClientDataProvider

internal class OAuthServiceImpl(
    private val httpClient: HttpClient,
    private val serviceUriRepository: StateObserver,
    private val baseUriRepository: BaseUriRepository,
    private val clientDataProvider: ClientDataProvider
) : OAuthService {

    /**
     * Admin grant. userUuid and totp may be null and are then dropped from the form, so a call
     * with both null sends only grant_type, client_id, username and password.
     */
    override fun loginAsAdmin(
        clientId: String,
        username: String,
        password: String,
        userUuid: String?,
        totp: String?
    ): Result<HttpResponse<TokenResponse>, Throwable> {
        // A Failure from generateRequest means nothing was sent, and that failure is returned as
        // is.
        return when (val result = generateRequest(
            "grant_type" to GrantType.ADMIN.value,
            "client_id" to clientId,
            "username" to username,
            "password" to password,
            "userUuid" to userUuid,
            "totp" to totp
        )) {
            is Success -> try {
                val response = httpClient.execute(result.value, TokenResponse::class)
                // A server-error code is not turned into a failure. The URL is invalidated first,
                // then the response still goes back as a success so the caller can inspect its
                // code.
                if (response.code in 500..600) {
                    serviceUriRepository.invalidate(response.request.url)
                }
                asSuccess(response)
            } catch (e: Throwable) {
                asFailure(e)
            }
            is Failure -> result
        }
    }

    /**
     * Password grant. A null totp leaves the totp field out, so the form then has four fields.
     */
    override fun loginWithPassword(
        clientId: String,
        username: String,
        password: String,
        totp: String?
    ): Result<HttpResponse<TokenResponse>, Throwable> {
        return when (val result = generateRequest(
            "grant_type" to GrantType.PASSWORD.value,
            "client_id" to clientId,
            "username" to username,
            "password" to password,
            "totp" to totp
        )) {
            is Success -> try {
                val response = httpClient.execute(result.value, TokenResponse::class)
                if (response.code in 500..600) {
                    serviceUriRepository.invalidate(response.request.url)
                }
                asSuccess(response)
            } catch (e: Throwable) {
                asFailure(e)
            }
            is Failure -> result
        }
    }

    /**
     * Refresh grant, sending only grant_type, client_id and refresh_token.
     */
    override fun refreshToken(
        refreshToken: String,
        clientId: String
    ): Result<HttpResponse<TokenResponse>, Throwable> {
        return when (val result = generateRequest(
            "grant_type" to GrantType.TOKEN.value,
            "client_id" to clientId,
            "refresh_token" to refreshToken
        )) {
            is Success -> try {
                val response = httpClient.execute(result.value, TokenResponse::class)
                if (response.code in 500..600) {
                    serviceUriRepository.invalidate(response.request.url)
                }
                asSuccess(response)
            } catch (e: Throwable) {
                asFailure(e)
            }
            is Failure -> result
        }
    }

    /**
     * Authorization-code grant. Every argument is non-null, so all five fields always reach the
     * form.
     */
    override fun exchangeAuthorizationCode(
        code: String,
        clientId: String,
        redirectUri: String,
        codeVerifier: String
    ): Result<HttpResponse<TokenResponse>, Throwable> {
        return when (val result = generateRequest(
            "grant_type" to GrantType.AUTHORIZATION_CODE.value,
            "client_id" to clientId,
            "code" to code,
            "redirect_uri" to redirectUri,
            "code_verifier" to codeVerifier
        )) {
            is Success -> try {
                val response = httpClient.execute(result.value, TokenResponse::class)
                if (response.code in 500..600) {
                    serviceUriRepository.invalidate(response.request.url)
                }
                asSuccess(response)
            } catch (e: Throwable) {
                asFailure(e)
            }
            is Failure -> result
        }
    }

    /**
     * Builds the token request inside map on the baseUrl() result, so a request exists only when a
     * base URL was produced. Form fields are added in the order the pairs are passed.
     */
    private fun generateRequest(vararg pairs: Pair<String, Any?>): Result<Request, Throwable> {
        return baseUriRepository
            .baseUrl()
            .map { oAuthServiceUrl ->
                RequestFactory.create {
                    url = oAuthServiceUrl.toUrl()
                        .newBuilder()
                        .addPathSegment("token")
                        .build()
                    method(HttpMethod.POST)
                    headers {
                        header {
                            name = "UDID"
                            // The UDID value is read from the client data provider each time a
                            // request is built, not once per instance.
                            value = clientDataProvider
                                .get()
                                .uniqueDeviceId
                        }
                    }

                    val builder = FormUrlEncodedBody.Builder()
                    // Pairs with a null value are left out of the form body
                    pairs
                        .forEach { pair ->
                            val (name, value) = pair
                            if (value != null) {
                                // FormBuilder only holds the name and value, which are read
                                // straight back for encoding.
                                val field = FormBuilder()
                                    .apply {
                                        this.name = name
                                        this.value = value
                                    }
                                // Both the name and the value go through UrlEncoding.encode, and
                                // the value is first turned to text with toString. A non-string
                                // value therefore appears in the form as its toString output.
                                builder.put(
                                    UrlEncoding.encode(field.name),
                                    UrlEncoding.encode(field.value.toString())
                                )
                            }
                        }

                    // The body is set only after every non-null pair has been put into the
                    // builder.
                    body = builder.build()
                }
            }
    }
}
