/*
 * Converts the common DeviceInfo proto tree into its REST Api counterpart, field by field. The
 * public toApiDeviceInfo is the entry point, and private helpers map each nested message. A
 * nullable sub-message is converted only when present and stays null otherwise. Scalars and some
 * hardware sub-messages are passed through as they are, so those types are shared by both models.
 */
package com.stripe.offlinemode.models

import com.stripe.proto.api.rest.ApiApplicationModel
import com.stripe.proto.api.rest.ApiCOTSHardware
import com.stripe.proto.api.rest.ApiDeviceInfo
import com.stripe.proto.api.rest.ApiHardwareModel
import com.stripe.proto.api.rest.ApiLocation
import com.stripe.proto.api.rest.ApiPOSInfo
import com.stripe.proto.api.rest.ApiSimulatedHardware
import com.stripe.proto.api.rest.ApiUnknownHardware
import com.stripe.proto.model.common.ApplicationModel
import com.stripe.proto.model.common.COTSHardware
import com.stripe.proto.model.common.DeviceInfo
import com.stripe.proto.model.common.HardwareModel
import com.stripe.proto.model.common.Location
import com.stripe.proto.model.common.SimulatedHardware

// ----------------------------------------------------------------------------
// Mapping Extension Functions
// ----------------------------------------------------------------------------

fun DeviceInfo.toApiDeviceInfo(): ApiDeviceInfo {
    // hardware_variant is sent as its name string rather than as the enum. hardware_model,
    // app_model and location go through the helpers below, and every other field is copied
    // directly.
    return ApiDeviceInfo(
        device_class = device_class,
        device_uuid = device_uuid,
        hardware_model = hardware_model?.toApiHardwareModel(),
        app_model = app_model?.toApiApplicationModel(),
        device_ip = device_ip,
        host_hw_version = host_hw_version,
        host_os_version = host_os_version,
        hostname = hostname,
        connectivity_source = connectivity_source,
        bbpos_firmware = bbpos_firmware,
        bbpos_base_config = bbpos_base_config,
        bbpos_key_profile = bbpos_key_profile,
        bbpos_rom = bbpos_rom,
        stripe_config_hash = stripe_config_hash,
        location = location?.toApiLocation(),
        rom_version = rom_version,
        base_config_version = base_config_version,
        hardware_variant = hardware_variant.name,
        firmware_version = firmware_version
    )
}

private fun HardwareModel.toApiHardwareModel(): ApiHardwareModel {
    // unknown_hardware and pos_info are rebuilt inline, each carrying one field. The verifone,
    // bbpos and verifone third-party entries are passed through unchanged.
    return ApiHardwareModel(
        unknown_hardware = unknown_hardware?.let {
            ApiUnknownHardware(
                hardware_description = it.hardware_description
            )
        },
        verifone_hardware = verifone_hardware,
        pos_info = pos_info?.let {
            ApiPOSInfo(
                description = it.description
            )
        },
        bbpos_hardware = bbpos_hardware,
        simulated_hardware = simulated_hardware?.toApiSimulatedHardware(),
        cots_hardware = cots_hardware?.toApiCOTSHardware(),
        verifone_third_party_hardware = verifone_third_party_hardware
    )
}

/**
 * Copies the app id and version as they are.
 */
private fun ApplicationModel.toApiApplicationModel(): ApiApplicationModel {
    return ApiApplicationModel(
        app_id = app_id,
        app_version = app_version
    )
}

/**
 * Called both from HardwareModel and from inside SimulatedHardware, so any change here affects
 * both paths.
 */
private fun COTSHardware.toApiCOTSHardware(): ApiCOTSHardware {
    return ApiCOTSHardware(
        name = name,
        model = model,
        manufacturer = manufacturer,
        mobile_os = mobile_os
    )
}

/**
 * Follows HardwareModel's pass-through for the verifone and bbpos entries and converts only the
 * nested COTS hardware.
 */
private fun SimulatedHardware.toApiSimulatedHardware(): ApiSimulatedHardware {
    return ApiSimulatedHardware(
        verifone_hardware = verifone_hardware,
        bbpos_hardware = bbpos_hardware,
        cots_hardware = cots_hardware?.toApiCOTSHardware(),
        verifone_third_party_hardware = verifone_third_party_hardware
    )
}

/**
 * Only the country is carried over to the Api location.
 */
private fun Location.toApiLocation(): ApiLocation {
    return ApiLocation(country = country)
}
