/*
 * Defines the contract of a reader model picker: callers watch `state` and drive it only through
 * `action`. A run starts in `InitialState`, moves to `LoadingState` on start, and then ends in
 * `DoneState` or `FailedState`, possibly after `SelectModelState` lets the user choose among
 * several models. `DetectionResult` actions carry the outcome of config lookup and per-model
 * readings into the machine.
 */
package com.zalsavel.payments.android.readers.pairing

import com.zalsavel.android.commons.state.MutableState
import com.zalsavel.payments.android.readers.core.ReaderModel
import modelpicker.ModelDetection
import modelpicker.Reading

interface ReaderModelPicker {
    /**
     * Current picker state, which starts at `InitialState` in `ReaderModelPickerImpl`.
     */
    val state: MutableState<State>
    /**
     * Requests a transition, and actions that do not fit the current state are rejected by the
     * implementation.
     */
    fun action(action: Action)

    sealed class State {
        object InitialState : State() {
            override fun toString() = "Initial"
        }

        object LoadingState : State() {
            override fun toString() = "Loading"
        }

        // Each entry pairs a candidate model with the readings collected for it so far, and the
        // entries start with empty readings.
        class SelectModelState(val models: List<ModelDetection>) : State() {
            override fun toString() = "SelectModel[${models.size}]"
        }

        // `autoSelected` is true when exactly one model was available and was picked without a
        // `SelectAction`.
        class DoneState(val model: ReaderModel, val autoSelected: Boolean) : State() {
            override fun toString() = "Done[$model]"
        }

        class FailedState(val error: Error) : State() {
            override fun toString() = "Failed[$error]"
        }
    }

    sealed class Action {
        object StartAction : Action() {
            override fun toString(): String = "Start"
        }

        object StopAction : Action() {
            override fun toString(): String = "Stop"
        }

        class SelectAction(val model: ReaderModel) : Action() {
            override fun toString(): String = "Select[$model]"
        }

        /**
         * Results of the model lookup, accepted while loading or selecting.
         */
        sealed class DetectionResult : Action() {
            object NoUserConfigResult : DetectionResult() {
                override fun toString(): String = "NoUserConfig"
            }
            object NoAvailableModelsResult : DetectionResult() {
                override fun toString(): String = "NoAvailableModels"
            }
            class AvailableModelsResult(val models: List<ReaderModel>) : DetectionResult() {
                override fun toString(): String = "AvailableModels"
            }

            /**
             * Replaces the readings of the entry holding this same model instance.
             */
            class DetectedResult(val model: ReaderModel, val readings: List<Reading>) : DetectionResult() {
                override fun toString(): String = "Detected"
            }
        }
    }

    enum class Error {
        Cancelled,
        NoAvailableModel,
        NotAuthenticated
    }
}
