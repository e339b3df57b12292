/*
 * Turns each reader state transition into outgoing work for the Datecs reader. invoke receives the
 * previous and the next ReaderState and picks a branch by the new state's type. Most branches
 * build a packet with a sequence number from receiver.commands and schedule it on the transport as
 * Action.Send. Many branches do nothing when the old state has the same type, so a repeated state
 * does not resend its command. The callbacks are attached as an observer of the transport state on
 * entering Idle and detached on entering Closed. The disconnect states post actions back to the
 * receiver instead of scheduling them on the transport.
 */
package com.zalsavel.payments.android.readers.vendors.datecs

import androidx.navigation.p_2
import checksum.Checksum
import com.zalsavel.payments.android.readers.storage.ChannelEncryptionImpl
import com.zalsavel.payments.android.readers.vendors.datecs.crone.knownCommand
import com.zalsavel.payments.android.readers.vendors.datecs.crone.knownCommandWithData
import core.ReaderState
import packets.CommandHeader
import packets.Packet
import payloads.Payloads
import reader.ByteArrayReader
import reader.ReaderV2States.State
import reader.ReaderV2Transport.Action

/**
 * Implemented as a two-argument function of old state and new state so it can be called on every
 * transition; each call reads callbacks, transport, commands and eventsLoop from the receiver.
 */
internal class DatecsReaderV2StateMutator(private val receiver: DatecsReaderV2) : Function2<ReaderState, ReaderState, Unit>{

