/*
 * Drives one Bluetooth SPP reader connection as a state machine kept in a MutableState. Commands
 * and follow-up actions are posted to the shared event loop, and a worker thread applies its
 * actions directly. applyAction only computes the next state from the current state and the
 * action. The transition listener does the side effects: it starts the worker thread, writes
 * requests, schedules timeouts, closes streams and posts the next action. The usual cycle is
 * Connected → Requesting → Ready or TimedOut or RequestFailed → Connected. Unsolicited responses
 * can interrupt a pending request, and the transport then resumes waiting for it.
 */
package com.zalsavel.payments.android.readers.vendors.datecs

import androidx.annotation.VisibleForTesting
import com.zalsavel.android.commons.state.MutableState
import com.zalsavel.payments.android.bluetooth.classic.DeviceIsNotBondedException
import com.zalsavel.payments.android.readers.manager.transport
import threads.NamedThreads
import devices.DeviceConfig
import devices.SppInputCharacteristic
import devices.SppOutput
import devices.SppOutputCharacteristic
import channel.ReaderConnection
import channel.Transport
import protocol.ReaderResponse
import protocol.ResponseReader
import java.io.IOException
import java.util.concurrent.TimeUnit

internal class ReaderV1TransportImpl(private val address: String) : Transport {
    /**
     * Delayed timeouts are posted under this transport's address key, and the Ready branch calls
     * quit with that same key.
     */
    private val eventsLoop = transport.value
    private val log = logFactory.value.get(address)

