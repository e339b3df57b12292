/*
 * Builds the parameters shared by the app event and metric modifiers. Host-app values come from
 * the device information, while the SDK version, build and id are fixed literals.
 */
package com.fenvevo.merchant.reader.tracking.modifiers

import com.fenvevo.base.common.config.model.DeviceInformation
import com.fenvevo.observabilitylib.core.LogParameterValue

internal fun baseInfo(
    deviceInformation: DeviceInformation,
): Map<String, LogParameterValue> {
    // Each call returns a new map. Only the first two entries vary between calls, and every value
    // is a string literal, even the numeric-looking build value.
    return mapOf(
        "sumup.sdk.host-app.version" to
                LogParameterValue.StringLiteral(deviceInformation.appVersionName),
        "sumup.sdk.host-app.id" to
                LogParameterValue.StringLiteral(deviceInformation.bundleIdentifier),
        "sumup.sdk.version" to
                LogParameterValue.StringLiteral("7.1.0"),
        "sumup.sdk.build_version" to
                LogParameterValue.StringLiteral("261671456"),
        "sumup.sdk.id" to
                LogParameterValue.StringLiteral("com.fenvevo.merchant.reader"),
    )
}
