/*
 * Turns SharedPreferences change callbacks for a single key into a Flow, reading values through a
 * getter the caller supplies.
 */
package com.fenvevo.base.common.storage

import android.content.SharedPreferences
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

private inline fun <reified T> SharedPreferences.asFlow(
    key: String,
    crossinline getMethod: () -> T,
): Flow<T?> = callbackFlow {
    // Emits the current value again whenever the watched key changes
    val listener = SharedPreferences.OnSharedPreferenceChangeListener { _, changedKey ->
        if (changedKey == key) {
            trySend(getMethod())
        }
    }
    this@asFlow.registerOnSharedPreferenceChangeListener(listener)
    // Registers before the first read, so a change that lands between the two still causes an
    // emission.
    trySend(getMethod())
    // Suspends until the collector cancels, then unregisters so the listener does not outlive the
    // collection.
    awaitClose { this@asFlow.unregisterOnSharedPreferenceChangeListener(listener) }
}
