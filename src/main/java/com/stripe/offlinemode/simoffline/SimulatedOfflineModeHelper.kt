/*
 * Decides whether a simulated request should fail, fetching the simulated offline configuration
 * from the provider anew on each check so changes apply at once.
 */
package com.stripe.offlinemode.simoffline

import com.stripe.stripeterminal.external.models.SimulatedOfflineMode
import com.stripe.stripeterminal.external.models.SimulatedOfflineModeConfiguration
import kotlin.random.Random

internal class SimulatedOfflineModeHelper(
    private val configurationProvider: () -> SimulatedOfflineModeConfiguration,
    private val random: Random = Random
) {
    val sdkOfflineMode
        get() = configurationProvider().sdkOfflineMode

    fun shouldRequestFail(): Boolean {
        return when (sdkOfflineMode) {
            SimulatedOfflineMode.DISABLED -> false
            SimulatedOfflineMode.OFFLINE_IMMEDIATE -> true
            SimulatedOfflineMode.OFFLINE_TIMEOUT -> true
            // Intermittent mode fails roughly half of requests, drawn from the injected Random.
            SimulatedOfflineMode.OFFLINE_INTERMITTENT -> random.nextBoolean()
        }
    }
}
