/*
 * Turns each reader state transition into the side effect the reader needs: a byte command sent
 * through the transport, a connect or disconnect, or an action fed back into the reader.
 * DatecsReaderV1StateMutator is called with the previous and new state, and the first branch
 * matching the new state runs, so a new state with no branch does nothing. Most branches build
 * bytes from receiver.equipmentId and dispatch them as TransportAction.Send. Many skip the send
 * when the previous state has the same type, so the command goes out once on entry rather than on
 * every self-transition. Queued or pending commands and Proceed go back through receiver.onAction,
 * Closing dispatches Disconnect, and Closed or Released pass the listener to the transport state's
 * dispatch.
 */
package com.zalsavel.payments.android.readers.vendors.datecs

import androidx.navigation.p_2

import com.zalsavel.payments.android.readers.vendors.datecs.crone.createDataCommand
import com.zalsavel.payments.android.readers.vendors.datecs.crone.createMessageCommand

import checksum.bcc

import core.ReaderState

import messages.DefaultMessage

import reader.DatecsReaderStates.State
import reader.ReaderV1Transport.TransportAction

import commands.CommandHeader
import commands.RawCommand

/**
 * Implements the two-argument function type so the reader can call it directly with (from, to). It
 * keeps no state of its own and reads the transport, listener, handler, device, address and
 * equipment id from receiver on every call.
 */
private class DatecsReaderV1StateMutator(private val receiver: DatecsReaderV1) : (ReaderState, ReaderState) -> Unit {

