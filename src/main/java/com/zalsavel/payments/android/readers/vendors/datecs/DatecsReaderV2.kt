/*
 * Drives a card reader through its states using pure reducer functions, plus one helper that sends
 * a payment command. Each reducer takes the current ReaderState and an Action and returns the next
 * state, or the same state when the action does not apply. A new state is built from the old
 * state's info, session and details, and some reducers first check that the action's transaction
 * id matches the state's transaction. Actions arriving in a state that cannot handle them go
 * through assertIgnorable, which throws unless the reader is in one of its listed states. The
 * current state lives in _state, whose change callback forwards each old and new value to
 * onStateChanged.
 */
package com.zalsavel.payments.android.readers.vendors.datecs

import com.zalsavel.android.commons.state.MutableState
import com.zalsavel.android.commons.thread.EventsLoop
import com.zalsavel.android.commons.util.Log
import com.zalsavel.payments.android.readers.core.ReaderColor
import com.zalsavel.payments.android.readers.manager.readers
import com.zalsavel.payments.android.readers.vendors.datecs.crone.paymentCommand
import device.DeviceConfig
import payload.SessionPayload
import reader.PaymentSession
import reader.ReaderState
import readerv2.CommandCounter
import readerv2.Reader2
import readerv2.Reader2.State
import readerv2.ReaderV2EventHandler
import readerv2.ReaderV2Transport
import session.ReaderSessionImpl
import sessionutils.SessionCopies
import transaction.AuthorizingState
import transaction.TransactionImpl
import transaction.TransactionState
import transaction.VerificationState
import update.UpdatingState

/**
 * A reader is built from a device config, a path and a preferred color. Its transport, logger and
 * state holder are created once during construction.
 */
