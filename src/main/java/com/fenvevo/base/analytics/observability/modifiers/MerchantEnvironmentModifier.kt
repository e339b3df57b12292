/*
 * Adds merchant and environment parameters to exceptions, events and traces: the shared baseInfo
 * entries plus the merchant code and the business category code.
 */
package com.fenvevo.base.analytics.observability.modifiers

import com.fenvevo.base.analytics.observability.observabilityStringValueOrEmpty
import com.fenvevo.base.common.config.UserDetailsProvider
import com.fenvevo.base.common.environment.EnvironmentHandler
import com.fenvevo.observabilitylib.core.LogParameterValue
import com.fenvevo.observabilitylib.core.modifier.EventModifier
import com.fenvevo.observabilitylib.core.modifier.ExceptionModifier
import com.fenvevo.observabilitylib.core.modifier.TraceModifier
import dagger.Lazy
import javax.inject.Inject

internal class MerchantEnvironmentModifier @Inject constructor(
    private val userDetailsProvider: Lazy<UserDetailsProvider>,
    private val environmentHandler: Lazy<EnvironmentHandler>,
) : ExceptionModifier, EventModifier, TraceModifier {

    /**
     * Recomputed on each read, so a change of merchant shows up on the next record. Both merchant
     * values go through observabilityStringValueOrEmpty. Keys on the right of + replace equal keys
     * from baseInfo.
     */
    override val parameters: Map<String, LogParameterValue>
        get() = baseInfo(environmentHandler.get(), userDetailsProvider.get()) + mapOf(
            "sumup.merchant.code" to observabilityStringValueOrEmpty(userDetailsProvider.get().merchantCode),
            "sumup.merchant.mcc" to observabilityStringValueOrEmpty(userDetailsProvider.get().businessCategoryCode)
        )
}