    /**
     * Receives the old and new state on every transition and performs the side effects for that
     * new state.
     */
    private val state = MutableState.create<Transport.State>(Transport.State.Disconnected) { oldState, newState ->
        if (newState is Transport.State.Connecting) {
            if (oldState is Transport.State.Connecting) {
                // A second Connecting would start a second worker thread on the same device.
                throw AssertionError("The state transition is not allowed")
            }

            NamedThreads.instance.create("${newState.name}-${hashCode()}-worker", false) {
                val device = newState.device

                log.debug("Starting reader thread")

                var output: SppOutput? = null
                var reader: ResponseReader? = null

                try {
                    // If no SPP service or characteristic matches, output and reader stay null and
                    // the thread falls through to DisconnectedAction.
                    device.services()
                            .firstOrNull { it.uuid() == sppUuid }
                            ?.characteristics()
                            ?.firstOrNull { it.uuid() == sppUuid }
                            ?.let { it as? SppInputCharacteristic }
                            ?.let {
                                output = (it as SppOutputCharacteristic).outputStream()
                                reader = ResponseReader(it.inputStream())
                            }
                } catch (exception: DeviceIsNotBondedException) {
                    // NotPairedAction only changes the state from Connecting; the thread then falls
                    // through to DisconnectedAction.
                    applyAction(ReaderV1TransportAction.NotPairedAction)
                } catch (exception: SecurityException) {
                    log.error("BLUETOOTH_CONNECT permission is denied", exception)
                    // Closes an output stream opened before the failure, so it does not stay open
                    // while the thread moves to Disconnected.
                    output?.close()
                    output = null
                } catch (exception: IOException) {
                    log.error("Can't open SPP characteristic", exception)
                    output?.close()
                    output = null
                }

                if (output != null) {
                    log.debug("Connection to SPP is established")
                } else {
                    // A reader without an output cannot send requests, so it is dropped and the
                    // connection is treated as failed.
                    reader = null
                }

                if (reader != null) {
                    // This local copy of the captured var lets the compiler smart-cast it to
                    // non-null.
                    val nonSetupReader = reader
                    if (nonSetupReader != null) {
                        // ConnectedAction changes the state only from Connecting. A false result
                        // is taken to mean the transport moved on meanwhile, for example after a
                        // Disconnect.
                        if (!applyAction(ReaderV1TransportAction.ConnectedAction(nonSetupReader, output!!))) {
                            log.debug("Reader is in wrong state. Closing SPP")
                            nonSetupReader.close()
                            output.close()
                            // The early return skips DisconnectedAction, because this thread never
                            // owned the connection state.
                            return@create
                        } else {
                            try {
                                // The loop blocks on the stream and applies each parsed response
                                // as a ResponseAction on this thread. It ends when
                                // ReadResponseFunction returns null; an IOException is logged and
                                // ends it too.
                                generateSequence(ReadResponseFunction(nonSetupReader))
                                        .map { KnownCommandMapper(it) }
                                        .map { ResponseMapper(it) }
                                        .forEach { applyAction(it) }
                            } catch (error: IOException) {
                                log.error("Error reading data", error)
                            }
                        }
                    }
                }

                // Every path reaches this except the early return. Moving to Disconnected makes
                // the listener close the streams held by the previous connection state.
                applyAction(ReaderV1TransportAction.DisconnectedAction)
                log.debug("Reader thread stopped")
            }.start()
        } else if (newState is Transport.State.Disconnecting || newState is Transport.State.Disconnected) {
            // Streams are closed only when a state that carries them is left for Disconnecting or
            // Disconnected.
            if (oldState is ReaderConnection) {
                oldState.reader.close()
                oldState.transport.close()
            }
        } else if (newState is Transport.State.Requesting) {
            // The write happens when coming from Connected or from a Ready with no pending
            // request; a Requesting that resumes a pending request from Ready sends nothing.
            if (oldState is Transport.State.Connected ||
                    (oldState is Transport.State.Ready && oldState.request == null)) {
                log.debug("App -> Reader ${newState.request}")
                try {
                    newState.request.writeTo(newState.transport)
                    if (newState.expectReply) {
                        // The timeout fires after 3 seconds. It takes effect only if the state is
                        // still Requesting the same request instance.
                        eventsLoop.postDelayed(address, 3, TimeUnit.SECONDS) {
                            postAction(ReaderV1TransportAction.TimeoutAction(newState.request))
                        }
                    } else {
                        // With no reply expected, this ReadyAction sends Requesting straight back
                        // to Connected.
                        postAction(ReaderV1TransportAction.ReadyAction(newState.request))
                    }
                } catch (error: IOException) {
                    log.error("Error sending data", error)
                    // RequestFailed then posts ReadyAction(null), which returns the transport to
                    // Connected.
                    postAction(ReaderV1TransportAction.RequestFailAction)
                }
            }
        } else if (newState is Transport.State.Ready) {
            val request = newState.request
            val listen = newState.listenResponse
            // A null request means nothing is pending, so the response is released and the state
            // returns to Connected.
            if (request == null) {
                postAction(ReaderV1TransportAction.ReadyAction(listen))
            } else if (request.id() == listen.id()) {
                eventsLoop.quit(address)
                postAction(ReaderV1TransportAction.ReadyAction(listen))
            } else {
                // An unsolicited response came in while a request is pending. ListenForAction goes
                // back to Requesting for that request without rewriting it, and the earlier
                // timeout still applies because it matches the same request instance.
                postAction(ReaderV1TransportAction.ListenForAction(request, listen))
            }
        } else if (newState is Transport.State.TimedOut || newState is Transport.State.RequestFailed) {
            postAction(ReaderV1TransportAction.ReadyAction(null))
        } else {
            // Every remaining new state must keep the streams if the old state had them; they may
            // only be dropped via Disconnecting or Disconnected.
            if (oldState is ReaderConnection && newState !is ReaderConnection) {
                throw AssertionError("Leaked connection. $oldState -> $newState")
            }
        }
    }

    /**
     * Commands are posted rather than applied, so they are handled on the event loop in order with
     * the follow-up actions.
     */
    override fun dispatchCommand(command: Transport.Command) {
        log.debug("Command: ${command::class.java.simpleName}")
        postAction(
                when (command) {
                    is Transport.Command.Connect -> ReaderV1TransportAction.ConnectAction(command.device, command.name)
                    is Transport.Command.Request -> ReaderV1TransportAction.RequestAction(command.request, command.expectReply)
                    Transport.Command.Disconnect -> ReaderV1TransportAction.DisconnectAction
                }
        )
    }

    fun postAction(action: ReaderV1TransportAction) {
        eventsLoop.post { applyAction(action) }
    }

    class UnexpectedActionForState(current: Transport.State, action: ReaderV1TransportAction) :
            AssertionError("Action ${action::class.java} is not supported in state $current")

