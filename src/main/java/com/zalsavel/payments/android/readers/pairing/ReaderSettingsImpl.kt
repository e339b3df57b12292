/*
 * Drives the card-reader pairing flow as a single state machine. Callers post actions, `reduce`
 * turns the current state and the action into the next state, and `MutableState` hands each
 * before/after pair to `mutate`. `mutate` starts and stops the child components held by those
 * states: the readers-info loader, the model picker, the scanner and the bonder. It also
 * subscribes to the reader manager while a device is selected and sends analytics events. The
 * listener objects built around this instance are what get registered on each child's state, and
 * all state updates run on `eventsLoop`.
 */
package com.zalsavel.payments.android.readers.pairing

import androidx.annotation.VisibleForTesting
import com.zalsavel.android.commons.state.MutableState
import com.zalsavel.android.commons.thread.EventsLoop
import com.zalsavel.payments.android.readers.core.ReaderModel
import com.zalsavel.payments.android.readers.core.Requirement
import com.zalsavel.payments.android.readers.manager.ReaderManager
import com.zalsavel.payments.android.readers.pairing.log as readerSettingsLog
import v5.BonderListener
import v5.Device
import v5.LoaderListener
import v5.ManagerListener
import v5.PickerListener
import v5.ReaderAnalytics
import v5.ReaderListener
import v5.ReaderSettings
import v5.ReaderSettings.State.Bonded
import v5.ReaderSettings.State.Bonding
import v5.ReaderSettings.State.ConfirmCode
import v5.ReaderSettings.State.ConfirmCodeOnReader
import v5.ReaderSettings.State.DeviceSelected
import v5.ReaderSettings.State.Failed
import v5.ReaderSettings.State.Finalizing
import v5.ReaderSettings.State.HelpView
import v5.ReaderSettings.State.Idle
import v5.ReaderSettings.State.Loading
import v5.ReaderSettings.State.PickingModel
import v5.ReaderSettings.State.Scanning
import v5.ReaderSettings.State.Stopped
import v5.ReaderSettings.State.Wizard
import v5.ScannerEffects
import java.util.UUID

/**
 * Components are built on demand through the factories, so each entry into `Loading`,
 * `PickingModel`, `Scanning` or `Bonding` that calls a factory gets a fresh instance rather than
 * reusing an earlier one.
 */
