/*
 * Keeps the simulated offline configuration in one mutable field, starting from the default
 * configuration.
 */
package com.stripe.offlinemode.simoffline

import com.stripe.stripeterminal.external.models.SimulatedOfflineModeConfiguration

/**
 * Holder for simulated offline configuration
 */
internal class SimulatedOfflineModeRepository {
    var configuration: SimulatedOfflineModeConfiguration =
        SimulatedOfflineModeConfiguration.DEFAULT
}