    /**
     * Maps the current state and the action to the next state, with no I/O. It runs both from the
     * event loop and from the worker thread. Combinations that should never happen throw
     * UnexpectedActionForState.
     */
    fun applyAction(action: ReaderV1TransportAction) = state.update { current ->
        val newState = when (action) {
            is ReaderV1TransportAction.ConnectAction -> {
                // A Connect in any state other than Disconnected is ignored.
                when (current) {
                    is Transport.State.Disconnected -> Transport.State.Connecting(action.device, action.name)
                    else -> current
                }
            }
            is ReaderV1TransportAction.RequestAction -> {
                // A new request is accepted from Connected, or from Ready when nothing is pending
                // and the held response is unsolicited. Any other connected state throws.
                when (current) {
                    is Transport.State.Connected -> Transport.State.Requesting(
                            current.reader,
                            current.transport,
                            action.request,
                            action.expectReply
                    )
                    is Transport.State.Ready -> if (current.request == null && current.listenResponse.isUnsolicited()) {
                        Transport.State.Requesting(
                                current.reader,
                                current.transport,
                                action.request,
                                action.expectReply
                        )
                    } else throw UnexpectedActionForState(current, action)
                    is Transport.State.Disconnecting, Transport.State.Disconnected -> current
                    else -> throw UnexpectedActionForState(current, action)
                }
            }
            is ReaderV1TransportAction.TimeoutAction -> {
                when {
                    // The identity check drops timeouts left over from earlier requests.
                    current is Transport.State.Requesting && current.request === action.request -> Transport.State.TimedOut(
                            current.reader,
                            current.transport,
                            current.request
                    )
                    else -> current
                }
            }
            is ReaderV1TransportAction.ConnectedAction -> {
                when (current) {
                    is Transport.State.Connecting -> Transport.State.Connected(action.reader, action.transport)
                    else -> current
                }
            }
            is ReaderV1TransportAction.DisconnectedAction -> Transport.State.Disconnected
            is ReaderV1TransportAction.NotPairedAction -> {
                // NotPaired is reached only from Connecting. In any connected state this action
                // throws.
                when (current) {
                    is Transport.State.Connecting -> Transport.State.NotPaired
                    is Transport.State.Disconnecting, Transport.State.Disconnected -> current
                    else -> throw UnexpectedActionForState(current, action)
                }
            }
            is ReaderV1TransportAction.DisconnectAction -> {
                when (current) {
                    is Transport.State.Disconnecting, Transport.State.Disconnected -> current
                    else -> Transport.State.Disconnecting
                }
            }
            is ReaderV1TransportAction.ResponseAction -> {
                // Responses are accepted only while streams are held. The worker thread only
                // produces responses after ConnectedAction, so any other state is an assertion
                // failure.
                when (current) {
                    is ReaderConnection -> {
                        log.debug("App <- Reader ${action.response}")
                        val response = action.response
                        when (current) {
                            is Transport.State.Requesting -> {
                                // While requesting, an unsolicited response or one whose id
                                // matches the request moves to Ready. The request is kept, so the
                                // Ready listener can tell a reply from an interruption.
                                if (response.isUnsolicited() || response.id() == current.request.id()) {
                                    Transport.State.Ready(current.reader, current.transport, current.request, response)
                                } else {
                                    current
                                }
                            }
                            is Transport.State.Ready -> {
                                val request = current.request
                                if (response.isUnsolicited()) {
                                    // If the pending request was already answered (its id equals
                                    // the held response's id), a new unsolicited response clears
                                    // the request. Otherwise the request stays pending under the
                                    // new response.
                                    if (request != null && request.id() == current.listenResponse.id()) {
                                        Transport.State.Ready(current.reader, current.transport, null, response)
                                    } else {
                                        Transport.State.Ready(current.reader, current.transport, request, response)
                                    }
                                } else {
                                    if (request != null && request.id() == response.id()) {
                                        Transport.State.Ready(current.reader, current.transport, request, response)
                                    } else {
                                        current
                                    }
                                }
                            }
                            is Transport.State.RequestFailed -> {
                                if (response.isUnsolicited()) {
                                    Transport.State.Ready(current.reader, current.transport, null, response)
                                } else if (current.request.id() == response.id()) {
                                    // The reply to a request whose write failed arrived anyway,
                                    // and the connection is then torn down.
                                    Transport.State.Disconnecting
                                } else {
                                    current
                                }
                            }
                            else -> {
                                // Unsolicited responses are accepted only in Connected. In
                                // TimedOut they throw, and non-unsolicited ones with no pending
                                // match are ignored.
                                if (response.isUnsolicited()) {
                                    if (current is Transport.State.Connected) {
                                        Transport.State.Ready(current.reader, current.transport, null, response)
                                    } else {
                                        throw UnexpectedActionForState(current, action)
                                    }
                                } else {
                                    current
                                }
                            }
                        }
                    }
                    else -> throw AssertionError("Received command in unappropriated state")
                }
            }
            is ReaderV1TransportAction.ListenForAction -> {
                when (current) {
                    is Transport.State.Ready -> if (current.listenResponse === action.listenResponse) {
                        Transport.State.Requesting(
                                current.reader,
                                current.transport,
                                action.listenRequest,
                                true
                        )
                    } else current
                    is Transport.State.Disconnecting, Transport.State.Disconnected, Transport.State.NotPaired -> current
                    else -> throw UnexpectedActionForState(current, action)
                }
            }
            is ReaderV1TransportAction.ReadyAction -> when (current) {
                is Transport.State.TimedOut -> Transport.State.Connected(current.reader, current.transport)
                is Transport.State.RequestFailed -> Transport.State.Connected(current.reader, current.transport)
                is Transport.State.Ready -> if (action.reader === current.listenResponse) {
                    Transport.State.Connected(current.reader, current.transport)
                } else {
                    current
                }
                is Transport.State.Requesting -> if (action.reader === current.request) {
                    // A request that expects a reply must finish through a response or a timeout,
                    // never through ReadyAction.
                    if (current.expectReply) throw UnexpectedActionForState(current, action)
                    else Transport.State.Connected(current.reader, current.transport)
                } else {
                    current
                }
                is Transport.State.Connected, Transport.State.Disconnecting, Transport.State.Disconnected, Transport.State.NotPaired -> current
                else -> throw UnexpectedActionForState(current, action)
            }
            ReaderV1TransportAction.RequestFailAction -> when (current) {
                is Transport.State.Requesting -> Transport.State.RequestFailed(
                        current.reader,
                        current.transport,
                        current.request
                )
                is Transport.State.Disconnecting, Transport.State.Disconnected, Transport.State.NotPaired -> {
                    current
                }
                else -> throw UnexpectedActionForState(current, action)
            }
        }

        /**
         * Logs every evaluation, including ones that leave the state unchanged.
         */
        log.debug("State: $current -> $newState Action: $action")
        newState
    }

