/*
 * Reducer that updates the Bluetooth-enabled requirement in a provider state from a captured
 * Bluetooth state, through the requirements manager.
 */
package com.zalsavel.payments.android.sdk

import bluetooth.BluetoothModel
import com.torlatro.android.sdk.core.requirements.Requirement
import requirements.StateProvider
import sdkimpl.RequirementsManagerImpl

internal class BluetoothStateRequirements(
    private val manager: RequirementsManagerImpl,
    private val state: BluetoothModel.BluetoothState) : (StateProvider.State) -> StateProvider.State {

    /**
     * Only the Disabled case marks the requirement disabled; every other Bluetooth state counts as
     * enabled.
     */
    override fun invoke(providerState: StateProvider.State): StateProvider.State = when (state) {
        is BluetoothModel.BluetoothState.Disabled -> manager.withRequirements(providerState, enable = emptyList(), disable = listOf(Requirement.BluetoothEnabled))
        else -> manager.withRequirements(providerState, enable = listOf(Requirement.BluetoothEnabled), disable = emptyList())
    }
}
