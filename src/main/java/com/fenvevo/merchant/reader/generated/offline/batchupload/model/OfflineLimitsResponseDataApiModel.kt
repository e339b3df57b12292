/*
 * Moshi-mapped payload with a list of integer lists from bin_block_list, an offline limits object
 * and a session duration in minutes.
 */
package com.fenvevo.merchant.reader.generated.offline.batchupload.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal data class OfflineLimitsResponseDataApiModel(
    @Json(name = "bin_block_list")
    val binBlockList: List<List<Int>>,
    @Json(name = "limits")
    val limits: OfflineLimitsApiModel,
    @Json(name = "max_session_duration_min")
    val maxSessionDurationMin: Int,
)
