/*
 * Builds the parameters shared by both merchant environment modifiers, combining the current
 * environment name with the merchant's country.
 */
package com.fenvevo.merchant.reader.tracking.modifiers

import com.fenvevo.core.system.environment.EnvironmentHandler
import com.fenvevo.core.tmp.bridge.user.UserDetailsProvider
import com.fenvevo.observabilitylib.core.LogParameterValue

/**
 * Add here UserDetails stuff you want to have in EVERY metric
 */
internal fun baseInfo(
    environmentHandler: EnvironmentHandler,
    userDetailsProvider: UserDetailsProvider,
): Map<String, LogParameterValue> {
    // Only the first character is uppercased, so "production" becomes "Production" and a value
    // already capitalised stays unchanged.
    return mapOf(
        "sumup.server.environment" to
                LogParameterValue.StringLiteral(environmentHandler.currentEnvironment.name
                    .replaceFirstChar { it.uppercase() }),

        "sumup.merchant.country" to
                userDetailsProvider.businessCountryCode.observabilityStringValueOrEmpty(),
    )
}
