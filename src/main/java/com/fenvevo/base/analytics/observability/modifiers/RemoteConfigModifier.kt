/*
 * Tags exceptions, events and traces with the time of the last successful remote config fetch,
 * stored as a long in milliseconds.
 */
package com.fenvevo.base.analytics.observability.modifiers

import com.fenvevo.analyticskit.RemoteConfig
import com.fenvevo.observabilitylib.core.LogParameterValue
import com.fenvevo.observabilitylib.core.LogParameterValue.LongLiteral
import com.fenvevo.observabilitylib.core.modifier.EventModifier
import com.fenvevo.observabilitylib.core.modifier.ExceptionModifier
import com.fenvevo.observabilitylib.core.modifier.TraceModifier
import javax.inject.Inject

internal class RemoteConfigModifier @Inject constructor(
    private val remoteConfig: RemoteConfig,
) : ExceptionModifier, EventModifier, TraceModifier {

    /**
     * Read again on each access, so the value moves forward after each new successful fetch.
     */
    override val parameters: Map<String, LogParameterValue>
        get() = mapOf("firebase.remote_config_last_fetch_time" to LongLiteral(remoteConfig.lastSuccessfulFetchTimeMillis()))

}
