/*
 * Models the JSON health-check reply as one required status field whose string value must be ON or
 * OFF, each mapped to a Status constant.
 */
package com.fenvevo.merchant.reader.generated.offline.batchupload.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal data class OfflineHealthCheckResponseApiModel(
    @param:Json(name = "status")
    val status: Status
) {

    @JsonClass(generateAdapter = false)
    enum class Status(val value: String) {
        @Json(name = "ON")
        ON("ON"),

        @Json(name = "OFF")
        OFF("OFF"),
    }
}
