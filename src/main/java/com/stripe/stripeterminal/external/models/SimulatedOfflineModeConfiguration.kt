package com.stripe.stripeterminal.external.models

/**
 * The offline mode configuration.
 */
data class SimulatedOfflineModeConfiguration(
    /**
     * The offline mode on the SDK.
     */
    val sdkOfflineMode: SimulatedOfflineMode = SimulatedOfflineMode.DISABLED,
    /**
     * The offline mode on the simulated reader.
     */
    val readerOfflineMode: SimulatedOfflineMode = SimulatedOfflineMode.DISABLED,
) {
    /**
     * Both presets share one immutable instance each, so comparing against them with equals works
     * as data classes compare by field.
     */
    companion object {
        /**
         * Disable both the SDK and reader offline mode.
         */
        val DEFAULT = SimulatedOfflineModeConfiguration()

        /**
         * Enable both the SDK and reader offline mode.
         */
        val FULL_OFFLINE = SimulatedOfflineModeConfiguration(
            sdkOfflineMode = SimulatedOfflineMode.OFFLINE_IMMEDIATE,
            readerOfflineMode = SimulatedOfflineMode.OFFLINE_IMMEDIATE,
        )
    }
}
