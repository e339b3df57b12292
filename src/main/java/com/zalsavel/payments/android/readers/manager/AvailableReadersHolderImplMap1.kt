/*
 * Turns the reader manager state captured at construction into the readers update the registry
 * publishes. An Active state yields an Available list built in three passes over its readers: drop
 * blocked ones, pair each remaining reader with its entry's pairing key, then build one
 * ReaderInfo2 per reader. Every other state maps straight to Loading, Unavailable or an empty
 * Available list.
 */
package com.zalsavel.payments.android.readers.manager

import holder.ReaderStateHolder
import kotlin.jvm.internal.Lambda
import model.BatteryStatus2
import registry.ReaderInfo2
import registry.ReaderRegistry
import states.ReaderState

/**
 * Maps the captured manager state to a readers update; blocked readers and readers
 * without a pairing key are left out.
 */
internal class AvailableReadersHolderImplMap1(
    private val holder: ReaderStateHolder,
    private val state: ReaderManager.State
) : Lambda<ReaderRegistry.ReadersStateUpdate>(1), Function1<ReaderRegistry.ReadersStateUpdate, ReaderRegistry.ReadersStateUpdate> {
    operator override fun invoke(readersStateUpdate: ReaderRegistry.ReadersStateUpdate): ReaderRegistry.ReadersStateUpdate {
        // Binding the state to ws gives a local val that smart casts to Active, so its readers and
        // readerEntries can be read.
        return when (val ws = state) {
            is ReaderManager.State.Active -> {
                // The blocked check covers only disconnected and connected readers, so a sleeping
                // reader passes it. For example, a connected reader keeps its battery status and
                // always needs authentication. A sleeping one gets UnknownBatteryStatus and also
                // needs authentication. Any other disconnected one gets UnknownBatteryStatus and
                // does not.
                val readerStates = ws.readers
                    .filterNot {
                        (it is ReaderState.DisconnectedReaderState && it.isBlocked ||
                                (it is ReaderState.ConnectedReaderState && it.isBlocked))
                    }
                    .mapNotNull { readerState ->
                        ws.readerEntries[readerState.id()]?.pairingKey()?.let { key -> key to readerState }
                    }
                    .map { (pairingKey, readerState) ->
                        when (readerState) {
                            is ReaderState.ConnectedReaderState -> ReaderInfo2(
                                id = readerState.id(),
                                info = readerState.info(),
                                batteryStatus = readerState.batteryStatus,
                                requiresAuthentication = true,
                                pairingKey = pairingKey
                            )

                            else -> ReaderInfo2(
                                id = readerState.id(),
                                info = readerState.info(),
                                batteryStatus = BatteryStatus2.UnknownBatteryStatus,
                                requiresAuthentication = readerState is ReaderState.SleepingReaderState,
                                pairingKey = pairingKey
                            )
                        }
                    }
                ReaderRegistry.ReadersStateUpdate.Available(readerStates)
            }

            // Standby reports an empty list of readers rather than a loading state.
            ReaderManager.State.Standby -> ReaderRegistry.ReadersStateUpdate.Available(emptyList())
            ReaderManager.State.Idle -> ReaderRegistry.ReadersStateUpdate.Loading
            is ReaderManager.State.Pending -> ReaderRegistry.ReadersStateUpdate.Loading
            ReaderManager.State.Stopped -> ReaderRegistry.ReadersStateUpdate.Unavailable
            is ReaderManager.State.Failed -> ReaderRegistry.ReadersStateUpdate.Unavailable
        }
    }
}
