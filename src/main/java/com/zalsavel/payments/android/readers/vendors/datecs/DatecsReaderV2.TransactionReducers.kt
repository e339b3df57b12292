/*
 * Holds pure reducer functions, each taking the current ReaderState and one Action subtype and
 * returning the next state without side effects on the class instance. Most reducers first match
 * the state's type, then compare current.transaction.id with the action's transactionId, requestId
 * or message id. A mismatch returns current unchanged. New states are built by carrying
 * readerInfo, session and cardPresence forward, plus transaction, returnCode and message where the
 * target state takes them. For states a reducer does not handle, some reducers call
 * reportUnexpected and keep current, some keep it silently, and reduceCardRemoved throws in one
 * case.
 */
package com.zalsavel.payments.android.readers.vendors.datecs

import com.zalsavel.android.commons.state.StateImpl
import com.zalsavel.android.commons.thread.EventsLoop
import com.zalsavel.android.commons.util.Log
import com.zalsavel.payments.android.readers.core.ReaderColor
import device.DeviceConfig
import reader.Callback
import reader.CommandBufferImpl
import reader.Reader2
import reader.Reader2.State
import reader.Transport2
import state.ReaderState
import transaction.TransactionCompletion
import transaction.TransactionStates

/**
 * Implements Reader2 over the constructor values, with eventsLoop and log overriding Reader2
 * members; the companion reducers cannot reach these instance properties.
 */
