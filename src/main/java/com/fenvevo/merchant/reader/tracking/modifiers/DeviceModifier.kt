/*
 * Supplies device and operating-system parameters for events, exceptions and traces. It merges the
 * Android-specific base map, which needs a Context for resources, with identifiers read from the
 * device information. The result is computed once, on first read, and reused afterwards.
 */
package com.fenvevo.merchant.reader.tracking.modifiers

import android.content.Context
import com.fenvevo.base.common.config.model.DeviceInformation
import com.fenvevo.observabilitylib.core.LogParameterValue
import com.fenvevo.observabilitylib.core.modifier.EventModifier
import com.fenvevo.observabilitylib.core.modifier.ExceptionModifier
import com.fenvevo.observabilitylib.core.modifier.TraceModifier
import dagger.Lazy
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject

class DeviceModifier @Inject constructor(
    private val deviceInformation: Lazy<DeviceInformation>,
    @ApplicationContext private val context: Context,
) : EventModifier,
    ExceptionModifier,
    TraceModifier {

    /**
     * Passing a Context selects the two-argument baseInfo overload. Repeated get() calls on the
     * Dagger Lazy return the same DeviceInformation instance, so every entry describes one object.
     * The keys here do not overlap the base keys, so the plus operator only concatenates. The ABI
     * entry goes through the same helper that handles nullable values elsewhere, not a direct
     * StringLiteral.
     */
    override val parameters: Map<String, LogParameterValue> by lazy {
        baseInfo(deviceInformation.get(), context) + mapOf(
            "device.id" to LogParameterValue.StringLiteral(deviceInformation.get().deviceId),
            "device.model.identifier" to
                    LogParameterValue.StringLiteral(deviceInformation.get().deviceModel),
            "device.manufacturer" to
                    LogParameterValue.StringLiteral(deviceInformation.get().deviceManufacturer),
            "device.supported_abis" to
                    deviceInformation.get().preferredAbi.observabilityStringValueOrEmpty(),
            "os.version" to
                    LogParameterValue.StringLiteral(deviceInformation.get().systemVersion),
        )
    }
}
