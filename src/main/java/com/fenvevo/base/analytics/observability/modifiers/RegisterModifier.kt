/*
 * Adds the device serial to exceptions, events and traces, but only when the config marks the app
 * as a Register app.
 */
package com.fenvevo.base.analytics.observability.modifiers

import com.fenvevo.base.common.config.ConfigProvider
import com.fenvevo.observabilitylib.core.LogParameterValue
import com.fenvevo.observabilitylib.core.LogParameterValue.StringLiteral
import com.fenvevo.observabilitylib.core.modifier.EventModifier
import com.fenvevo.observabilitylib.core.modifier.ExceptionModifier
import com.fenvevo.observabilitylib.core.modifier.TraceModifier
import javax.inject.Inject

/**
 * <p>Modifier added for Register applications fetching their device serial</p>
 */
internal class RegisterModifier @Inject constructor(
    private val configProvider: ConfigProvider,
) : ExceptionModifier, EventModifier, TraceModifier {

    override val parameters: Map<String, LogParameterValue>
        get() {
            // Checked on every read. For other apps the map is empty, so the serial key is left
            // out entirely rather than sent with an empty value.
            if (!configProvider.isRegisterApp) return emptyMap()
            // The key is still present when reading the serial is refused, because getDeviceSerial
            // then returns an empty string.
            return mapOf(
                "sumup.register.serial" to StringLiteral(getDeviceSerial())
            )
        }

}
