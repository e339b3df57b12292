/*
 * Turns each Action into the next ReaderState inside readerState.update, so the state passed in
 * and the state returned are the only data a branch reads and writes. dispatchAction picks a
 * branch by action type and then, within it, by the current state; a pair not listed either keeps
 * the state or goes through reportInvalidTransition. Most transaction branches also compare the
 * TransactionImpl id in the state with the one in the action before moving on. Request actions
 * send through sendCommand, SetEncryption schedules on the transport, and card-entry and
 * tags-request branches draw sequence numbers from the shared CommandBuffer. Many actions go to
 * reduce helpers taking the same state and action, and every result is logged before update
 * receives it.
 */
package com.zalsavel.payments.android.readers.vendors.datecs

import com.zalsavel.android.commons.state.StateImpl
import com.zalsavel.android.commons.thread.EventsLoop
import com.zalsavel.android.commons.util.Log
import com.zalsavel.payments.android.readers.core.CardPresenceState
import com.zalsavel.payments.android.readers.core.ReaderColor
import com.zalsavel.payments.android.readers.vendors.datecs.crone.tagsRequest
import configuration.ConfigurationCommand
import device.DeviceConfig
import lifecycle.Lifecycle
import model.CardInterface
import model.ReaderState
import payment.EntryMode
import presence.CardPresence
import reader.BatteryCommand
import reader.CommandBuffer
import reader.ConfigurationCallbacks
import reader.HandshakeCommand
import reader.IdentifyCommand
import reader.InfoCommand
import reader.Reader2
import reader.StatusCommand
import reader.Transport2
import tags.TagsCommand
import transaction.TransactionImpl
import transaction.TransactionState
import transactiontags.TransactionTagsCommand
import update.UpdateCommand

/**
 * Reader implementation that routes every state change through dispatchAction, so all reader state
 * transitions are decided in one place.
 */
