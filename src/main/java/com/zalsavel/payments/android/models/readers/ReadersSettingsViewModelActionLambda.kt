/*
 * Reduces the reader settings screen's state: each instance pairs one action with the view model
 * and, when invoked with the current state, returns the next state. SetReader actions build a new
 * state from their payload, while RemoveReader wraps a card-reader event that may move the state
 * or only report an event to the settings object. Every transition is logged before the new state
 * is returned.
 */
package com.zalsavel.payments.android.models.readers

import com.zalsavel.payments.android.readers.pairing.ReaderSettingsImpl
import settings.ReaderSettings
import com.zalsavel.payments.android.models.readers.ReadersSettingsViewModel
import com.zalsavel.payments.android.models.readers.ReadersSettingsViewModel.Action

internal class ReadersSettingsViewModelActionLambda(private val receiver: ReadersSettingsViewModel, private val action: Action) : (ReadersSettingsViewModel.State) -> ReadersSettingsViewModel.State {

    /**
     * Dispatches on the action's two kinds; the when is used as an expression without an else
     * branch, so a new Action subtype must be handled here.
     */
    override fun invoke(state: ReadersSettingsViewModel.State): ReadersSettingsViewModel.State {
        val newState = when(action) {
            is Action.SetReader -> setReader(state, action)
            is Action.RemoveReader -> removeReader(state, action.intent)
        }
        // Logs the old state, the new state and the action together, even when the state did not
        // change.
        readersSettingsViewModelLog.log("State: $state -> $newState Action: $action", null)
        return newState
    }

    /**
     * Requires the view model's settings to be a ReaderSettingsImpl; any other implementation
     * makes this cast throw ClassCastException.
     */
    private fun report(event: ReaderSettings.Event) {
        (receiver.settings as ReaderSettingsImpl).report(event)
    }

    /**
     * Most events keep the state and at most report an event, and only when the state matches that
     * event's guard; Connect, Disconnect, Deselect and a search query can move it. For example, a
     * search query for id b in Readers([a, b]) gives Selected(b, [a, b]), an unknown id keeps
     * Readers unchanged, and Deselect outside Selected reports Reset instead. Failed reports in
     * any state.
     */
    private fun removeReader(state: ReadersSettingsViewModel.State, intent: ReadersSettingsViewModel.CardReaderEvent): ReadersSettingsViewModel.State {
        return when(intent) {
            is ReadersSettingsViewModel.CardReaderEvent.Connect ->  if(state is ReadersSettingsViewModel.State.Connecting) ReadersSettingsViewModel.State.Connected else state
            is ReadersSettingsViewModel.CardReaderEvent.Disconnect ->  ReadersSettingsViewModel.State.Disconnected
            is ReadersSettingsViewModel.CardReaderEvent.Deselect ->  if(state is ReadersSettingsViewModel.State.Selected) ReadersSettingsViewModel.State.Readers(state.readers) else state.also { report(ReaderSettings.Event.Reset) }
            is ReadersSettingsViewModel.CardReaderEvent.SelectReaderRequest ->  state.also { if(state is ReadersSettingsViewModel.State.Selected) report(ReaderSettings.Event.SelectReader(state.reader.id())) }
            is ReadersSettingsViewModel.CardReaderEvent.ReaderSearchQueryAction ->   if(state is ReadersSettingsViewModel.State.Readers) state.run { readers.find { it.id() == intent.id }?.let { ReadersSettingsViewModel.State.Selected(it, readers) } ?: this } else state
            is ReadersSettingsViewModel.CardReaderEvent.ShowReader ->  state.also { if(state is ReadersSettingsViewModel.State.Details) report(ReaderSettings.Event.ShowReader(intent.reader)) }
            is ReadersSettingsViewModel.CardReaderEvent.Idle ->  state.also { if(state is ReadersSettingsViewModel.State.Readers) report(ReaderSettings.Event.Idle) }
            is ReadersSettingsViewModel.CardReaderEvent.ErrorAction ->  state.also { if(state is ReadersSettingsViewModel.State.Pairing) report(ReaderSettings.Event.Error(intent.message)) }
            is ReadersSettingsViewModel.CardReaderEvent.Failed ->  state.also { report(ReaderSettings.Event.Failed) }
            is ReadersSettingsViewModel.CardReaderEvent.Done ->  state.also { if(state is ReadersSettingsViewModel.State.Pairing) report(ReaderSettings.Event.Done) }
            is ReadersSettingsViewModel.CardReaderEvent.Ready ->  state.also { if(state is ReadersSettingsViewModel.State.Failure) report(ReaderSettings.Event.Ready) }
        }
    }

    /**
     * Except NoOp and SetReaders, each action replaces the state with one built from its payload,
     * whatever the current state is. SetReaders keeps a selection when the new list holds a reader
     * with the selected id, rebinding to the new list's object: Selected(a, [a, b]) with [a2, c],
     * where a2 shares a's id, gives Selected(a2, [a2, c]), while [c] gives Readers([c]).
     */
    private fun setReader(state: ReadersSettingsViewModel.State, intent: Action.SetReader): ReadersSettingsViewModel.State {
        return when(intent) {
            is Action.SetReader.NoOp -> state
            is Action.SetReader.SetReaders -> if(state is ReadersSettingsViewModel.State.Selected) intent.readers.find { it.id() == state.reader.id() }?.let { ReadersSettingsViewModel.State.Selected(it, intent.readers)} ?: ReadersSettingsViewModel.State.Readers(intent.readers) else ReadersSettingsViewModel.State.Readers(intent.readers)
            is Action.SetReader.Found -> ReadersSettingsViewModel.State.Found(intent.reader)
            is Action.SetReader.SetRequirements -> ReadersSettingsViewModel.State.Requirements(intent.requirements)
            is Action.SetReader.SetDetails -> ReadersSettingsViewModel.State.Details(intent.details)
            is Action.SetReader.Pair -> ReadersSettingsViewModel.State.Pairing(intent.reader, intent.options, intent.activite)
            is Action.SetReader.SetModel -> ReadersSettingsViewModel.State.Setting(intent.reader)
            is Action.SetReader.Bond -> ReadersSettingsViewModel.State.Bonding(intent.reader, intent.option)
            is Action.SetReader.Bonded -> ReadersSettingsViewModel.State.Bonded(intent.reader, intent.option)
            is Action.SetReader.SetInfo -> ReadersSettingsViewModel.State.Info(intent.info)
            is Action.SetReader.SetFailure -> ReadersSettingsViewModel.State.Failure(ReadersSettingsViewModel.describe(intent.message), intent.reader, intent.option)
            is Action.SetReader.SetWarning -> ReadersSettingsViewModel.State.Warning(ReadersSettingsViewModel.describe(intent.message), intent.reader, intent.option)
            is Action.SetReader.SetBondError -> ReadersSettingsViewModel.State.Error(intent.error, intent.reader, intent.option)
            is Action.SetReader.SetReady -> ReadersSettingsViewModel.State.Ready(intent.reader, intent.option)
            is Action.SetReader.Cancel -> ReadersSettingsViewModel.State.Disconnected
            is Action.SetReader.Remove -> ReadersSettingsViewModel.State.Removing(intent.reader)
        }
    }
}
