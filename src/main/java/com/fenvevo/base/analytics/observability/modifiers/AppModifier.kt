/*
 * Adds app parameters to events, exceptions and traces: the baseInfo map for the device
 * information plus the app version code, stored as an integer build version.
 */
package com.fenvevo.base.analytics.observability.modifiers

import com.fenvevo.base.common.config.model.DeviceInformation
import com.fenvevo.observabilitylib.core.LogParameterValue
import com.fenvevo.observabilitylib.core.LogParameterValue.IntLiteral
import com.fenvevo.observabilitylib.core.modifier.EventModifier
import com.fenvevo.observabilitylib.core.modifier.ExceptionModifier
import com.fenvevo.observabilitylib.core.modifier.TraceModifier
import dagger.Lazy
import javax.inject.Inject

class AppModifier @Inject constructor(
    private val deviceInformation: Lazy<DeviceInformation>,
) : EventModifier, ExceptionModifier, TraceModifier {

    /**
     * Computed once on first read. If baseInfo ever returns the build-version key, the entry on
     * the right of + replaces it, because map plus keeps the right-hand value.
     */
    override val parameters: Map<String, LogParameterValue> by lazy {
        baseInfo(deviceInformation.get()) + mapOf(
            "sumup.app.build_version" to IntLiteral(deviceInformation.get().appVersionCode),
        )
    }
}