@VisibleForTesting
class ReaderSettingsImpl(
        uuid: UUID,
        private val manager: ReaderManager,
        private val analytics: ReaderAnalytics,
        private val readersInfoLoaderFactory: () -> ReadersInfoLoader,
        private val modelPickerFactory: () -> ReaderModelPicker,
        private val readerFactory: (model: ReaderModel) -> ScannerEffects,
        private val bonderFactory: (model: ReaderModel, device: Device) -> ReaderBonder,
        private val eventsLoop: EventsLoop
) : ReaderSettings {

    /**
     * The logger is keyed by the UUID string, so log lines from several instances can be told
     * apart.
     */
    private val log = readerSettingsLog.get(uuid.toString())

    /**
     * Starts in `Idle`; `mutate` is handed to `MutableState` as the callback that receives the
     * before and after states of each update.
     */
    private val state = MutableState.create<ReaderSettings.State>(Idle, ::mutate)

    /**
     * Each listener is created once and reused, so `removeObserver` in `mutate` is given the same
     * object that `addObserverOn` registered.
     */
    private val loaderListener = LoaderListener(this)
    private val pickerListener = PickerListener(this)
    private val readerListener = ReaderListener(this)
    private val bonderListener = BonderListener(this)
    private val managerListener = ManagerListener(this)

    /**
     * The action is only queued here; it is reduced later on `eventsLoop`, so the state is
     * unchanged when this returns.
     */
    override fun action(action: ReaderSettings.Action) {
        eventsLoop.post { actionInternal(action) }
    }

    /**
     * The reduced value becomes the new state, and the transition is logged together with the
     * action that caused it.
     */
    private fun actionInternal(action: ReaderSettings.Action) {
        state.update { before ->
            val after = before.reduce(action)
            log.debug("State: $before -> $after. Action: $action", null)
            after
        }
    }

    /**
     * `DatecsV1` returns true and `DatecsV2` false; `DatecsTouchV1` throws `AssertionError`, so
     * that model must never reach the states that call this.
     */
    private fun isDatecsV1(model: ReaderModel): Boolean =
            when (model) {
                ReaderModel.DatecsV1 -> true
                ReaderModel.DatecsV2 -> false
                ReaderModel.DatecsTouchV1 -> throw AssertionError()
            }

    /**
     * Keeps the same `model`, `device`, `autoSelected` and `bonder` in every bonding sub-state, so
     * `mutate` sees a non-null bonder on both sides and leaves it running. `Done` and `Failed`
     * carry no bonder, so leaving for them makes `mutate` stop it. A bonder `Stopped` maps back to
     * `Bonding`, and any unlisted bonder state returns the receiver unchanged.
     */
    private fun ReaderSettings.State.mapBonderResult(model: ReaderModel, device: Device, bonder: ReaderBonder, autoSelected: Boolean, value: ReaderBonder.State2): ReaderSettings.State =
            when (value) {
                is ReaderBonder.State2.Stopped -> Bonding(model, device, autoSelected, bonder)
                is ReaderBonder.State2.ConfirmCodeState -> ConfirmCode(value.code, model, device, autoSelected, bonder)
                is ReaderBonder.State2.ConfirmCodeOnReader -> ConfirmCodeOnReader(value.code, model, device, autoSelected, bonder)
                is ReaderBonder.State2.Finalizing -> Finalizing(model, device, autoSelected, bonder)
                is ReaderBonder.State2.Done -> Bonded(value.address, value.info)
                is ReaderBonder.State2.Failed -> Failed(value.error, model, device, autoSelected)
                else -> this
            }

    /**
     * `Requirements` delegates to the state it wraps, so a bonder stays counted as active while
     * missing requirements are shown on top of it.
     */
    private val ReaderSettings.State.bonder: ReaderBonder?
        get() =
            when (this) {
                is ReaderSettings.State.Requirements -> next.bonder
                is Bonding -> bonder
                is ReaderSettings.State.StopAdvertising -> bonder
                is ConfirmCode -> bonder
                is ConfirmCodeOnReader -> bonder
                is Finalizing -> bonder
                else -> null
            }

    /**
     * The picker is held by both `PickingModel` and `Wizard`, so moving between them with the same
     * picker does not restart it.
     */
    private val ReaderSettings.State.modelPicker: ReaderModelPicker?
        get() =
            when (this) {
                is ReaderSettings.State.Requirements -> next.modelPicker
                is PickingModel -> picker
                is Wizard -> picker
                else -> null
            }

    /**
     * Only `Scanning` owns a scanner, directly or when wrapped in `Requirements`; every other
     * state reports null here.
     */
    private val ReaderSettings.State.reader: ScannerEffects?
        get() =
            when (this) {
                is ReaderSettings.State.Requirements -> next.reader
                is Scanning -> scanner
                else -> null
            }

    /**
     * The loader is held by `Loading` and `ReadersList`, so moving from one to the other keeps the
     * same loader alive.
     */
    private val ReaderSettings.State.infoLoader: ReadersInfoLoader?
        get() =
            when (this) {
                is ReaderSettings.State.Requirements -> next.infoLoader
                is Loading -> loader
                is ReaderSettings.State.ReadersList -> loader
                else -> null
            }

    /**
     * Apart from the factory calls and the dispatches to child components in some branches, this
     * only computes the next state. `Stop` leads to `Stopped` from every state, and `Stopped`
     * ignores every action. Actions that a state does not handle return the receiver unchanged.
     */
    @VisibleForTesting
    fun ReaderSettings.State.reduce(action: ReaderSettings.Action): ReaderSettings.State =
            when (this@reduce) {
                is Idle -> when (action) {
                    is ReaderSettings.Action.Start -> Loading(readersInfoLoaderFactory())
                    is ReaderSettings.Action.Stop, is ReaderSettings.Action.Reset -> Stopped
                    else -> this@reduce
                }
                is ReaderSettings.State.Requirements -> {
                    // Only `Stop` leaves the wrapper directly; every other action is reduced
                    // against the wrapped `next` state.
                    when (action) {
                        is ReaderSettings.Action.Stop -> Stopped
                        else -> {
                            // Reusing `next.reduce` means a child update that arrives while
                            // requirements are shown is handled exactly as it would be without the
                            // wrapper.
                            val reducedNext = next.reduce(action)
                            if (reducedNext is ReaderSettings.State.Requirements) {
                                // When the set of requirements is unchanged, the same wrapper
                                // object is returned so nothing downstream sees a change. Equal
                                // size plus `containsAll` treats lists holding the same entries in
                                // any order as equal.
                                if (reducedNext.requirements.size == requirements.size && reducedNext.requirements.containsAll(requirements)) {
                                    this@reduce
                                } else {
                                    // A new list keeps the old `next`, not the wrapper nested
                                    // inside `reducedNext`. For example, wrapped `Scanning` denied
                                    // `[BluetoothEnabled]` while showing `[LocationPermission]`
                                    // becomes `Requirements([BluetoothEnabled], Scanning)`.
                                    ReaderSettings.State.Requirements(reducedNext.requirements, this@reduce.next)
                                }
                            } else {
                                // Any non-requirements result drops the wrapper. For example, a
                                // scanner update with devices yields `Scanning` holding the same
                                // scanner, which `mutate` then leaves running.
                                reducedNext
                            }
                        }
                    }
                }
                is Loading -> {
                    // An empty list of saved readers either ends the flow or goes straight to
                    // model picking, depending on `stopIfEmpty`; a failed load stops the flow.
                    when (action) {
                        is ReaderSettings.Action.Stop -> Stopped
                        is ReaderSettings.Action.Reset -> Stopped
                        is ReaderSettings.Action.LoaderUpdate -> when (val s = action.state) {
                            is ReadersInfoLoader.LoaderState.InitialState, is ReadersInfoLoader.LoaderState.CheckingRequirementsState -> this@reduce
                            is ReadersInfoLoader.LoaderState.RequirementsDeniedState -> ReaderSettings.State.Requirements(s.requirements, this@reduce)
                            is ReadersInfoLoader.LoaderState.LoadingState -> this@reduce
                            is ReadersInfoLoader.LoaderState.EmptyState -> if (stopIfEmpty) Stopped else PickingModel(modelPickerFactory())
                            is ReadersInfoLoader.LoaderState.ReadersState -> ReaderSettings.State.ReadersList(s.readers, this@reduce.loader)
                            is ReadersInfoLoader.LoaderState.ForgettingState -> this@reduce
                            is ReadersInfoLoader.LoaderState.FailedState -> Stopped
                        }
                        else -> this@reduce
                    }
                }
                is ReaderSettings.State.ReadersList -> {
                    // Mirrors the `Loading` mapping, except that an empty result always moves on
                    // to picking a model.
                    when (action) {
                        is ReaderSettings.Action.Stop -> Stopped
                        is ReaderSettings.Action.Reset -> Stopped
                        is ReaderSettings.Action.Forget -> {
                            // Forgetting is handed to the loader and the list stays as it is; the
                            // visible list changes only when a later `LoaderUpdate` brings a new
                            // `ReadersState`.
                            loader.dispatch(ReadersInfoLoader.LoaderAction.ForgetAction(action.name))
                            this@reduce
                        }
                        is ReaderSettings.Action.PickModel -> PickingModel(modelPickerFactory())
                        is ReaderSettings.Action.LoaderUpdate -> when (val s = action.state) {
                            is ReadersInfoLoader.LoaderState.InitialState, is ReadersInfoLoader.LoaderState.CheckingRequirementsState -> this@reduce
                            is ReadersInfoLoader.LoaderState.RequirementsDeniedState -> ReaderSettings.State.Requirements(s.requirements, this@reduce)
                            is ReadersInfoLoader.LoaderState.LoadingState -> this@reduce
                            is ReadersInfoLoader.LoaderState.EmptyState -> PickingModel(modelPickerFactory())
                            is ReadersInfoLoader.LoaderState.ReadersState -> ReaderSettings.State.ReadersList(s.readers, this@reduce.loader)
                            is ReadersInfoLoader.LoaderState.ForgettingState -> this@reduce
                            is ReadersInfoLoader.LoaderState.FailedState -> Stopped
                        }
                        else -> this@reduce
                    }
                }
                is PickingModel -> {
                    // The picker's own states drive this step: a list of models opens the wizard,
                    // and a finished pick moves on toward scanning.
                    when (action) {
                        is ReaderSettings.Action.Stop -> Stopped
                        is ReaderSettings.Action.Reset -> Stopped
                        is ReaderSettings.Action.PickerUpdate -> {
                            // `SelectModelState` reuses the current picker, so `mutate` does not
                            // restart it. A `DatecsV1` pick goes through the two confirmation
                            // steps first, while any other model starts scanning at once with a
                            // new scanner and no devices.
                            when (val s = action.state) {
                                is ReaderModelPicker.ModelPickerState.InitialState, is ReaderModelPicker.ModelPickerState.LoadingState -> this@reduce
                                is ReaderModelPicker.ModelPickerState.SelectModelState -> Wizard(s.models, picker)
                                is ReaderModelPicker.ModelPickerState.DoneState ->
                                    if (isDatecsV1(s.model))
                                        ReaderSettings.State.ModelSelected(s.model, s.autoSelected)
                                    else Scanning(s.model, emptyList(), s.autoSelected, readerFactory(s.model))
                                is ReaderModelPicker.ModelPickerState.FailedState -> Stopped
                            }
                        }
                        else -> this@reduce
                    }
                }
                is Wizard -> {
                    // The wizard keeps the picker running; the user's choice is forwarded to it,
                    // and the state only moves on when the picker reports back.
                    when (action) {
                        is ReaderSettings.Action.Stop -> Stopped
                        is ReaderSettings.Action.Reset -> Stopped
                        is ReaderSettings.Action.SelectModel -> {
                            // The returned state is unchanged; the picker's resulting `DoneState`
                            // arrives later as a `PickerUpdate`.
                            picker.dispatch(ReaderModelPicker.Action.SelectAction(action.model))
                            this@reduce
                        }
                        is ReaderSettings.Action.PickerUpdate -> {
                            when (val s = action.state) {
                                is ReaderModelPicker.ModelPickerState.InitialState, is ReaderModelPicker.ModelPickerState.LoadingState -> this@reduce
                                is ReaderModelPicker.ModelPickerState.SelectModelState -> Wizard(s.models, picker)
                                is ReaderModelPicker.ModelPickerState.DoneState ->
                                    if (isDatecsV1(s.model))
                                        ReaderSettings.State.ModelSelected(s.model, s.autoSelected)
                                    else Scanning(s.model, emptyList(), s.autoSelected, readerFactory(s.model))
                                is ReaderModelPicker.ModelPickerState.FailedState -> Stopped
                            }
                        }
                        else -> this@reduce
                    }
                }
                is ReaderSettings.State.ModelSelected -> {
                    // First confirmation step for `DatecsV1`. `Reset` ends the flow when the model
                    // was auto-selected and otherwise returns to a new picker.
                    when (action) {
                        is ReaderSettings.Action.Stop -> Stopped
                        is ReaderSettings.Action.Reset ->
                            if (autoSelected)
                                Stopped
                            else PickingModel(modelPickerFactory())
                        is ReaderSettings.Action.Next -> ReaderSettings.State.ModelConfirmed(model, autoSelected)
                        else -> this@reduce
                    }
                }
                is ReaderSettings.State.ModelConfirmed -> {
                    // `Next` creates the scanner. `Reset` steps back one screen to `ModelSelected`
                    // with the same model and flag.
                    when (action) {
                        is ReaderSettings.Action.Stop -> Stopped
                        is ReaderSettings.Action.Reset -> ReaderSettings.State.ModelSelected(model, autoSelected)
                        is ReaderSettings.Action.Next -> Scanning(model, emptyList(), autoSelected, readerFactory(model))
                        else -> this@reduce
                    }
                }
                is Scanning -> {
                    // `Reset` picks its target by case: a `DatecsV1` model goes back to
                    // `ModelConfirmed`, an auto-selected `DatecsV2` ends the flow, and a manually
                    // picked `DatecsV2` restarts from `Loading` with a new loader.
                    when (action) {
                        is ReaderSettings.Action.Stop -> Stopped
                        is ReaderSettings.Action.Reset ->
                            if (isDatecsV1(model))
                                ReaderSettings.State.ModelConfirmed(model, autoSelected)
                            else if (autoSelected)
                                Stopped
                            else Loading(readersInfoLoaderFactory())
                        is ReaderSettings.Action.Connect -> {
                            // The connection request goes to the scanner; the move to
                            // `DeviceSelected` happens only when the scanner reports
                            // `SelectedState`.
                            scanner.dispatch(ScannerEffects.Action.Connect(action.name))
                            this@reduce
                        }
                        is ReaderSettings.Action.ScannerUpdate -> {
                            // `DevicesState` rebuilds `Scanning` around the same scanner, which
                            // keeps it running. `FailedState` builds a new scanner, and since
                            // `mutate` compares scanners by identity it stops the old one and
                            // starts the new one. `SelectedState` drops the scanner, which stops
                            // it.
                            when (val effect = action.effect) {
                                is ScannerEffects.State.InitialState, is ScannerEffects.State.CheckingRequirementsState -> this@reduce
                                is ScannerEffects.State.RequirementsDeniedState -> ReaderSettings.State.Requirements(effect.requirements, this@reduce)
                                is ScannerEffects.State.StartingState -> this@reduce
                                is ScannerEffects.State.DevicesState -> Scanning(model, effect.devices, autoSelected, scanner)
                                is ScannerEffects.State.StoppingState, is ScannerEffects.State.StoppedState -> this@reduce
                                is ScannerEffects.State.SelectedState -> DeviceSelected(model, effect.device, autoSelected)
                                is ScannerEffects.State.FailedState -> Scanning(model, emptyList(), autoSelected, readerFactory(model))
                            }
                        }
                        is ReaderSettings.Action.Rescan ->
                            if (autoSelected)
                                // Rescanning shows help for an auto-selected model; otherwise it
                                // reopens the wizard with no models and a new picker.
                                HelpView(model, autoSelected)
                            else Wizard(emptyList(), modelPickerFactory())
                        else -> this@reduce
                    }
                }
                is DeviceSelected -> {
                    // `mutate` subscribes to the manager only while in this state, so the bonding
                    // decision waits for a `ManagerUpdate`. Manager states other than `Loaded` and
                    // `Empty` stop the flow.
                    when (action) {
                        is ReaderSettings.Action.Stop -> Stopped
                        is ReaderSettings.Action.Reset -> Scanning(model, emptyList(), autoSelected, readerFactory(model))
                        is ReaderSettings.Action.ManagerUpdate -> {
                            when (val managerState = action.state) {
                                is ReaderManager.State.Loaded -> {
                                    // A reader already bonded with this address skips bonding
                                    val bonded = managerState.readers.firstOrNull { it.address == device.address }
                                    // The stored address and info are reused, and no bonder is
                                    // created.
                                    if (bonded != null) {
                                        Bonded(bonded.address, bonded.info)
                                    } else {
                                        // No match among the stored readers means a new bonder is
                                        // made for this model and device.
                                        Bonding(model, device, autoSelected, bonderFactory(model, device))
                                    }
                                }
                                is ReaderManager.State.Empty -> Bonding(model, device, autoSelected, bonderFactory(model, device))
                                else -> Stopped
                            }
                        }
                        else -> this@reduce
                    }
                }
                is Bonding -> {
                    // Bonding progress comes only from the bonder through `BonderUpdate`. `Reset`
                    // here and in the later bonding states goes back to a new scan.
                    when (action) {
                        is ReaderSettings.Action.Stop -> Stopped
                        is ReaderSettings.Action.Reset -> Scanning(model, emptyList(), autoSelected, readerFactory(model))
                        is ReaderSettings.Action.BonderUpdate ->
                            mapBonderResult(model, device, bonder, autoSelected, action.state)
                        else -> this@reduce
                    }
                }
                is ReaderSettings.State.StopAdvertising -> {
                    // `Next` asks the factory for a new bonder for the same model and device,
                    // instead of reusing the one this state holds.
                    when (action) {
                        is ReaderSettings.Action.Stop -> Stopped
                        is ReaderSettings.Action.Reset -> Scanning(model, emptyList(), autoSelected, readerFactory(model))
                        is ReaderSettings.Action.Next -> Bonding(model, device, autoSelected, bonderFactory(model, device))
                        is ReaderSettings.Action.BonderUpdate ->
                            mapBonderResult(model, device, bonder, autoSelected, action.state)
                        else -> this@reduce
                    }
                }
                is ConfirmCode -> {
                    // Confirming is forwarded to the bonder and the screen stays as it is until
                    // the bonder reports its next state.
                    when (action) {
                        is ReaderSettings.Action.Stop -> Stopped
                        is ReaderSettings.Action.Reset -> Scanning(model, emptyList(), autoSelected, readerFactory(model))
                        is ReaderSettings.Action.ConfirmCode -> {
                            bonder.handleAction(ReaderBonder.Action.ConfirmCodeAction)
                            this@reduce
                        }
                        is ReaderSettings.Action.BonderUpdate ->
                            mapBonderResult(model, device, bonder, autoSelected, action.state)
                        else -> this@reduce
                    }
                }
                is ConfirmCodeOnReader -> {
                    // The code is confirmed on the reader itself, so this state only waits for
                    // bonder updates.
                    when (action) {
                        is ReaderSettings.Action.Stop -> Stopped
                        is ReaderSettings.Action.Reset -> Scanning(model, emptyList(), autoSelected, readerFactory(model))
                        is ReaderSettings.Action.BonderUpdate ->
                            mapBonderResult(model, device, bonder, autoSelected, action.state)
                        else -> this@reduce
                    }
                }
                is Finalizing -> {
                    // Final bonding stage; leaving it for `Bonded` or `Failed` drops the bonder,
                    // which makes `mutate` stop it.
                    when (action) {
                        is ReaderSettings.Action.Stop -> Stopped
                        is ReaderSettings.Action.Reset -> Scanning(model, emptyList(), autoSelected, readerFactory(model))
                        is ReaderSettings.Action.BonderUpdate ->
                            mapBonderResult(model, device, bonder, autoSelected, action.state)
                        else -> this@reduce
                    }
                }
                is Bonded -> {
                    // `Reset` and `Next` both go back to the readers list through a new loader,
                    // which will show the newly bonded reader.
                    when (action) {
                        is ReaderSettings.Action.Stop -> Stopped
                        is ReaderSettings.Action.Reset -> Loading(readersInfoLoaderFactory())
                        is ReaderSettings.Action.Next -> Loading(readersInfoLoaderFactory())
                        else -> this@reduce
                    }
                }
                is Failed -> {
                    // A retry starts a new scan for the same model rather than retrying the bond.
                    when (action) {
                        is ReaderSettings.Action.Stop -> Stopped
                        is ReaderSettings.Action.Reset -> Scanning(model, emptyList(), autoSelected, readerFactory(model))
                        is ReaderSettings.Action.Next -> Scanning(model, emptyList(), autoSelected, readerFactory(model))
                        else -> this@reduce
                    }
                }
                is Stopped -> this@reduce
                is HelpView -> {
                    // `Reset` and `Next` both leave help for a new scan of the same model.
                    when (action) {
                        is ReaderSettings.Action.Stop -> Stopped
                        is ReaderSettings.Action.Reset -> Scanning(model, emptyList(), autoSelected, readerFactory(model))
                        is ReaderSettings.Action.Next -> Scanning(model, emptyList(), autoSelected, readerFactory(model))
                        else -> this@reduce
                    }
                }
            }

    /**
     * Compares which components the two states hold and starts or stops them to match. For each
     * component the listener is removed before the stop is sent, and it is registered on
     * `eventsLoop` before the start is sent, so updates from the start are observed. Analytics are
     * derived from the same pair of states.
     */
    internal fun mutate(before: ReaderSettings.State, after: ReaderSettings.State) {
        val loaderBefore = before.infoLoader
        val loaderAfter = after.infoLoader
        // The loader is started or stopped only when it appears or disappears. For example,
        // `Loading` to `ReadersList` with the same loader changes nothing here.
        if (loaderBefore != null && loaderAfter == null) {
            loaderBefore.state.removeObserver(loaderListener)
            loaderBefore.dispatch(ReadersInfoLoader.LoaderAction.StopAction)
        }
        if (loaderBefore == null && loaderAfter != null) {
            loaderAfter.state.addObserverOn(loaderListener, eventsLoop)
            loaderAfter.dispatch(ReadersInfoLoader.LoaderAction.StartAction)
        }

        // Same null-transition rule as the loader. The picker survives `PickingModel` to `Wizard`,
        // and it is stopped when a pick leads to `Scanning` or `ModelSelected`.
        val pickerBefore = before.modelPicker
        val pickerAfter = after.modelPicker
        if (pickerBefore != null && pickerAfter == null) {
            pickerBefore.state.removeObserver(pickerListener)
            pickerBefore.dispatch(ReaderModelPicker.Action.StopAction)
        }
        if (pickerBefore == null && pickerAfter != null) {
            pickerAfter.state.addObserverOn(pickerListener, eventsLoop)
            pickerAfter.dispatch(ReaderModelPicker.Action.StartAction)
        }

        val readerBefore = before.reader
        val readerAfter = after.reader
        // Unlike the other components, the scanner is also compared by identity. A new scanner
        // built on `FailedState` stops the old one and starts the new one, even though both states
        // are `Scanning`.
        if (readerBefore != null && (readerAfter == null || readerBefore !== readerAfter)) {
            readerBefore.state.removeObserver(readerListener)
            readerBefore.dispatch(ScannerEffects.Action.Stop)
        }
        if (readerAfter != null && (readerBefore == null || readerBefore !== readerAfter)) {
            readerAfter.state.addObserverOn(readerListener, eventsLoop)
            readerAfter.dispatch(ScannerEffects.Action.Start)
        }

        // Only a bonder appearing or disappearing triggers start or stop; moving between bonding
        // sub-states with the same bonder leaves it running.
        val bonderBefore = before.bonder
        val bonderAfter = after.bonder
        if (bonderBefore != null && bonderAfter == null) {
            bonderBefore.state.removeObserver(bonderListener)
            bonderBefore.handleAction(ReaderBonder.Action.Stop)
        }
        if (bonderBefore == null && bonderAfter != null) {
            bonderAfter.state.addObserverOn(bonderListener, eventsLoop)
            bonderAfter.handleAction(ReaderBonder.Action.Start)
        }

        val beforeDeviceSelected = before is DeviceSelected
        val afterDeviceSelected = after is DeviceSelected
        // The manager is observed only while in `DeviceSelected`, and it is never started or
        // stopped here, only subscribed to and unsubscribed from.
        val managerBefore = if (beforeDeviceSelected) manager else null
        val managerAfter = if (afterDeviceSelected) manager else null
        if (managerBefore != null && managerAfter == null) {
            managerBefore.state.removeObserver(managerListener)
        }
        if (managerBefore == null && managerAfter != null) {
            managerAfter.state.addObserverOn(managerListener, eventsLoop)
        }

        // Each event fires on entering or leaving a state, not on staying in it, so repeated
        // updates within one state are not tracked again.
        analytics.apply {
            val beforeWizard = before is Wizard
            if (!beforeWizard && after is Wizard) {
                track("ViewedWizard", "Wizard")
            }
            // Both routes into scanning, from the wizard and from the `DatecsV1` confirmation,
            // count as a click to start scanning.
            if (beforeWizard && after is Scanning) {
                track("ClickedStartScanning", "Scanning", after.model)
            }
            if (before is ReaderSettings.State.ModelConfirmed && after is Scanning) {
                track("ClickedStartScanning", "Scanning", after.model)
            }
            val beforeScanning = before is Scanning
            // A wrapped `Scanning` is a `Requirements` state, so returning from requirements to
            // scanning counts as a new view.
            if (!beforeScanning && after is Scanning) {
                track("ViewedScanning", "Scanning", after.model)
            }
            // A device counts as new when no earlier entry has the same address and `connected`
            // flag. For example, a known device that turns connected is tracked again, and only
            // the first such device is reported.
            if (beforeScanning && after is Scanning) {
                // First device that was not in the previous scan result
                val found = after.devices.find { d_ ->
                    !(before as Scanning).devices.any { d ->
                        d.address == d_.address && d.connected == d_.connected
                    }
                }
                if (found != null) {
                    track("FoundDevice", "Scanning", after.model, device = found)
                }
            }
            // Leaving scanning for stopped, confirmation or loading counts as a cancelled
            // exit.
            if (beforeScanning && (after is Stopped || after is ReaderSettings.State.ModelConfirmed || after is Loading)) {
                track("ExitedScanning", "Scanning", (before as Scanning).model, "Cancelled")
            }
            // Only the first requirement is reported, so this relies on a denied list never being
            // empty; on an empty list `first()` throws `NoSuchElementException`.
            if (beforeScanning && after is ReaderSettings.State.Requirements) {
                val requirement = after.requirements.first()
                when (requirement) {
                    Requirement.LocationPermission -> "MissingPermission"
                    Requirement.LocationEnabled -> "LocationDisabled"
                    Requirement.BluetoothEnabled -> "BluetoothDisabled"
                    Requirement.BluetoothPermission -> "BluetoothPermission"
                    Requirement.Authenticated -> "Authentication"
                }.let { track("ExitedScanning", "Scanning", (before as Scanning).model, it) }
            }
            // Counts only bonding started from a selected device; bonding reached through other
            // states, such as `StopAdvertising`, is not tracked here.
            if (beforeDeviceSelected && after is Bonding) {
                track("ViewedBondingStarted", "Bonding", after.model)
            }
            // Entering `ConfirmCode` is a view; leaving it for `ConfirmCodeOnReader` counts as the
            // phone-side confirmation.
            val beforeConfirmCode = before is ConfirmCode
            if (!beforeConfirmCode && after is ConfirmCode) {
                track("ViewedConfirmCode", "Bonding", after.model)
            }
            if (beforeConfirmCode && after is ConfirmCodeOnReader) {
                track("ClickedConfirmOnPhone", "Bonding", after.model)
            }
            // `ConfirmCodeOnReader` to `Finalizing` fires this event and also the finalizing view
            // below.
            if (before is ConfirmCodeOnReader && after is Finalizing) {
                track("ClickedConfirmOnReader", "Bonding", after.model)
            }
            if (before !is Finalizing && after is Finalizing) {
                track("ViewedBondingFinalizing", "Bonding", after.model)
            }
            if (before !is ReaderSettings.State.StopAdvertising && after is ReaderSettings.State.StopAdvertising) {
                track("ViewedAdvertisingStopNeeded", "Bonding", after.model)
            }
            // The model comes from the bonded reader's info, since `Bonded` holds no model of its
            // own.
            if (before !is Bonded && after is Bonded) {
                track("ViewedBondingFinished", "Bonding", after.info.model)
            }
            // Each bonder error maps to its own label, and the `when` lists every error value.
            if (before !is Failed && after is Failed) {
                when (after.error) {
                    BonderError.CANCELED -> "Canceled"
                    BonderError.FAILED -> "Failed"
                    BonderError.TRANSPORT_ERROR -> "TransportError"
                    BonderError.HARDWARE_ERROR -> "HardwareError"
                    BonderError.CODE_REJECTED -> "CodeRejected"
                    BonderError.TIMEOUT -> "Timeout"
                    BonderError.INVALID_PUBLIC_KEY -> "InvalidPublicKey"
                    BonderError.INVALID_NONCE -> "InvalidNonce"
                    BonderError.NO_ENCRYPTION -> "NoEncryption"
                }.let { track("ViewedBondingFailed", "Bonding", after.model, it) }
            }
            // Only entry into help is tracked, with no model attached.
            if (before !is HelpView && after is HelpView) {
                track("ViewedHelpView", "HelpView")
            }
        }
    }
}