class DatecsReaderV2(val config: DeviceConfig,
                     override val id: String,
                     override val logo: ReaderColor,
                     val eventsLoop: EventsLoop,
                     val transport: Transport2,
                     val log: Log,
                     val buffer: CommandBuffer,
                     val readerState: StateImpl<ReaderState>,
                     val messagesState: StateImpl<*>,
                     val configurationCallbacks: ConfigurationCallbacks) : Reader2 {

    // Reduces the reader state with the given action and logs every transition.
    fun dispatchAction(action: Action): Boolean {
        // The whole reduction, including the command sends and transport scheduling inside some
        // branches, runs inside readerState.update. Side effects therefore happen while the new
        // state is being computed. A branch that sends a command must not assume the state it
        // returns has already been published.
        return readerState.update { state ->
            val newState: ReaderState = when (action) {
                is Action.Connect -> {
                    // Connect only moves a reader out of Created or Detached. Connecting an
                    // already connected or connecting reader leaves it unchanged, so repeated
                    // Connect actions are harmless.
                    when (state) {
                        is ReaderState.Created,
                        is ReaderState.Detached -> Reader2.State.Disconnected
                        else -> state
                    }
                }
                is Action.Disconnect -> {
                    // Disconnect is ignored when the reader was never started, is released or is
                    // detached. Every other state, including mid-transaction ones, falls back to
                    // Waiting.
                    when (state) {
                        is ReaderState.Created,
                        is ReaderState.Released,
                        is ReaderState.Detached -> state
                        else -> Reader2.State.Waiting
                    }
                }
                is Action.DisconnectTransport -> {
                    // The outcome of losing the transport depends on where the reader was. A
                    // started lifecycle keeps its info, card state and features in
                    // TransportClosed. A pending reset becomes Reset. Finished transaction states
                    // are kept, with the transport-failed flag set to true, so their outcome is
                    // not lost. Anything else becomes TransportLost.
                    when (state) {
                        is Lifecycle.Started -> Reader2.State.TransportClosed(state.info, state.cardState, state.features)
                        is Reader2.State.Disconnected -> Reader2.State.Idle
                        is Reader2.State.ResetPending -> Reader2.State.Reset
                        is Reader2.State.TransactionCompleted -> Reader2.State.TransactionCompleted(
                            state.info, state.cardState, state.features, state.transaction,
                            state.outcome, state.records, true
                        )
                        is Reader2.State.TransactionDeclined -> Reader2.State.TransactionDeclined(
                            state.info, state.cardState, state.features, state.transaction,
                            state.outcome, state.summary, true
                        )
                        is Reader2.State.TransactionApproved -> Reader2.State.TransactionApproved(
                            state.info, state.cardState, state.features, state.transaction,
                            state.outcome, state.authorization, state.summary, state.signature, true
                        )
                        is Reader2.State.TransactionFinished -> Reader2.State.TransactionFinished(
                            state.info, state.cardState, state.features, state.transaction,
                            state.outcome, state.summary, true
                        )
                        else -> Reader2.State.TransportLost
                    }
                }
                is Action.TransportConnected -> {
                    // A transport connection only starts a handshake from Idle, WakingUp, Sleeping
                    // or Rebooted. In other states, a late or duplicate connect event leaves the
                    // state as it is.
                    when (state) {
                        // Idle is matched by equality rather than by type, so it is compared as a
                        // single object, unlike the other states listed.
                        Reader2.State.Idle,
                        is Reader2.State.WakingUp,
                        is Reader2.State.Sleeping,
                        is Reader2.State.Rebooted -> Reader2.State.Handshake
                        else -> state
                    }
                }
                is Action.AwaitingRx -> {
                    // Incoming bytes while busy or started need no change. Bytes arriving in Idle
                    // start a wake-up and carry the byte count along. Bytes arriving in any other
                    // state are unexpected and force ResetPending.
                    when (state) {
                        is ReaderState.Busy,
                        is Lifecycle.Started -> state
                        is Reader2.State.Idle -> Reader2.State.WakingUp(action.rxBytes)
                        else -> Reader2.State.ResetPending
                    }
                }
                is Action.Request2 -> {
                    // Each command is sent only when the reader is in the state that expects it.
                    // Otherwise it is logged and dropped. The state itself is never changed here,
                    // because the response arrives later as a Response2 action. A command type not
                    // listed is neither sent nor logged.
                    when (action.command) {
                        is HandshakeCommand -> {
                            // The state is checked when the request is reduced, not when it was
                            // queued. A Handshake request reduced after the reader has already
                            // moved on, for example to Encrypting via SetEncryption, is dropped.
                            if (state !is Reader2.State.Handshake) {
                                // The message records only the command class name. The State line
                                // logged at the end of this reduction shows the state and action
                                // that blocked it.
                                log.debug("Command: ${action.command::class.java.simpleName} was dropped. Condition is not met.", null)
                            } else {
                                // sendCommand is given this reader together with the command. Its
                                // result, if any, is ignored, and the branch still returns the
                                // unchanged state.
                                sendCommand(this, action.command)
                            }
                        }
                        is InfoCommand -> {
                            // An InfoCommand passes only while the state already is QueryingInfo.
                            // No branch of this when builds that state, so it must hold before the
                            // request is reduced.
                            if (state !is Reader2.State.QueryingInfo) {
                                // Apart from this debug line the drop is silent. No
                                // reportInvalidTransition call is made, unlike for the misplaced
                                // actions further down.
                                log.debug("Command: ${action.command::class.java.simpleName} was dropped. Condition is not met.", null)
                            } else {
                                // The command object is passed through as received. Nothing from
                                // the state is added to it.
                                sendCommand(this, action.command)
                            }
                        }
                        is StatusCommand -> {
                            // StatusCommand is gated on its own QueryingStatus state, so status
                            // and info requests cannot be sent in each other's state.
                            if (state !is Reader2.State.QueryingStatus) {
                                // This is the same drop path as for the other commands, and the
                                // state value is unaffected either way.
                                log.debug("Command: ${action.command::class.java.simpleName} was dropped. Condition is not met.", null)
                            } else {
                                // After sending, the branch falls through and still returns
                                // QueryingStatus unchanged.
                                sendCommand(this, action.command)
                            }
                        }
                        is BatteryCommand -> {
                            // Battery queries need the dedicated QueryingBattery state. A
                            // BatteryCommand in any other state, including Ready, is dropped.
                            if (state !is Reader2.State.QueryingBattery) {
                                // The interpolated name comes from the runtime class, so a
                                // subclass of BatteryCommand is logged under its own name.
                                log.debug("Command: ${action.command::class.java.simpleName} was dropped. Condition is not met.", null)
                            } else {
                                // This is reached only while QueryingBattery, and the command is
                                // handed over without any change.
                                sendCommand(this, action.command)
                            }
                        }
                        is IdentifyCommand -> {
                            // IdentifyCommand needs Reader2.State.Identifying, while UpdateCommand
                            // below is checked against a ReaderState type instead.
                            if (state !is Reader2.State.Identifying) {
                                // A dropped identify request is not retried by this method. A new
                                // Request2 action has to be dispatched.
                                log.debug("Command: ${action.command::class.java.simpleName} was dropped. Condition is not met.", null)
                            } else {
                                // The command is sent with the same sendCommand call used for
                                // every other command type in this when.
                                sendCommand(this, action.command)
                            }
                        }
                        is UpdateCommand -> {
                            // Updating is matched as ReaderState.Updating rather than as a
                            // Reader2.State subtype, so any ReaderState that is an Updating
                            // passes.
                            if (state !is ReaderState.Updating) {
                                // An UpdateCommand outside Updating is logged and lost. Nothing
                                // records it for a later attempt.
                                log.debug("Command: ${action.command::class.java.simpleName} was dropped. Condition is not met.", null)
                            } else {
                                // The command goes out while the state stays Updating. Any
                                // progress is recorded by later actions, not here.
                                sendCommand(this, action.command)
                            }
                        }
                        is ConfigurationCommand.Write -> {
                            // Only the Write variant of ConfigurationCommand is matched. Other
                            // ConfigurationCommand types fall through this when without being sent
                            // or logged.
                            if (state !is Reader2.State.WritingConfiguration) {
                                // WritingConfiguration is entered through
                                // ReceiveConfigurationTags, so a configuration write reduced
                                // before the tags arrive is dropped here.
                                log.debug("Command: ${action.command::class.java.simpleName} was dropped. Condition is not met.", null)
                            } else {
                                // The write command is sent as given. The tags it carries are not
                                // compared with the tags held in WritingConfiguration.
                                sendCommand(this, action.command)
                            }
                        }
                        is TagsCommand.Write -> {
                            // TagsCommand.Write is accepted only in WritingTags, which ApplyTags
                            // builds from Configured.
                            if (state !is Reader2.State.WritingTags) {
                                // A write reduced while still Configured, before ApplyTags has
                                // moved the state on, is dropped.
                                log.debug("Command: ${action.command::class.java.simpleName} was dropped. Condition is not met.", null)
                            } else {
                                // WritingTags is left only through ReaderReady or ApplyTagsError
                                // further down, not through this send.
                                sendCommand(this, action.command)
                            }
                        }
                        is TransactionTagsCommand.Write -> {
                            // WritingTransactionTags is built by SetTransactionTags from
                            // ApplicationChosen, so this command is only sent in the middle of a
                            // transaction.
                            if (state !is Reader2.State.WritingTransactionTags) {
                                // Dropping leaves the transaction untouched, and the reader stays
                                // in whatever transaction state it was in.
                                log.debug("Command: ${action.command::class.java.simpleName} was dropped. Condition is not met.", null)
                            } else {
                                // The state remains WritingTransactionTags until
                                // TransactionTagsApplied moves it to TagsApplied.
                                sendCommand(this, action.command)
                            }
                        }
                    }
                    // A request never changes the state. Progress comes only from the matching
                    // response.
                    state
                }
                is Action.Response2 -> reduceResponse(state, action)
                is Action.SetEncryption -> {
                    // Encryption is either started directly from Handshake or, when it was
                    // pending, handed to the transport as a Config request. The cast assumes this
                    // reader's transport is a ReaderV2TransportImpl. Any other transport type
                    // would throw here.
                    when (state) {
                        is Reader2.State.Handshake -> Reader2.State.Encrypting(action.encryption)
                        is Reader2.State.EncryptionPending -> {
                            // The Config request wraps the encryption from the action. The
                            // EncryptionPending state itself contributes nothing to it.
                            val cmd = Transport2.Request.Config(action.encryption)
                            (transport as ReaderV2TransportImpl).schedule(cmd)
                            // EncryptionScheduled marks that the Config request is queued, so a
                            // second SetEncryption in this state is ignored rather than scheduled
                            // twice.
                            Reader2.State.EncryptionScheduled
                        }
                        else -> state
                    }

                }
                is Action.SetKeyIsInvalid -> {
                    // An invalid key is only meaningful during the handshake. Anywhere else it is
                    // reported as an invalid transition and ignored.
                    when (state) {
                        is Reader2.State.Handshake -> Reader2.State.KeyInvalid
                        else -> {
                            // A key error reduced after the handshake, for example in Ready, still
                            // reaches the report, so it is visible rather than lost.
                            reportInvalidTransition(state, action)
                            // After the report, the state is returned unchanged.
                            state
                        }
                    }
                }
                is Action.CommandTimeout -> {
                    // A command timeout resets the reader to Waiting unless it is detached or
                    // already in a started lifecycle state, where the timeout is treated as stale.
                    when (state) {
                        is ReaderState.Detached,
                        is Lifecycle.Started -> state
                        else -> Reader2.State.Waiting
                    }
                }
                is Action.TransportError -> {
                    // A transport error is reduced exactly like a command timeout: it is kept when
                    // Detached or in a started lifecycle, and otherwise becomes Waiting. Created
                    // and Released therefore also drop to Waiting here, unlike with Disconnect,
                    // which keeps them.
                    when (state) {
                        is ReaderState.Detached,
                        is Lifecycle.Started -> state
                        else -> Reader2.State.Waiting
                    }
                }
                is Action.StartConfiguration -> {
                    // Configuration can only begin from NotConfigured. A duplicate
                    // StartConfiguration in a later state does nothing.
                    when (state) {
                        is Reader2.State.NotConfigured -> Reader2.State.ConfigurationStarted(
                            state.info, action.configurationId, action.source
                        )
                        else -> state
                    }
                }
                is Action.ReceiveConfigurationTags -> {
                    // Tags received after a configuration was already written start another write
                    // round. This allows configuration to be applied in several batches. Each
                    // round begins with an empty list of written tags and the new checksum.
                    when (state) {
                        is Reader2.State.LoadingConfiguration -> Reader2.State.WritingConfiguration(
                            state.info, state.source, action.tags, emptyList(), action.checksum
                        )
                        is Reader2.State.ConfigurationWritten -> Reader2.State.WritingConfiguration(
                            state.info, state.source, action.tags, emptyList(), action.checksum
                        )
                        else -> state
                    }
                }
                is Action.ConfigurationTagsWritten -> {
                    // The written tags and checksum come from the action, not from the state, so
                    // they record what the reader acknowledged.
                    when (state) {
                        is Reader2.State.WritingConfiguration -> Reader2.State.ConfigurationWritten(
                            state.info, state.source, action.tags, action.checksum
                        )
                        else -> {
                            // This is reached when a write acknowledgement arrives outside
                            // WritingConfiguration, for example a second acknowledgement after the
                            // state has already become ConfigurationWritten.
                            reportInvalidTransition(state, action)
                            // Keeping the state means the stray tags and checksum in the action
                            // are discarded.
                            state
                        }
                    }
                }
                is Action.ConfigurationLoaded -> {
                    // Files, software update and pin bypass all come from the action; only info is
                    // carried over from ConfigurationWritten. A ConfigurationLoaded in any other
                    // state is ignored without a report.
                    when (state) {
                        is Reader2.State.ConfigurationWritten -> Reader2.State.ConfigurationReady(
                            state.info, action.files, action.softwareUpdate, action.pinByPass
                        )
                        else -> state
                    }
                }
                is Action.ConfigurationError -> {
                    // An error during any configuration phase collapses to ConfigurationFailed
                    // with the same info. Errors in unrelated states are ignored silently, without
                    // a report.
                    when (state) {
                        is Reader2.State.LoadingConfiguration -> Reader2.State.ConfigurationFailed(state.info, action.error, action.message)
                        is Reader2.State.WritingConfiguration -> Reader2.State.ConfigurationFailed(state.info, action.error, action.message)
                        is Reader2.State.ConfigurationReady -> Reader2.State.ConfigurationFailed(state.info, action.error, action.message)
                        is Reader2.State.ConfigurationWritten -> Reader2.State.ConfigurationFailed(state.info, action.error, action.message)
                        else -> state
                    }
                }
                is Action.ConfigurationDone -> {
                    // Done is accepted straight from LoadingConfiguration as well as from
                    // ConfigurationReady. This lets configuration finish without writing anything.
                    when (state) {
                        is Reader2.State.ConfigurationReady -> Reader2.State.Configured(state.info, action.features)
                        is Reader2.State.LoadingConfiguration -> Reader2.State.Configured(state.info, action.features)
                        else -> {
                            // Done in any other state, including WritingConfiguration, is
                            // reported, and the features in the action are discarded.
                            reportInvalidTransition(state, action)
                            // Returning the state keeps an unfinished configuration where it was.
                            // ConfigurationError can still move it to ConfigurationFailed.
                            state
                        }
                    }
                }
                is Action.SetNotConfiguredState -> {
                    // NotConfigured can only follow CheckingConfiguration, and only info is
                    // carried over. It is the one state that StartConfiguration accepts.
                    when (state) {
                        is Reader2.State.CheckingConfiguration -> Reader2.State.NotConfigured(state.info)
                        else -> {
                            // Setting NotConfigured from any other state, including NotConfigured
                            // itself, is reported rather than repeated.
                            reportInvalidTransition(state, action)
                            // The reader keeps its current state, so this action does not send a
                            // configured reader back through configuration.
                            state
                        }
                    }
                }
                is Action.ApplyTags -> {
                    // Tags can only be applied once the reader is Configured. The write starts
                    // with an empty list of applied tags.
                    when (state) {
                        is Reader2.State.Configured -> Reader2.State.WritingTags(
                            state.info, state.features, action.tags, emptyList(), action.checksum
                        )
                        else -> {
                            // ApplyTags while an earlier tag set is still in WritingTags is also
                            // reported, so a new tag set cannot replace one being written.
                            reportInvalidTransition(state, action)
                            // The tags and checksum in the rejected action are not stored
                            // anywhere.
                            state
                        }
                    }
                }
                is Action.ReaderReady -> {
                    // A ready reader starts with unknown card presence and no interface. The only
                    // thing taken from the action is the status.
                    when (state) {
                        is Reader2.State.Configured -> Reader2.State.Ready(
                            state.info,
                            CardPresence(CardPresenceState.Unknown, CardInterface.None, action.status),
                            state.features
                        )
                        is Reader2.State.WritingTags -> Reader2.State.Ready(
                            state.info,
                            CardPresence(CardPresenceState.Unknown, CardInterface.None, action.status),
                            state.features
                        )
                        else -> {
                            // A ReaderReady reduced in Ready itself is reported, so a repeat does
                            // not reset card presence back to Unknown.
                            reportInvalidTransition(state, action)
                            // The state is left unchanged, and the status carried by the action is
                            // dropped.
                            state
                        }
                    }
                }
                is Action.ApplyTagsError -> {
                    // A tags error is accepted from Configured as well as from WritingTags. A
                    // failure reported before the write begins therefore still ends in
                    // ConfigurationFailed, with the reader info kept.
                    when (state) {
                        is Reader2.State.Configured -> Reader2.State.ConfigurationFailed(state.info, action.error, action.message)
                        is Reader2.State.WritingTags -> Reader2.State.ConfigurationFailed(state.info, action.error, action.message)
                        else -> {
                            // In any other state, such as Ready, the error is reported instead of
                            // undoing a finished configuration.
                            reportInvalidTransition(state, action)
                            // The state is unchanged. The error and message from the action reach
                            // only reportInvalidTransition and the log line below.
                            state
                        }
                    }
                }
                is Action.StartTransaction -> {
                    // A transaction can start from any settled card state. The card state is kept
                    // in TransactionStarted. If a card is already being read, the transaction is
                    // attached to that read instead of restarting it.
                    when (state) {
                        is Reader2.State.CardAbsent -> Reader2.State.TransactionStarted(
                            state.info, state.cardState, state.features, action.transaction
                        )
                        is Reader2.State.CardPresent -> Reader2.State.TransactionStarted(
                            state.info, state.cardState, state.features, action.transaction
                        )
                        is Reader2.State.CardInserted -> Reader2.State.TransactionStarted(
                            state.info, state.cardState, state.features, action.transaction
                        )
                        is Reader2.State.CardSwiped -> Reader2.State.TransactionStarted(
                            state.info, state.cardState, state.features, action.transaction
                        )
                        is Reader2.State.CardTapped -> Reader2.State.TransactionStarted(
                            state.info, state.cardState, state.features, action.transaction
                        )
                        is Reader2.State.ReadingCard -> Reader2.State.ReadingCard(
                            state.info, state.cardState, state.features, state.tags, action.transaction
                        )
                        else -> {
                            // Starting a transaction while one is already in TransactionStarted or
                            // a later state falls here. It is reported, and the running
                            // transaction is kept.
                            reportInvalidTransition(state, action)
                            // The transaction in the action is dropped, and nothing starts on the
                            // reader.
                            state
                        }
                    }
                }
                is Action.FinishTransaction -> {
                    // Only declined or approved transactions can be finished, and each is checked
                    // against the transaction id given in the action.
                    when (state) {
                        is Reader2.State.TransactionDeclined -> {
                            // Finishing applies only to the transaction the state holds. If the id
                            // does not match, the state is left unchanged without a report. The
                            // cast assumes every transaction is a TransactionImpl.
                            if ((state.transaction as TransactionImpl).id == action.transactionId) {
                                // The summary comes from the action, while the outcome and the
                                // transport-failed flag are kept from the declined state. A
                                // transport loss before finishing therefore stays recorded.
                                Reader2.State.TransactionFinished(
                                    state.info, state.cardState, state.features, state.transaction,
                                    state.outcome, action.summary, state.transportFailed
                                )
                            } else {
                                // A finish for another transaction id keeps the declined state,
                                // which can still be finished later with the right id.
                                state
                            }
                        }
                        is Reader2.State.TransactionApproved -> {
                            // This is the same id check as in the declined branch: the action's
                            // transactionId against the TransactionImpl id held in the state.
                            if ((state.transaction as TransactionImpl).id == action.transactionId) {
                                // Moving from TransactionApproved to TransactionFinished drops the
                                // authorization and signature. The approved summary is replaced by
                                // the action's, and only the outcome and the flag carry over.
                                Reader2.State.TransactionFinished(
                                    state.info, state.cardState, state.features, state.transaction,
                                    state.outcome, action.summary, state.transportFailed
                                )
                            } else {
                                // An id mismatch leaves TransactionApproved in place without a
                                // report.
                                state
                            }
                        }
                        else -> {
                            // Finishing from TransactionFinished itself, or from
                            // TransactionCompleted, is reported, so finishing twice does not
                            // overwrite the summary.
                            reportInvalidTransition(state, action)
                            // The state is unchanged, and the summary in the action is not stored.
                            state
                        }
                    }
                }
                is Action.SetTransactionTags -> {
                    // Transaction tags can only be written after an application has been chosen.
                    // The write starts with an empty list of applied tags.
                    when (state) {
                        is Reader2.State.ApplicationChosen -> Reader2.State.WritingTransactionTags(
                            state.info, state.cardState, state.features, state.transaction, action.tags, emptyList()
                        )
                        else -> {
                            // Setting tags before ApplicationChosen, or a second time while
                            // WritingTransactionTags, is reported and ignored.
                            reportInvalidTransition(state, action)
                            // The tags from the action are not kept, so a fresh SetTransactionTags
                            // is needed once ApplicationChosen is reached.
                            state
                        }
                    }
                }
                is Action.RejectTransaction -> {
                    // Rejection is accepted only at ApplicationChosen. It ends in
                    // TransactionFailed with the action's result and null in the same slot the
                    // other failure paths leave null. No transaction id is compared here.
                    when (state) {
                        is Reader2.State.ApplicationChosen -> Reader2.State.TransactionFailed(
                            state.info, state.cardState, state.features, state.transaction, null, action.result
                        )
                        else -> {
                            // A rejection reduced during WritingTransactionTags does not match
                            // this branch, so it is reported and the tag write carries on.
                            reportInvalidTransition(state, action)
                            // The state stays as it was, and the result in the action is
                            // discarded.
                            state
                        }
                    }
                }
                is Action.TransactionTagsApplied -> {
                    // If the transaction was rejected while tags were being written, the tags
                    // acknowledgement ends it as failed with the rejection result, instead of
                    // moving to TagsApplied.
                    when (state) {
                        is Reader2.State.TransactionRejected -> Reader2.State.TransactionFailed(
                            state.info, state.cardState, state.features, state.transaction, null, state.result
                        )
                        is Reader2.State.WritingTransactionTags -> Reader2.State.TagsApplied(
                            state.info, state.cardState, state.features, state.transaction, action.tags
                        )
                        else -> {
                            // A tags acknowledgement outside WritingTransactionTags or
                            // TransactionRejected, such as a duplicate after TagsApplied, is
                            // reported.
                            reportInvalidTransition(state, action)
                            // The acknowledged tags from the action are dropped.
                            state
                        }
                    }
                }
                is Action.CardEntered -> {
                    // Card entry is only handled for the current transaction. Events for another
                    // transaction id are dropped without a report.
                    if (state is TransactionState &&
                        (state.transaction as TransactionImpl).id == (action.transaction as TransactionImpl).id
                    ) {
                        // Both type checks below test this local. The states built afterwards
                        // still read action.entryMode directly.
                        val entryMode = action.entryMode
                        // Entry modes other than chip and contactless, such as swipe, are accepted
                        // directly. Chip and contactless entries first request card tags.
                        if (entryMode !is EntryMode.Chip && entryMode !is EntryMode.Contactless) {
                            // On this path any TransactionState with a matching id moves to
                            // CardEntryAccepted. Chip and contactless entries, in contrast, are
                            // limited to TransactionStarted and AwaitingCard below.
                            Reader2.State.CardEntryAccepted(
                                state.info, state.cardState, state.features, state.transaction,
                                action.entryMode, action.attempt, action.isFallback
                            )
                        } else {
                            // The tags request takes the next sequence number from the command
                            // buffer. Building a CardEntryTags state therefore consumes a sequence
                            // number even if the request is never sent.
                            when (state) {
                                is Reader2.State.TransactionStarted -> Reader2.State.CardEntryTags(
                                    state.info, state.cardState, state.features, action.transaction,
                                    action.entryMode, action.attempt, action.isFallback,
                                    tagsRequest(action.tags, buffer.nextSequence())
                                )
                                is Reader2.State.AwaitingCard -> Reader2.State.CardEntryTags(
                                    state.info, state.cardState, state.features, action.transaction,
                                    action.entryMode, action.attempt, action.isFallback,
                                    tagsRequest(action.tags, buffer.nextSequence())
                                )
                                is Reader2.State.TransactionFailed,
                                is TransactionState.Aborted,
                                is TransactionState.Done -> state
                                else -> {
                                    // A chip or contactless entry in another active transaction
                                    // state, for example Processing, is reported. The ended states
                                    // listed just above are kept without a report.
                                    reportInvalidTransition(state, action)
                                    // No sequence number is taken on this path, because
                                    // tagsRequest is only called in the two accepted branches.
                                    state
                                }
                            }
                        }
                    } else {
                        // A non-transaction state, or a transaction state holding another id, is
                        // kept without a report and without taking a sequence number.
                        state
                    }
                }
                is Action.TransactionResultReceived -> {
                    // An authorization result only applies while Authorizing the same transaction.
                    // The entry mode, attempt and fallback flag are carried over into Authorized.
                    if (state is Reader2.State.Authorizing &&
                        (state.transaction as TransactionImpl).id == action.transactionId
                    ) {
                        // Authorized keeps the entry details from Authorizing, and only the result
                        // comes from the action.
                        Reader2.State.Authorized(
                            state.info, state.cardState, state.features, state.transaction,
                            state.entryMode, state.attempt, state.isFallback, action.result
                        )
                    } else {
                        // A result for another transaction, or one arriving outside Authorizing,
                        // is reported. Unlike with card entry, id mismatches are reported here
                        // too.
                        reportInvalidTransition(state, action)
                        // The authorization result in the action is not stored.
                        state
                    }
                }
                is Action.TransactionCancelled -> {
                    // Cancellation is only honoured before card processing has finished, that is
                    // in TransactionStarted or Processing, and for the same transaction id.
                    if (state is Reader2.State.TransactionStarted &&
                        (state.transaction as TransactionImpl).id == action.transactionId
                    ) {
                        // Cancelling from TransactionStarted fails the transaction with the
                        // action's result and null in the same slot the other failure paths leave
                        // null.
                        Reader2.State.TransactionFailed(
                            state.info, state.cardState, state.features, state.transaction, null, action.result
                        )
                    } else if (state is Reader2.State.Processing &&
                        (state.transaction as TransactionImpl).id == action.transactionId
                    ) {
                        // Processing is cancelled in the same way. A cancellation in a later
                        // state, such as Authorizing, falls through to the report.
                        Reader2.State.TransactionFailed(
                            state.info, state.cardState, state.features, state.transaction, null, action.result
                        )
                    } else {
                        // This else covers both wrong states and wrong transaction ids, and the
                        // report does not tell them apart.
                        reportInvalidTransition(state, action)
                        // The transaction continues unchanged.
                        state
                    }
                }
                is Action.ApplicationSelectionStarted -> {
                    // Application selection can begin from a started transaction, from processing,
                    // or after a non-chip card entry has been accepted.
                    if (state is Reader2.State.TransactionStarted &&
                        (state.transaction as TransactionImpl).id == (action.transaction as TransactionImpl).id
                    ) {
                        // SelectingApplication takes the transaction from the action rather than
                        // from the state. Because the ids were just compared, this is the same
                        // transaction id.
                        Reader2.State.SelectingApplication(state.info, state.cardState, state.features, action.transaction)
                    } else if (state is Reader2.State.Processing &&
                        (state.transaction as TransactionImpl).id == (action.transaction as TransactionImpl).id
                    ) {
                        // Processing moves to SelectingApplication in the same way. The entry
                        // mode, attempt and fallback flag held by Processing are not carried over.
                        Reader2.State.SelectingApplication(state.info, state.cardState, state.features, action.transaction)
                    } else if (state is Reader2.State.CardEntryAccepted &&
                        (state.transaction as TransactionImpl).id == (action.transaction as TransactionImpl).id
                    ) {
                        // From CardEntryAccepted the entry mode, attempt and fallback flag are
                        // likewise not kept in SelectingApplication.
                        Reader2.State.SelectingApplication(state.info, state.cardState, state.features, action.transaction)
                    } else {
                        // A selection started while already SelectingApplication is reported, so a
                        // repeat does not restart it.
                        reportInvalidTransition(state, action)
                        // The state is unchanged, and the transaction in the action only reaches
                        // the report and the log.
                        state
                    }
                }
                is Action.PromptReceived -> {
                    // Prompts are taken only while Processing the same transaction.
                    if (state is Reader2.State.Processing &&
                        (state.transaction as TransactionImpl).id == action.transactionId
                    ) {
                        // Prompting is built from every Processing field plus the prompt and
                        // message from the action.
                        Reader2.State.Prompting(
                            state.info, state.cardState, state.features, state.transaction,
                            state.entryMode, state.attempt, state.isFallback, action.prompt, action.message
                        )
                    } else {
                        // A second prompt reduced while already Prompting is reported rather than
                        // replacing the first.
                        reportInvalidTransition(state, action)
                        // The prompt and message in the action are dropped.
                        state
                    }
                }
                is Action.ApplicationSelectionFailed -> {
                    // Selection can fail both while the reader is searching for applications and
                    // while the user is choosing one. Both end the transaction as failed.
                    if (state is Reader2.State.SelectingApplication &&
                        (state.transaction as TransactionImpl).id == action.transactionId
                    ) {
                        // A failure during SelectingApplication ends in TransactionFailed with the
                        // action's result.
                        Reader2.State.TransactionFailed(
                            state.info, state.cardState, state.features, state.transaction, null, action.result
                        )
                    } else if (state is Reader2.State.ChoosingApplication &&
                        (state.transaction as TransactionImpl).id == action.transactionId
                    ) {
                        // The ChoosingApplication path builds the same TransactionFailed. The two
                        // branches differ only in the state type they match.
                        Reader2.State.TransactionFailed(
                            state.info, state.cardState, state.features, state.transaction, null, action.result
                        )
                    } else {
                        // A failure reduced in ApplicationList or ApplicationPicked matches
                        // neither branch and is reported here.
                        reportInvalidTransition(state, action)
                        // The result from the action is not stored.
                        state
                    }
                }
                is Action.ApplicationsFound -> {
                    // Applications can be listed only while SelectingApplication, and the language
                    // from the action is stored next to the list.
                    if (state is Reader2.State.SelectingApplication &&
                        (state.transaction as TransactionImpl).id == action.transactionId
                    ) {
                        // A newly found application list starts with no selection, shown by null.
                        Reader2.State.ApplicationList(
                            state.info, state.cardState, state.features, state.transaction,
                            action.applications, action.language, null
                        )
                    } else {
                        // A second ApplicationsFound, once the state is ApplicationList, is
                        // reported, and the first list is kept.
                        reportInvalidTransition(state, action)
                        // The state is unchanged, and the applications and language in the action
                        // are dropped.
                        state
                    }
                }
                is Action.ApplicationSelected -> {
                    // ApplicationSelected needs ChoosingApplication, not the ApplicationList that
                    // ApplicationsFound builds. No branch of this when moves ApplicationList on to
                    // ChoosingApplication.
                    if (state is Reader2.State.ChoosingApplication &&
                        (state.transaction as TransactionImpl).id == action.transactionId
                    ) {
                        // ApplicationPicked holds the application from the action alongside info,
                        // card state, features and transaction.
                        Reader2.State.ApplicationPicked(
                            state.info, state.cardState, state.features, state.transaction, action.application
                        )
                    } else {
                        // Selecting while not ChoosingApplication, or for another transaction, is
                        // reported.
                        reportInvalidTransition(state, action)
                        // The picked application in the action is dropped.
                        state
                    }
                }
                is Action.ApplicationConfirmed -> {
                    // Confirmation comes either straight from selection, when no user choice was
                    // needed, or after the user has picked an application.
                    if (state is Reader2.State.SelectingApplication &&
                        (state.transaction as TransactionImpl).id == (action.transaction as TransactionImpl).id
                    ) {
                        // Coming straight from SelectingApplication, no application is stored in
                        // ApplicationChosen, just the transaction from the action.
                        Reader2.State.ApplicationChosen(state.info, state.cardState, state.features, action.transaction)
                    } else if (state is Reader2.State.ApplicationPicked &&
                        (state.transaction as TransactionImpl).id == (action.transaction as TransactionImpl).id
                    ) {
                        // The picked application is not carried into ApplicationChosen either, so
                        // both paths build the same state.
                        Reader2.State.ApplicationChosen(state.info, state.cardState, state.features, action.transaction)
                    } else {
                        // A repeat confirmation once the state is ApplicationChosen is reported
                        // and leaves the state as it is.
                        reportInvalidTransition(state, action)
                        // The state is unchanged.
                        state
                    }
                }
                is Action.RequestTags -> {
                    // The tags request reserves its own buffer sequence number, in the same way as
                    // card entry does.
                    when (state) {
                        is Reader2.State.TagsApplied -> Reader2.State.RequestingTags(
                            state.info, state.cardState, state.features, state.transaction, state.tags,
                            action.reason, tagsRequest(action.tags, buffer.nextSequence())
                        )
                        else -> {
                            // Requesting tags anywhere but TagsApplied is reported. No sequence
                            // number is taken, because tagsRequest is not called.
                            reportInvalidTransition(state, action)
                            // The state is unchanged, and the reason and tags in the action are
                            // dropped.
                            state
                        }
                    }
                }
                is Action.TransactionProcessed -> {
                    // The outcome is accepted only in AwaitingOutcome and only for the same
                    // transaction id.
                    if (state is Reader2.State.AwaitingOutcome &&
                        (state.transaction as TransactionImpl).id == action.transactionId
                    ) {
                        // OutcomeReceived takes both the outcome and the records from the action.
                        // Only the shared fields come from AwaitingOutcome.
                        Reader2.State.OutcomeReceived(
                            state.info, state.cardState, state.features, state.transaction,
                            action.outcome, action.records
                        )
                    } else {
                        // A second outcome after OutcomeReceived is reported and does not
                        // overwrite the first.
                        reportInvalidTransition(state, action)
                        // The state is unchanged.
                        state
                    }
                }
                is Action.TransactionFinalized -> {
                    // Finalizing is the only state from which TransactionFinalized completes the
                    // transaction, again with a matching id.
                    if (state is Reader2.State.Finalizing &&
                        (state.transaction as TransactionImpl).id == action.transactionId
                    ) {
                        // Completion starts with the transport-failed flag set to false. Only a
                        // later DisconnectTransport sets it to true.
                        Reader2.State.TransactionCompleted(
                            state.info, state.cardState, state.features, state.transaction,
                            action.outcome, action.records, false
                        )
                    } else {
                        // A finalization outside Finalizing is reported, so a completed
                        // transaction is not rebuilt with a new outcome or new records.
                        reportInvalidTransition(state, action)
                        // The state is unchanged, and the outcome and records in the action are
                        // discarded.
                        state
                    }
                }
                is Action.GetCardStatus -> reduceGetCardStatus(state, action)
                is Action.InitTransactionFailed -> reduceInitTransactionFailed(state, action)
                is Action.WakeUpTimeout -> {
                    // A wake-up timeout only matters while WakingUp, and keeps the received byte
                    // count for diagnosis.
                    when (state) {
                        is Reader2.State.WakingUp -> Reader2.State.WakeUpTimedOut(state.rxBytes)
                        else -> state
                    }
                }
                is Action.RemoveCard -> reduceRemoveCard(state, action)
                is Action.SendWakeupChain -> reduceSendWakeupChain(state, action)
                is Action.SetApprovedMessageShown -> reduceSetApprovedMessageShown(state, action)
                is Action.SetTransactionValidated -> reduceSetTransactionValidated(state, action)
                is Action.SetUpdating -> reduceSetUpdating(state, action)
                is Action.SetValidationFailed -> reduceSetValidationFailed(state, action)
                is Action.SetMessage -> reduceSetMessage(state, action)
                is Action.ShowApprovedMessage -> reduceShowApprovedMessage(state, action)
                is Action.WakeUp -> reduceWakeUp(state, action)
                is Action.ShowThankYouMessage -> reduceShowThankYouMessage(state, action)
                is Action.StopTransaction -> reduceStopTransaction(state, action)
                is Action.CompleteTransaction -> reduceCompleteTransaction(state, action)
                is Action.UpdateRunCommand -> reduceUpdateRunCommand(state, action)
                is Action.UpdateReconnect -> reduceUpdateReconnect(state, action)
                is Action.UpdateRestart -> reduceUpdateRestart(state, action)
                is Action.TransactionAuthorizerBatch -> reduceTransactionAuthorizerBatch(state, action)
                is Action.TransactionAuthorizerBatchDone -> reduceTransactionAuthorizerBatchDone(state, action)
                is Action.TransactionAuthorizerFailed -> reduceTransactionAuthorizerFailed(state, action)
                is Action.TransactionAuthorizerRunCommand -> reduceTransactionAuthorizerRunCommand(state, action)
                is Action.TransactionRequireSignature -> reduceTransactionRequireSignature(state, action)
                is Action.TransactionSignatureCollected -> reduceTransactionSignatureCollected(state, action)
                is Action.TransactionSignatureFailed -> reduceTransactionSignatureFailed(state, action)
                is Action.TransactionValidationRestart -> reduceTransactionValidationRestart(state)
                is Action.UpdateSetBatch -> reduceUpdateSetBatch(state, action)
                is Action.UpdateSetFailed -> reduceUpdateSetFailed(state, action)
                is Action.UpdateSetInProgress -> reduceUpdateSetInProgress(state, action)
                is Action.UpdateSetRebooting -> reduceUpdateSetRebooting(state, action)
                is Action.UpdateTransaction -> reduceUpdateTransaction(state, action)
                is Action.UpdateRebootTimeout -> reduceUpdateRebootTimeout(state, action)
                is Action.CheckSleep -> reduceCheckSleep(state)
                is Action.UpdateDescriptorsBatch -> reduceUpdateDescriptorsBatch(state, action)
                is Action.RemoveCardPresence -> reduceRemoveCardPresence(state)
                is Action.UpdateDescriptorsDone -> reduceUpdateDescriptorsDone(state, action)
            }
            // Every reduction is logged with the old state, the new state and the action,
            // including those that leave the state unchanged.
            log.debug("State: $state -> $newState Action: $action", null)
            // The new state is the lambda's last expression, so it is what readerState.update
            // receives. The Boolean that dispatchAction returns is whatever update returns.
            newState
        }
    }
}
