/*
 * Turns each reply from a card reader into the next reader state, as a pure step from (State,
 * Action.Response2) to State, with one extra method, applyLabel, for label actions. reduceResponse
 * first sorts by state type: states that collect chunked payloads take the reply's data and return
 * early. Only then does it check that the reply is valid and dispatch on its numeric code, and
 * within each code it chooses a successor by the current state type. A code that arrives in a
 * state that does not take it goes through the local crash() and throws
 * UnexpectedResponseForState. Callers must feed replies in arrival order, because many codes only
 * make sense after an earlier code has moved the state. The companion helpers and applyLabel are
 * separate steps that share the same State types, and applyLabel also reads and clears the
 * process-wide restart counts in CrashHub.
 */
package com.zalsavel.payments.android.readers.vendors.datecs

import com.zalsavel.android.commons.state.StateImpl
import com.zalsavel.android.commons.thread.EventsLoop
import com.zalsavel.android.commons.util.Log
import com.zalsavel.payments.android.core.HealthMonitorException
import com.zalsavel.payments.android.payment.GratuityManager.GratuityStatus
import com.zalsavel.payments.android.payment.PaymentMethod
import com.zalsavel.payments.android.payment.vendors.datecs.TransactionPaymentMessagesManager.MessageType
import com.zalsavel.payments.android.readers.core.CardPresenceState
import com.zalsavel.payments.android.readers.core.ReaderColor
import com.zalsavel.payments.android.readers.core.ReaderModel
import com.zalsavel.payments.android.readers.vendors.datecs.crone.parseAmount
import com.zalsavel.payments.android.readers.vendors.datecs.crone.parseCvm
import com.zalsavel.payments.android.readers.vendors.datecs.crone.parseDeviceInfo
import com.zalsavel.payments.android.readers.vendors.datecs.crone.parsePaymentMethod
import device.DeviceConfig
import extensions.copy
import firmware.UpdateStatus
import model.ReaderCapabilities
import model.ReaderInfo2
import model.State
import payments.ReaderTransactionState
import protocol.ReaderResponse
import readerv2.Callbacks
import readerv2.CommandBuffer
import readerv2.CrashHub
import readerv2.Reader2
import readerv2.Reader2.ReaderState
import readerv2.Transport2
import update.UpdateResult

/**
 * Reader2 implementation that turns each reader reply into the next State; every branch returns a
 * new state object and never mutates the one passed in.
 */
