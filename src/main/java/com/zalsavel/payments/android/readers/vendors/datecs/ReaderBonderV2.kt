/*
 * Runs a step-by-step bonding handshake with a card reader through a pairing key, as a state
 * machine driven from an event loop. Caller actions and reader events are wrapped as internal
 * Actions, posted to the loop, and turned by actionInternal into a new internal State. mutate then
 * sends the reader command or runs the secret-generator step that belongs to the entered state,
 * and publishes a coarser public state. One secret generator is shared by every step, so the order
 * of transitions fixes the order in which its values are produced and checked. A successful run
 * stores a channel key, fetches reader info and hands the reader to the reader manager; a failure
 * after connecting disconnects the key.
 */
package com.zalsavel.payments.android.readers.vendors.datecs

import androidx.annotation.VisibleForTesting
import bonding.SendChannelEncryption
import bonding.SendCheckValue
import bonding.SendNonce
import bonding.SendPublicKey
import bonding.SendSharedSecret
import bonding.StartCodeComparison
import bonding.StateListener
import com.zalsavel.android.commons.state.MutableState
import com.zalsavel.android.commons.thread.EventsLoop
import com.zalsavel.android.commons.util.Log
import com.zalsavel.payments.android.readers.manager.ReaderManager
import com.zalsavel.payments.android.readers.pairing.ReaderBonder
import commands.Connect
import commands.Disconnect
import commands.FetchInfo
import device.PairingKey
import device.ReaderInfo2
import encryption.ChannelEncryptionStore

private val logger by lazy { Log.logger(ReaderBonderV2::class) }

