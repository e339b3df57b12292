/*
 * Defines the contract for bonding a reader. Callers drive it with Start, Stop or
 * ConfirmCodeAction through handleAction and expose a state object. State2 lists the phases: idle,
 * code confirmation, finalizing, done with the address and ReaderInfo, failed with an Error, and
 * stopped.
 */
package com.zalsavel.payments.android.readers.pairing

import com.zalsavel.android.commons.state.StateImpl
import readercore.ReaderInfo

interface ReaderBonder {
    val state: StateImpl
    /**
     * The toString overrides give each action a fixed short name. ConfirmCodeAction prints as
     * ConfirmCode, the same text as State2.ConfirmCodeState.
     */
    sealed class Action {
        object Start : Action() {
            override fun toString(): String {
                return "Start"
            }
        }

        object Stop : Action() {
            override fun toString(): String {
                return "Stop"
            }
        }
        object ConfirmCodeAction : Action() {
            override fun toString(): String {
                return "ConfirmCode"
            }
        }
    }

    /**
     * Idle and Stopped keep the default object toString. ConfirmCodeOnReader, ConfirmCodeState and
     * Done leave their fields out of the text, while Failed includes its error, for example
     * Failed[CodeRejected].
     */
    sealed class State2 {
        object Idle : State2()
        object Finalizing : State2() {
            override fun toString(): String {
                return "Finalizing"
            }
        }
        class ConfirmCodeOnReader(val code: Int) : State2() {
            override fun toString(): String {
                return "ConfirmCodeOnReader"
            }
        }
        class Failed(val error: Error) : State2() {
            override fun toString(): String {
                return "Failed[$error]"
            }
        }
        class Done(val address: String, val result: ReaderInfo) : State2() {
            override fun toString(): String {
                return "Done"
            }
        }
        class ConfirmCodeState(val code: Int) : State2() {
            override fun toString(): String {
                return "ConfirmCode"
            }
        }
        object Stopped : State2()
    }

    fun handleAction(action: Action)

    /**
     * Inside this interface, Error resolves to this enum rather than kotlin.Error. So
     * State2.Failed.error always holds one of these nine values.
     */
    enum class Error {
        Cancelled,
        Failed,
        TransportError,
        InvalidHardware,
        CodeRejected,
        ConfirmCodeTimeout,
        InvalidPublicKey,
        InvalidNonce,
        NoEncryption
    }
}
