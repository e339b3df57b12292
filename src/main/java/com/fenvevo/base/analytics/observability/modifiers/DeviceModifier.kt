/*
 * Builds the device parameters attached to events, exceptions and traces. It takes the shared
 * baseInfo entries (OS type, device kind, major OS version) and adds the device id, model,
 * manufacturer, preferred ABI and full OS version.
 */
package com.fenvevo.base.analytics.observability.modifiers

import android.content.Context
import com.fenvevo.base.analytics.observability.observabilityStringValueOrEmpty
import com.fenvevo.base.common.config.model.DeviceInformation
import com.fenvevo.observabilitylib.core.LogParameterValue
import com.fenvevo.observabilitylib.core.LogParameterValue.StringLiteral
import com.fenvevo.observabilitylib.core.modifier.EventModifier
import com.fenvevo.observabilitylib.core.modifier.ExceptionModifier
import com.fenvevo.observabilitylib.core.modifier.TraceModifier
import dagger.Lazy
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject

class DeviceModifier @Inject constructor(
    private val deviceInformation: Lazy<DeviceInformation>,
    @ApplicationContext private val context: Context,
) : EventModifier, ExceptionModifier, TraceModifier {

    /**
     * Computed once on first read and cached. The repeated deviceInformation.get() calls all yield
     * one instance, because a dagger Lazy returns the same object on every get.
     */
    override val parameters: Map<String, LogParameterValue> by lazy {
        // Keys on the right of + replace equal keys from baseInfo. Only preferredAbi goes through
        // observabilityStringValueOrEmpty; the other values are wrapped directly in StringLiteral.
        baseInfo(deviceInformation.get(), context) + mapOf(
            "device.id" to StringLiteral(deviceInformation.get().deviceId),
            "device.model.identifier" to StringLiteral(deviceInformation.get().deviceModel),
            "device.manufacturer" to StringLiteral(deviceInformation.get().deviceManufacturer),
            "device.supported_abis" to observabilityStringValueOrEmpty(deviceInformation.get().preferredAbi),
            "os.version" to StringLiteral(deviceInformation.get().systemVersion),
        )
    }
}
