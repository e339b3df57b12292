/*
 * Builds the OS type, the device form factor and the major OS version for DeviceModifier.
 */
package com.fenvevo.merchant.reader.tracking.modifiers

import android.content.Context
import com.fenvevo.base.common.config.model.DeviceInformation
import com.fenvevo.merchant.reader.R
import com.fenvevo.observabilitylib.core.LogParameterValue

internal fun baseInfo(
    deviceInformation: DeviceInformation,
    context: Context,
    ): Map<String, LogParameterValue> {
    // The tablet flag is read from a boolean resource, so resource qualifiers decide the form
    // factor. A systemVersion of "13.1.2" splits to a major version of "13". An empty version
    // yields "", because split always returns at least one element.
    return mapOf(
        "os.type" to LogParameterValue.StringLiteral("Android".lowercase()),
        "sumup.device.kind" to LogParameterValue.StringLiteral(
            if (context.resources.getBoolean(R.bool.sumup_is_tablet)) {
                "tablet"
            } else {
                "phone"
            }
        ),
        "os.version.major" to deviceInformation.systemVersion.split(".").firstOrNull()
            .observabilityStringValueOrEmpty(),
    )
}