class DatecsReaderV2(
    val cardReaderConnection: DeviceConfig,
    val deviceName: String,
    val color: ReaderColor,
    val eventsLoop: EventsLoop,
    val transport: Transport2,
    val log: Log,
    val commands: CommandBuffer,
    val state: StateImpl<*>,
    val cardState: StateImpl<*>,
    val callbacks: Callbacks
) : Reader2 {

    /**
     * Thrown only through the local crash() in reduceResponse; the message names both the state
     * and the reply, and because the type extends AssertionError it is an Error rather than an
     * Exception.
     */
    class UnexpectedResponseForState(
        current: State,
        response: ReaderResponse
    ) : AssertionError("Command $response is not expected in state $current")

    /**
     * Order matters: the chunk-collecting states are checked before the command code is read, so
     * their replies are never validated or dispatched by code. A reply counts as part of the
     * pending request only when response is non-null and its id() equals fallbackResponse.id().
     */
    fun reduceResponse(state: State, response: Action.Response2): State {
        // Replies that belong to the pending request carry payload chunks that are collected in the state
        if (state is ReaderState.Configuring) {
            // Starts as the incoming object, so a stray reply returns that very instance rather
            // than an equal copy.
            var new: State = state
            // Only the id of response is used, for the comparison; the data that gets appended
            // always comes from fallbackResponse, which is read without a null check.
            val reader = response.response
            val card = response.fallbackResponse
            // An id mismatch or a null response leaves the Configuring state unchanged, so stray
            // replies are dropped here rather than dispatched.
            if (reader != null && reader.id() == card.id()) {
                // Only the bytes slot changes and the other four fields are copied as they are;
                // for example, 4 collected bytes and a 3-byte chunk give a Configuring state
                // holding 7 bytes.
                new = ReaderState.Configuring(
                    state.info,
                    state.configuration,
                    state.items,
                    state.bytes + card.data(),
                    state.name
                )
            }
            // Returning here keeps Configuring away from the command-code dispatch, whatever code
            // the reply carries.
            return new
        }
        /**
         * Processing follows the same rule as Configuring: only a matching id adds its data to
         * bytes.
         */
        if (state is ReaderState.Processing) {
            // Same pattern as Configuring; presence is carried in place of configuration.
            var new: State = state
            val reader = response.response
            val card = response.fallbackResponse
            // Both sides must match. A null response or an id from another request leaves bytes as
            // they were.
            if (reader != null && reader.id() == card.id()) {
                // info, presence, items and name are passed through untouched, so the only thing a
                // chunk changes is the byte buffer.
                new = ReaderState.Processing(
                    state.info,
                    state.presence,
                    state.items,
                    state.bytes + card.data(),
                    state.name
                )
            }
            return new
        }
        /**
         * The outcome depends on the concrete transaction state. Authorizing collects the chunk,
         * Failing becomes Errored with a null in the fifth slot, and every other transaction state
         * passes through unchanged.
         */
        if (state is ReaderTransactionState) {
            // Typed as State so that the checks on new below can smart-cast it to the concrete
            // transaction states.
            var new: State = state
            val reader = response.response
            val card = response.fallbackResponse
            if (reader != null && reader.id() == card.id()) {
                // This check is reached only for values that are also ReaderTransactionState; an
                // Authorizing that is not one would fall through to the code dispatch instead.
                if (new is ReaderState.Authorizing) {
                    // Session, presence, transaction and items are copied, and the chunk's data
                    // goes on the end of bytes.
                    new = ReaderState.Authorizing(
                        new.info,
                        new.session,
                        new.presence,
                        new.transaction,
                        new.items,
                        new.bytes + card.data()
                    )
                }
                else {
                    // A Failing state needs a matching reply to reach Errored; with a mismatch it
                    // stays Failing.
                    new = if (new is ReaderState.Failing) {
                        ReaderState.Errored(
                            new.info,
                            new.session,
                            new.presence,
                            new.transaction,
                            null,
                            new.error
                        )
                    }
                    else {
                        // This branch handles transaction states other than Authorizing and
                        // Failing.
                        new
                    }
                }
            }
            // Because this block always returns, a state that is a ReaderTransactionState never
            // reaches the command-code dispatch, so none of the code handlers below see it.
            return new
        }
        /**
         * Waiting and Busy accept any reply without an id check and both end up in Busy with the
         * reply added to responses, so Busy keeps collecting until some other action moves it on.
         */
        if (state is ReaderState.Waiting) {
            // Every field of Waiting is carried into Busy, including authorizer, batches and
            // batchesDone; only responses grows.
            return ReaderState.Busy(
                state.info,
                state.session,
                state.presence,
                state.transaction,
                state.authorizer,
                state.batches,
                state.batchesDone,
                state.responses + response.fallbackResponse
            )
        }
        /**
         * For example, starting from Waiting with no responses, three replies in a row give a Busy
         * state holding three responses.
         */
        if (state is ReaderState.Busy) {
            return ReaderState.Busy(
                state.info,
                state.session,
                state.presence,
                state.transaction,
                state.authorizer,
                state.batches,
                state.batchesDone,
                state.responses + response.fallbackResponse
            )
        }
        /**
         * In Pending, a matching reply adds its data to batchesDone and moves on to Waiting. A
         * non-matching reply is kept in responses and the state stays Pending with its kind
         * unchanged.
         */
        if (state is ReaderState.Pending) {
            // As in the other collecting states, the primary response is used only for its id and
            // fallbackResponse supplies the payload.
            val reader = response.response
            val card = response.fallbackResponse
            // The comparison decides whether the reply closes the pending batch or is only
            // recorded.
            return if (reader != null && reader.id() == card.id()) {
                // The matched reply's data goes into batchesDone and not into responses, while
                // responses keeps whatever the Pending state had already collected.
                ReaderState.Waiting(
                    state.info,
                    state.session,
                    state.presence,
                    state.transaction,
                    state.authorizer,
                    state.batches,
                    state.batchesDone + card.data(),
                    state.responses
                )
            }
            else {
                // Waiting has no kind field, so kind is kept only while the state stays Pending.
                ReaderState.Pending(
                    state.info,
                    state.session,
                    state.presence,
                    state.transaction,
                    state.authorizer,
                    state.batches,
                    state.batchesDone,
                    state.responses + card,
                    state.kind
                )
            }
        }
        /**
         * A matching chunk is valid only while the gratuity session is Updating. Any other update
         * status throws an AssertionError instead of being ignored.
         */
        if (state is ReaderState.GratuitySession) {
            // The update status is inspected only after the id check, so a non-matching reply
            // returns the GratuitySession unchanged and can never raise the assertion below.
            var new: State = state
            val reader = response.response
            val card = response.fallbackResponse
            if (reader != null && reader.id() == card.id()) {
                // Binding the status to a val lets the Updating branch smart-cast it and read
                // bytes, items and stage.
                when (val status = state.session.status) {
                    is UpdateStatus.Updating -> {
                        // Only the status inside the session is replaced, and items and stage are
                        // kept as they were.
                        val session = state.session.copy(
                            status = UpdateStatus.Updating(
                                status.bytes + card.data(),
                                status.items,
                                status.stage
                            )
                        )
                        // If there is a transaction the result is WithAmounts, otherwise
                        // GratuityReady. In both cases the session carries the grown byte buffer.
                        val transaction = state.transaction
                        // Either way the result is no longer a GratuitySession, so one matching
                        // chunk ends the session state.
                        new = if (transaction != null) {
                            ReaderState.WithAmounts(
                                state.info, session, state.presence, transaction
                            )
                        }
                        else {
                            ReaderState.GratuityReady(
                                state.info, session, state.presence
                            )
                        }
                    }
                    else -> throw AssertionError("Not expected update status [$status] for current state [$state]")
                }
            }
            // Reached when the reply does not match; the GratuitySession is returned unchanged.
            return new
        }
        /**
         * From here on, replies are dispatched by command code. An invalid command becomes Ignore
         * before any state check, so it can never cause a crash.
         */
        val command = response.fallbackResponse
        /**
         * Validity is checked on fallbackResponse, the same object whose code is dispatched below.
         */
        if (!command.isValid()) {
            // The warning passes null as the throwable, so only the message is logged.
            log.warning("Not valid command received: $command", null)
            return ReaderState.Ignore
        }
        /**
         * Declared as Nothing so it can stand in any branch of a when expression. It is used
         * wherever a known code arrives in a state that does not accept it.
         */
        fun crash(): Nothing {
            // Captures the current state and this reply, so the thrown error reports exactly the
            // pair that did not fit.
            throw UnexpectedResponseForState(state, command)
        }
        /**
         * Each branch yields the next state; a code not listed falls to the else branch at the
         * end.
         */
        return when (command.code()) {
            257 -> {
                // Read once and used only to decide between parsing and Disconnected.
                val status = command.getStatus()
                when {
                    // A non-zero status, or a device info missing name, capabilities or config,
                    // drops the link to Disconnected. Settings may be null and are still copied
                    // into the session.
                    status == 0 -> {
                        // Name, capabilities and config are checked for null before use. Settings
                        // are not checked and are only used on the Linked path.
                        val info = parseDeviceInfo(command)
                        val name = info.name
                        val modification = info.capabilities
                        val perks = info.config
                        val settings = info.settings
                        when {
                            // All three must be non-null. RxDone then becomes Ready with a new
                            // ReaderInfo2 built from this reply and the constructor's deviceName
                            // and color, while Linked keeps its existing info.
                            name != null && modification != null && perks != null -> {
                                when {
                                    // The capabilities are built here rather than taken from the
                                    // reply: rardScan is always true and barcodeScan always false,
                                    // and only model, features and nfc come from the device.
                                    state is ReaderState.RxDone -> ReaderState.Ready(
                                        ReaderInfo2(
                                            model = ReaderModel.DatecsV2,
                                            deviceName = deviceName,
                                            color = color,
                                            deviceInfo = name,
                                            capabilities = ReaderCapabilities(
                                                model = modification.model,
                                                features = modification.features,
                                                rardScan = true,
                                                nfc = modification.nfc,
                                                barcodeScan = false
                                            ),
                                            config = perks
                                        )
                                    )
                                    // Linked becomes Connecting with the session's settings
                                    // replaced, and the device name and config from this reply are
                                    // not used on this path.
                                    state is ReaderState.Linked -> ReaderState.Connecting(
                                        info = state.info,
                                        session = state.session.copy(
                                            settings = settings
                                        ),
                                        presence = state.presence
                                    )
                                    else -> state
                                }
                            }
                            else -> ReaderState.Disconnected
                        }
                    }
                    else -> ReaderState.Disconnected
                }
            }
            258 -> {
                // Stays Ignore unless the reply has status 0 and a one-byte payload.
                var result: State = ReaderState.Ignore
                // Presence is read only from a one-byte payload with status 0. Byte 1 means
                // CardInserted and any other value means NotPresented. A malformed reply gives
                // Ignore and never reaches crash().
                if (command.getStatus() == 0 && command.length() == 1) {
                    // Indexing the command reads the payload byte; only the exact value 1 counts
                    // as inserted.
                    val presence = if (command[0] == 1.toByte()) {
                        CardPresenceState.CardInserted
                    }
                    else {
                        CardPresenceState.NotPresented
                    }
                    // The new presence goes into session.presence in each successor, while the
                    // state's own presence field is copied unchanged.
                    result = when {
                        // Presenting keeps its transaction, authorizer and card and moves to
                        // CardPresented.
                        state is ReaderState.Presenting -> ReaderState.CardPresented(
                            state.info,
                            state.session.copy(
                                presence = presence
                            ),
                            state.presence,
                            state.transaction,
                            state.authorizer,
                            state.card
                        )
                        // Initializing is the state in which applyLabel can start a restart, so
                        // this presence reply comes before labelling in the connect flow.
                        state is ReaderState.Connecting -> ReaderState.Initializing(
                            state.info,
                            state.session.copy(
                                presence = presence
                            ),
                            state.presence
                        )
                        // Transacting is the only state that accepts code 1025, so this reply has
                        // to come first in a transaction. bytes, name, response and error are all
                        // carried over.
                        state is ReaderState.PresentedCard -> ReaderState.Transacting(
                            state.info,
                            state.session.copy(
                                presence = presence
                            ),
                            state.presence,
                            state.transaction,
                            state.bytes,
                            state.name,
                            state.response,
                            state.error
                        )
                        // A well-formed presence reply in any state other than these, or Ignore,
                        // is treated as a protocol error.
                        state !is ReaderState.Ignore -> crash()
                        else -> state
                    }
                }
                // Either Ignore or the state chosen above; crash() throws before reaching this.
                result
            }
            // The checks run in order, so the state type is checked before the status.
            1025 -> {
                when {
                    // This code is only valid during Transacting. A failing status wins over a
                    // stored error, and the stored error decides between Declining and Declined.
                    state !is ReaderState.Transacting -> crash()
                    // The Transacting bytes and name are not carried into OnlineFailed.
                    command.getStatus() != 0 -> ReaderState.OnlineFailed(
                        state.info,
                        state.session,
                        state.presence,
                        state.transaction
                    )
                    // Declining keeps the error. It later goes to Declined2 on 1027, stays put on
                    // 1153 and stores the reply on 1154.
                    state.error != null -> ReaderState.Declining(
                        state.info,
                        state.session,
                        state.presence,
                        state.transaction,
                        state.error
                    )
                    else -> ReaderState.Declined(
                        state.info,
                        state.session,
                        state.presence,
                        state.transaction,
                        state.bytes,
                        state.name
                    )
                }
            }
            // The count from Approving and Rejecting is carried into Rejected and Failed, where
            // 1183 can overwrite it and 1178 can reset it to 0.
            1027 -> {
                when {
                    // Each state has its own successor here and there is no status check, so a
                    // failing status still advances the state.
                    state is ReaderState.Approving -> ReaderState.Rejected(
                        state.info,
                        state.session,
                        state.presence,
                        state.transaction,
                        state.count,
                        state.bytes,
                        state.name
                    )
                    // Rejecting becomes Failed with its authorizer. From Failed, 1155 leads to
                    // Voiding and 1180 to Aborted.
                    state is ReaderState.Rejecting -> ReaderState.Failed(
                        state.info,
                        state.session,
                        state.presence,
                        state.transaction,
                        state.count,
                        state.authorizer
                    )
                    // Declined2 is later turned into Errored by code 1154, which keeps both the
                    // error and approved.
                    state is ReaderState.Declining -> ReaderState.Declined2(
                        state.info,
                        state.session,
                        state.presence,
                        state.transaction,
                        state.error,
                        state.approved
                    )
                    else -> crash()
                }
            }
            // No crash() here: any state other than Tipping or Erroring passes through unchanged.
            1029 -> {
                if (state is ReaderState.Tipping) {
                    // The amount is parsed only on success and is 0 otherwise. Status 9 maps to
                    // Timeout, 18 to Canceled, and any other non-zero value to GeneralError.
                    val amount = if (command.getStatus() == 0) parseAmount(command) else 0L
                    val status = when (command.getStatus()) {
                        0 -> GratuityStatus.Ok
                        9 -> GratuityStatus.Timeout
                        18 -> GratuityStatus.Canceled
                        else -> GratuityStatus.GeneralError
                    }
                    // The tip option, percentage and allowCustom flag of Tipping are passed
                    // through, so the Tipped state shows both what was offered and the result.
                    ReaderState.Tipped(
                        state.info,
                        state.session,
                        state.presence,
                        state.transaction,
                        state.tipOption,
                        state.percentage,
                        state.allowCustom,
                        amount,
                        status
                    )
                }
                else if (state is ReaderState.Erroring) {
                    // Erroring becomes Errored whatever status the reply carries, with null in the
                    // fifth slot as in the other Errored branches.
                    ReaderState.Errored(
                        state.info,
                        state.session,
                        state.presence,
                        state.transaction,
                        null,
                        state.error
                    )
                }
                else {
                    // Any state other than Tipping or Erroring is returned as it is.
                    state
                }
            }
            // Every Paid result below is built the same way: the transaction is finished with the
            // CVM parsed from this reply, and the payment method comes from the reply with no
            // fallback.
            1153 -> {
                when {
                    // A failing status is checked first, so it gives Ignore even in states that
                    // would otherwise crash.
                    command.getStatus() != 0 -> ReaderState.Ignore
                    // The reply's data is wrapped in a one-element list, and bytes and name are
                    // taken from the Declined state.
                    state is ReaderState.Declined -> ReaderState.Paid(
                        state.info,
                        state.session,
                        state.presence,
                        state.transaction.finishWith(parseCvm(command)),
                        state.bytes,
                        parsePaymentMethod(command, null),
                        listOf(command.data()),
                        state.name
                    )
                    // Built the same way as the Declined branch, only from Approved.
                    state is ReaderState.Approved -> ReaderState.Paid(
                        state.info,
                        state.session,
                        state.presence,
                        state.transaction.finishWith(parseCvm(command)),
                        state.bytes,
                        parsePaymentMethod(command, null),
                        listOf(command.data()),
                        state.name
                    )
                    // Rejected reaches Paid here without its count, because Paid has no slot for
                    // it.
                    state is ReaderState.Rejected -> ReaderState.Paid(
                        state.info,
                        state.session,
                        state.presence,
                        state.transaction.finishWith(parseCvm(command)),
                        state.bytes,
                        parsePaymentMethod(command, null),
                        listOf(command.data()),
                        state.name
                    )
                    // Authorizing2 is reached from Rejected by a successful 1180, so the path goes
                    // 1178, then 1180, then this reply.
                    state is ReaderState.Authorizing2 -> ReaderState.Paid(
                        state.info,
                        state.session,
                        state.presence,
                        state.transaction.finishWith(parseCvm(command)),
                        state.bytes,
                        parsePaymentMethod(command, null),
                        listOf(command.data()),
                        state.name
                    )
                    // Declining does not change state. finishWith is called only for its effect on
                    // the transaction, and its return value is thrown away.
                    state is ReaderState.Declining -> {
                        state.transaction.finishWith(parseCvm(command))
                        state
                    }
                    else -> crash()
                }
            }
            // Paid2 is built with finish() and not with finishWith, so unlike 1153 no CVM is
            // parsed from this reply.
            1154 -> {
                when {
                    // Unlike 1153, there is no status check here. The Chip fallback for the
                    // payment method is passed only from Declined and Approved; Rejected and
                    // Authorizing2 pass null.
                    state is ReaderState.Declined -> ReaderState.Paid2(
                        state.info,
                        state.session,
                        state.presence,
                        state.transaction.finish(),
                        state.bytes,
                        parsePaymentMethod(command, PaymentMethod.Chip),
                        listOf(command.data()),
                        state.name
                    )
                    // Same construction as from Declined; both pass PaymentMethod.Chip to
                    // parsePaymentMethod.
                    state is ReaderState.Approved -> ReaderState.Paid2(
                        state.info,
                        state.session,
                        state.presence,
                        state.transaction.finish(),
                        state.bytes,
                        parsePaymentMethod(command, PaymentMethod.Chip),
                        listOf(command.data()),
                        state.name
                    )
                    state is ReaderState.Rejected -> ReaderState.Paid2(
                        state.info,
                        state.session,
                        state.presence,
                        state.transaction.finish(),
                        state.bytes,
                        parsePaymentMethod(command, null),
                        listOf(command.data()),
                        state.name
                    )
                    state is ReaderState.Authorizing2 -> ReaderState.Paid2(
                        state.info,
                        state.session,
                        state.presence,
                        state.transaction.finish(),
                        state.bytes,
                        parsePaymentMethod(command, null),
                        listOf(command.data()),
                        state.name
                    )
                    // Failed and AwaitingTip keep the transaction as it is, while Aborted calls
                    // finish() on it first. All three end in Finished with false.
                    state is ReaderState.Failed -> ReaderState.Finished(
                        state.info,
                        state.session,
                        state.presence,
                        state.transaction,
                        state.authorizer,
                        listOf(command.data()),
                        false
                    )
                    // Only Aborted has its transaction finished on the way to Finished here.
                    state is ReaderState.Aborted -> ReaderState.Finished(
                        state.info,
                        state.session,
                        state.presence,
                        state.transaction.finish(),
                        state.authorizer,
                        listOf(command.data()),
                        false
                    )
                    state is ReaderState.AwaitingTip -> ReaderState.Finished(
                        state.info,
                        state.session,
                        state.presence,
                        state.transaction,
                        state.authorizer,
                        listOf(command.data()),
                        false
                    )
                    // The reply is stored on the Declining state so that a later 1029 or 1154 can
                    // carry it forward.
                    state is ReaderState.Declining -> ReaderState.Declining(
                        state.info, state.session, state.presence, state.transaction, state.error, state.approved,
                        command
                    )
                    // Declined2 keeps both error and approved, which makes this the one Errored
                    // result built with seven arguments.
                    state is ReaderState.Declined2 -> ReaderState.Errored(
                        state.info,
                        state.session,
                        state.presence,
                        state.transaction,
                        null,
                        state.error,
                        state.approved
                    )
                    // Finished and Finishing absorb repeated replies so that duplicates do not
                    // crash.
                    state is ReaderState.Finished -> state
                    // Both terminal states return themselves, so a late or repeated 1154 cannot
                    // throw.
                    state is ReaderState.Finishing -> state
                    // Voiding is the only state in this block that checks the status.
                    state is ReaderState.Voiding -> {
                        // Voiding accepts only a non-zero status, which leads to Voided. A zero
                        // status in Voiding is treated as unexpected and crashes.
                        if (command.getStatus() != 0) {
                            // The whole reply is stored on Voided, and the transaction is finished
                            // at the same time.
                            ReaderState.Voided(
                                state.info,
                                state.session,
                                state.presence,
                                state.transaction.finish(),
                                state.authorizer,
                                command
                            )
                        }
                        else {
                            crash()
                        }
                    }
                    else -> crash()
                }
            }
            // No status check: any 1155 reply while Failed or Aborted starts voiding, and its data
            // becomes the first entry of the Voiding list.
            1155 -> {
                when {
                    // aborted keeps its default here, which is how Voiding reached from Failed
                    // differs from Voiding reached from Aborted.
                    state is ReaderState.Failed -> ReaderState.Voiding(
                        state.info,
                        state.session,
                        state.presence,
                        state.transaction,
                        state.authorizer,
                        listOf(command.data())
                    )
                    // Voiding from Aborted is marked aborted = true so that it can be told apart
                    // from Voiding reached through Failed.
                    state is ReaderState.Aborted -> ReaderState.Voiding(
                        state.info,
                        state.session,
                        state.presence,
                        state.transaction,
                        state.authorizer,
                        listOf(command.data()),
                        aborted = true
                    )
                    // Repeated replies after the flow has ended are absorbed, the same as for
                    // 1154.
                    state is ReaderState.Finished -> state
                    state is ReaderState.Finishing -> state
                    else -> crash()
                }
            }
            // The status is checked before the state, so a failing reply is Ignore even in a state
            // that would crash.
            1178 -> {
                when {
                    // A successful reply resets the counter to 0. From AwaitingTip the state moves
                    // to Failed, not Rejected.
                    command.getStatus() != 0 -> ReaderState.Ignore
                    // Rejected takes bytes and name from Declined and starts its count at 0.
                    state is ReaderState.Declined -> ReaderState.Rejected(
                        state.info,
                        state.session,
                        state.presence,
                        state.transaction,
                        0,
                        state.bytes,
                        state.name
                    )
                    state is ReaderState.Approved -> ReaderState.Rejected(
                        state.info,
                        state.session,
                        state.presence,
                        state.transaction,
                        0,
                        state.bytes,
                        state.name
                    )
                    // AwaitingTip has no byte buffer, so it goes to Failed, which carries the
                    // authorizer in its place.
                    state is ReaderState.AwaitingTip -> ReaderState.Failed(
                        state.info,
                        state.session,
                        state.presence,
                        state.transaction,
                        0,
                        state.authorizer
                    )
                    // Already Rejected: the state is rebuilt only to put the count back to 0.
                    state is ReaderState.Rejected -> ReaderState.Rejected(
                        state.info,
                        state.session,
                        state.presence,
                        state.transaction,
                        0,
                        state.bytes,
                        state.name
                    )
                    else -> crash()
                }
            }
            // Only two states actually change on a successful reply. A failing status, or any
            // other state, never calls crash().
            1180 -> {
                when {
                    command.getStatus() != 0 -> ReaderState.Ignore
                    // With status 0, Rejected moves to Authorizing2 and Failed moves to Aborted;
                    // every other state, including Approving and Rejecting, is left unchanged.
                    state is ReaderState.Rejected -> ReaderState.Authorizing2(
                        state.info, state.session, state.presence, state.transaction, state.count, state.bytes, state.name
                    )
                    // Aborted keeps the count from Failed. From Aborted, 1154 leads to Finished
                    // and 1155 to Voiding with aborted set to true.
                    state is ReaderState.Failed -> ReaderState.Aborted(
                        state.info, state.session, state.presence, state.transaction, state.count, state.authorizer
                    )
                    state is ReaderState.Rejecting -> state
                    state is ReaderState.Approving -> state
                    else -> state
                }
            }
            // The length check comes before the state check, so a malformed reply is Ignore even
            // in a state that would otherwise crash.
            1183 -> {
                // The single payload byte becomes the new count. The byte is signed, so for
                // example 0xFF gives -1. Any other length or a failing status gives Ignore.
                if (command.getStatus() == 0 && command.length() == 1) {
                    // For example, payload byte 0x03 makes the count 3.
                    val value = command[0].toInt()
                    when {
                        // Each accepted state is rebuilt as the same type with only count
                        // replaced.
                        state is ReaderState.Rejected -> ReaderState.Rejected(
                            state.info, state.session, state.presence, state.transaction, value, state.bytes, state.name
                        )
                        state is ReaderState.Approving -> ReaderState.Approving(
                            state.info, state.session, state.presence, state.transaction, value, state.bytes, state.name
                        )
                        state is ReaderState.Failed -> ReaderState.Failed(
                            state.info, state.session, state.presence, state.transaction, value, state.authorizer
                        )
                        state is ReaderState.Rejecting -> ReaderState.Rejecting(
                            state.info, state.session, state.presence, state.transaction, value, state.authorizer
                        )
                        else -> crash()
                    }
                }
                else {
                    ReaderState.Ignore
                }
            }
            // The status is checked first; with status 0 the state type picks the successor.
            1281 -> {
                when {
                    command.getStatus() != 0 -> ReaderState.Ignore
                    // The display acknowledgement moves each "…Displaying" state to its
                    // "…Displayed" pair. An unlisted state is left unchanged rather than crashing.
                    state is ReaderState.ConfigDisplaying -> ReaderState.ConfigDisplayed(
                        state.info, state.configuration
                    )
                    // The error is carried into ConfigErrorDisplayed as it is.
                    state is ReaderState.ConfigErrorDisplaying -> ReaderState.ConfigErrorDisplayed(
                        state.info, state.error
                    )
                    // A label acknowledgement while Restarting leads to LabelShown, not Restarted.
                    // Only RestartPending leads to Restarted.
                    state is ReaderState.Restarting -> ReaderState.LabelShown(
                        state.info, state.session, state.presence
                    )
                    // Restarted can then take a new label through applyLabel, which moves it back
                    // to Restarting.
                    state is ReaderState.RestartPending -> ReaderState.Restarted(
                        state.info, state.session, state.presence
                    )
                    // Each Displayed state takes exactly the fields that its Displaying state had.
                    state is ReaderState.TransactionDisplaying -> ReaderState.TransactionDisplayed(
                        state.info, state.session, state.presence, state.transaction
                    )
                    // The authorizer and card come along so that the prompt and card flow can
                    // carry on from CardDisplayed.
                    state is ReaderState.CardDisplaying -> ReaderState.CardDisplayed(
                        state.info, state.session, state.presence, state.transaction, state.authorizer, state.card
                    )
                    // The card is kept and no authorizer is carried.
                    state is ReaderState.CardInfoDisplaying -> ReaderState.CardInfoDisplayed(
                        state.info, state.session, state.presence, state.transaction, state.card
                    )
                    // The idle screen acknowledgement carries no transaction.
                    state is ReaderState.IdleDisplaying -> ReaderState.IdleDisplayed(
                        state.info, state.session, state.presence
                    )
                    // An error recorded while the result was shown takes precedence over showing
                    // the result and ends the flow in Errored.
                    state is ReaderState.ResultDisplaying -> {
                        // Copied into a local so that the null check covers the value passed to
                        // Errored.
                        val error = state.error
                        if (error != null) {
                            ReaderState.Errored(
                                state.info, state.session, state.presence, state.transaction, null, error
                            )
                        }
                        else {
                            ReaderState.ResultDisplayed(
                                state.info, state.session, state.presence, state.transaction, state.result
                            )
                        }
                    }
                    // Same rule as ResultDisplaying: a recorded error ends in Errored instead of
                    // showing the options, and only the order of the branches differs.
                    state is ReaderState.OptionsDisplaying -> {
                        val error = state.error
                        if (error == null) {
                            ReaderState.OptionsDisplayed(
                                state.info, state.session, state.presence, state.transaction, state.options
                            )
                        }
                        else {
                            ReaderState.Errored(
                                state.info, state.session, state.presence, state.transaction, null, error
                            )
                        }
                    }
                    // The prompt held by PromptDisplaying is not carried into PromptDisplayed.
                    state is ReaderState.PromptDisplaying -> ReaderState.PromptDisplayed(
                        state.info, state.session, state.presence, state.transaction, state.authorizer, state.card
                    )
                    else -> state
                }
            }
            // The receive sequence starts here; a state that is neither ReadingRx nor Unused
            // passes through unchanged.
            2049 -> when {
                // A failing status in ReadingRx goes straight to RxFailed, and nothing is parsed
                // from the payload.
                state is ReaderState.ReadingRx -> if (command.getStatus() != 0) {
                    ReaderState.RxFailed
                }
                else {
                    // Byte 0 is read into kopf and byte 1 gives the data length. For example, with
                    // payload [h, 3, a, b, c, d] the length is 3 and bytes become [a, b, c]. If
                    // the payload holds fewer bytes than the length, the tail stays zero.
                    val length = command[1].toInt() and 0xFF
                    // The first two payload bytes are skipped. If the payload has two bytes or
                    // fewer, data is empty and bytes is left all zeros.
                    val data = command
                        .payload()
                        .drop(2)
                        .take(length)
                    // The array size comes from the declared length, not from the payload actually
                    // received.
                    val bytes = ByteArray(length)
                    // take(length) caps data at the array size, so every index written is within
                    // bounds.
                    data.forEachIndexed { index, value -> bytes[index] = value }
                    val kopf = command[0]
                    // Only the copied data goes into ReceivedRx; header bytes 0 and 1 are not
                    // stored.
                    ReaderState.ReceivedRx(bytes)
                }
                // Unused is where receiving starts: a zero status leads to RxDone, which the 257
                // reply then turns into Ready.
                state is ReaderState.Unused -> when {
                    // A failure here gives RxStartFailed, which is kept apart from the RxFailed
                    // used by the later receive steps.
                    command.getStatus() != 0 -> ReaderState.RxStartFailed
                    else -> ReaderState.RxDone
                }
                else -> state
            }
            // Valid only straight after ReceivedRx; the whole payload is copied, with no header
            // skipped.
            2050 -> when {
                state is ReaderState.ReceivedRx -> when {
                    command.getStatus() != 0 -> ReaderState.RxFailed
                    else -> {
                        // The array size comes from length() but is filled from payload(), so the
                        // two must agree in size.
                        val bytes = ByteArray(command.length())
                        // Every payload byte is copied to the same index in the array.
                        command.payload().forEachIndexed { index, value -> bytes[index] = value }
                        // Replaces the ReceivedRx state, so the bytes from 2049 are not carried
                        // forward.
                        ReaderState.ReceivedBytes(bytes)
                    }
                }
                else -> state
            }
            // Same copy as 2050, one step later in the chain.
            2051 -> when {
                state is ReaderState.ReceivedBytes -> when {
                    command.getStatus() != 0 -> ReaderState.RxFailed
                    else -> {
                        val bytes = ByteArray(command.length())
                        command.payload().forEachIndexed { index, value -> bytes[index] = value }
                        // ReceivedFinal is the only state that 2052 accepts.
                        ReaderState.ReceivedFinal(bytes)
                    }
                }
                else -> state
            }
            // The receive steps form a strict chain: ReadingRx, then ReceivedRx, ReceivedBytes,
            // ReceivedFinal, AwaitingConfirmation, Confirmed and ConfirmationDone. A code that
            // arrives out of turn leaves the state unchanged.
            2052 -> when {
                // Checking the state first means an out-of-turn 2052 is dropped even when its
                // status is failing.
                state !is ReaderState.ReceivedFinal -> state
                // A failing status at this step ends the sequence in RxFailed.
                command.getStatus() != 0 -> ReaderState.RxFailed
                else -> ReaderState.AwaitingConfirmation
            }
            // Confirmed comes from 32932 with status 0, so this reply ends the confirm handshake.
            2053 -> when {
                state !is ReaderState.Confirmed -> state
                // Only a zero status reaches ConfirmationDone.
                command.getStatus() != 0 -> ReaderState.RxFailed
                else -> ReaderState.ConfirmationDone
            }
            // The confirmation status uses the same 9 and 18 values as the tip reply for timeout
            // and cancel; any other non-zero status leads to RxFailed.
            32932 -> when {
                // AwaitingConfirmation is reached only through a successful 2052.
                state !is ReaderState.AwaitingConfirmation -> state
                else -> when (command.getStatus()) {
                    0 -> ReaderState.Confirmed
                    9 -> ReaderState.ConfirmationTimedOut
                    18 -> ReaderState.ConfirmationCanceled
                    else -> ReaderState.RxFailed
                }
            }
            // Card insertion is handled by applyCardPresenceState with CardInserted, as swipe and
            // contactless read are below with their own presence values.
            33171 -> applyCardPresenceState(state, CardPresenceState.CardInserted)
            // Card removal changes only session.presence. The presence field of the state is kept
            // and the state keeps its type; any state not listed is returned unchanged.
            33172 -> when {
                // Transaction, authorizer and card stay as they were; only the session changes.
                state is ReaderState.CardPresented -> ReaderState.CardPresented(
                    state.info,
                    state.session.copy(presence = CardPresenceState.NotPresented),
                    state.presence,
                    state.transaction,
                    state.authorizer,
                    state.card
                )
                // LabelShown and Restarted carry only info, session and presence, so only the
                // session is rebuilt.
                state is ReaderState.LabelShown -> ReaderState.LabelShown(
                    state.info,
                    state.session.copy(presence = CardPresenceState.NotPresented),
                    state.presence
                )
                state is ReaderState.Restarted -> ReaderState.Restarted(
                    state.info,
                    state.session.copy(presence = CardPresenceState.NotPresented),
                    state.presence
                )
                // Transacting keeps bytes, name, response and error, so a card removed
                // mid-transaction does not lose collected data.
                state is ReaderState.Transacting -> ReaderState.Transacting(
                    state.info,
                    state.session.copy(presence = CardPresenceState.NotPresented),
                    state.presence,
                    state.transaction,
                    state.bytes,
                    state.name,
                    state.response,
                    state.error
                )
                // Both prompt states stay where they are; PromptDisplaying also keeps its prompt.
                state is ReaderState.PromptDisplaying -> ReaderState.PromptDisplaying(
                    state.info,
                    state.session.copy(presence = CardPresenceState.NotPresented),
                    state.presence,
                    state.transaction,
                    state.authorizer,
                    state.card,
                    state.prompt
                )
                state is ReaderState.PromptDisplayed -> ReaderState.PromptDisplayed(
                    state.info,
                    state.session.copy(presence = CardPresenceState.NotPresented),
                    state.presence,
                    state.transaction,
                    state.authorizer,
                    state.card
                )
                // Approved keeps its type, which for the 33185 path is MessageType.UseAnotherCard.
                state is ReaderState.Approved -> ReaderState.Approved(
                    state.info,
                    state.session.copy(presence = CardPresenceState.NotPresented),
                    state.presence,
                    state.transaction,
                    state.type,
                    state.bytes,
                    state.name
                )
                // Rejected keeps its count through a card removal.
                state is ReaderState.Rejected -> ReaderState.Rejected(
                    state.info,
                    state.session.copy(presence = CardPresenceState.NotPresented),
                    state.presence,
                    state.transaction,
                    state.count,
                    state.bytes,
                    state.name
                )
                else -> state
            }
            // Same helper as 33171, with CardSwiped as the presence value.
            33173 -> applyCardPresenceState(state, CardPresenceState.CardSwiped)
            // Same helper again, with CtlsCardRead as the presence value.
            33174 -> applyCardPresenceState(state, CardPresenceState.CtlsCardRead)
            // The whole command goes to applyOnDeviceCvmRequired, so the helper reads its own
            // fields from the reply.
            33182 -> applyOnDeviceCvmRequired(state, command)
            // There is no crash() path for this code.
            33185 -> {
                // Only a successful reply while Declined moves the state to Approved with the
                // UseAnotherCard message type; in every other case it is ignored.
                if (command.getStatus() != 0 || state !is ReaderState.Declined) {
                    // A failing status, or any state other than Declined, returns the current
                    // state unchanged.
                    state
                }
                else {
                    // Declined's bytes and name are carried into Approved, where 1153, 1154 and
                    // 1178 can pick them up.
                    ReaderState.Approved(
                        state.info,
                        state.session,
                        state.presence,
                        state.transaction,
                        MessageType.UseAnotherCard,
                        state.bytes,
                        state.name
                    )
                }
            }
            // applyInsertCard gets the full reply in the same way as the CVM helper.
            33186 -> applyInsertCard(state, command)
            // 33431 and 33432 share applyPinBypassState and differ only in the flag passed.
            33431 -> applyPinBypassState(state, true)
            33432 -> applyPinBypassState(state, false)
            else -> {
                // An unknown code is logged as an error but keeps the current state, so a newer
                // reader firmware does not break the flow.
                log.error("Unknown command received: $command", null)
                // The state is returned as it is, so the flow goes on from where it was.
                state
            }
        }
    }

    companion object {
        /**
         * JvmStatic lets Java callers invoke this as a static method; Unconfigured becomes
         * Unconfigured2 and any other state is returned unchanged.
         */
        @JvmStatic
        fun normalizeUpdate(state: State): State = if (state is ReaderState.Unconfigured) {
            ReaderState.Unconfigured2
        }
        else {
            state
        }

        /**
         * Tested against UpdateResult.Error rather than a ReaderState type; a match becomes Ignore
         * and everything else passes through.
         */
        @JvmStatic
        fun normalizeError(state: State): State = if (state is UpdateResult.Error) {
            ReaderState.Ignore
        }
        else {
            state
        }
    }

    /**
     * Sets the reader label. It starts a restart from Initializing or Restarted, and does nothing
     * while a restart is already under way.
     */
    fun applyLabel(state: State, action: Action.SetLabel): State = when {
        // Initializing is entered through the 258 presence reply in Connecting, so the label
        // normally arrives after that reply.
        state is ReaderState.Initializing -> {
            // A pending restart count for this reader means the previous restart did not recover
            val key = cardReaderConnection.identifier()
            // The restart counts live on CrashHub and are shared by every reader in the process,
            // keyed by the connection identifier.
            val restarts = CrashHub.restarts
            // A non-zero restart count for this identifier is cleared before it is reported, so
            // one failure is logged only once.
            if ((restarts[key] ?: 0) != 0) {
                // The entry is removed, not reset to zero, so a missing key and a cleared one both
                // read as 0 next time.
                restarts.remove(key)
                // The exception is built only to be passed to the error log; it is never thrown.
                val error = HealthMonitorException(
                    "DatecsV2CrashHub:onReaderReady",
                    "Reader could not recover from restarting"
                )
                CrashHub.log.error("DatecsV2CrashHub:onReaderReady", error)
            }
            // Restarting stores the label from the action. A 1281 acknowledgement then moves it to
            // LabelShown.
            ReaderState.Restarting(
                info = state.info,
                session = state.session,
                presence = state.presence,
                label = action.label
            )
        }
        // Restarted gets the same treatment as Initializing, minus the restart-count check.
        state is ReaderState.Restarted -> ReaderState.Restarting(
            state.info, state.session, state.presence, action.label
        )
        // A label action during a restart returns the current state, so only the first label takes
        // effect.
        state is ReaderState.Restarting -> state
        // RestartPending is also kept, and a 1281 reply later moves it to Restarted.
        state is ReaderState.RestartPending -> state
        else -> {
            // Any other state is passed to applyLabelUpdate, and whatever that returns is not
            // used; the incoming state is returned.
            applyLabelUpdate(state, action)
            state
        }
    }
}
