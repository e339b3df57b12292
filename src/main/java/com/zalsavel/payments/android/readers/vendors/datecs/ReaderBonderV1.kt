/*
 * Drives the pairing of a Datecs reader as a state machine. Outside actions and internal results
 * are posted to the events loop and folded by reduce into the next private State. mutateState is
 * built with mutate as its callback, which gets the old and new state, starts the side effects
 * tied to entering each state, and publishes a coarser public State2. Those side effects are a
 * background bond thread, an observer plus StartReading, FetchReaderInfo, and registration with
 * the reader manager. Done and Failed are terminal: reduce returns them unchanged for any action.
 */
package com.zalsavel.payments.android.readers.vendors.datecs

import com.zalsavel.android.commons.state.StateImpl
import com.zalsavel.android.commons.thread.EventsLoop
import com.zalsavel.payments.android.bluetooth.BluetoothImpl
import com.zalsavel.payments.android.bluetooth.BondResult
import com.zalsavel.payments.android.readers.manager.ReaderManager
import com.zalsavel.payments.android.readers.manager.getReaders
import com.zalsavel.payments.android.readers.pairing.ReaderBonder
import java.util.concurrent.TimeUnit
import readerinfo.ReaderInfo2
import threading.NamedThreadFactory
import readercommands.FetchReaderInfo
import readercommands.StartReading
import device.DeviceConfig
import reader.BonderObserver
import reader.Reader2
import bond.BondableDevice

/**
 * device and address only seed the Initial state and are not kept as fields.
 */
