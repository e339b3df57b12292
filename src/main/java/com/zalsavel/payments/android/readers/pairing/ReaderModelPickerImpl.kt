/*
 * Runs the picker as a state machine whose transitions are serialised on `eventsLoop`. `action`
 * posts work to the loop, and `actionInternal` computes the next state inside `state.update`.
 * `mutate` is handed to `MutableState.create` and reacts to each old/new pair by attaching or
 * detaching observers. While loading or selecting, `connectionCallback` observes
 * `connectionSource`. While selecting, `scanCallback` observes the scanner and the scanner runs.
 * `DoneState` and `FailedState` absorb every later action unchanged.
 */
package com.zalsavel.payments.android.readers.pairing

import androidx.annotation.VisibleForTesting
import com.zalsavel.android.commons.state.MutableState
import com.zalsavel.android.commons.thread.EventsLoop
import com.zalsavel.payments.android.readers.core.ReaderModel
import com.zalsavel.payments.android.readers.pairing.ReaderModelPicker.State
import com.zalsavel.payments.android.readers.pairing.ReaderModelPicker.State.DoneState
import com.zalsavel.payments.android.readers.pairing.ReaderModelPicker.State.FailedState
import com.zalsavel.payments.android.readers.pairing.ReaderModelPicker.State.InitialState
import com.zalsavel.payments.android.readers.pairing.ReaderModelPicker.State.LoadingState
import com.zalsavel.payments.android.readers.pairing.ReaderModelPicker.State.SelectModelState
import modelpicker.ModelDetection
import modelpicker.ReaderLogger
import modelpicker.ReaderModelPickerScanner
import modelpicker.StateObserver
import observable.StateObservable
import userconfig.ModelConfig
import userconfig.UserConfig

/**
 * Dependencies are injected, so tests can supply a fake filter, config source, loop and scanner.
 */
@VisibleForTesting
internal class ReaderModelPickerImpl(
    val modelFilter: (ModelConfig) -> List<ReaderModel>,
    val connectionSource: StateObservable<UserConfig?>,
    val eventsLoop: EventsLoop,
    val scanner: ReaderModelPickerScanner
) : ReaderModelPicker {
    /**
     * Observer on `connectionSource`, attached only while the state is active.
     */
    private val connectionCallback = StateObserver(this)
    /**
     * Observer on `scanner.state`, attached only during `SelectModelState`.
     */
    private val scanCallback = ReaderLogger(this)
    override val state: MutableState<State> = MutableState.create<State>(InitialState, ::mutate)

    // Active states keep listening for user config updates
    private val State.isActive
        get() = when (this) {
            // `InitialState` is inactive, so the start transition is the one that attaches the
            // config observer.
            InitialState -> false
            LoadingState -> true
            is SelectModelState -> true
            is DoneState -> false
            is FailedState -> false
        }

    private fun mutate(oldState: State, newState: State) {
        // Only the crossing from inactive to active subscribes. A `LoadingState` to
        // `SelectModelState` step keeps the single existing subscription.
        if (!oldState.isActive && newState.isActive) {
            connectionSource.addObserverOn(connectionCallback, eventsLoop)
        }

        // Entering `DoneState` or `FailedState` from `LoadingState` or `SelectModelState` detaches
        // the config observer.
        if (oldState.isActive && !newState.isActive) {
            connectionSource.removeObserver(connectionCallback)
        }
        // A selection refresh goes from `SelectModelState` to `SelectModelState`, so it neither
        // re-subscribes nor restarts the scanner. The observer is attached before scanning begins
        // on the first listed model.
        if (oldState !is SelectModelState && newState is SelectModelState) {
            scanner.state.addObserverOn(scanCallback, eventsLoop)
            scanner.start(newState.models.first().model)
        }
        // Any exit from selection, whether done, cancelled or failed, stops the scanner after
        // detaching its observer.
        if (oldState is SelectModelState && newState !is SelectModelState) {
            scanner.state.removeObserver(scanCallback)
            scanner.stop()
        }
    }

    /**
     * Called only on the events loop, with `receiver` always set to this picker. The result of the
     * `when` becomes the new state.
     */
    private fun actionInternal(receiver: ReaderModelPickerImpl, action: ReaderModelPicker.Action) {
        receiver.state.update { state ->
            val result = when (state) {
                // From `InitialState`, only start or stop is accepted. Stop fails immediately with
                // `Cancelled`.
                InitialState -> when (action) {
                    ReaderModelPicker.Action.StartAction -> LoadingState
                    ReaderModelPicker.Action.StopAction -> FailedState(ReaderModelPicker.Error.Cancelled)
                    else -> throw IllegalTransitionException(state, action)
                }
                // `SelectAction` and `DetectedResult` are illegal while loading.
                LoadingState -> when (action) {
                    ReaderModelPicker.Action.StopAction -> FailedState(ReaderModelPicker.Error.Cancelled)
                    is ReaderModelPicker.Action.DetectionResult.NoUserConfigResult -> FailedState(ReaderModelPicker.Error.NotAuthenticated)
                    is ReaderModelPicker.Action.DetectionResult.NoAvailableModelsResult -> FailedState(ReaderModelPicker.Error.NoAvailableModel)
                    is ReaderModelPicker.Action.DetectionResult.AvailableModelsResult -> {
                        // For example, models [A] give `DoneState(A, autoSelected = true)`, while
                        // [A, B] give a selection of A and B, each with empty readings.
                        if (action.models.size == 1) {
                            DoneState(action.models.first(), true)
                        } else {
                            SelectModelState(action.models.map { ModelDetection(it, listOf()) })
                        }
                    }
                    else -> throw IllegalTransitionException(state, action)
                }
                is SelectModelState -> when (action) {
                    // On a refreshed model list, models found by identity keep their readings, new
                    // models start empty and missing models are dropped. A `DetectedResult` for a
                    // model not in the list leaves the entries unchanged.
                    ReaderModelPicker.Action.StopAction -> FailedState(ReaderModelPicker.Error.Cancelled)
                    is ReaderModelPicker.Action.SelectAction -> DoneState(action.model, false)
                    is ReaderModelPicker.Action.DetectionResult.AvailableModelsResult -> SelectModelState(action.models.map { model ->
                        ModelDetection(model, state.models.firstOrNull { it.model === model }?.readings ?: listOf())
                    })
                    is ReaderModelPicker.Action.DetectionResult.NoUserConfigResult -> FailedState(ReaderModelPicker.Error.NotAuthenticated)
                    is ReaderModelPicker.Action.DetectionResult.NoAvailableModelsResult -> FailedState(ReaderModelPicker.Error.NoAvailableModel)
                    is ReaderModelPicker.Action.DetectionResult.DetectedResult -> SelectModelState(state.models.map { if (it.model === action.model) ModelDetection(it.model, action.readings) else it })
                    else -> throw IllegalTransitionException(state, action)
                }
                is DoneState -> state
                is FailedState -> state
            }
            // Logged for every accepted action, including no-op actions in terminal states. An
            // illegal action throws before reaching this line.
            logger.debug("State: $state -> $result. Action: $action", null)
            result
        }
    }

    /**
     * Callers on any thread are serialised through the loop. An `IllegalTransitionException` is
     * thrown on the loop, not to the caller.
     */
    override fun action(action: ReaderModelPicker.Action) {
        eventsLoop.post { actionInternal(this, action) }
    }

    /**
     * The message uses the `toString` forms, for example "Invalid action Select[...] in state
     * Loading".
     */
    class IllegalTransitionException(state: State, action: ReaderModelPicker.Action) : AssertionError("Invalid action $action in state $state")
}
