/*
 * Reacts to one transaction state change, given the old and new state, in four passes that always
 * run in this order. First, the kind of the new state picks at most one action, sent through the
 * state's pairing key or callback. Second, observers held by the wrapped TransactionImpl are added
 * when a condition on the state turns true and removed when it turns false. Third, analytics
 * events are logged for entries into, exits from and moves between particular states. Last, the
 * payload of both states decides whether the initialState observer is added or removed.
 */
package com.zalsavel.payments.android.payment

import e5.AnalyticsLogger
import e5.AuthorizeAction
import e5.CancelAction
import e5.CardEvent
import e5.ConnectionResult
import e5.PaymentStep
import e5.ReaderConnector
import e5.ReaderEvent
import e5.SignatureAction
import e5.Timeout
import e5.TransactionDetails
import e5.TransactionError
import e5.TransactionModel
import e5.UpdateCardAction
import e5.UpdateReaderAction
import e5.UploadSignatureAction
import o5.Action
import u5.ReaderStateHolder

/**
 * Every branch reads its transaction id, translations, repository, limits, environment, settings,
 * observers and event loop from the wrapped TransactionImpl, so all effects land on that one
 * transaction.
 */
internal class TransactionStateMutator(private val transaction: TransactionImpl) : (TransactionModel.TransactionState, TransactionModel.TransactionState) -> Unit {

