/*
 * Identifies an app by id and version. version_name is optional in JSON and defaults to null.
 */
package com.fenvevo.merchant.reader.generated.offline.batchupload.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MobileAppApiModel(
    @param:Json(name = "id")
    val id: String,
    @param:Json(name = "version")
    val version: String,
    @param:Json(name = "version_name")
    val versionName: String? = null,
)
