/*
 * Moshi-mapped reader description: serial_number is required, while battery_level and
 * connection_type default to null when absent. ConnectionType maps the JSON strings btle and usb
 * to enum constants.
 */
package com.fenvevo.merchant.reader.generated.offline.batchupload.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal data class ReaderApiModel(
    @Json(name = "serial_number")
    val serialNumber: String,
    @Json(name = "battery_level")
    val batteryLevel: Int? = null,
    @Json(name = "connection_type")
    val connectionType: ConnectionType? = null,
) {
    @JsonClass(generateAdapter = false)
    public enum class ConnectionType(public val `value`: String) {
        @Json(name = "btle")
        btle("btle"),
        @Json(name = "usb")
        usb("usb"),
    }
}
