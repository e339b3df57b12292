/*
 * Turns each incoming reader command into an internal Action and hands it to dispatchAction, and
 * rebuilds immutable reader-state snapshots in response to card presence, PIN bypass and reader
 * replies. scheduleCommand picks one Action per command type and returns the Boolean from
 * dispatchAction. Three built-in-only commands throw instead. Any other command is dispatched as
 * CommandNotSent, with the result inverted. The four apply functions read no fields of the class
 * and share no state: each takes a BaseReaderState and returns a rebuilt copy with one aspect
 * changed, or the same instance. The two reply-driven helpers move a Signing or Removing state to
 * Removing with a message type, and only when the reply status is 0.
 */
package com.zalsavel.payments.android.readers.vendors.datecs

import com.zalsavel.android.commons.thread.EventsLoop
import com.zalsavel.android.commons.util.Log
import com.zalsavel.payments.android.payment.vendors.datecs.TransactionPaymentMessagesManager.MessageType
import com.zalsavel.payments.android.readers.core.CardPresenceState
import com.zalsavel.payments.android.readers.core.ReaderColor
import configuration.ConfigurationAction
import control.ClearDisplayAction
import control.DisconnectAction
import control.DisplayPromptAction
import control.DisplayStatusAction
import control.DisplayTextAction
import control.WakeUpAction
import device.DeviceConfig
import model.BaseReaderState
import model.ReaderCommand
import payment.AccountAction
import payment.ApprovePayment
import payment.CancelPayment
import payment.CardholderAction
import payment.CompletePayment
import payment.ConfirmPayment
import payment.DeclinePayment
import payment.FailPayment
import payment.InstallmentAction
import payment.PaymentStep
import payment.ReceiptAction
import payment.RejectAmount
import payment.RunPaymentStep
import payment.SignatureAction
import payment.TransactionAction
import reader.ConnectAction
import reader.EncryptionAction
import reader.KeyInvalidAction
import reader.Reader2
import reader.ReaderSettings
import reader.SendBytesAction
import reader.Transport2
import response.ReaderResponse
import state.StateUpdater
import transaction.AmountAction
import transaction.DescriptorFetchAction
import transaction.ReaderRequestAction
import update.SoftwareUpdateAction
import update.UpdateAction

/**
 * Reader2 implementation built from its connection config, display name, colour, event loop,
 * transport, logger and settings, all kept as public read-only properties. Of these, the code here
 * reads only log.
 */