    @VisibleForTesting
    sealed class ReaderV1TransportAction {
        class ConnectAction(val device: DeviceConfig, val name: String) :
                ReaderV1TransportAction() {
            override fun toString(): String = "Connect(${device.name()})"
        }

        object DisconnectAction : ReaderV1TransportAction() {
            override fun toString(): String = "Disconnect"
        }

        class RequestAction(val request: ReaderResponse, val expectReply: Boolean) :
                ReaderV1TransportAction() {
            override fun toString(): String = "Request($request)"
        }

        class ResponseAction(val response: ReaderResponse) : ReaderV1TransportAction() {
            override fun toString(): String = "Response($response)"
        }

        class ListenForAction(
                val listenRequest: ReaderResponse,
                val listenResponse: ReaderResponse
        ) : ReaderV1TransportAction() {
            override fun toString(): String = "ListenFor($listenRequest, $listenResponse)"
        }

        /**
         * Holds the response or request whose handling finished, compared by identity. It is null
         * when coming from TimedOut or RequestFailed.
         */
        class ReadyAction(val reader: ReaderResponse?) : ReaderV1TransportAction() {
            override fun toString(): String = "Ready($reader)"
        }

        class TimeoutAction(val request: ReaderResponse) : ReaderV1TransportAction() {
            override fun toString(): String = "Timeout($request)"
        }

        object DisconnectedAction : ReaderV1TransportAction() {
            override fun toString(): String = "Disconnected"
        }

        object NotPairedAction : ReaderV1TransportAction() {
            override fun toString(): String = "NotPaired"
        }

        object RequestFailAction : ReaderV1TransportAction() {
            override fun toString(): String = "RequestFail"
        }

        /**
         * Carries the streams the worker thread opened; they move into the Connected state and are
         * closed when that state is left.
         */
        class ConnectedAction(val reader: ResponseReader, val transport: SppOutput) :
                ReaderV1TransportAction() {
            override fun toString(): String = "Connected"
        }
    }
}
