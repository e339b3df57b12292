/*
 * Supplies the host app and SDK parameters attached to events, exceptions and traces. It reuses
 * the same base map as the metric modifier and adds the app's numeric build code. The map is built
 * once, on first read of parameters.
 */
package com.fenvevo.merchant.reader.tracking.modifiers

import com.fenvevo.base.common.config.model.DeviceInformation
import com.fenvevo.observabilitylib.core.LogParameterValue
import com.fenvevo.observabilitylib.core.modifier.EventModifier
import com.fenvevo.observabilitylib.core.modifier.ExceptionModifier
import com.fenvevo.observabilitylib.core.modifier.TraceModifier
import dagger.Lazy
import javax.inject.Inject

class AppModifier @Inject constructor(
    private val deviceInformation: Lazy<DeviceInformation>,
) : EventModifier,
    ExceptionModifier,
    TraceModifier {
    /**
     * The added key uses an underscore in host_app, so it does not collide with the hyphenated
     * base keys. With map plus, a duplicate key would take the right-hand value.
     */
    override val parameters: Map<String, LogParameterValue> by lazy {
        baseInfo(deviceInformation.get()) + mapOf(
            "sumup.sdk.host_app.build_version" to LogParameterValue.IntLiteral(
                deviceInformation.get().appVersionCode
            )
        )
    }
}
