/*
 * Adds mobile carrier details to events, exceptions and traces. It looks up the system
 * TelephonyManager again each time the parameters are requested.
 */
package com.fenvevo.base.analytics.observability.modifiers

import android.content.Context
import android.telephony.TelephonyManager
import com.fenvevo.base.analytics.observability.observabilityStringValueOrEmpty
import com.fenvevo.observabilitylib.core.LogParameterValue
import com.fenvevo.observabilitylib.core.modifier.EventModifier
import com.fenvevo.observabilitylib.core.modifier.ExceptionModifier
import com.fenvevo.observabilitylib.core.modifier.TraceModifier
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject

internal class NetworkModifier @Inject constructor(
    @ApplicationContext private val context: Context,
) : EventModifier, ExceptionModifier, TraceModifier {

        /**
         * This is a getter rather than a cached map, so a carrier change, for example after
         * roaming, appears on the next read.
         */
        override val parameters: Map<String, LogParameterValue>
        get() {
            // The as? cast leaves telephonyManager null when getSystemService returns no
            // TelephonyManager. Each entry then receives observabilityStringValueOrEmpty of null
            // instead of throwing.
            val telephonyManager = context.getSystemService(Context.TELEPHONY_SERVICE) as? TelephonyManager
            return mapOf(
                "net.host.carrier.mcc" to observabilityStringValueOrEmpty(telephonyManager?.networkCountryIso),
                "net.host.carrier.mnc" to observabilityStringValueOrEmpty(telephonyManager?.networkOperator),
                "net.host.carrier.name" to observabilityStringValueOrEmpty( telephonyManager?.networkOperatorName),
            )
        }
}
