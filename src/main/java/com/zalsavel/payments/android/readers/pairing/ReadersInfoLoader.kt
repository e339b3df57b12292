/*
 * Sets out the contract for a readers loader. Callers send LoaderAction values through dispatch
 * and observe the resulting LoaderState through state. The states cover requirement checks,
 * loading, empty or found readers, forgetting a reader, and failure. The ActionState subclasses
 * are themselves actions, so intermediate results can be dispatched back into the loader. Each
 * toString gives a short label, and only ForgettingState, FailedState and ForgetAction add their
 * detail.
 */
package com.zalsavel.payments.android.readers.pairing

import com.zalsavel.android.commons.state.StateImpl
import com.zalsavel.payments.android.readers.core.Requirement
import m5.ReaderState

interface ReadersInfoLoader {

    fun dispatch(action: LoaderAction)

    val state: StateImpl<LoaderState>

    /**
     * These are the only failure causes, and FailedState carries one of them.
     */
    enum class Error { Cancelled, NotAuthenticated }


    sealed class LoaderState {
        object InitialState : LoaderState() {
            override fun toString() = "Initial"
        }

        object CheckingRequirementsState : LoaderState() {
            override fun toString() = "CheckingRequirements"
        }

        class RequirementsDeniedState(val requirements: List<Requirement>) : LoaderState() {
            override fun toString() = "RequirementsDenied"
        }

        object LoadingState : LoaderState() {
            override fun toString() = "Loading"
        }

        object EmptyState : LoaderState() {
            override fun toString() = "Empty"
        }

        class ReadersState(val readers: List<ReaderState>) : LoaderState() {
            override fun toString() = "Readers"
        }

        /**
         * Keeps the reader list together with the name being forgotten, so the readers are still
         * at hand while forgetting is under way.
         */
        class ForgettingState(
            val name: String,
            val readers: List<ReaderState>
        ) : LoaderState() {
            override fun toString() = "Forgetting[$name]"
        }

        class FailedState(val error: Error) : LoaderState() {
            override fun toString() = "Failed[$error]"
        }
    }

    sealed class LoaderAction {
        object StartAction : LoaderAction() {
            override fun toString() = "Start"
        }

        object StopAction : LoaderAction() {
            override fun toString() = "Stop"
        }

        class ForgetAction(val readerName: String) : LoaderAction() {
            override fun toString() = "Forget[$readerName]"
        }

        /**
         * Despite the State suffix, each of these is a LoaderAction and goes through dispatch.
         */
        sealed class ActionState : LoaderAction() {

            object NoUserConfigState : ActionState() {
                override fun toString() = "NoUserConfig"
            }

            /**
             * This prints "Loading", the same as LoaderState.LoadingState, and EmptyReadersState
             * prints "Empty" like EmptyState, so a label alone doesn't tell action from state.
             */
            object LoadingReadersState : ActionState() {
                override fun toString() = "Loading"
            }

            object EmptyReadersState : ActionState() {
                override fun toString() = "Empty"
            }

            class ReadersFoundState(val readers: List<ReaderState>) : ActionState() {
                override fun toString() = "Readers"
            }

            object RequirementsGrantedState : ActionState() {
                override fun toString() = "RequirementsGranted"
            }

            class RequirementsDeniedActionState(val requirements: List<Requirement>) : ActionState() {
                override fun toString() = "RequirementsDenied"
            }

        }
    }
}
