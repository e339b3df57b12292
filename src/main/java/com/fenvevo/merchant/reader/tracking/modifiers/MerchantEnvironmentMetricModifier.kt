/*
 * Supplies the server environment and merchant country to every metric. Both values are read fresh
 * on each access, through Dagger Lazy providers.
 */
package com.fenvevo.merchant.reader.tracking.modifiers

import com.fenvevo.core.system.environment.EnvironmentHandler
import com.fenvevo.core.tmp.bridge.user.UserDetailsProvider
import com.fenvevo.observabilitylib.core.LogParameterValue
import com.fenvevo.observabilitylib.core.modifier.MetricModifier
import dagger.Lazy
import javax.inject.Inject

/**
 * This class builds metrics that contain *currently loaded User*.
 */
class MerchantEnvironmentMetricModifier @Inject constructor(
    private val userDetailsProvider: Lazy<UserDetailsProvider>,
    private val environmentHandler: Lazy<EnvironmentHandler>,
) : MetricModifier {

    /**
     * A custom getter rather than by lazy, so each read calls baseInfo again. A metric recorded
     * after a user change therefore carries the new country.
     */
    override val parameters: Map<String, LogParameterValue> get() = baseInfo(
        environmentHandler.get(),
        userDetailsProvider.get()
    )
}
