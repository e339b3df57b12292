/*
 * Moshi-mapped tax rate reference holding a single required string id.
 */
package com.fenvevo.merchant.reader.generated.offline.batchupload.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class TaxRateApiModel(
    @Json(name = "id")
    val id: String,
)
