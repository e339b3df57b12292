/*
 * JSON body returned by the nonce endpoint, mapping nonce and expires_at to a string and a Date.
 */
package com.fenvevo.identity.auth.implementation.sso.dpop

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.util.Date

@Keep
@JsonClass(generateAdapter = true)
internal data class NonceResponse(
    @Json(name = "nonce") val nonce: String,
    @Json(name = "expires_at") val expiresAt: Date
)
