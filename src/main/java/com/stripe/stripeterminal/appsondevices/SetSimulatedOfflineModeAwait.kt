package com.stripe.stripeterminal.appsondevices

import kotlinx.coroutines.Deferred

/** Suspends until the reader has answered the simulated offline mode request. */
internal suspend fun Deferred<Unit>.awaitSimulatedOfflineMode() {
    // Rethrows the TerminalException the listener completed the deferred with.
    return await()
}
