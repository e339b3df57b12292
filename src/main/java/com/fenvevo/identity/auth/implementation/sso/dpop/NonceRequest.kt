/*
 * JSON request body for the nonce endpoint, holding one required type field.
 */
package com.fenvevo.identity.auth.implementation.sso.dpop

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
internal data class NonceRequest(
    val type: String
)
