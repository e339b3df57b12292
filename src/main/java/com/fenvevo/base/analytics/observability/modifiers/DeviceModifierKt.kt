/*
 * Builds the device map shared by the device modifiers: the OS name in lower case, a device kind
 * of tablet or phone taken from a boolean resource, and the major OS version.
 */
@file:JvmName("DeviceModifierKt")

package com.fenvevo.base.analytics.observability.modifiers

import android.content.Context
import com.fenvevo.base.analytics.observability.observabilityStringValueOrEmpty
import com.fenvevo.base.common.CommonResources
import com.fenvevo.base.common.config.model.DeviceInformation
import com.fenvevo.observabilitylib.core.LogParameterValue
import com.fenvevo.observabilitylib.core.LogParameterValue.StringLiteral
import java.util.Locale

/**
 * The major version is the text before the first dot: 13.1.2 gives 13, and 14 gives 14. Split
 * always returns at least one element. Locale.ROOT keeps the lowercasing the same whatever the
 * user's language.
 */
internal fun baseInfo(deviceInformation: DeviceInformation, context: Context): Map<String, LogParameterValue> = mapOf(
    "os.type" to StringLiteral(deviceInformation.systemName.lowercase(Locale.ROOT)),
    "sumup.device.kind" to StringLiteral(
        if (context.resources.getBoolean(CommonResources.bool.isTablet)) {
            "tablet"
        } else {
            "phone"
        },
    ),
    "os.version.major" to observabilityStringValueOrEmpty(
        deviceInformation.systemVersion.split(".").firstOrNull(),
    ),
)
