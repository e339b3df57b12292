/*
 * Supplies the environment, country, merchant code and business category for events, exceptions
 * and traces. Both providers are resolved only when parameters is first read, and that first
 * result is kept.
 */
package com.fenvevo.merchant.reader.tracking.modifiers

import com.fenvevo.core.system.environment.EnvironmentHandler
import com.fenvevo.core.tmp.bridge.user.UserDetailsProvider
import com.fenvevo.observabilitylib.core.LogParameterValue
import com.fenvevo.observabilitylib.core.modifier.EventModifier
import com.fenvevo.observabilitylib.core.modifier.ExceptionModifier
import com.fenvevo.observabilitylib.core.modifier.TraceModifier
import dagger.Lazy
import javax.inject.Inject

class MerchantEnvironmentModifier @Inject constructor(
    private val userDetailsProvider: Lazy<UserDetailsProvider>,
    private val environmentHandler: Lazy<EnvironmentHandler>,
) : ExceptionModifier, EventModifier, TraceModifier {
    /**
     * Unlike the metric variant, this map is cached by lazy. Merchant fields captured at first
     * read stay fixed even if another user loads later. Missing codes pass through
     * observabilityStringValueOrEmpty rather than a direct StringLiteral.
     */
    override val parameters: Map<String, LogParameterValue> by lazy {
        baseInfo(
            environmentHandler.get(),
            userDetailsProvider.get()
        ) + mapOf(
            "sumup.merchant.code" to userDetailsProvider.get().merchantCode
                .observabilityStringValueOrEmpty(),

            "sumup.merchant.mcc" to userDetailsProvider.get().businessCategoryCode
                .observabilityStringValueOrEmpty(),
        )
    }
}