    /**
     * Only the first matching branch of the leading when runs, so each call dispatches at most one
     * action; observer changes and analytics below are checked independently and can all apply to
     * one call.
     */
    override fun invoke(old: TransactionModel.TransactionState, new: TransactionModel.TransactionState) {
        when {
            new is TransactionModel.TransactionState.SignatureRequested -> {
                // The signature prompt is sent only on entry from a state other than
                // SignatureRequested, Aborted or AccessibilityAuthorizing; for example,
                // SignatureRequested followed by SignatureRequested with a new amount dispatches
                // nothing.
                if (old !is TransactionModel.TransactionState.SignatureRequested
                    && old !is TransactionModel.TransactionState.Aborted
                    && old !is TransactionModel.TransactionState.AccessibilityAuthorizing) {
                    new.pairingKey.dispatch(SignatureAction(new.amount))
                }
            }
            // NoOp is dispatched once, on entry into WakingUpReader; repeated WakingUpReader
            // states dispatch nothing.
            new is TransactionModel.TransactionState.WakingUpReader -> {
                if (old !is TransactionModel.TransactionState.WakingUpReader) {
                    new.pairingKey.dispatch(Action.NoOp)
                }
            }
            // The upload is sent only on entry, so a second SignatureCaptured carrying different
            // signatureData is not uploaded.
            new is TransactionModel.TransactionState.SignatureCaptured -> {
                if (old !is TransactionModel.TransactionState.SignatureCaptured) {
                    new.pairingKey.dispatch(UploadSignatureAction(transaction.transactionId, new.signatureData))
                }
            }
            // Unlike the branches above, the next four have no entry check and dispatch on every
            // call whose new state matches, including repeats of the same state.
            new is TransactionModel.TransactionState.Connecting -> {
                new.pairingKey.dispatch(UpdateCardAction(transaction.transactionId, TransactionError.Translated(transaction.translations)))
            }
            new is TransactionModel.TransactionState.AccessibilityUpdating -> {
                new.pairingKey.dispatch(UpdateReaderAction(transaction.transactionId,  new.accessibilityMode))
            }
            new is TransactionModel.TransactionState.AccessibilityAuthorizing -> {
                new.pairingKey.dispatch(AuthorizeAction(transaction.transactionId,  new.accessibilityMode, null))
            }
            new is TransactionModel.TransactionState.Aborted -> {
                new.pairingKey.dispatch(CancelAction(transaction.transactionId))
            }
            new is TransactionModel.TransactionState.CardPresented -> {
                // new.amount must be a TransactionDetails; any other value makes the cast throw
                // ClassCastException before anything is dispatched.
                new.pairingKey.dispatch(CardEvent.CardEventData((new.amount as TransactionDetails).transactionId, new.installment))
            }
            new is TransactionModel.TransactionState.ReaderRemoved -> {
                // Sends the reader's id with the transaction id taken from the TransactionDetails
                // amount, which is cast the same way as above.
                new.pairingKey.dispatch(ReaderEvent.ReaderEventData((new.amount as TransactionDetails).transactionId, new.reader.id))
            }
            new is TransactionModel.TransactionState.InAppTipping -> {
                // connect runs synchronously on the calling thread on every call with an
                // InAppTipping new state, and its outcome goes to new.callback rather than the
                // pairing key.
                val connectionResult = (transaction.repository as ReaderConnector).connect(new.amount, new.tip)
                // Connected and Updated both become AwaitingReader with the amount from the
                // result; any other result becomes an UpdateCardAction carrying an ErrorMessage
                // built from the translations.
                new.callback.dispatch(
                    when (connectionResult) {
                        is ConnectionResult.Connected -> PaymentStep.AwaitingReader(connectionResult.amount)
                        is ConnectionResult.Updated -> PaymentStep.AwaitingReader(connectionResult.amount)
                        else -> UpdateCardAction(transaction.transactionId, TransactionError.ErrorMessage(transaction.translations))
                    }
                )
            }
        }

        // Adding on entry and removing on exit keeps finishedState registered at most once;
        // Starting followed by Starting changes nothing.
        if (old is TransactionModel.TransactionState.Starting && new !is TransactionModel.TransactionState.Starting) {
            transaction.updates.removeObserver(transaction.finishedState)
        } else if (old !is TransactionModel.TransactionState.Starting && new is TransactionModel.TransactionState.Starting) {
            transaction.updates.addObserverOn(transaction.finishedState, transaction.eventsLoop)
        }

        // waitingState observes the reader state only while isAwaitingSelection holds; limits must
        // be a ReaderStateHolder or the cast throws.
        if (!TransactionImpl.isAwaitingSelection(old) && TransactionImpl.isAwaitingSelection(new)) {
            (transaction.limits as ReaderStateHolder).state.addObserverOn(transaction.waitingState, transaction.eventsLoop)
        } else if (TransactionImpl.isAwaitingSelection(old) && !TransactionImpl.isAwaitingSelection(new)) {
            (transaction.limits as ReaderStateHolder).state.removeObserver(transaction.waitingState)
        }

        // cardState observes the environment state from the moment isFinished becomes true until
        // it turns false again.
        if (!TransactionImpl.isFinished(old) && TransactionImpl.isFinished(new)) {
            transaction.environment.state.addObserverOn(transaction.cardState, transaction.eventsLoop)
        } else if (TransactionImpl.isFinished(old) && !TransactionImpl.isFinished(new)) {
            transaction.environment.state.removeObserver(transaction.cardState)
        }

        // analytics
        val logger = transaction.settings as AnalyticsLogger
        // The event is logged only when viewed.add reports the name as newly added, so repeated
        // entries into Starting log it once for as long as the name stays in viewed.
        if (old !is TransactionModel.TransactionState.Starting && new is TransactionModel.TransactionState.Starting) {
            if (logger.viewed.add("ViewedPaymentStarting")) {
                logger.log("Card", "ViewedPaymentStarting", new.amount)
            }
        }
        // The next checks log an event on entry into a state; a following state of the same kind
        // with changed fields logs nothing.
        if (old !is TransactionModel.TransactionState.ConnectingToReader && new is TransactionModel.TransactionState.ConnectingToReader) {
            logger.log("Background", "ViewedConnectingToReader", new.amount, new.currency)
        }
        if (old !is TransactionModel.TransactionState.PowerOnReader && new is TransactionModel.TransactionState.PowerOnReader) {
            logger.log("Background", "ViewedPowerOnReader", new.amount, new.currency)
        }
        if (old !is TransactionModel.TransactionState.ConnectReader && new is TransactionModel.TransactionState.ConnectReader) {
            logger.log("Card", "ViewedConnectReader", new.amount)
        }
        if (old !is TransactionModel.TransactionState.ReaderUpdating && new is TransactionModel.TransactionState.ReaderUpdating) {
            logger.log("Reader", "ViewedReaderUpdating", new.amount, new.currency)
        }
        if (old !is TransactionModel.TransactionState.ReaderRebooting && new is TransactionModel.TransactionState.ReaderRebooting) {
            logger.log("Reader", "ViewedReaderRebooting", new.amount, new.currency)
        }
        if (old !is TransactionModel.TransactionState.ReaderUpdateFailed && new is TransactionModel.TransactionState.ReaderUpdateFailed) {
            // The failure carried by the new state is attached to the event.
            logger.log("Reader", "ViewedReaderUpdateFailed", new.amount, new.currency, failure = new.failure)
        }
        if (old !is TransactionModel.TransactionState.InitializingTransaction && new is TransactionModel.TransactionState.InitializingTransaction) {
            logger.log("Card", "ViewedInitializingTransaction", new.amount, new.currency)
        }
        if (old !is TransactionModel.TransactionState.WakingUpReader && new is TransactionModel.TransactionState.WakingUpReader) {
            logger.log("Background", "StartedWakingUpReader", new.amount, new.currency)
        }
        if (old !is TransactionModel.TransactionState.Installments && new is TransactionModel.TransactionState.Installments) {
            logger.log("Background", "ViewedInstallments", new.amount, new.currency)
        }
        // Moving from Installments straight to CardPresented records the installment that was
        // picked.
        if (old is TransactionModel.TransactionState.Installments && new is TransactionModel.TransactionState.CardPresented) {
            logger.log("Background", "ClickedInstallments", new.amount, new.currency, selectedInstallment = new.installment)
        }
        // Coming back from RequestGratuityError to RequestGratuity is not counted as a new view.
        if (new is TransactionModel.TransactionState.RequestGratuity && old !is TransactionModel.TransactionState.RequestGratuityError && old !is TransactionModel.TransactionState.RequestGratuity) {
            logger.log("Reader", "ViewedRequestGratuity", new.amount, new.currency)
        }
        if (old is TransactionModel.TransactionState.RequestGratuity && new is TransactionModel.TransactionState.RequestGratuityError) {
            // The duration is logged both as it is and as the number from its value().
            logger.log("Reader", "ViewedRequestGratuityError", new.amount, new.currency, duration = new.duration, digits = new.duration.value())
        }
        if (old !is TransactionModel.TransactionState.PresentCard && new is TransactionModel.TransactionState.PresentCard) {
            // The tip field carries the timeout in milliseconds only for Timeout.Millis; any other
            // timeout logs null.
            val timeout = (new.amount as TransactionDetails).timeout
            logger.log("Card", "ViewedPresentCard", new.amount, new.currency, tip = if (timeout is Timeout.Millis) timeout.millis else null)
        }
        if (old !is TransactionModel.TransactionState.PresentedCard && new is TransactionModel.TransactionState.PresentedCard) {
            logger.log("Reader", "PresentedCard", new.amount, new.currency, installment = new.installment)
        }
        // PresentedCard is also logged when PresentCard leads directly to Authorizing, here or to
        // PinEntry below, so a card counts as presented on any of these three paths.
        if (old is TransactionModel.TransactionState.PresentCard && new is TransactionModel.TransactionState.Authorizing) {
            logger.log("Reader", "PresentedCard", new.amount, new.currency, installment = new.installment)
        }
        if (old is TransactionModel.TransactionState.PresentCard && new is TransactionModel.TransactionState.PinEntry) {
            logger.log("Reader", "PresentedCard", new.amount, new.currency, installment = new.installment)
        }
        if (old !is TransactionModel.TransactionState.PinEntry && new is TransactionModel.TransactionState.PinEntry) {
            logger.log("Card", "ViewedPinEntry", new.amount, new.currency, installment = new.installment, bypassBanner = new.bypassBanner)
        }
        // An increase in count logs one digit event whatever the step; for example 2 to 3 or 2 to
        // 4 logs once, and 3 to 3 logs nothing.
        if (old is TransactionModel.TransactionState.PinEntry && new is TransactionModel.TransactionState.PinEntry) {
            if (new.count > old.count) {
                logger.log("Reader", "ClickedPinDigit", new.amount, new.currency, installment = new.installment)
            }
        }
        if (old is TransactionModel.TransactionState.PinEntry && new is TransactionModel.TransactionState.PinEntry) {
            // A drop to zero from a positive count is logged as a clear; 3 to 0 logs
            // ClickedPinClear and no digit event.
            if (new.count == 0 && old.count > 0) {
                logger.log("Reader", "ClickedPinClear", new.amount, new.currency, installment = new.installment)
            }
        }
        // Leaving PinEntry for any other state counts as a confirm and uses the old state's
        // amount, currency and installment.
        if (old is TransactionModel.TransactionState.PinEntry && new !is TransactionModel.TransactionState.PinEntry) {
            logger.log("Reader", "ClickedPinConfirm", old.amount, old.currency, installment = old.installment)
        }
        if (old !is TransactionModel.TransactionState.Authorizing && new is TransactionModel.TransactionState.Authorizing) {
            // The payload of the TransactionDetails amount is logged as its toString text; the
            // cast throws if amount is of another type.
            logger.log("Card", "ViewedAuthorzing", new.amount, new.currency, installment = new.installment, payload = (new.amount as TransactionDetails).payload.toString())
        }
        if (old !is TransactionModel.TransactionState.Signature && new is TransactionModel.TransactionState.Signature) {
            logger.log("Card", "ViewedSignature", new.amount, new.currency, installment = new.installment)
        }
        // Confirming a signature logs two events, the click and the start of the upload.
        if (old is TransactionModel.TransactionState.Signature && new is TransactionModel.TransactionState.SignatureCaptured) {
            logger.log("Card", "ClickedConfirmSignature", new.amount, new.currency, installment = new.installment)
            logger.log("Background", "StartedUploadingSignature", new.amount, new.currency, installment = new.installment)
        }
        // Signature followed by Connecting is logged as a cancelled signature with the old state's
        // values.
        if (old is TransactionModel.TransactionState.Signature && new is TransactionModel.TransactionState.Connecting) {
            logger.log("Card", "CancelledSignature", old.amount, old.currency, installment = old.installment)
        }
        // Authorizing followed by Signature is logged as a bypassed PIN, with bypassBanner always
        // true.
        if (old is TransactionModel.TransactionState.Authorizing && new is TransactionModel.TransactionState.Signature) {
            logger.log("Card", "BypassedPin", new.amount, new.currency, installment = new.installment, bypassBanner = true)
        }
        if (old !is TransactionModel.TransactionState.RemoveCard && new is TransactionModel.TransactionState.RemoveCard) {
            logger.log("Card", "ViewedRemoveCard", new.amount, new.currency, installment = new.installment)
        }
        // RemoveCard leading to CardRemoved logs with the new state's values, while RemoveCard
        // leading to Completed logs with the old state's.
        if (old is TransactionModel.TransactionState.RemoveCard && new is TransactionModel.TransactionState.CardRemoved) {
            logger.log("Reader", "RemovedCard", new.amount, new.currency, installment = new.installment)
        }
        if (old is TransactionModel.TransactionState.RemoveCard && new is TransactionModel.TransactionState.Completed) {
            logger.log("Reader", "RemovedCard", old.amount, old.currency, installment = old.installment)
        }
        if (old !is TransactionModel.TransactionState.CardRemoved && new is TransactionModel.TransactionState.CardRemoved) {
            // The reader, a null fifth argument and the installment are passed by position.
            logger.log("Background", "FinalizedPayment", new.amount, new.currency, new.reader, null, new.installment)
        }
        // error and reason are set only when Authorizing ends in Completed; for example Completed
        // with ErrorCode("X") logs that error and reason "X", while moving on to Signature logs
        // both as null.
        if (old is TransactionModel.TransactionState.Authorizing && new !is TransactionModel.TransactionState.Authorizing) {
            var error: TransactionError? = null
            var reason: String? = null
            if (new is TransactionModel.TransactionState.Completed) {
                error = new.error
                // Only UserAborted and ErrorCode supply a reason code; any other error leaves
                // reason null.
                reason = when (error) {
                    is TransactionError.UserAborted -> error.code
                    is TransactionError.ErrorCode -> error.code
                    else -> null
                }
            }
            logger.log("Card", "CompletedAuthorizing", old.amount, old.currency, error = error, installment = old.installment, reason = reason)
        }
        if (old !is TransactionModel.TransactionState.Completed && new is TransactionModel.TransactionState.Completed) {
            // Amounts below the minimum or above the maximum get one extra event; any other error
            // adds nothing here.
            when (new.error) {
                is TransactionError.BelowMinimum -> logger.log("Background", "AmountBelowMinimum", new.amount)
                is TransactionError.AboveMaximum -> logger.log("Background", "AmountAboveMaximum", new.amount)
            }
            // One outcome event is always logged on entry into Completed, naming it
            // CancelledByUser or AbortedPayment according to the error.
            logger.log(
                stage = "Background",
                action = when (val error = new.error) {
                    is TransactionError.Translated, is TransactionError.Cancel, is TransactionError.Other -> "CancelledByUser"
                    is TransactionError.UserAborted -> if (error.code == "USER_ABORTED") "CancelledByUser" else "AbortedPayment"
                    else -> "AbortedPayment"
                },
                amount = new.amount,
                error = new.error
            )
        }
        if (old !is TransactionModel.TransactionState.InAppTipping && new is TransactionModel.TransactionState.InAppTipping) {
            // The tip, tip option and fee are taken from the new InAppTipping state.
            logger.log("Card", "SelectedInAppTipping", new.amount, new.currency, tip = new.tip, tipOption = new.tipOption, fee = new.fee)
        }

        // getPayload gives the pairing key carried by a state, or null when the state carries
        // none.
        val oldPairingKey = TransactionImpl.getPayload(old)
        val newPairingKey = TransactionImpl.getPayload(new)
        // When both sides are null, or both hold equal keys, no branch applies and nothing
        // changes.
        when {
            oldPairingKey == null && newPairingKey != null -> {
                // initialState starts observing the key's state when a key first appears.
                newPairingKey.state.addObserverOn(transaction.initialState, transaction.eventsLoop)
            }
            oldPairingKey != null && newPairingKey == null -> {
                // The observer is removed when the key disappears; the safe call skips the removal
                // if the old key's state is null.
                oldPairingKey.state?.removeObserver(transaction.initialState)
            }
            // the pairing key may not change while both states carry one
            oldPairingKey != null && newPairingKey != null && oldPairingKey != newPairingKey -> throw AssertionError()
        }
    }
}
