/*
 * Runs after a state transition and turns two edges into effects on the reader settings: entering
 * Connected from Connecting selects the view model's reader and address and reports Connected, and
 * entering Disconnected from any other state deselects the reader and reports Disconnected.
 */
package com.zalsavel.payments.android.models.readers

import com.zalsavel.payments.android.readers.pairing.ReaderSettingsImpl
import settings.ReaderSettings
import com.zalsavel.payments.android.models.readers.ReadersSettingsViewModel

// Applies the side effects of a state transition to the reader settings.
internal class ReadersSettingsViewModelStateHandler(private val receiver: ReadersSettingsViewModel) : (ReadersSettingsViewModel.State, ReadersSettingsViewModel.State) -> Unit {
    override fun invoke(oldState: ReadersSettingsViewModel.State, newState: ReadersSettingsViewModel.State) {
        if (oldState is ReadersSettingsViewModel.State.Connecting && newState is ReadersSettingsViewModel.State.Connected) {
            val settings = receiver.settings as ReaderSettingsImpl
            settings.state.select(receiver.reader, receiver.address)
            settings.report(ReaderSettings.Event.Connected)
        }
        // Because the old state must differ, a Disconnect arriving while already Disconnected
        // deselects and reports nothing.
        if (oldState !is ReadersSettingsViewModel.State.Disconnected && newState is ReadersSettingsViewModel.State.Disconnected) {
            val settings = receiver.settings as ReaderSettingsImpl
            settings.state.deselect(receiver.reader)
            settings.report(ReaderSettings.Event.Disconnected)
        }
    }
}