class DatecsReaderV2(
    val config: DeviceConfig,
    val path: String,
    val preferredColor: ReaderColor
) : Reader2 {

    /**
     * Extends AssertionError, so it is an Error rather than an Exception, and a catch of Exception
     * will not stop it.
     */
    class UnexpectedActionForState(current: ReaderState, action: Action) :
        AssertionError("Action $action is not supported in state $current")

    val eventsLoop: EventsLoop = EventsLoop.readers

    /**
     * The transport is bound to the device address and runs on the same events loop as the reader.
     * sendPaymentCommand casts it to ReaderV2TransportImpl, so this initializer must keep
     * producing that type.
     */
    val transport: ReaderV2Transport = ReaderV2TransportImpl(config.address, eventsLoop)

    /**
     * The logger is keyed by the device address, so output from several readers can be told apart.
     */
    val logger: Log = Log.datecsReader.get(config.address)

    /**
     * sendPaymentCommand takes the next value from this counter for every payment command it
     * sends.
     */
    val commandCounter = CommandCounter()

    /**
     * The state starts at Idle. Each change passes both the old and the new state to
     * onStateChanged.
     */
    val _state = MutableState.create<ReaderState>(State.Idle) { old, new -> onStateChanged(old, new) }

    /**
     * This refers to the same MutableState instance as _state, not a separate or read-only copy.
     */
    val state = _state

    /**
     * The handler receives this reader while it is still being constructed. Kotlin initializes
     * properties in declaration order, so transport, logger, counter and state already exist at
     * that point.
     */
    val eventHandler = ReaderV2EventHandler(this)

    companion object {

        // WaitingForCard becomes CardPresented, whose pending command list holds the converted
        // request. WaitingForSecondCard becomes CardReading with the action's read mode and empty
        // data lists. A mismatched transaction id or any other state returns the state unchanged,
        // with no assertion.
        @JvmStatic
        fun reduceCardDetected(state: ReaderState, action: Action.CardDetected): ReaderState {
            if (state is State.WaitingForCard) {
                // The cast throws ClassCastException if the transaction is some other
                // implementation. The same holds for every TransactionImpl cast below.
                if ((state.transaction as TransactionImpl).id == action.transactionId) {
                    return State.CardPresented(
                        state.info, state.session, state.details, state.transaction,
                        action.card, listOf(state.request.toCommand()), false
                    )
                }
            }
            if (state is State.WaitingForSecondCard) {
                if ((state.transaction as TransactionImpl).id == action.transactionId) {
                    return State.CardReading(
                        state.info, state.session, state.details, state.transaction,
                        action.card, action.readMode, emptyList(), emptyList()
                    )
                }
            }
            return state
        }

        // There is no transaction id check here. Actions that arrive while the card is already
        // being removed, or is awaiting removal, are ignored quietly. Any other state goes through
        // assertIgnorable.
        @JvmStatic
        fun reduceRemoveCard(state: ReaderState, action: Action.RemoveCard): ReaderState {
            return when (state) {
                is State.CardReading ->
                    State.RemovingCard(state.info, state.session, state.details, state.transaction, state.card)
                is State.CardReadingRetry ->
                    State.RemovingCard(state.info, state.session, state.details, state.transaction, state.card)
                else -> {
                    if (!(state is State.AwaitingCardRemoval || state is State.RemovingCard)) {
                        assertIgnorable(state, action)
                    }
                    state
                }
            }
        }

        @JvmStatic
        fun reduceFinishAuthorization(state: ReaderState, action: Action.FinishAuthorization): ReaderState {
            if (state is AuthorizingState) {
                if ((state.transaction as TransactionImpl).id == action.transactionId) {
                    // Because && binds tighter than ||, this reads as (WaitingForSecondCard and
                    // retried) or WaitingForCard. For example, a WaitingForSecondCard state with
                    // retried false takes the Finished branch, which drops the card.
                    return if (state is State.WaitingForSecondCard && state.retried || state is State.WaitingForCard) {
                        State.Finishing(state.info, state.session, state.details, state.transaction, state.card, action.outcome)
                    } else {
                        State.Finished(state.info, state.session, state.details, state.transaction, action.outcome, true, null)
                    }
                }
            }
            return state
        }

        // The pending and collected data are carried over, and action.data is added as the newly
        // read data. Both reading states produce the same CardDataRead shape.
        @JvmStatic
        fun reduceCardDataAvailable(state: ReaderState, action: Action.CardDataAvailable): ReaderState {
            return when (state) {
                is State.CardReading -> State.CardDataRead(
                    state.info, state.session, state.details, state.transaction, state.card,
                    state.readMode, state.pendingData, state.collectedData, action.data
                )
                is State.CardReadingRetry -> State.CardDataRead(
                    state.info, state.session, state.details, state.transaction, state.card,
                    state.readMode, state.pendingData, state.collectedData, action.data
                )
                else -> {
                    assertIgnorable(state, action)
                    state
                }
            }
        }

        // This reducer does not compare transaction ids, unlike reduceVerificationDone. The
        // action's attempt number is stored in the new state.
        @JvmStatic
        fun reduceRequestVerification(state: ReaderState, action: Action.RequestVerification): ReaderState {
            if (state is State.AwaitingVerification) {
                return State.VerifyingCardholder(
                    state.info, state.session, state.details, state.transaction, state.card,
                    action.verification, action.verificationResult, action.attempt
                )
            }
            assertIgnorable(state, action)
            return state
        }

        // A response for a different transaction is dropped without an assertion, leaving
        // VerifyingCardholder in place.
        @JvmStatic
        fun reduceVerificationDone(state: ReaderState, action: Action.VerificationDone): ReaderState {
            if (state is State.VerifyingCardholder) {
                if ((state.transaction as TransactionImpl).id == action.transactionId) {
                    return State.CardholderVerified(
                        state.info, state.session, state.details, state.transaction, state.card,
                        state.verification, state.verificationResult, action.response, false
                    )
                }
            }
            return state
        }

        @JvmStatic
        fun reduceAbortVerification(state: ReaderState, action: Action.AbortVerification): ReaderState {
            // This matches any VerificationState, not only VerifyingCardholder. The state then
            // moves to Finishing with its card kept.
            if (state is VerificationState) {
                if ((state.transaction as TransactionImpl).id == action.transactionId) {
                    return State.Finishing(state.info, state.session, state.details, state.transaction, state.card, action.outcome)
                }
            }
            return state
        }

        // Both the state's transaction and the action's transaction are cast and compared by id.
        // An approved state keeps its own transaction. A declined one carries the action's
        // transaction and drops the card.
        @JvmStatic
        fun reduceAuthorizationResult(state: ReaderState, action: Action.AuthorizationResult): ReaderState {
            if (state is State.CardPresented) {
                if ((state.transaction as TransactionImpl).id == (action.transaction as TransactionImpl).id) {
                    if (state.approved) {
                        return State.Authorized(
                            state.info, state.session, state.details, state.transaction, state.card, action.outcome
                        )
                    }
                    return State.Declined(state.info, state.session, state.details, action.transaction)
                }
            }
            return state
        }

        @JvmStatic
        fun reduceReboot(state: ReaderState, action: Action.Reboot): ReaderState {
            // States that are not Connected return unchanged without an assertion. Connected
            // states other than RebootPending are checked by assertIgnorable. The update reducers
            // below follow the same pattern.
            if (state is ReaderState.Connected) {
                if (state is State.RebootPending) {
                    return State.RebootRequested(state.info, state.session, state.details)
                }
                assertIgnorable(state, action)
            }
            return state
        }

        @JvmStatic
        fun reduceUpdateError(state: ReaderState, action: Action.UpdateError): ReaderState {
            if (state is ReaderState.Connected) {
                if (state is State.Updating) {
                    return State.UpdateFailed(state.info, state.session, state.details, action.error)
                }
                assertIgnorable(state, action)
            }
            return state
        }

        @JvmStatic
        fun reduceStartUpdate(state: ReaderState, action: Action.StartUpdate): ReaderState {
            if (state is ReaderState.Connected) {
                if (state is State.UpdateCheck) {
                    return State.Updating(state.info, state.session, state.details)
                }
                assertIgnorable(state, action)
            }
            return state
        }

        @JvmStatic
        fun reduceRejectUpdate(state: ReaderState, action: Action.RejectUpdate): ReaderState {
            if (state is ReaderState.Connected) {
                if (state is State.UpdateCheck) {
                    return State.UpdateRejected(state.info, state.session, state.details, action.reason)
                } else if (state !is UpdatingState) {
                    assertIgnorable(state, action)
                }
            }
            return state
        }

        @JvmStatic
        fun reduceUpdateFound(state: ReaderState, action: Action.UpdateFound): ReaderState {
            if (state is ReaderState.Connected) {
                if (state is State.UpdateCheck) {
                    // Only a session without a pending payload takes the update
                    if ((state.session as ReaderSessionImpl).payload is SessionPayload.Empty) {
                        val payload = SessionPayload.Pending(emptyList(), action.version, action.size)
                        return State.UpdateCheck(
                            state.info,
                            SessionCopies.copy(state.session, payload = payload),
                            state.details
                        )
                    }
                    return state
                }
                assertIgnorable(state, action)
            }
            return state
        }

        @JvmStatic
        fun reduceUpdateProgress(state: ReaderState, action: Action.UpdateProgress): ReaderState {
            if (state is ReaderState.Connected) {
                if (state is State.Updating) {
                    return State.UpdateInProgress(state.info, state.session, state.details, action.progress)
                }
                assertIgnorable(state, action)
            }
            return state
        }

        // This reducer does not check transaction ids. The action's transaction replaces the old
        // one, while steps and status are kept. Other states are returned unchanged with no
        // assertion.
        @JvmStatic
        fun reduceUpdateTransaction(state: ReaderState, action: Action.UpdateTransaction): ReaderState {
            return if (state is State.Processing) {
                State.ProcessingUpdated(state.info, state.session, state.details, action.transaction, state.steps, state.status)
            } else {
                state
            }
        }

        // An UpdateCheck with an empty payload is rebuilt as a new UpdateCheck from the same
        // fields. One holding a pending payload is left unchanged. An UpdateRejected goes back to
        // UpdateCheck and loses its reason.
        @JvmStatic
        fun restartUpdateCheck(state: ReaderState): ReaderState {
            if (state is State.UpdateCheck) {
                if ((state.session as ReaderSessionImpl).payload is SessionPayload.Empty) {
                    return State.UpdateCheck(state.info, state.session, state.details)
                }
            } else if (state is State.UpdateRejected) {
                return State.UpdateCheck(state.info, state.session, state.details)
            }
            return state
        }

        // Unsupported actions are silently ignored only in these states
        @JvmStatic
        fun assertIgnorable(state: ReaderState, action: Action) {
            // A state outside this list makes the caller's reducer throw UnexpectedActionForState
            // instead of returning.
            if (!(state is State.Disconnected ||
                    state is State.Connecting ||
                    state is State.Bonding ||
                    state is State.Disconnecting ||
                    state is State.Closed ||
                    state is State.Resetting ||
                    state is State.Closing ||
                    state is State.ConnectionLost)
            ) {
                throw UnexpectedActionForState(state, action)
            }
        }

        @JvmStatic
        fun sendPaymentCommand(reader: DatecsReaderV2, session: PaymentSession) {
            // The counter advances as soon as the command is built, before perform runs.
            val command = ReaderV2Transport.TransportAction.SendCommand(
                paymentCommand(session, reader.commandCounter.next()),
                true
            )
            (reader.transport as ReaderV2TransportImpl).perform(command)
        }

        @JvmStatic
        fun reduceInterrupt(state: ReaderState, action: Action.Interrupt): ReaderState {
            // Non-transaction states ignore an interrupt silently.
            if (state !is TransactionState) {
                return state
            }
            // An interrupt for a different transaction is ignored, so a stale interrupt cannot end
            // the current one.
            if ((state.transaction as TransactionImpl).id != action.transactionId) {
                return state
            }
            // Starting, AwaitingAmount and Confirming finish with no card and an extra true flag,
            // while Presenting finishes without that flag. SelectingAccount, TipConfirmation and
            // both signature states are rebuilt as the same type with the outcome attached.
            // Preparing, TipEntry, InstallmentSelection, AwaitingCardRemoval and
            // VerifyingCardholder move to Interrupted variants, and only PreparingInterrupted
            // keeps the outcome. ProcessingUpdated is tested before Processing, which matters if
            // one extends the other, because when takes the first match.
            return when (state) {
                is State.Starting -> State.Finishing(
                    state.info, state.session, state.details, state.transaction, null, action.outcome, true
                )
                is State.SelectingAccount -> State.SelectingAccount(
                    state.info, state.session, state.details, state.transaction,
                    state.options, state.selection, action.outcome
                )
                is State.Presenting -> State.Finishing(
                    state.info, state.session, state.details, state.transaction, null, action.outcome
                )
                is State.Preparing -> State.PreparingInterrupted(
                    state.info, state.session, state.details, state.transaction, action.outcome
                )
                is State.AwaitingAmount -> State.Finishing(
                    state.info, state.session, state.details, state.transaction, null, action.outcome, true
                )
                is State.TipEntry -> State.TipEntryInterrupted(
                    state.info, state.session, state.details, state.transaction,
                    state.amount, state.step, state.editable
                )
                is State.TipConfirmation -> State.TipConfirmation(
                    state.info, state.session, state.details, state.transaction,
                    state.amount, state.step, state.editable, state.choice, state.label, action.outcome
                )
                is State.Confirming -> State.Finishing(
                    state.info, state.session, state.details, state.transaction, null, action.outcome, true
                )
                is State.SignatureRequired -> State.SignatureRequired(
                    state.info, state.session, state.details, state.transaction,
                    state.request, state.attempt, state.required, action.outcome
                )
                is State.SignatureRetry -> State.SignatureRetry(
                    state.info, state.session, state.details, state.transaction,
                    state.request, state.attempt, state.required, action.outcome
                )
                is State.ProcessingUpdated -> State.Finished(
                    state.info, state.session, state.details, state.transaction, action.outcome
                )
                is State.Processing -> State.Finished(
                    state.info, state.session, state.details, state.transaction, action.outcome
                )
                is State.InstallmentSelection -> State.InstallmentSelectionInterrupted(
                    state.info, state.session, state.details, state.transaction,
                    state.defaultIndex, state.options, state.message
                )
                is State.AwaitingCardRemoval -> State.AwaitingCardRemovalInterrupted(
                    state.info, state.session, state.details, state.transaction, state.code, state.card
                )
                is State.VerifyingCardholder -> State.VerifyingCardholderInterrupted(
                    state.info, state.session, state.details, state.transaction,
                    state.card, state.verification, state.verificationResult
                )
                else -> state
            }
        }
    }
}