internal class ReaderBonderV1(
    private val bluetooth: BluetoothImpl,
    device: DeviceConfig,
    address: String,
    private val readersManager: ReaderManager
) : ReaderBonder {

    /**
     * Public state for callers; it is written only at the end of mutate.
     */
    override val state: StateImpl<ReaderBonder.State2> =
        StateImpl(ReaderBonder.State2.Idle)

    /**
     * Registered on the reader's state while a connection state is held, and removed once it is
     * left.
     */
    private val observer = BonderObserver(this)

    private val eventsLoop: EventsLoop = getReaders()

    private val threads: NamedThreadFactory = NamedThreadFactory

    /**
     * Passing ::mutate gives the callback both the previous and next state, so each update can run
     * entry side effects.
     */
    private val mutableState = StateImpl<State>(State.Initial(device, address), ::mutate)

    /**
     * Posting keeps every reduce call on the events loop thread, the same thread the bond result
     * and reader observer are delivered on.
     */
    override fun handleAction(action: ReaderBonder.Action) {
        val readerAction = Action.ReaderAction(action)
        eventsLoop.post {
            reduce(readerAction)
        }
    }

    /**
     * Stop moves any non-terminal state to Failed(Cancelled). Start is accepted only in Initial,
     * so a second Start while Bonding throws. Any other unlisted pair throws
     * UnexpectedActionForState.
     */
    internal fun reduce(action: Action) {
        mutableState.update {
            val nextState = when (it) {
                is State.Initial -> when (action) {
                    is Action.ReaderAction -> when (action.readerAction) {
                        is ReaderBonder.Action.Start -> State.Bonding(it.device, it.address)
                        is ReaderBonder.Action.Stop -> State.Failed(ReaderBonder.Error.Cancelled)
                        else -> throw UnexpectedActionForState(it, action)
                    }
                    else -> throw UnexpectedActionForState(it, action)
                }
                is State.Bonding -> when (action) {
                    is Action.ReaderAction -> when (action.readerAction) {
                        is ReaderBonder.Action.Stop -> State.Failed(ReaderBonder.Error.Cancelled)
                        else -> throw UnexpectedActionForState(it, action)
                    }
                    is Action.BondingResult -> {
                        // Every result except Failed counts as success, not just one specific
                        // success value.
                        if (action.bondResult != BondResult.Failed) {
                            // For example, Bonding(device, "A") plus BondingResult(non-Failed)
                            // gives Connecting(device.address, new DatecsReaderV1). The address
                            // comes from the device, not from the state's address field.
                            val reader = DatecsReaderV1(it.device, it.address)
                            State.Connecting(it.device.address, reader)
                        } else {
                            State.Failed(ReaderBonder.Error.Failed)
                        }
                    }
                    else -> throw UnexpectedActionForState(it, action)
                }
                is State.Connecting -> when (action) {
                    is Action.ReaderAction -> when (action.readerAction) {
                        is ReaderBonder.Action.Stop -> State.Failed(ReaderBonder.Error.Cancelled)
                        else -> throw UnexpectedActionForState(it, action)
                    }
                    is Action.Connected -> State.FetchingInfo(it.address, it.reader)
                    is Action.ConnectionFailed -> State.Failed(ReaderBonder.Error.TransportError)
                    else -> throw UnexpectedActionForState(it, action)
                }
                is State.FetchingInfo -> when (action) {
                    is Action.ReaderAction -> when (action.readerAction) {
                        is ReaderBonder.Action.Stop -> State.Failed(ReaderBonder.Error.Cancelled)
                        else -> throw UnexpectedActionForState(it, action)
                    }
                    is Action.ReaderInfo -> State.Done(it.address, action.readerInfo, it.reader)
                    is Action.ConnectionFailed -> State.Failed(ReaderBonder.Error.TransportError)
                    else -> throw UnexpectedActionForState(it, action)
                }
                is State.Done, is State.Failed -> it
            }
            // Runs for every action, so no-op actions on Done or Failed are logged too.
            datecsV1BonderLogger.value.log("State: $it -> $nextState. Action: $action", null)
            nextState
        }
    }

    /**
     * Being an AssertionError, this is not caught by handlers that catch only Exception.
     */
    class UnexpectedActionForState(current: State, action: Action) :
        AssertionError("Action $action is not supported in state $current")

    // Runs the side effects of a transition and publishes the matching public state.
    internal fun mutate(previousState: State, currentState: State) {
        /**
         * Each check compares previous with current, so side effects fire once on entry and not
         * when a terminal state maps to itself.
         */
        if (previousState !is State.Bonding && currentState is State.Bonding) {
            // Bonding blocks, so it runs off the events loop and posts its result back to reduce
            // there.
            threads.newThread("reader-bonder-${currentState.device.address}", false) {
                val unit = TimeUnit.SECONDS
                val result =
                    (currentState.device as? BondableDevice)?.bondResult() ?: BondResult.Failed
                eventsLoop.post {
                    reduce(Action.BondingResult(result))
                }
            }.start()
        }
        if (previousState !is State.Connecting && currentState is State.Connecting) {
            // The observer is attached on the events loop before StartReading is dispatched, so no
            // reader state change is missed.
            currentState.reader.state.addObserverOn(observer, eventsLoop)
            currentState.reader.dispatch(StartReading)
        }
        if (previousState !is State.FetchingInfo && currentState is State.FetchingInfo) {
            // The ReaderInfo action that answers this moves the bonder to Done.
            currentState.reader.dispatch(FetchReaderInfo)
        }
        if (previousState !is State.Done && currentState is State.Done) {
            // The bonder hands its reader to the manager only once, when Done is first reached.
            readersManager.dispatch(
                ReaderManager.Action.AddReader(
                    currentState.address,
                    currentState.readerInfo,
                    currentState.reader
                )
            )
        }
        /**
         * Connecting to FetchingInfo keeps the observer because both are holders. Moving to Done
         * or Failed detaches it.
         */
        if (previousState is ConnectedReaderHolder && currentState !is ConnectedReaderHolder) {
            previousState.connection.state.removeObserver(observer)
        }

        /**
         * The old public state is ignored. Bonding, Connecting and FetchingInfo all publish
         * Stopped.
         */
        state.update { state ->
            when (currentState) {
                is State.Initial -> ReaderBonder.State2.Idle
                is State.Bonding, is State.Connecting, is State.FetchingInfo -> ReaderBonder.State2.Stopped
                is State.Done -> ReaderBonder.State2.Done(currentState.address, currentState.readerInfo)
                is State.Failed -> ReaderBonder.State2.Failed(currentState.error)
            }
        }
    }

    /**
     * Lets mutate detach the observer without checking which connected state it is leaving.
     */
    interface ConnectedReaderHolder {
        val connection: Reader2
    }

    /**
     * Each toString shows only the address or the error, which is what the transition log prints.
     */
    sealed class State {
        class Initial(val device: DeviceConfig, val address: String) : State() {
            override fun toString() = "Initial(${device.address})"
        }

        class Bonding(val device: DeviceConfig, val address: String) :
            State() {
            override fun toString() = "Bonding(${device.address})"
        }

        class Connecting(val address: String, val reader: Reader2) : State(),
            ConnectedReaderHolder {
            override fun toString() = "Connecting(${address})"

            override val connection: Reader2
                get() = reader
        }

        class FetchingInfo(val address: String, val reader: Reader2) : State(),
            ConnectedReaderHolder {

            override fun toString() = "FetchingInfo(${address})"

            override val connection: Reader2
                get() = reader
        }

        class Done(val address: String, val readerInfo: ReaderInfo2, val reader: Reader2) :
            State() {
            override fun toString() = "Done(${address})"
        }

        class Failed(val error: ReaderBonder.Error) : State() {
            override fun toString() = "Failed($error)"
        }

    }

    /**
     * ReaderAction wraps outside requests. The other actions are internal results from the bond
     * thread or the reader.
     */
    sealed class Action {
        class ReaderAction(val readerAction: ReaderBonder.Action) : Action() {
            override fun toString() = "ReaderAction[$readerAction]"
        }

        class BondingResult(val bondResult: BondResult) : Action() {
            override fun toString() = "BondingResult[$bondResult]"
        }

        object Connected : Action() {
            override fun toString() = "Connected"
        }

        object ConnectionFailed : Action() {
            override fun toString() = "ConnectionFailed"
        }

        class ReaderInfo(val readerInfo: ReaderInfo2) : Action() {
            /**
             * Only the reader name is logged, not the whole info object.
             */
            override fun toString() = "ReaderInfo[${readerInfo.name}]"
        }
    }
}
