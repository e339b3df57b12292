/*
 * Holds a single required errors object, read from and written to the JSON member errors.
 */
package com.fenvevo.merchant.reader.generated.offline.batchupload.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal data class GatewayTimeoutApiModel(
    @Json(name = "errors") val errors: InternalServerErrorErrorsApiModel
)
