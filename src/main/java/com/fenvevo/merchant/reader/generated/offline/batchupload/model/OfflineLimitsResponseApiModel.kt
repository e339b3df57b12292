/*
 * Wraps the limits reply, whose single required data field holds an
 * OfflineLimitsResponseDataApiModel.
 */
package com.fenvevo.merchant.reader.generated.offline.batchupload.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal data class OfflineLimitsResponseApiModel(
    @param:Json(name = "data")
    val data: OfflineLimitsResponseDataApiModel
)
