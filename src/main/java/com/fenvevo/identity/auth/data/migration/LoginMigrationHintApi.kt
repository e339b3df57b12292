/*
 * Retrofit endpoint that posts a PreAuthRequest with an Authorization header; the raw Response
 * exposes status codes for non-success replies.
 */
package com.fenvevo.identity.auth.data.migration

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST

internal interface LoginMigrationHintApi {

    @POST("/api/v1/compat/preauth")
    suspend fun requestAuthenticationHint(
        @Header("Authorization") token: String,
        @Body preAuthRequest: PreAuthRequest
    ): Response<PreAuthResponse>
}