    @Suppress("USELESS_CAST")
    override fun invoke(oldState: ReaderState, newState: ReaderState) {
        // Read once per call and shared by every branch below.
        val callbacks = receiver.callbacks
        val transport = receiver.transport

        // Branches are tried in order and only the first match runs; Idle is matched by equality,
        // all the others by type.
        when {
            newState == State.Idle -> {
                // Entering Idle from Stopped is rejected; from any other state the callbacks start
                // observing the transport state, with events delivered on receiver.eventsLoop.
                when (oldState) {
                    is ReaderState.Stopped -> throw AssertionError("The state transition is not allowed")
                    else -> (transport as ReaderV2TransportImpl).state.addObserver(callbacks, receiver.eventsLoop)
                }
            }
            newState is State.Reconnecting || newState is State.Connecting -> {
                // Connecting or reconnecting is allowed only from Standby, Idle or Starting, and
                // any other old state throws.
                when (oldState) {
                    is State.Standby,
                    is State.Idle,
                    is State.Starting -> {
                        // The Connect action carries the receiver's current connection and device
                        // name as they are at the moment of the transition.
                        val intent = Action.Connect(receiver.cardReaderConnection, receiver.deviceName)
                        (transport as ReaderV2TransportImpl).schedule(intent)
                    }
                    else -> throw AssertionError("The state transition is not allowed")
                }
            }
            newState is State.AwaitingEncryption -> {
                // Encryption is configured only when the reader arrives from EncryptionReady,
                // using the settings held by that old state; coming from any other state sends
                // nothing.
                when (oldState) {
                    is State.EncryptionReady -> {
                        val intent = Action.ConfigureEncryption(oldState.settings)
                        (transport as ReaderV2TransportImpl).schedule(intent)
                    }
                    else -> Unit
                }
            }
            newState is State.EncryptionReady -> {
                val intent  = with(receiver.commands) {
                    // Sends an encrypted empty payload built from the new state's settings; the
                    // cast requires those settings to be ChannelEncryptionImpl.
                    val payload = ByteArrayReader((newState.settings as ChannelEncryptionImpl).encryptEmpty())
                    knownCommand(payload, nextSequence())
                }

                (transport as ReaderV2TransportImpl).schedule(Action.Send(intent, true))
            }
            newState is State.SendingData -> {
                val intent  = with(receiver.commands) {
                    // The data is wrapped with a CommandHeader that holds a fresh sequence number
                    // and the constant 1281, then passed with 0 and 6 to p_2.b. The same pattern
                    // is used for the config, language, message, prompt, amount, tip, mode, flag
                    // and country states.
                    val header = CommandHeader(nextSequence(), 1281)
                    p_2.b(newState.data, header, 0, 6)
                }

                (transport as ReaderV2TransportImpl).schedule(Action.Send(intent, true))
            }
            newState is State.SendingFrame -> {
                val intent  = with(receiver.commands) {
                    val header = CommandHeader(nextSequence(), 1281)
                    p_2.b(newState.data, header, 0, 6)
                }

                (transport as ReaderV2TransportImpl).schedule(Action.Send(intent, true))
            }
            newState is State.RawBytes -> {
                val intent  = with(receiver.commands) {
                    // The raw bytes go out unchanged through SendRaw, with no header and no
                    // sequence number.
                    newState.bytes
                }

                (transport as ReaderV2TransportImpl).schedule(Action.SendRaw(intent))
            }
            newState is State.Handshake -> {
                val intent  = with(receiver.commands) {
                    knownCommand(Payloads.handshake, nextSequence())
                }

                (transport as ReaderV2TransportImpl).schedule(Action.Send(intent, true))
            }
            newState is State.Reset -> {
                val intent  = with(receiver.commands) {
                    // The group and command values passed to emptyFrame depend on the state: 1 and
                    // 2 for Reset, Ping and Finish; 4 and 6 for Shutdown; 4 and 3 for Abort,
                    // Cancel and ResponseReceived.
                    emptyFrame(nextSequence(), 1, 2)
                }

                (transport as ReaderV2TransportImpl).schedule(Action.Send(intent, true))
            }
            newState is State.SetConfig -> {
                // If the old state is also SetConfig nothing is sent, so a command goes out only
                // once each time the reader enters SetConfig; most branches below follow the same
                // rule.
                when (oldState) {
                    is State.SetConfig -> Unit
                    else -> {
                        val intent = with(receiver.commands) { p_2.b(newState.value, CommandHeader(nextSequence(), 1281), 0, 6) }
                        (transport as ReaderV2TransportImpl).schedule(Action.Send(intent, true))
                    }
                }
            }
            newState is State.SetLanguage -> {
                when (oldState) {
                    is State.SetLanguage -> Unit
                    else -> {
                        val intent  = with(receiver.commands) { p_2.b(newState.value, CommandHeader(nextSequence(), 1281), 0, 6) }
                        (transport as ReaderV2TransportImpl).schedule(Action.Send(intent, true))
                    }
                }
            }
            newState is State.Ping -> {
                when (oldState) {
                    is State.Ping -> Unit
                    else -> {
                        val intent  = with(receiver.commands) {
                            emptyFrame(nextSequence(), 1, 2)
                        }
                        (transport as ReaderV2TransportImpl).schedule(Action.Send(intent, true))
                    }
                }
            }
            newState is State.InAppTipping -> {
                when (oldState) {
                    is State.InAppTipping -> Unit
                    else -> {
                        // A null response means the reader has no in-app tipping, so the
                        // transition throws. This is the only Send in this class whose second
                        // argument is false.
                        val intent = newState.response ?: throw AssertionError("In app tipping not implemented for reader")
                        (transport as ReaderV2TransportImpl).schedule(Action.Send(intent, false))
                    }
                }
            }
            newState is State.Shutdown -> {
                when (oldState) {
                    is State.Shutdown -> Unit
                    else -> {
                        val intent  = with(receiver.commands) {
                            emptyFrame(nextSequence(), 4, 6)
                        }
                        (transport as ReaderV2TransportImpl).schedule(Action.Send(intent, true))
                    }
                }
            }
            newState is State.ShowMessage -> {
                when (oldState) {
                    is State.ShowMessage -> Unit
                    else -> {
                        val intent  = with(receiver.commands) { p_2.b(newState.value, CommandHeader(nextSequence(), 1281), 0, 6) }
                        (transport as ReaderV2TransportImpl).schedule(Action.Send(intent, true))
                    }
                }
            }
            newState is State.ShowPrompt -> {
                when (oldState) {
                    is State.ShowPrompt -> Unit
                    else -> {
                        val intent  = with(receiver.commands) {
                            p_2.b(newState.value, CommandHeader(nextSequence(), 1281), 0, 6) }
                        (transport as ReaderV2TransportImpl).schedule(Action.Send(intent, true))
                    }
                }
            }
            newState is State.ShowResult -> {
                when (oldState) {
                    is State.ShowResult -> Unit
                    else -> {
                        // The prepared response is sent as it is, and no new sequence number is
                        // taken.
                        val intent = newState.response
                        (transport as ReaderV2TransportImpl).schedule(Action.Send(intent, true))
                    }
                }
            }
            newState is State.ReadCardData -> {
                when (oldState) {
                    is State.ReadCardData -> Unit
                    else -> {
                        val intent  = with(receiver.commands) {
                            knownCommandWithData(newState.value, nextSequence())
                        }
                        (transport as ReaderV2TransportImpl).schedule(Action.Send(intent, true))
                    }
                }
            }
            newState is State.Abort || newState is State.Cancel -> {
                // Only an old Abort state suppresses the send, so Cancel followed by Cancel, or
                // Cancel followed by Abort, sends the frame again.
                when (oldState) {
                    is State.Abort -> Unit
                    else -> {
                        val intent  = with(receiver.commands) {
                            emptyFrame(nextSequence(), 4, 3)
                        }
                        (transport as ReaderV2TransportImpl).schedule(Action.Send(intent, true))
                    }
                }
            }
            // SetAmount, SetTip, SetMode and SetFlag have no same-state check, so every transition
            // into them sends a new command, even a repeated one.
            newState is State.SetAmount -> {
                val intent  = with(receiver.commands) {
                    p_2.b(newState.value, CommandHeader(nextSequence(), 1281), 0, 6)
                }

                (transport as ReaderV2TransportImpl).schedule(Action.Send(intent, true))
            }
            newState is State.Finish -> {
                when (oldState) {
                    is State.Finish -> Unit
                    else -> {
                        val intent  = with(receiver.commands) {
                            emptyFrame(nextSequence(), 1, 2)
                        }

                        (transport as ReaderV2TransportImpl).schedule(Action.Send(intent, true))
                    }
                }
            }
            newState is State.ReadCard -> {
                when (oldState) {
                    is State.ReadCard -> Unit
                    else -> {
                        val intent  = with(receiver.commands) {
                            knownCommand(newState.value, nextSequence())
                        }
                        (transport as ReaderV2TransportImpl).schedule(Action.Send(intent, true))
                    }
                }
            }
            newState is State.SetTip -> {
                val intent  = with(receiver.commands) {
                    p_2.b(newState.value, CommandHeader(nextSequence(), 1281), 0, 6)
                }

                (transport as ReaderV2TransportImpl).schedule(Action.Send(intent, true))
            }
            newState is State.SetMode -> {
                val intent  = with(receiver.commands) {
                    p_2.b(newState.value, CommandHeader(nextSequence(), 1281), 0, 6)
                }

                (transport as ReaderV2TransportImpl).schedule(Action.Send(intent, true))
            }
            newState is State.SetFlag -> {
                val intent  = with(receiver.commands) {
                    p_2.b(newState.value, CommandHeader(nextSequence(), 1281), 0, 6)
                }

                (transport as ReaderV2TransportImpl).schedule(Action.Send(intent, true))
            }
            newState is State.CardsFound -> {
                // Each reader in the old CardsUpdated or CardsListed state is posted back to the
                // receiver as its own Response2; an empty list posts nothing, and any other old
                // state posts nothing.
                when (oldState) {
                    is State.CardsUpdated -> {
                        oldState.readers.forEach { reader ->
                            receiver.post(DatecsReaderV2.Action.Response2(null, reader))
                        }
                    }
                    is State.CardsListed -> {
                        oldState.readers.forEach { reader ->
                            receiver.post(DatecsReaderV2.Action.Response2(null, reader))
                        }
                    }
                    else -> Unit
                }

            }
            newState is State.ResponseReceived -> {
                when (oldState) {
                    is State.ResponseReceived -> Unit
                    else -> {
                        val intent  = with(receiver.commands) {
                            emptyFrame(nextSequence(), 4, 3)
                        }
                        (transport as ReaderV2TransportImpl).schedule(Action.Send(intent, true))
                    }
                }
            }
            newState is State.Completed -> {
                // A response is forwarded only when completion follows ResponseReceived and that
                // old state holds a non-null response.
                when (oldState) {
                    is State.ResponseReceived -> {
                        oldState.response?.let {
                            receiver.post(DatecsReaderV2.Action.Response2(null, it))
                        }
                    }
                    else -> Unit
                }
            }
            newState is State.SetCountry -> {
                when (oldState) {
                    is State.SetCountry -> Unit
                    else -> {
                        val intent  = with(receiver.commands) {
                            p_2.b(newState.value, CommandHeader(nextSequence(), 1281), 0, 6)
                        }

                        (transport as ReaderV2TransportImpl).schedule(Action.Send(intent, true))
                    }
                }
            }
            newState is State.SetAid -> {
                when (oldState) {
                    is State.SetAid -> Unit
                    else -> {
                        val intent  = with(receiver.commands) {
                            knownCommandWithData(newState.value, nextSequence())
                        }
                        (transport as ReaderV2TransportImpl).schedule(Action.Send(intent, true))
                    }
                }
            }
            newState is State.SetKey -> {
                when (oldState) {
                    is State.SetKey -> Unit
                    else -> {
                        val intent  = with(receiver.commands) {
                            knownCommandWithData(newState.value, nextSequence())
                        }

                        (transport as ReaderV2TransportImpl).schedule(Action.Send(intent, true))
                    }
                }
            }
            newState is State.Disconnect -> {
                // Disconnect and Close do not touch the transport directly; they post
                // DisconnectTransport to the receiver, once per entry into the state.
                when (oldState) {
                    is State.Disconnect -> Unit
                    else -> receiver.post(DatecsReaderV2.Action.DisconnectTransport)
                }
            }
            newState is State.Close -> {
                when (oldState) {
                    is State.Close -> Unit
                    else -> receiver.post(DatecsReaderV2.Action.DisconnectTransport)
                }
            }
            // Once the reader is disconnected, the transport is scheduled back to Idle.
            newState is ReaderState.Disconnected -> {
                (transport as ReaderV2TransportImpl).schedule(Action.Idle)
            }
            // Detaches the observer that was added on entering Idle, so the callbacks receive no
            // further transport state changes.
            newState is ReaderState.Closed -> {
                (transport as ReaderV2TransportImpl).state.removeObserver(callbacks)
            }
        }
    }

    // Seven-byte frame without payload; the last byte is a checksum over the bytes before it.
    private fun emptyFrame(sequence: Short, group: Int, command: Int): Packet {
        val payload = ByteArray(0)
        val frame = ByteArray(7)
        // Short.toByte keeps only the low eight bits, so sequence 300 is written as 44. For
        // example, emptyFrame(5, 1, 2) fills the frame with 5, 1 and 2, then three zero bytes
        // (index 3 keeps the array's default zero), then the checksum.
        frame[0] = sequence.toByte()
        frame[1] = group.toByte()
        frame[2] = command.toByte()
        frame[4] = 0
        frame[5] = 0
        System.arraycopy(payload, 0, frame, 6, 0)
        frame[frame.lastIndex] = Checksum.calculate(frame, 0, frame.lastIndex)
        // The returned Packet covers all seven bytes, starting at offset 0.
        return Packet(frame, 0, 7)
    }
}