    /**
     * The checks run top to bottom and stop at the first match. Every dispatch casts
     * receiver.transport to ReaderV1TransportImpl, so a transport of any other type makes the cast
     * throw ClassCastException.
     */
    override fun invoke(from: ReaderState, to: ReaderState) {
        val initialAction = State.Initial

        // Uses equality with State.Initial. An Initial-to-Initial transition throws
        // AssertionError; any other previous state leads to update on the transport state with the
        // reader's listener and handler.
        if (to == initialAction) {
            if (from is State.Initial) throw AssertionError("The state transition is not allowed")

            (receiver.transport as ReaderV1TransportImpl).state.update(receiver.listener, receiver.handler)
        } else if (to is State.Connecting || to is State.Reconnecting) {
            // Connecting and Reconnecting share this branch and are accepted only from Initial or
            // Disconnected. Any other previous state throws before Connect is dispatched, so no
            // connection attempt is made.
            if (from !is State.Initial && from !is State.Disconnected) throw AssertionError("The state transition is not allowed")

            (receiver.transport as ReaderV1TransportImpl).dispatchCommand(TransportAction.Connect(receiver.device, receiver.address))
        } else if (to is State.ShowingDefaultMessage) {
            // There is no check on the previous state, so every transition into
            // ShowingDefaultMessage sends the message again, including one from
            // ShowingDefaultMessage itself.
            val commandPayload = createMessageCommand(DefaultMessage, receiver.equipmentId.get())
            (receiver.transport as ReaderV1TransportImpl).dispatchCommand(TransportAction.Send(commandPayload, true))
        } else if (to is State.CheckingStatus) {
            // toLong().toByte() keeps only the low 8 bits of the id, so an id of 261 is written as
            // 5. With id 5 the frame before the checksum is [5, 1, 2, 0, 0, 0, 0].
            val deviceId = receiver.equipmentId.get()
            // The data is empty, so its size byte is 0 and the spread adds nothing. The frame is
            // always seven bytes long.
            val controlByte = ByteArray(0)

            // Frame: id, N1, N2, three zero header bytes, data, BCC
            val commandPayload = byteArrayOf(
                deviceId.toLong().toByte(),
                1,
                2,
                0,
                controlByte.size.toByte(),
                0,
                *controlByte,
                0
            ).also {
                // The trailing 0 only reserves the last slot. bcc is called with fromIndex 0 and
                // toIndex lastIndex (6 here), and its result overwrites that slot.
                it[it.lastIndex] = bcc(it, fromIndex = 0, toIndex = it.lastIndex)
            }.let {
                // offset 0 and length equal to the array size (7) hand the whole frame to
                // RawCommand unchanged.
                RawCommand(bytes = it, offset = 0, length = it.count())
            }

            (receiver.transport as ReaderV1TransportImpl).dispatchCommand(command = TransportAction.Send(commandPayload, true))
        } else if (to is State.PinEntry) {
            // The send happens only when PinEntry is entered from another state. A
            // PinEntry-to-PinEntry transition with a new payload sends nothing.
            if (from !is State.PinEntry) {
                val deviceId = receiver.equipmentId.get()

                // The header carries the equipment id and the fixed control word 1281. It is
                // passed with the state's payload and the values 0 and 6 to p_2.b, and that result
                // is what gets sent.
                val commandPayload = CommandHeader(
                    /* sourceEquipmentId = */ deviceId,
                    /* controlWordN1N2 = */ 1281
                ).let {
                    p_2.b(
                        (to as State.PinEntry).payload,
                        it,
                        0,
                        6
                    )
                }

                (receiver.transport as ReaderV1TransportImpl).dispatchCommand(command = TransportAction.Send(commandPayload, true))
            }
        } else if (to is State.PinConfirmation) {
            // Uses the same entry-only rule and the same header as PinEntry, but takes the
            // PinConfirmation payload.
            if (from !is State.PinConfirmation) {
                val deviceId = receiver.equipmentId.get()

                val commandPayload = CommandHeader(
                    /* sourceEquipmentId = */ deviceId,
                    /* controlWordN1N2 = */ 1281
                ).let {
                    p_2.b(
                        (to as State.PinConfirmation).payload,
                        it,
                        0,
                        6
                    )
                }

                (receiver.transport as ReaderV1TransportImpl).dispatchCommand(command = TransportAction.Send(commandPayload, true))
            }
        } else if (to is State.AwaitingStatus) {
            // Builds the same frame as CheckingStatus (1 and 2 after the id). Unlike
            // CheckingStatus, it is sent only on entry from a different state.
            if (from !is State.AwaitingStatus) {
                val deviceId = receiver.equipmentId.get()
                val controlByte = ByteArray(0)

                val commandPayload = byteArrayOf(
                    deviceId.toLong().toByte(),
                    1,
                    2,
                    0,
                    controlByte.size.toByte(),
                    0,
                    *controlByte,
                    0
                ).also {
                    it[it.lastIndex] = bcc(it, fromIndex = 0, toIndex = it.lastIndex)
                }.let {
                    RawCommand(bytes = it, offset = 0, length = it.count())
                }

                (receiver.transport as ReaderV1TransportImpl).dispatchCommand(command = TransportAction.Send(commandPayload, true))
            }
        } else if (to is State.LogSigning) {
            // LogSigning has no previous-state check, so its payload is sent on every transition
            // into it, repeats included.
            val commandPayload = CommandHeader(
                /* sourceEquipmentId = */ receiver.equipmentId.get(),
                /* controlWordN1N2 = */ 1281
            ).let {
                p_2.b(
                    to.payload,
                    it,
                    0,
                    6
                )
            }

            (receiver.transport as ReaderV1TransportImpl).dispatchCommand(TransportAction.Send(commandPayload, true))
        } else if (to is State.Registration) {
            // Registration is sent on every transition into it, the same as LogSigning.
            val commandPayload = CommandHeader(
                /* sourceEquipmentId = */ receiver.equipmentId.get(),
                /* controlWordN1N2 = */ 1281
            ).let {
                p_2.b(
                    to.payload,
                    it,
                    0,
                    6
                )
            }

            (receiver.transport as ReaderV1TransportImpl).dispatchCommand(TransportAction.Send(commandPayload, true))
        } else if (to is State.FirmwareUpdate) {
            // FirmwareUpdate is also sent on every transition into it, so a
            // FirmwareUpdate-to-FirmwareUpdate move sends the new payload.
            val commandPayload = CommandHeader(
                /* sourceEquipmentId = */ receiver.equipmentId.get(),
                /* controlWordN1N2 = */ 1281
            ).let {
                p_2.b(
                    to.payload,
                    it,
                    0,
                    6
                )
            }

            (receiver.transport as ReaderV1TransportImpl).dispatchCommand(TransportAction.Send(commandPayload, true))
        } else if (to is State.InAppTipping) {
            if (from !is State.InAppTipping) {
                // A null command throws AssertionError instead of sending. This is the only Send
                // in this function whose second argument is false.
                val commandPayload = to.command ?: throw AssertionError("In app tipping not implemented for reader")

                (receiver.transport as ReaderV1TransportImpl).dispatchCommand(TransportAction.Send(commandPayload, false))
            }
        } else if (to is State.Cancelling) {
            // Sent only on entry. The frame differs from the status frame only in its second and
            // third bytes (4 and 6).
            if (from !is State.Cancelling) {
                val deviceId = receiver.equipmentId.get()
                val controlByte = ByteArray(0)

                // With id 5 this gives [5, 4, 6, 0, 0, 0, BCC].
                val commandPayload = byteArrayOf(
                    deviceId.toLong().toByte(),
                    4,
                    6,
                    0,
                    controlByte.size.toByte(),
                    0,
                    *controlByte,
                    0
                ).also {
                    it[it.lastIndex] = bcc(it, fromIndex = 0, toIndex = it.lastIndex)
                }.let {
                    RawCommand(bytes = it, offset = 0, length = it.count())
                }

                (receiver.transport as ReaderV1TransportImpl).dispatchCommand(TransportAction.Send(commandPayload, true))
            }
        } else if (to is State.Sale) {
            // Sale and Refund below follow the PinEntry pattern: the header with the state's
            // payload, sent once on entry.
            if (from !is State.Sale) {
                val deviceId = receiver.equipmentId.get()

                val commandPayload = CommandHeader(
                    /* sourceEquipmentId = */ deviceId,
                    /* controlWordN1N2 = */ 1281
                ).let {
                    p_2.b(
                        to.payload,
                        it,
                        0,
                        6
                    )
                }

                (receiver.transport as ReaderV1TransportImpl).dispatchCommand(command = TransportAction.Send(commandPayload, true))
            }
        } else if (to is State.Refund) {
            if (from !is State.Refund) {
                val deviceId = receiver.equipmentId.get()

                val commandPayload = CommandHeader(
                    /* sourceEquipmentId = */ deviceId,
                    /* controlWordN1N2 = */ 1281
                ).let {
                    p_2.b(
                        to.payload,
                        it,
                        0,
                        6
                    )
                }

                (receiver.transport as ReaderV1TransportImpl).dispatchCommand(command = TransportAction.Send(commandPayload, true))
            }
        } else if (to is State.ForwardingCommand) {
            if (from !is State.ForwardingCommand) {
                // The state's command is forwarded as is, with no framing here. A further
                // ForwardingCommand transition while already forwarding sends nothing.
                val any = to.command

                (receiver.transport as ReaderV1TransportImpl).dispatchCommand(TransportAction.Send(any, true))
            }
        } else if (to is State.ShowingMessage) {
            if (from !is State.ShowingMessage) {
                // ShowingMessage, ShowingPrompt and ShowingResult all build their bytes with
                // createDataCommand from the state's content, and each sends only on entry.
                val commandPayload = createDataCommand(to.content, receiver.equipmentId.get())

                (receiver.transport as ReaderV1TransportImpl).dispatchCommand(TransportAction.Send(commandPayload, true))
            }
        } else if (to is State.Aborting || to is State.AbortingOnError) {
            // Aborting and AbortingOnError share one frame (4 and 3 after the id). It has no
            // previous-state check, so each transition into either state sends it again.
            val deviceId = receiver.equipmentId.get()
            val controlByte = ByteArray(0)

            val commandPayload = byteArrayOf(
                deviceId.toLong().toByte(),
                4,
                3,
                0,
                controlByte.size.toByte(),
                0,
                *controlByte,
                0
            ).also {
                it[it.lastIndex] = bcc(it, fromIndex = 0, toIndex = it.lastIndex)
            }.let {
                RawCommand(bytes = it, offset = 0, length = it.count())
            }

            (receiver.transport as ReaderV1TransportImpl).dispatchCommand(command = TransportAction.Send(commandPayload, true))
        } else if (to is State.VerifyingStatus) {
            // Uses the same frame as CheckingStatus and AwaitingStatus, with the entry-only rule.
            if (from !is State.VerifyingStatus) {
                val deviceId = receiver.equipmentId.get()
                val controlByte = ByteArray(0)

                val commandPayload = byteArrayOf(
                    deviceId.toLong().toByte(),
                    1,
                    2,
                    0,
                    controlByte.size.toByte(),
                    0,
                    *controlByte,
                    0
                ).also {
                    it[it.lastIndex] = bcc(it, fromIndex = 0, toIndex = it.lastIndex)
                }.let {
                    RawCommand(bytes = it, offset = 0, length = it.count())
                }

                (receiver.transport as ReaderV1TransportImpl).dispatchCommand(command = TransportAction.Send(commandPayload, true))
            }
        } else if (to is State.ShowingNotice) {
            if (from !is State.ShowingNotice) {
                // Built the same way as ShowingDefaultMessage, but with the state's own message,
                // and sent only on entry.
                val commandPayload = createMessageCommand(to.message, receiver.equipmentId.get())

                (receiver.transport as ReaderV1TransportImpl).dispatchCommand(TransportAction.Send(commandPayload, true))
            }
        } else if (to is State.StatusQuery) {
            // StatusQuery, AmountEntry and TransactionCompletion send the header with the state's
            // payload on every transition into them, with no entry check.
            val commandPayload = CommandHeader(
                /* sourceEquipmentId = */ receiver.equipmentId.get(),
                /* controlWordN1N2 = */ 1281
            ).let {
                p_2.b(
                    to.payload,
                    it,
                    0,
                    6
                )
            }

            (receiver.transport as ReaderV1TransportImpl).dispatchCommand(TransportAction.Send(commandPayload, true))
        } else if (to is State.AmountEntry) {
            val commandPayload = CommandHeader(
                /* sourceEquipmentId = */ receiver.equipmentId.get(),
                /* controlWordN1N2 = */ 1281
            ).let {
                p_2.b(
                    to.payload,
                    it,
                    0,
                    6
                )
            }

            (receiver.transport as ReaderV1TransportImpl).dispatchCommand(TransportAction.Send(commandPayload, true))
        } else if (to is State.TransactionCompletion) {
            val commandPayload = CommandHeader(
                /* sourceEquipmentId = */ receiver.equipmentId.get(),
                /* controlWordN1N2 = */ 1281
            ).let {
                p_2.b(
                    to.payload,
                    it,
                    0,
                    6
                )
            }

            (receiver.transport as ReaderV1TransportImpl).dispatchCommand(command = TransportAction.Send(commandPayload, true))
        } else if (to is State.FlushingQueue) {
            // Nothing is sent directly here. The commands carried by a QueuedCommands or
            // QueuedCommandsRetry previous state go back through receiver.onAction in list order,
            // each wrapped as SendCommand with a null first argument. An empty list or any other
            // previous state does nothing.
            if (from is State.QueuedCommands) {
                from.commands
                    .map { DatecsReaderV1.Action.SendCommand(null, it) }
                    .forEach { receiver.onAction(it) }
            } else if (from is State.QueuedCommandsRetry) {
                from.commands
                    .map { DatecsReaderV1.Action.SendCommand(null, it) }
                    .forEach { receiver.onAction(it) }
            }
        } else if (to is State.AbortingWithPendingCommand) {
            // Sends the same abort frame as Aborting, but only on entry. The command kept in this
            // state is handled when Aborted is reached.
            if (from !is State.AbortingWithPendingCommand) {
                val deviceId = receiver.equipmentId.get()
                val controlByte = ByteArray(0)

                val commandPayload = byteArrayOf(
                    deviceId.toLong().toByte(),
                    4,
                    3,
                    0,
                    controlByte.size.toByte(),
                    0,
                    *controlByte,
                    0
                ).also {
                    it[it.lastIndex] = bcc(it, fromIndex = 0, toIndex = it.lastIndex)
                }.let {
                    RawCommand(bytes = it, offset = 0, length = it.count())
                }

                (receiver.transport as ReaderV1TransportImpl).dispatchCommand(TransportAction.Send(commandPayload, true))
            }
        } else if (to is State.Aborted) {
            // Only a transition out of AbortingWithPendingCommand has an effect: its non-null
            // pendingCommand goes back through onAction as SendCommand. From any other state, or
            // with a null command, entering Aborted does nothing.
            if (from is State.AbortingWithPendingCommand) {
                from.pendingCommand?.let {
                    receiver.onAction(DatecsReaderV1.Action.SendCommand(null, it))
                }
            }
        } else if (to is State.ApplicationSelection) {
            // Header with the state's payload, sent once on entry, the same as Sale and Refund.
            if (from !is State.ApplicationSelection) {
                val deviceId = receiver.equipmentId.get()

                val commandPayload = CommandHeader(
                    /* sourceEquipmentId = */ deviceId,
                    /* controlWordN1N2 = */ 1281
                ).let {
                    p_2.b(
                        to.payload,
                        it,
                        0,
                        6
                    )
                }

                (receiver.transport as ReaderV1TransportImpl).dispatchCommand(command = TransportAction.Send(commandPayload, true))
            }
        } else if (to is State.ShowingPrompt) {
            if (from !is State.ShowingPrompt) {
                val commandPayload = createDataCommand(to.content, receiver.equipmentId.get())

                (receiver.transport as ReaderV1TransportImpl).dispatchCommand(TransportAction.Send(commandPayload, true))
            }
        } else if (to is State.ShowingResult) {
            if (from !is State.ShowingResult) {
                val commandPayload = createDataCommand(to.content, receiver.equipmentId.get())

                (receiver.transport as ReaderV1TransportImpl).dispatchCommand(TransportAction.Send(commandPayload, true))
            }
        } else if (to is State.Finishing) {
            // Feeds Proceed back into the reader once on entry. A repeated Finishing transition
            // does not send it again.
            if (from !is State.Finishing) {
                receiver.onAction(DatecsReaderV1.Action.Proceed)
            }
        } else if (to is State.FinishingWithError) {
            // Does the same as Finishing: Proceed is sent once on entry into FinishingWithError.
            if (from !is State.FinishingWithError) {
                receiver.onAction(DatecsReaderV1.Action.Proceed)
            }
        } else if (to is ReaderState.Closing) {
            (receiver.transport as ReaderV1TransportImpl).dispatchCommand(TransportAction.Disconnect)
        } else if (to is ReaderState.Closed || to is ReaderState.Released) {
            (receiver.transport as ReaderV1TransportImpl).state.dispatch(receiver.listener)
        }
    }

}
