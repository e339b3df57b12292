/*
 * Chooses the edge API base URL from the saved environment name, with "theta" and "staging" mapped
 * to test hosts.
 */
package com.fenvevo.merchant.reader.offline.usecase

import com.fenvevo.contract.offline.environment.EnvironmentHandlerContract
import javax.inject.Inject

class GetBaseUrlUseCase @Inject constructor(
    private val environmentHandler: EnvironmentHandlerContract,
) {
    /**
     * Any other saved value, including an unknown name, falls through to the production URL.
     */
    operator fun invoke(): String = when {
        environmentHandler.getSavedEnvironment() == "theta" -> "https://edge-theta.test-env.example/api/v1"
        environmentHandler.getSavedEnvironment() == "staging" -> "https://edge.test-env.example/api/v1"
        else -> "https://edge.production.example/api/v1"
    }
}
