package com.stripe.stripeterminal.appsondevices

import com.stripe.proto.model.config.ReaderFeatureFlags
import kotlinx.coroutines.Deferred

/** Waits for the reader's feature flags and stores them, logging a warning when none arrive. */
internal suspend fun Deferred<ReaderFeatureFlags?>.awaitAndStoreReaderFeatureFlags(
    controller: HandoffReaderController
) {
    // A failed RPC rethrows here, so neither storing nor the warning runs for an error.
    val flags = await()
    // Null is not stored, so any flags already held by the repository stay as they are.
    if (flags != null) {
        controller.featureFlagsRepository.putFeatureFlags(flags)
    } else {
        controller.logger.w("updateReaderFeatureFlags - received null feature flags from reader")
    }
}
