/*
 * Exposes the injected handler's saved environment through EnvironmentHandlerContract, reading it
 * anew on each access.
 */
package com.fenvevo.merchant.reader.environment

import com.fenvevo.contract.offline.environment.EnvironmentHandlerContract
import com.fenvevo.core.system.environment.EnvironmentHandler
import com.fenvevo.core.system.environment.EnvironmentProvider
import javax.inject.Inject

class EnvironmentHandlerContractImpl @Inject constructor(
    private val environmentHandler: EnvironmentHandler,
) : EnvironmentHandlerContract {
    /**
     * Requires the injected handler to also implement EnvironmentProvider, or each read throws
     * ClassCastException.
     */
    override val savedEnvironment: String
        get() = (environmentHandler as EnvironmentProvider).savedEnvironment
}
