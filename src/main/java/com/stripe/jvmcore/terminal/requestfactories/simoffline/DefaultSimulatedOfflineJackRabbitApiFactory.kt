/*
 * Builds the request that sets a reader's simulated offline mode. The SDK enum is mapped
 * one-to-one onto the proto enum and wrapped in a SetSimulatedOfflineModeRequest. The factory
 * holds no state.
 */
package com.stripe.jvmcore.terminal.requestfactories.simoffline

import com.stripe.proto.api.sdk.SetSimulatedOfflineModeRequest
import com.stripe.stripeterminal.external.models.SimulatedOfflineMode

class DefaultSimulatedOfflineJackRabbitApiFactory : SimulatedOfflineJackRabbitApiFactory {
    /**
     * Each call returns a new request for the given mode.
     */
    override fun setSimulatedOfflineMode(
        readerOfflineMode: SimulatedOfflineMode
    ) = SetSimulatedOfflineModeRequest(toProto(readerOfflineMode))

    /**
     * The when covers all four modes, so adding a mode breaks compilation until it is mapped here.
     */
    private fun toProto(
        simulatedOfflineMode: SimulatedOfflineMode
    ): SetSimulatedOfflineModeRequest.SimulatedOfflineMode =
        when (simulatedOfflineMode) {
            // DISABLED maps to an explicit proto value, so every request carries a mode.
            SimulatedOfflineMode.DISABLED ->
                SetSimulatedOfflineModeRequest.SimulatedOfflineMode
                    .SIMULATED_OFFLINE_MODE_DISABLED

            SimulatedOfflineMode.OFFLINE_IMMEDIATE ->
                SetSimulatedOfflineModeRequest.SimulatedOfflineMode
                    .SIMULATED_OFFLINE_MODE_IMMEDIATE

            SimulatedOfflineMode.OFFLINE_TIMEOUT ->
                SetSimulatedOfflineModeRequest.SimulatedOfflineMode
                    .SIMULATED_OFFLINE_MODE_TIMEOUT

            SimulatedOfflineMode.OFFLINE_INTERMITTENT ->
                SetSimulatedOfflineModeRequest.SimulatedOfflineMode
                    .SIMULATED_OFFLINE_MODE_INTERMITTENT
        }
}