internal class ReaderBonderV2(
    private val readerManager: ReaderManager,
    private val channelEncryptionStore: ChannelEncryptionStore,
    private val eventLoop: EventsLoop,
    private val readerId: String,
    private val pairingKeyProvider: () -> PairingKey
) : ReaderBonder {

    /**
     * Created once per bonder and used across every handshake step. Each step relies on values set
     * by the earlier steps: public key, remote key, confirm value, pair key and nonce, check
     * value, then encryption key.
     */
    private val secretGenerator = channelEncryptionStore.createSecretGenerator()

    /**
     * mutate is passed as the callback that receives the previous and new internal state, so every
     * side effect of a transition goes through it.
     */
    private val stateInternal = MutableState.create<State>(State.InitialState, ::mutate)

    /**
     * The only state visible to callers, derived from the internal state in mutate. It starts Idle
     * to match InitialState.
     */
    override val state = MutableState.create<ReaderBonder.State>(ReaderBonder.State.Idle)

    /**
     * Registered on the pairing key's state when connecting starts, and removed when the machine
     * leaves the key-holding states.
     */
    private val stateListener = StateListener(this)

    /**
     * Public entry point: the caller's action is wrapped and queued, so the transition runs later
     * from the event loop rather than on the caller's thread.
     */
    override fun handleAction(action: ReaderBonder.Action) = post(Action.ReaderBonderAction(action))

    /**
     * Also used by mutate to report errors found during a side effect. The resulting failure is
     * handled as a separate, later transition instead of being applied inside the update that is
     * still running.
     */
    private fun post(action: Action) = eventLoop.post { actionInternal(action) }

    /**
     * Tests can call this directly, skipping the event loop. Every supported pair of state and
     * action returns the next state. An action that a non-terminal state does not handle throws
     * UnexpectedActionForState, which is an AssertionError, inside the update.
     */
    @VisibleForTesting
    fun actionInternal(action: Action) = stateInternal.update {
        // The when is exhaustive over the sealed State. Each in-progress state accepts Stop, which
        // gives Cancelled, plus its own expected reader event, and most of them also accept
        // connection loss and invalid hardware.
        val nextState = when (it) {
            // Start is accepted only here, so pairingKeyProvider is called once per bonder. Stop
            // before Start fails with Cancelled without ever touching a key.
            State.InitialState -> when (action) {
                is Action.ReaderBonderAction -> when (action.action) {
                    is ReaderBonder.Action.Start -> State.ConnectingState(pairingKeyProvider())
                    is ReaderBonder.Action.Stop -> State.FailedState(ReaderBonder.Error.Cancelled)
                    else -> throw UnexpectedActionForState(it, action)
                }
                else -> throw UnexpectedActionForState(it, action)
            }
            is State.ConnectingState -> when (action) {
                is Action.ReaderBonderAction -> when (action.action) {
                    is ReaderBonder.Action.Stop -> State.FailedState(ReaderBonder.Error.Cancelled)
                    else -> throw UnexpectedActionForState(it, action)
                }
                is Action.ConnectedAction -> State.StartingPairingState(it.pairingKey)
                is Action.ConnectionLostAction -> State.FailedState(ReaderBonder.Error.TransportError)
                is Action.InvalidHardwareAction -> State.FailedState(ReaderBonder.Error.InvalidHardware)
                else -> throw UnexpectedActionForState(it, action)
            }
            is State.StartingPairingState -> when (action) {
                is Action.ReaderBonderAction -> when (action.action) {
                    is ReaderBonder.Action.Stop -> State.FailedState(ReaderBonder.Error.Cancelled)
                    else -> throw UnexpectedActionForState(it, action)
                }
                is Action.PairingStartedAction -> State.SharingConfirmState(action.bytes, it.pairingKey)
                is Action.ReaderErrorAction -> State.FailedState(action.error)
                is Action.ConnectionLostAction -> State.FailedState(ReaderBonder.Error.TransportError)
                is Action.InvalidHardwareAction -> State.FailedState(ReaderBonder.Error.InvalidHardware)
                else -> throw UnexpectedActionForState(it, action)
            }
            is State.SharingConfirmState -> when (action) {
                is Action.ReaderBonderAction -> when (action.action) {
                    is ReaderBonder.Action.Stop -> State.FailedState(ReaderBonder.Error.Cancelled)
                    else -> throw UnexpectedActionForState(it, action)
                }
                is Action.ConfirmSharedAction -> State.SharingNonceState(action.bytes, it.pairingKey)
                is Action.ReaderErrorAction -> State.FailedState(action.error)
                is Action.ConnectionLostAction -> State.FailedState(ReaderBonder.Error.TransportError)
                is Action.InvalidHardwareAction -> State.FailedState(ReaderBonder.Error.InvalidHardware)
                else -> throw UnexpectedActionForState(it, action)
            }
            is State.SharingNonceState -> when (action) {
                is Action.ReaderBonderAction -> when (action.action) {
                    is ReaderBonder.Action.Stop -> State.FailedState(ReaderBonder.Error.Cancelled)
                    else -> throw UnexpectedActionForState(it, action)
                }
                is Action.NonceSharedAction -> State.StartingCodeComparisonState(action.bytes, it.pairingKey)
                is Action.ReaderErrorAction -> State.FailedState(action.error)
                is Action.ConnectionLostAction -> State.FailedState(ReaderBonder.Error.TransportError)
                is Action.InvalidHardwareAction -> State.FailedState(ReaderBonder.Error.InvalidHardware)
                else -> throw UnexpectedActionForState(it, action)
            }
            is State.StartingCodeComparisonState -> when (action) {
                is Action.ReaderBonderAction -> when (action.action) {
                    is ReaderBonder.Action.Stop -> State.FailedState(ReaderBonder.Error.Cancelled)
                    else -> throw UnexpectedActionForState(it, action)
                }
                is Action.DisplayingCheckValueAction -> State.ConfirmCodeState(action.value, it.pairingKey)
                is Action.ReaderErrorAction -> State.FailedState(action.error)
                is Action.ConnectionLostAction -> State.FailedState(ReaderBonder.Error.TransportError)
                is Action.InvalidHardwareAction -> State.FailedState(ReaderBonder.Error.InvalidHardware)
                else -> throw UnexpectedActionForState(it, action)
            }
            is State.ConfirmCodeState -> when (action) {
                is Action.ReaderBonderAction -> when (action.action) {
                    is ReaderBonder.Action.Stop -> State.FailedState(ReaderBonder.Error.Cancelled)
                    is ReaderBonder.Action.ConfirmCodeAction -> State.ConfirmCodeOnReaderState(it.code, it.pairingKey)
                    else -> throw UnexpectedActionForState(it, action)
                }
                is Action.CheckValueRejectedAction -> State.FailedState(ReaderBonder.Error.CodeRejected)
                is Action.CheckValueTimeoutAction -> State.FailedState(ReaderBonder.Error.ConfirmCodeTimeout)
                is Action.ConnectionLostAction -> State.FailedState(ReaderBonder.Error.TransportError)
                is Action.InvalidHardwareAction -> State.FailedState(ReaderBonder.Error.InvalidHardware)
                else -> throw UnexpectedActionForState(it, action)
            }
            is State.ConfirmCodeOnReaderState -> when (action) {
                is Action.ReaderBonderAction -> when (action.action) {
                    is ReaderBonder.Action.Stop -> State.FailedState(ReaderBonder.Error.Cancelled)
                    else -> throw UnexpectedActionForState(it, action)
                }
                is Action.CheckValueConfirmedAction -> State.FinalizingState(it.pairingKey)
                is Action.CheckValueRejectedAction -> State.FailedState(ReaderBonder.Error.CodeRejected)
                is Action.CheckValueTimeoutAction -> State.FailedState(ReaderBonder.Error.ConfirmCodeTimeout)
                is Action.ConnectionLostAction -> State.FailedState(ReaderBonder.Error.TransportError)
                is Action.InvalidHardwareAction -> State.FailedState(ReaderBonder.Error.InvalidHardware)
                else -> throw UnexpectedActionForState(it, action)
            }
            is State.FinalizingState -> when (action) {
                is Action.ReaderBonderAction -> when (action.action) {
                    is ReaderBonder.Action.Stop -> State.FailedState(ReaderBonder.Error.Cancelled)
                    else -> throw UnexpectedActionForState(it, action)
                }
                is Action.PairingFinishedAction -> State.SetEncryptionState(it.pairingKey)
                is Action.ConnectionLostAction -> State.FailedState(ReaderBonder.Error.TransportError)
                is Action.InvalidHardwareAction -> State.FailedState(ReaderBonder.Error.InvalidHardware)
                else -> throw UnexpectedActionForState(it, action)
            }
            is State.SetEncryptionState -> when (action) {
                is Action.ReaderBonderAction -> when (action.action) {
                    is ReaderBonder.Action.Stop -> State.FailedState(ReaderBonder.Error.Cancelled)
                    else -> throw UnexpectedActionForState(it, action)
                }
                is Action.ReaderUnknownAction -> State.FetchingInfoState(it.pairingKey)
                is Action.ReaderErrorAction -> State.FailedState(action.error)
                is Action.ConnectionLostAction -> State.FailedState(ReaderBonder.Error.TransportError)
                is Action.InvalidHardwareAction -> State.FailedState(ReaderBonder.Error.InvalidHardware)
                else -> throw UnexpectedActionForState(it, action)
            }
            is State.FetchingInfoState -> when (action) {
                is Action.ReaderBonderAction -> when (action.action) {
                    is ReaderBonder.Action.Stop -> State.FailedState(ReaderBonder.Error.Cancelled)
                    else -> throw UnexpectedActionForState(it, action)
                }
                is Action.ReaderInfoAction -> State.DoneState(readerId, action.info, it.pairingKey)
                is Action.ConnectionLostAction -> State.FailedState(ReaderBonder.Error.TransportError)
                is Action.InvalidHardwareAction -> State.FailedState(ReaderBonder.Error.InvalidHardware)
                else -> throw UnexpectedActionForState(it, action)
            }
            is State.FailedState -> it
            is State.DoneState -> it
        }
        // Reader bytes never show up in this log line, because the Action and State toString
        // overrides leave them out.
        logger.debug("State: $it -> $nextState. Action: $action", null)
        // For FailedState and DoneState this returns the same state for every action. Once the
        // machine is terminal it cannot be restarted, and later actions, Start included, do not
        // throw.
        return@update nextState
    }

    // Runs the side effects of entering and leaving internal states, then publishes the matching public state.
    private fun mutate(previous: State, new: State) {
        // Every block checks that the previous state was of a different type, so its side effect
        // runs once, on entry. A transition that keeps the same state type sends nothing again.
        if (previous !is State.ConnectingState && new is State.ConnectingState) {
            // The listener is added before Connect is sent, so connection events from the key can
            // already reach the machine.
            new.pairingKey.state.addObserverOn(stateListener, eventLoop)
            new.pairingKey.send(Connect)
        }
        if (previous !is State.StartingPairingState && new is State.StartingPairingState) {
            // First handshake step: the reply is expected as PairingStartedAction, and its bytes
            // become SharingConfirmState.bytes.
            new.pairingKey.send(SendPublicKey(secretGenerator.generatePublicKeyValue()))
        }
        if (previous !is State.SharingConfirmState && new is State.SharingConfirmState) {
            // The reader's public key, received in PairingStartedAction, is given to the
            // generator. The confirm value can only be produced if it is accepted.
            val result = secretGenerator.setRemotePublicKeyValue(new.bytes)
            if (result) {
                val value = secretGenerator.generateConfirmValue()
                new.pairingKey.send(SendSharedSecret(value))
            } else {
                // A rejected key is posted, not applied directly. On the next loop turn,
                // SharingConfirmState plus ReaderErrorAction(InvalidPublicKey) gives
                // FailedState(InvalidPublicKey), and leaving the key-holding states then sends
                // Disconnect.
                post(Action.ReaderErrorAction(ReaderBonder.Error.InvalidPublicKey))
            }
        }
        if (previous !is State.SharingNonceState && new is State.SharingNonceState) {
            // The bytes from ConfirmSharedAction go to the generator, and the value it returns is
            // sent to the reader as the nonce.
            val value = secretGenerator.setPairPublicKeyValue(new.bytes)
            new.pairingKey.send(SendNonce(value))
        }
        if (previous !is State.StartingCodeComparisonState && new is State.StartingCodeComparisonState) {
            // The bytes from NonceSharedAction are checked here. Only when they pass is the reader
            // asked to start code comparison, which later arrives as DisplayingCheckValueAction.
            val result = secretGenerator.validateNonce(new.bytes)
            if (result) {
                new.pairingKey.send(StartCodeComparison)
            } else {
                // Handled the same way as an invalid public key: StartingCodeComparisonState
                // accepts ReaderErrorAction and moves to FailedState(InvalidNonce).
                post(Action.ReaderErrorAction(ReaderBonder.Error.InvalidNonce))
            }
        }
        // Entered only after the reader reported CheckValueConfirmed. Entering ConfirmCodeState or
        // ConfirmCodeOnReaderState sends nothing; those states only wait for the user and the
        // reader.
        if (previous !is State.FinalizingState && new is State.FinalizingState) {
            val value = secretGenerator.generateCheckValue()
            new.pairingKey.send(SendCheckValue(value))
        }
        if (previous !is State.SetEncryptionState && new is State.SetEncryptionState) {
            // The derived key is saved under readerId first, so the getEncryption lookup on the
            // next line reads the key that was just stored.
            secretGenerator.generateEncryptionKey().apply {
                channelEncryptionStore.saveKey(readerId, this)
            }
            val encryption = channelEncryptionStore.getEncryption(readerId)
            // A null result from the store posts NoEncryption. SetEncryptionState accepts
            // ReaderErrorAction, so this leads to FailedState(NoEncryption).
            if (encryption != null) {
                new.pairingKey.send(SendChannelEncryption(encryption))
            } else {
                post(Action.ReaderErrorAction(ReaderBonder.Error.NoEncryption))
            }
        }
        if (previous !is State.FetchingInfoState && new is State.FetchingInfoState) {
            // The reply arrives as ReaderInfoAction. Its info, together with readerId and the
            // pairing key, makes up DoneState.
            new.pairingKey.send(FetchInfo)
        }
        if (previous !is State.DoneState && new is State.DoneState) {
            // The reader manager learns about the reader only here, after the key is saved and the
            // info has been fetched.
            readerManager.handleAction(ReaderManager.Action.AddReader(new.address, new.info, new.result))
        }
        // Covers leaving an in-progress state for DoneState or FailedState, since only those two
        // states do not hold a key. Starting from InitialState never matches, because InitialState
        // holds no key.
        if (previous is PairingKeyHolder && new !is PairingKeyHolder) {
            previous.pairingKey.state.removeObserver(stateListener)
            // Only failure disconnects. After DoneState the key stays connected and is passed on
            // as DoneState.result.
            if (new is State.FailedState) {
                previous.pairingKey.send(Disconnect)
            }
        }
        state.update {
            // The five handshake states before code comparison are published as Stopped. The three
            // states after the reader confirms the code are published as Finalizing. Only the code
            // and done states expose data: the code, or the address and info.
            when (new) {
                State.InitialState -> ReaderBonder.State.Idle
                is State.ConnectingState,
                is State.StartingPairingState,
                is State.SharingConfirmState,
                is State.SharingNonceState,
                is State.StartingCodeComparisonState -> ReaderBonder.State.Stopped
                is State.ConfirmCodeState -> ReaderBonder.State.ConfirmCodeState(new.code)
                is State.ConfirmCodeOnReaderState -> ReaderBonder.State.ConfirmCodeOnReader(new.code)
                is State.FinalizingState,
                is State.SetEncryptionState,
                is State.FetchingInfoState -> ReaderBonder.State.Finalizing
                is State.DoneState -> ReaderBonder.State.Done(new.address, new.info)
                is State.FailedState -> ReaderBonder.State.Failed(new.error)
            }
        }
    }

    /**
     * Thrown from actionInternal for an action the current state does not list, and named after
     * the state and the action class.
     */
    class UnexpectedActionForState(current: State, action: Action) :
        AssertionError("Action ${action::class.java} is not supported in state $current")

    /**
     * Inputs to the state machine: one wrapper for caller actions, and the rest for reader events
     * or errors found in mutate. Each is accepted only by the states that list it in
     * actionInternal.
     */
    sealed class Action {

        /**
         * Wraps public ReaderBonder actions. Of these, only Start, Stop and ConfirmCodeAction are
         * handled, each only in particular states.
         */
        internal class ReaderBonderAction(val action: ReaderBonder.Action) : Action() {
            override fun toString() = "ReaderBonderAction[$action]"
        }

        /**
         * Moves ConnectingState to StartingPairingState. Every other state rejects it.
         */
        object ConnectedAction : Action() {
            override fun toString() = "Connected"
        }

        /**
         * Accepted by every in-progress state and maps to TransportError.
         */
        object ConnectionLostAction : Action() {
            override fun toString() = "ConnectionLost"
        }

        /**
         * Accepted by every in-progress state and maps to InvalidHardware.
         */
        object InvalidHardwareAction : Action() {
            override fun toString() = "InvalidHardware"
        }

        /**
         * Carries the reader's public key into SharingConfirmState. The bytes are left out of
         * toString.
         */
        class PairingStartedAction(val bytes: ByteArray): Action() {
            override fun toString() = "PairingStarted"
        }

        /**
         * Carries the bytes that SharingNonceState gives to setPairPublicKeyValue.
         */
        class ConfirmSharedAction(val bytes: ByteArray): Action() {
            override fun toString() = "ConfirmShared"
        }

        /**
         * Carries the bytes that StartingCodeComparisonState checks with validateNonce.
         */
        class NonceSharedAction(val bytes: ByteArray): Action() {
            override fun toString() = "NonceShared"
        }

        /**
         * Its value becomes the code in ConfirmCodeState and ConfirmCodeOnReaderState, and from
         * there in the published state.
         */
        class DisplayingCheckValueAction(val value: Int): Action() {
            override fun toString() = "DisplayingCheckValue"
        }

        /**
         * Accepted only in ConfirmCodeOnReaderState, after the user has confirmed the code.
         */
        object CheckValueConfirmedAction : Action() {
            override fun toString() = "CheckValueConfirmed"
        }

        /**
         * In both code states this ends the run as CodeRejected.
         */
        object CheckValueRejectedAction : Action() {
            override fun toString() = "CheckValueRejected"
        }

        /**
         * In both code states this ends the run as ConfirmCodeTimeout.
         */
        object CheckValueTimeoutAction : Action() {
            override fun toString() = "CheckValueTimeout"
        }

        /**
         * Moves FinalizingState to SetEncryptionState, where the channel key is created.
         */
        object PairingFinishedAction : Action() {
            override fun toString() = "PairingFinished"
        }

        /**
         * Accepted only in SetEncryptionState, where it moves the machine on to fetching reader
         * info.
         */
        object ReaderUnknownAction : Action() {
            override fun toString() = "ReaderUnknown"
        }

        /**
         * Accepted only in FetchingInfoState. Its info is stored in DoneState.
         */
        class ReaderInfoAction(val info: ReaderInfo2): Action() {
            override fun toString() = "ReaderInfo[${info.name}]"
        }

        /**
         * Its error becomes FailedState.error unchanged. ConfirmCodeState,
         * ConfirmCodeOnReaderState, FinalizingState and FetchingInfoState do not accept it.
         */
        class ReaderErrorAction(val error: ReaderBonder.Error) : Action() {
            override fun toString() = "ReaderInfo[$error]"
        }
    }

    /**
     * Implemented by every state from ConnectingState through FetchingInfoState. mutate uses it to
     * find the key it must unobserve, and disconnect on failure, when the run leaves those states.
     */
    interface PairingKeyHolder {
        val pairingKey: PairingKey
    }

    /**
     * Internal states of the handshake. Each in-progress state carries the same pairing key
     * forward, along with any bytes or code its entry step needs.
     */
    sealed class State {

        /**
         * The only state that accepts Start.
         */
        object InitialState : State() {
            override fun toString() = "Initial"
        }

        /**
         * Holds the key that pairingKeyProvider returned at Start. Every later state copies it
         * forward.
         */
        class ConnectingState(override val pairingKey: PairingKey) : State(), PairingKeyHolder {
            override fun toString() = "Connecting"
        }

        class StartingPairingState(override val pairingKey: PairingKey) : State(), PairingKeyHolder {
            override fun toString() = "StartingPairing"
        }

        /**
         * bytes holds the reader's public key, read by mutate on entry.
         */
        class SharingConfirmState(val bytes: ByteArray, override val pairingKey: PairingKey) : State(), PairingKeyHolder {
            override fun toString() = "SharingConfirm"
        }

        /**
         * bytes holds the payload from ConfirmSharedAction, given to setPairPublicKeyValue on
         * entry.
         */
        class SharingNonceState(val bytes: ByteArray, override val pairingKey: PairingKey) : State(), PairingKeyHolder {
            override fun toString() = "SharingNonce"
        }

        /**
         * bytes holds the payload from NonceSharedAction, checked by validateNonce on entry.
         */
        class StartingCodeComparisonState(val bytes: ByteArray, override val pairingKey: PairingKey) : State(), PairingKeyHolder {
            override fun toString() = "StartingCodeComparison"
        }

        /**
         * Waits for the user: ConfirmCodeAction moves to ConfirmCodeOnReaderState and keeps the
         * same code.
         */
        class ConfirmCodeState(val code: Int, override val pairingKey: PairingKey): State(), PairingKeyHolder {
            override fun toString() = "ConfirmCode"
        }

        /**
         * Waits for the reader's verdict on the code the user confirmed.
         */
        class ConfirmCodeOnReaderState(val code: Int, override val pairingKey: PairingKey): State(), PairingKeyHolder {
            override fun toString() = "ConfirmCodeOnReader"
        }

        /**
         * On entry, the generator's check value is sent to the reader.
         */
        class FinalizingState(override val pairingKey: PairingKey) : State(), PairingKeyHolder {
            override fun toString() = "Finalizing"
        }

        /**
         * On entry, the channel key is created, stored and sent to the reader.
         */
        class SetEncryptionState(override val pairingKey: PairingKey) : State(), PairingKeyHolder {
            override fun toString() = "SetEncryption"
        }

        /**
         * On entry, FetchInfo is sent to the reader.
         */
        class FetchingInfoState(override val pairingKey: PairingKey) : State(), PairingKeyHolder {
            override fun toString() = "FetchingInfo"
        }

        /**
         * Terminal success. address is always readerId, and result is the pairing key. It does not
         * implement PairingKeyHolder, so entering it removes the listener.
         */
        class DoneState(val address: String, val info: ReaderInfo2, val result: PairingKey) : State() {
            override fun toString() = "Done($address)"
        }

        /**
         * Terminal failure, reached from InitialState or from any in-progress state. The error is
         * published unchanged as ReaderBonder.State.Failed.
         */
        class FailedState(val error: ReaderBonder.Error) : State() {
            override fun toString() = "Failed($error)"
        }
    }

}
