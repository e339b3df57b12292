/*
 * Describes a device by model, operating system name and version, and uuid, all required in JSON.
 * name and serial_number are optional and default to null.
 */
package com.fenvevo.merchant.reader.generated.offline.batchupload.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MobileDeviceApiModel(
    @param:Json(name = "model")
    val model: String,
    @param:Json(name = "system_name")
    val systemName: String,
    @param:Json(name = "system_version")
    val systemVersion: String,
    @param:Json(name = "uuid")
    val uuid: String,
    @param:Json(name = "name")
    val name: String? = null,
    @param:Json(name = "serial_number")
    val serialNumber: String? = null,
)
