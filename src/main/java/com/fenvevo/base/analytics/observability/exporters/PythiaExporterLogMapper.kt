/*
 * Renames parameter keys from dotted attribute names to the underscore names in its fixed table,
 * leaving values untouched and keeping keys it does not know.
 */
package com.fenvevo.base.analytics.observability.exporters

import javax.inject.Inject

internal class PythiaExporterLogMapper @Inject constructor() {

    /**
     * Lookup is exact and case-sensitive; any key absent from this table passes through unchanged.
     */
    private val newToOldKeysDictionary = mapOf(
        "sumup.app.version" to "app_version",
        "sumup.app.id" to "app_identifier",
        "sumup.app.build_version" to "build_version",
        "service.name" to "service_name",
        "os.type" to "platform_name",
        "device.id" to "device_uuid",
        "device.model.identifier" to "device_model",
        "os.version" to "system_version",
        "device.manufacturer" to "device_manufacturer",
        "device.supported_abis" to "device_supported_abi",
        "sumup.device.kind" to "sumup_device_kind",
        "net.host.carrier.mcc" to "mobile_country_code",
        "net.host.carrier.mnc" to "mobile_network_code",
        "net.host.carrier.name" to "network_operator_name",
        "sumup.server.environment" to "server_environment",
        "sumup.merchant.code" to "merchant_code",
        "sumup.merchant.mcc" to "merchant_country_code",
        "firebase.remote_config_last_fetch_time" to "remote_config_last_fetch_time",
        "locale.id" to "locale_id"
    )

    /**
     * If a renamed key collides with one already present under that name, the entry iterated later
     * wins, e.g. "os.type" and "platform_name" both end up as a single platform_name.
     */
    fun mapParams(params: Map<String, String>): Map<String, String> = buildMap {
        for ((key, value) in params) {
            val oldKey = newToOldKeysDictionary[key] ?: key
            put(oldKey, value)
        }
    }
}