internal class DatecsReaderV2(val cardReaderConnection: DeviceConfig,
                              val deviceName: String,
                              val color: ReaderColor,
                              override val eventsLoop: EventsLoop,
                              val transport: Transport2,
                              override val log: Log,
                              val commands: CommandBufferImpl,
                              val state: StateImpl,
                              val callbacks: Callback) : Reader2 {
    /**
     * An AssertionError whose message names both the action and the state; reduceCardRemoved
     * throws it when a TransactionErrorState with a matching id is not ready.
     */
    class UnexpectedActionForState(current: ReaderState, action: Action)
        : AssertionError("Action $action is not supported in state $current")

    // Reducers that turn the current reader state and an action into the next state.
    companion object {
        /**
         * Acts only on CardFailed whose transaction id equals action.transactionId; every other
         * state or id returns current without calling reportUnexpected.
         */
        fun reduceSignatureCaptured(current: ReaderState, action: Action.ShowPaymentCanceledMessage): ReaderState =
            when (current) {
                is State.CardFailed -> when (current.transaction.id) {
                    action.transactionId -> when {
                        // The ready flag picks the branch: when true the result keeps
                        // current.detail and adds action.message, and when false it moves to
                        // CardRemovedPending and drops both detail and message.
                        current.ready -> State.TransactionFailedState(
                            current.readerInfo, current.session, current.cardPresence, current.transaction,
                            current.detail, action.message)
                        else -> State.CardRemovedPending(
                            current.readerInfo, current.session, current.cardPresence, current.transaction)
                    }

                    else -> current
                }

                else -> current
            }

        /**
         * Only TransactionDone advances, and Completed takes just readerInfo, session and
         * cardPresence, so the transaction is not carried into it.
         */
        fun reduceCompleted(current: ReaderState, action: Action.StopTransaction): ReaderState =
            when (current) {
                is State.TransactionDone -> State.Completed(
                    current.readerInfo, current.session, current.cardPresence)

                else -> {
                    // An out-of-order StopTransaction is reported but does not change state, so
                    // callers still receive a valid ReaderState.
                    reportUnexpected(current, action)
                    current
                }
            }

        /**
         * Three source states, CardPending, CardInserted and CardRemovalPending, converge on the
         * same CardRemoved built from identical fields; a transaction id mismatch leaves each of
         * them as is.
         */
        fun reduceCardDetected(current: ReaderState, action: Action.RemoveCard): ReaderState =
            when (current) {
                is State.CardPending -> when (current.transaction.id) {
                    action.transactionId -> State.CardRemoved(
                        current.readerInfo, current.session, current.cardPresence,
                        current.transaction, current.returnCode, current.message)

                    else -> current
                }
                is State.CardInserted -> when (current.transaction.id) {
                    action.transactionId -> State.CardRemoved(
                        current.readerInfo, current.session,  current.cardPresence,
                        current.transaction, current.returnCode, current.message)

                    else -> current
                }
                is State.CardRemovalPending -> when (current.transaction.id) {
                    action.transactionId -> State.CardRemoved(
                        current.readerInfo, current.session, current.cardPresence,
                        current.transaction, current.returnCode, current.message)

                    else -> current
                }

                else -> current
            }

        /**
         * Matches on action.requestId rather than a transactionId; ReadyWithResult stores
         * action.approval and keeps current.ready so a later reducer can still branch on it.
         */
        fun reduceAmountSet(current: ReaderState, action: Action.SetTransactionValidated): ReaderState =
            when (current) {
                is State.Ready -> when (current.transaction.id) {
                    action.requestId -> State.ReadyWithResult(
                        current.readerInfo, current.session, current.cardPresence,
                        current.transaction, current.returnCode, action.approval, current.ready)

                    else -> current
                }

                else -> current
            }

        fun reduceReceiptReady(current: ReaderState, action: Action.ShowThankYouMessage): ReaderState =
            when (current) {
                is State.CardRemoved -> when (current.transaction.id) {
                    // ReceiptReady keeps both texts, the earlier current.message and the new
                    // action.message, as separate arguments.
                    action.transactionId -> State.ReceiptReady(
                        current.readerInfo, current.session, current.cardPresence, current.transaction,
                        current.returnCode, current.message, action.message)

                    else -> current
                }

                else -> current
            }

        /**
         * No transaction id check happens here: any Waiting state moves to SignatureRequested
         * carrying action.message.
         */
        fun reduceSignatureRequested(current: ReaderState, action: Action.SetUpdating): ReaderState =
            when (current) {
                is State.Waiting -> State.SignatureRequested(
                    current.readerInfo, current.session, current.cardPresence, action.message)

                else -> {
                    reportUnexpected(current, action)
                    current
                }
            }

        /**
         * Waiting and CardholderPrompt both become CardholderInput with action.text.
         */
        fun reduceCardholderInput(current: ReaderState, action: Action.SetMessage): ReaderState =
            when (current) {
                is State.Waiting -> State.CardholderInput(
                    current.readerInfo, current.session, current.cardPresence, action.text)
                is State.CardholderPrompt -> State.CardholderInput(
                    current.readerInfo, current.session, current.cardPresence, action.text)
                is State.SignatureWaiting -> current
                is State.CardholderInput -> current

                else -> {
                    reportUnexpected(current, action)
                    current
                }
            }

        /**
         * Both CardStartedA and CardStartedB fail the card without an id check; the null argument
         * takes the place the other states give to returnCode, and action.error is stored.
         */
        fun reduceAborted(current: ReaderState, action: Action.InitTransactionFailed): ReaderState =
            when (current) {
                is State.CardStartedA -> State.CardFailed(
                    current.readerInfo, current.session, current.cardPresence,
                    current.transaction, null, action.error)
                is State.CardStartedB -> State.CardFailed(
                    current.readerInfo, current.session, current.cardPresence,
                    current.transaction, null, action.error)

                else -> {
                    reportUnexpected(current, action)
                    current
                }
            }

        /**
         * Only CardInserted with transaction id equal to action.requestId advances to CardStarted;
         * everything else, including other states, is returned untouched and unreported.
         */
        fun reduceStarted(current: ReaderState, action: Action.GetCardStatus): ReaderState =
            when (current) {
                is State.CardInserted -> when (current.transaction.id) {
                    action.requestId -> State.CardStarted(
                        current.readerInfo, current.session, current.cardPresence,
                        current.transaction, current.returnCode, current.message)

                    else -> current
                }

                else -> current
            }

        /**
         * The when branches are tried in order, so AmountSetting is tested before the broader
         * TransactionEvent interface. Both branches build CardInserted from the same fields when
         * the id matches action.transactionId.
         */
        fun reduceCardRead(current: ReaderState, action: Action.SetApprovedMessageShown): ReaderState =
            when (current) {
                is State.AmountSetting -> when (current.transaction.id) {
                    action.transactionId -> State.CardInserted(
                        current.readerInfo, current.session, current.cardPresence,
                        current.transaction, current.returnCode, current.message)

                    else -> current
                }

                is TransactionStates.TransactionEvent -> when (current.transaction.id) {
                    action.transactionId -> State.CardInserted(
                        current.readerInfo, current.session, current.cardPresence, current.transaction, current.returnCode,
                        current.message)

                    else -> current
                }

                else -> current
            }

        /**
         * Two pending states close into TransactionDone when requestId matches. An error state
         * becomes TransactionFailed only when ready. Idle, Starting and Connecting ignore the
         * action quietly, and any other state is reported and kept.
         */
        fun reduceCardRemoved(current: ReaderState, action: Action.CompleteTransaction): ReaderState =
            when (current) {
                is State.CardReadyPending -> when (current.transaction.id) {
                    action.requestId -> State.TransactionDone(
                        current.readerInfo, current.session, current.cardPresence, current.transaction)

                    else -> current
                }

                is State.CardRemovedPending -> when (current.transaction.id) {
                    action.requestId -> State.TransactionDone(
                        current.readerInfo, current.session, current.cardPresence, current.transaction)

                    else -> current
                }

                is State.TransactionErrorState -> when (current.transaction.id) {
                    action.requestId -> when {
                        // Here ready is required. A matching id with ready false throws
                        // UnexpectedActionForState instead of returning current, unlike every
                        // other unmatched case in these reducers.
                        current.ready -> State.TransactionFailed(
                            current.readerInfo, current.session, current.cardPresence, current.transaction, current.message)

                        else -> throw UnexpectedActionForState(current, action)
                    }

                    else -> current
                }

                is State.Idle -> current
                is State.Starting -> current
                is State.Connecting -> current

                else -> {
                    reportUnexpected(current, action)
                    current
                }
            }

        /**
         * Opening moves to Closed, which is built from action.wakeupBytes alone, so readerInfo,
         * session and cardPresence are not carried over.
         */
        fun reduceCancelled(current: ReaderState, action: Action.SendWakeupChain): ReaderState =
            when (current) {
                is State.Opening -> State.Closed(action.wakeupBytes)

                else -> {
                    reportUnexpected(current, action)
                    current
                }
            }

        fun reduceTransactionResult(current: ReaderState, action: Action.SetValidationFailed): ReaderState =
            when (current) {
                is State.Ready -> when (current.transaction.id) {
                    action.requestId -> when {
                        // With a matching requestId, ready decides the outcome: Finished when
                        // true, CardFailed when false. Both keep current.returnCode and store
                        // action.error.
                        current.ready ->
                            State.Finished(
                                current.readerInfo, current.session, current.cardPresence, current.transaction, current.returnCode, action.error)

                        else ->
                            State.CardFailed(
                                current.readerInfo, current.session, current.cardPresence, current.transaction, current.returnCode, action.error)
                    }

                    else -> current
                }

                else -> current
            }

        /**
         * Any state implementing TransactionEvent qualifies. TransactionStarted keeps
         * current.message and adds action.message, so both texts travel forward.
         */
        fun reduceTransactionStarted(current: ReaderState, action: Action.ShowApprovedMessage): ReaderState =
            when (current) {
                is TransactionStates.TransactionEvent -> when (current.transaction.id) {
                    action.transactionId -> State.TransactionStarted(
                        current.readerInfo, current.session, current.cardPresence, current.transaction, current.returnCode,
                        current.message, action.message)

                    else -> current
                }

                else -> current
            }

        /**
         * The id to match is read from action.removeCardMessage, and the whole removeCardMessage
         * object, not just a text, is stored in CardReadOk.
         */
        fun reduceCardReadOk(current: ReaderState, action: Action.ShowRemoveCardMessage): ReaderState =
            when (current) {
                is TransactionCompletion -> when (current.transaction.id) {
                    action.removeCardMessage.id -> State.CardReadOk(
                        current.readerInfo, current.session, current.cardPresence, current.transaction, current.returnCode,
                        current.message, action.removeCardMessage)

                    else -> current
                }

                else -> current
            }
    }
}
