/*
 * Carries the required app_id and key strings, plus an optional tags value of any JSON shape that
 * defaults to null.
 */
package com.fenvevo.merchant.reader.generated.offline.batchupload.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal data class AffiliateApiModel(
    @Json(name = "app_id") val appId: String,
    @Json(name = "key") val key: String,
    @Json(name = "tags") val tags: Any? = null
)