internal class DatecsReaderV2(
    val cardReaderConnection: DeviceConfig,
    val deviceName: String,
    val color: ReaderColor,
    val eventsLoop: EventsLoop,
    val transport: Transport2,
    val log: Log,
    val readerSettings: ReaderSettings
) : Reader2 {

    /**
     * Returns what dispatchAction returns for the mapped Action, except for unmatched commands,
     * whose result is inverted. For example, a DisplayTextAction carrying some text becomes
     * Action.DisplayText with the same text, and a true from dispatchAction is returned as true.
     * Kotlin's when takes the first matching branch, so a new command type that extends one
     * already listed has to be placed above that branch to get its own mapping.
     */
    override fun scheduleCommand(action: ReaderCommand): Boolean {
        // Logging happens before the when, so every command is recorded, including those that
        // later throw or fall through to CommandNotSent.
        log.debug("Scheduling command ${action::class.java.simpleName}", null)

        // Each branch copies the command's fields into the Action's constructor; argument order
        // differs between Actions, e.g. ConfigurationBatch takes commands before loopId while
        // StartConfiguration takes loopId first. Parameterless commands such as ClearDisplayAction
        // map to object Actions. The three InternalReader branches throw AssertionError to the
        // caller instead of returning false. The final branch negates the dispatch result: if
        // recording CommandNotSent succeeds, scheduleCommand reports false.
        return when (action) {
            is ConnectAction -> dispatchAction(Action.Connect)
            is DisconnectAction -> dispatchAction(Action.Disconnect)
            is WakeUpAction -> dispatchAction(Action.WakeUp)
            is ReaderCommand.CheckSleep -> dispatchAction(Action.CheckSleep)
            is SendBytesAction -> dispatchAction(Action.SendWakeupChain(action.bytes))
            is EncryptionAction -> dispatchAction(Action.SetEncryption(action.settings))
            is KeyInvalidAction -> dispatchAction(Action.SetKeyIsInvalid)
            is ConfigurationAction.Start -> dispatchAction(Action.StartConfiguration(action.loopId, action.config))
            is ConfigurationAction.Batch -> dispatchAction(Action.ConfigurationBatch(action.commands, action.loopId))
            is ConfigurationAction.BatchResult -> dispatchAction(Action.ConfigurationBatchResult(action.results, action.loopId))
            is ConfigurationAction.Finish -> dispatchAction(
                Action.FinishConfigurationCommand(
                    action.descriptors,
                    action.updateApplicationRequired,
                    action.pinByPass
                )
            )
            is ConfigurationAction.CardPresenceAction -> dispatchAction(Action.SetCardPresence(action.cardPresence))
            is ConfigurationAction.Error -> dispatchAction(Action.ConfigurationFailed(action.error, action.debugMessage))
            is ConfigurationAction.Stop -> dispatchAction(Action.SetNotConfiguredState)
            is UpdateAction.Descriptors -> dispatchAction(Action.UpdateDescriptorsBatch(action.loopId, action.commands))
            is UpdateAction.Done -> dispatchAction(Action.UpdateDescriptorsDone(action.result))
            is UpdateAction.Failed -> dispatchAction(Action.UpdateDescriptorsFailed(action.error, action.debugMessage))
            is TransactionAction.Prepare -> dispatchAction(Action.PrepareTransaction(action.amount))
            is TransactionAction.Authorize -> dispatchAction(Action.TransactionApproved(action.requestId, action.card))
            is DescriptorFetchAction.Batch -> dispatchAction(Action.DescriptorFetcherBatch(action.commands))
            is DescriptorFetchAction.BatchResult -> dispatchAction(Action.FetchBatch(action.results))
            is DescriptorFetchAction.Failed -> dispatchAction(Action.DescriptorFetcherFailed(action.error))
            is PaymentStep.Gratuity -> dispatchAction(
                Action.RequestGratuity(
                    action.amount,
                    action.tipOption,
                    action.optionCount,
                    action.allowCustomAmount,
                    action.customAmountLimit
                )
            )
            is PaymentStep.SetGratuity -> dispatchAction(Action.SetGratuityValue(action.amount))
            is PaymentStep.GratuityInfo -> dispatchAction(
                Action.ShowGratuityErrorMessage(
                    action.requestId,
                    action.message,
                    action.delay
                )
            )
            is PaymentStep.Cancel -> dispatchAction(Action.CancelGratuity(action.requestId, action.reason))
            is PaymentStep.Fail -> dispatchAction(Action.FailGratuity(action.requestId, action.error))
            is InstallmentAction.Installment -> dispatchAction(
                Action.WaitForInstallment(
                    action.requestId,
                    action.options,
                    action.message
                )
            )
            is InstallmentAction.InstallmentSelected -> dispatchAction(Action.SelectInstallment(action.requestId, action.installment))
            is InstallmentAction.AmountChanged -> dispatchAction(Action.InstallmentAmountChanged(action.amount))
            is InstallmentAction.Fail -> dispatchAction(Action.FailInstallment(action.requestId, action.reason))
            is ReaderRequestAction.Send -> dispatchAction(Action.SendReaderRequest(action.commandKind, action.message))
            is ReaderRequestAction.Approved -> dispatchAction(
                Action.ReaderRequestApproved(
                    action.result,
                    action.items,
                    action.requestId
                )
            )
            is ReaderRequestAction.Declined -> dispatchAction(
                Action.ReaderRequestDeclined(
                    action.result,
                    action.items,
                    action.requestId
                )
            )
            is ReaderRequestAction.Failed -> dispatchAction(Action.ReaderRequestFailed(action.error))
            is CancelPayment -> dispatchAction(Action.CancelPayment(action.requestId, action.error))
            is CompletePayment -> dispatchAction(
                Action.CompletePayment(
                    action.result,
                    action.commands,
                    action.requestId
                )
            )
            is ConfirmPayment -> dispatchAction(Action.ConfirmPayment(action.requestId))
            is RunPaymentStep -> dispatchAction(Action.RunPaymentStep(action.requestId, action.commandKind))
            is CardholderAction.Prompt -> dispatchAction(Action.ShowCardholderPrompt(action.requestId))
            is CardholderAction.Update -> dispatchAction(Action.UpdateCardholderPrompt(action))
            is DeclinePayment -> dispatchAction(Action.DeclinePayment(action.requestId, action.error))
            is ApprovePayment -> dispatchAction(Action.ApprovePayment(action.requestId, action.card))
            is RejectAmount -> dispatchAction(Action.RejectAmount(action.amount, action.error))
            is CardholderAction.Dismiss -> dispatchAction(Action.DismissCardholderPrompt(action.requestId))
            is TransactionAction.Finish -> dispatchAction(
                Action.FinishTransaction(
                    action.requestId,
                    action.message,
                    action.outcome,
                    action.card
                )
            )
            is TransactionAction.Update -> dispatchAction(Action.UpdateTransaction(action.requestId, action.details))
            is FailPayment -> dispatchAction(Action.FailPayment(action.requestId, action.error))
            is SignatureAction.Request -> dispatchAction(Action.RequestSignature(action.message, action.requestId))
            is SignatureAction.Done -> dispatchAction(Action.SignatureDone(action.requestId))
            is ReceiptAction.Show -> dispatchAction(Action.ShowReceipt(action.text, action.requestId))
            is AccountAction.Select -> dispatchAction(Action.SelectAccount(action.accountId, action.requestId))
            is TransactionAction.Confirm -> dispatchAction(Action.ConfirmTransaction(action.requestId))
            is TransactionAction.Cancel -> dispatchAction(Action.CancelTransaction(action.requestId, action.error))
            is DisplayTextAction -> dispatchAction(Action.DisplayText(action.text))
            is DisplayStatusAction -> dispatchAction(Action.DisplayStatus(action.text))
            is ClearDisplayAction -> dispatchAction(Action.ClearDisplay)
            is DisplayPromptAction -> dispatchAction(Action.DisplayPrompt(action.text))
            is SoftwareUpdateAction.Failed -> dispatchAction(Action.SoftwareUpdateFailed(action.error))
            is SoftwareUpdateAction.Started -> dispatchAction(Action.SoftwareUpdateStarted)
            is SoftwareUpdateAction.Batch -> dispatchAction(Action.SoftwareUpdateBatch(action.commands, action.progress))
            is SoftwareUpdateAction.StepStarted -> dispatchAction(Action.SoftwareUpdateStepStarted(action.commandKind))
            is SoftwareUpdateAction.StepFinished -> dispatchAction(Action.SoftwareUpdateStepFinished(action.commandKind))
            is SoftwareUpdateAction.Restart -> dispatchAction(Action.SoftwareUpdateRestart)
            is SoftwareUpdateAction.Completed -> dispatchAction(Action.SoftwareUpdateCompleted)
            is SoftwareUpdateAction.Cancel -> dispatchAction(Action.SoftwareUpdateCancelled)
            is AmountAction.Start -> dispatchAction(Action.StartTransaction(action.amount))
            // These commands are only handled by built-in readers
            is TransactionAction.InternalReaderPrompt -> throw AssertionError("Not supported by external readers")
            is TransactionAction.InternalReaderStep -> throw AssertionError("Not supported by external readers")
            is TransactionAction.InternalReaderCheck -> throw AssertionError("Not supported by external readers")
            // Unhandled commands are recorded as not sent and reported as not scheduled
            else -> dispatchAction(Action.CommandNotSent(action)).not()
        }
    }

    /**
     * Rebuilds the five card-bearing states, Idle, Waiting, Paying, Signing and Removing, with the
     * status passed through StateUpdater.withCardPresence. Every other field is copied as is. For
     * example, a Paying state keeps its request, card, prompt, tip and installment, and only its
     * status changes. Idle and Waiting carry just info, status and context, so only those three
     * are passed on. The result always has the same subtype as the input.
     */
    fun applyCardPresenceState(
        state: BaseReaderState,
        cardPresenceState: CardPresenceState
    ): BaseReaderState = when (state) {
        is Reader2.ReaderState.Idle -> Reader2.ReaderState.Idle(
            state.info,
            StateUpdater.withCardPresence(state.status, cardPresenceState),
            state.context
        )
        is Reader2.ReaderState.Waiting -> Reader2.ReaderState.Waiting(
            state.info,
            StateUpdater.withCardPresence(state.status, cardPresenceState),
            state.context
        )
        is Reader2.ReaderState.Paying -> Reader2.ReaderState.Paying(
            state.info,
            StateUpdater.withCardPresence(state.status, cardPresenceState),
            state.context,
            state.request,
            state.card,
            state.prompt,
            state.tip,
            state.installment
        )
        is Reader2.ReaderState.Signing -> Reader2.ReaderState.Signing(
            state.info,
            StateUpdater.withCardPresence(state.status, cardPresenceState),
            state.context,
            state.request,
            state.card,
            state.prompt
        )
        is Reader2.ReaderState.Removing -> Reader2.ReaderState.Removing(
            state.info,
            StateUpdater.withCardPresence(state.status, cardPresenceState),
            state.context,
            state.request,
            state.messageType,
            state.card,
            state.prompt
        )
        else -> {
            // Any other state is returned as the same instance, so a card presence change arriving
            // in such a state is not recorded in its status.
            state
        }
    }

    /**
     * Applies the PIN bypass flag to the status through StateUpdater.withPinBypass, but only for
     * Idle and Waiting. Info and context are carried over unchanged.
     */
    fun applyPinBypassState(state: BaseReaderState, pinBypassApplied: Boolean): BaseReaderState =
        when (state) {
            is Reader2.ReaderState.Idle -> Reader2.ReaderState.Idle(
                state.info,
                StateUpdater.withPinBypass(state.status, pinBypassApplied),
                state.context
            )
            is Reader2.ReaderState.Waiting -> Reader2.ReaderState.Waiting(
                state.info,
                StateUpdater.withPinBypass(state.status, pinBypassApplied),
                state.context
            )
            else -> {
                // Paying, Signing, Removing and every other state come back unchanged, so a bypass
                // change during a payment leaves their status as it was.
                state
            }
        }

    /**
     * Switches a Signing or Removing state to Removing with message type OnDeviceCVMRequired.
     * Info, status, context, request, card and prompt are carried over, and the status is not
     * modified. A Signing state has no message type of its own, so the new Removing gets it here.
     */
    fun applyOnDeviceCvmRequired(
        state: BaseReaderState,
        reply: ReaderResponse
    ): BaseReaderState {
        // Any reply whose status is not 0 leaves the state untouched, whatever its subtype.
        if (reply.getStatus() != 0) return state
        // A Removing state that already has OnDeviceCVMRequired is returned as the same instance
        // rather than rebuilt. A Removing with another message type, for example InsertCard, is
        // rebuilt with OnDeviceCVMRequired. States other than Signing and Removing pass through
        // unchanged.
        return when (state) {
            is Reader2.ReaderState.Signing ->
                Reader2.ReaderState.Removing(
                    state.info,
                    state.status,
                    state.context,
                    state.request,
                    MessageType.OnDeviceCVMRequired,
                    state.card,
                    state.prompt
                )
            is Reader2.ReaderState.Removing -> if (state.messageType == MessageType.OnDeviceCVMRequired) state else
                Reader2.ReaderState.Removing(
                    state.info,
                    state.status,
                    state.context,
                    state.request,
                    MessageType.OnDeviceCVMRequired,
                    state.card,
                    state.prompt
                )
            else -> state
        }
    }

    /**
     * Same shape as applyOnDeviceCvmRequired, but the message type set is InsertCard. Signing and
     * Removing both become Removing and keep info, status, context, request, card and prompt.
     */
    fun applyInsertCard(state: BaseReaderState, reply: ReaderResponse): BaseReaderState {
        // As in applyOnDeviceCvmRequired, a reply status other than 0 returns the input state
        // without any change.
        if (reply.getStatus() != 0) return state
        // Unlike applyOnDeviceCvmRequired, a Removing state is always rebuilt, even when its
        // message type is already InsertCard. Each successful reply therefore yields a new
        // instance equal in content to the previous one. An OnDeviceCVMRequired message is
        // replaced by InsertCard here.
        return when (state) {
            is Reader2.ReaderState.Signing ->
                Reader2.ReaderState.Removing(
                    state.info,
                    state.status,
                    state.context,
                    state.request,
                    MessageType.InsertCard,
                    state.card,
                    state.prompt
                )
            is Reader2.ReaderState.Removing ->
                Reader2.ReaderState.Removing(
                    state.info,
                    state.status,
                    state.context,
                    state.request,
                    MessageType.InsertCard,
                    state.card,
                    state.prompt
                )
            else -> state
        }
    }

}
