package com.stripe.cots.common.compatibility

/**
 * Outcomes of the on-device compatibility check; failure carries the throwable, and GeneratedKey
 * records whether the key is held in secure hardware.
 */
sealed interface PreFlightResult {
    /**
     * The on-device compatibility check determined that the current device is
     * incompatible with COTS.
     */
    data object Incompatible : PreFlightResult

    /**
     * The on-device compatibility check was unable to generate a key.
     */
    data class KeyGenerationFailed(val throwable: Throwable) : PreFlightResult

    /**
     * The on-device compatibility was able to generate a key.
     */
    data class GeneratedKey(val isInsideSecureHardware: Boolean) : PreFlightResult
}
