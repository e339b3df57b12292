/*
 * Holds the required detail string, read from and written to the JSON member named detail.
 */
package com.fenvevo.merchant.reader.generated.offline.batchupload.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal data class InternalServerErrorErrorsApiModel(
    @Json(name = "detail") val detail: String
)
