/*
 * Models a card reader as a Reader2 whose work is expressed as Action values posted onto an events
 * loop. A caller builds an Action and hands it to post, which schedules a lambda on eventsLoop;
 * the lambda later passes that same object to dispatchAction, so handling happens on the loop
 * rather than on the caller's thread. Shared state lives in lateinit fields, so eventsLoop must be
 * assigned before the first post and cardState before the first getState, or the read throws. The
 * sealed Action hierarchy fixes the set of messages, so a when over it can be checked for
 * exhaustiveness.
 */
package com.zalsavel.payments.android.readers.vendors.datecs

import androidx.annotation.VisibleForTesting
import com.zalsavel.android.commons.state.StateImpl
import com.zalsavel.android.commons.thread.EventsLoop
import com.zalsavel.payments.android.readers.configuration.ReaderConfigurator
import com.zalsavel.payments.android.readers.core.ReaderColor
import com.zalsavel.payments.android.readers.core.configuration.PinByPassSupported
import com.zalsavel.payments.android.readers.core.configuration.ReaderSoftwareUpdate
import commands.ConfigurationDescriptor
import commands.ReaderCommand
import commands.UpdateCommand
import commands.UpdateCommand.DescriptorKind
import configuration.ReaderConfiguration2
import descriptors.DescriptorUpdateResult
import device.DeviceConfig
import encryption.EncryptionSettings
import gratuity.TipOption
import presence.CardPresence
import reader.Reader2
import responses.ReaderResponse
import transaction.Amount
import transaction.AuthorizerBatch
import transaction.Card
import transaction.Duration
import transaction.Installment
import transaction.Transaction
import transaction.TransactionError
import java.util.UUID

/**
 * Every lateinit property must be assigned before first use; reading one earlier throws
 * UninitializedPropertyAccessException.
 */
class DatecsReaderV2 : Reader2 {

    /**
     * These fields have public setters and no defaults, so each must be assigned from outside.
     * Within this class only eventsLoop and cardState are read.
     */
    lateinit var cardReaderConnection: DeviceConfig
    lateinit var deviceName: String
    lateinit var color: ReaderColor
    /**
     * post reads this field on every call, so it must be set before the first action is queued. A
     * post made before then throws instead of queuing anything.
     */
    lateinit var eventsLoop: EventsLoop
    /**
     * internalState and cardState are separate StateImpl references. getState exposes only
     * cardState, so assigning one instance to both fields would make internal changes visible to
     * callers.
     */
    lateinit var internalState: StateImpl
    /**
     * Replacing this through its public setter changes what later getState calls return. A caller
     * still holding the earlier reference keeps the old object.
     */
    lateinit var cardState: StateImpl

    /**
     * Reports cardState, not internalState, so callers of getState never see internalState.
     */
    override fun getState(): StateImpl {
        // Returns the current reference on each call, and no copy is made here, so changes made
        // through it are seen by every holder.
        return cardState
    }

    // Queues the action to be dispatched on the events loop.
    fun post(action: Action) {
        // dispatchAction runs later on the events loop, not on the thread that calls post.
        eventsLoop.post { dispatchAction(action) }
    }

    /**
     * The actions this reader posts to itself. Each toString gives a fixed name, plus a request or
     * transaction id where one exists, so the text built from an action never includes payload
     * bytes, configurations, amounts or errors.
     */
    @VisibleForTesting
    sealed class Action {

        /**
         * Connect and Connected are singletons, so every post of either one passes the same
         * instance. Handlers can match them with is or ==, and they carry no data.
         */
        object Connect : Action() {
            override fun toString() = "Connect"
        }

        object Connected : Action() {
            override fun toString() = "Connected"
        }

        /**
         * toString prints only the name, so the rxBytes contents never appear in the text.
         */
        class AwaitingRx(val rxBytes: ByteArray) : Action() {
            /**
             * The array is held by reference, so changes made to it after posting are seen when
             * the action is dispatched later on the loop.
             */
            override fun toString() = "AwaitingRx"
        }

        object WakeUp : Action() {
            override fun toString() = "WakeUp"
        }

        /**
         * toString prints only the name, so wakeupBytes never appears in the text.
         */
        class SendWakeupChain(val wakeupBytes: ByteArray) : Action() {
            override fun toString() = "SendWakeupChain"
        }

        object Disconnect : Action() {
            override fun toString() = "Disconnect"
        }

        object DisconnectTransport : Action() {
            override fun toString() = "DisconnectTransport"
        }

        /**
         * Request2 wraps a ReaderCommand and has no id, so its text is the fixed word Request, not
         * the class name.
         */
        class Request2(val command: ReaderCommand) : Action() {
            override fun toString() = "Request"
        }

        /**
         * response may be null; fallbackResponse is always non-null, so a handler always has a
         * response to use.
         */
        class Response2(val response: ReaderResponse?, val fallbackResponse: ReaderResponse) :
            Action() {
            /**
             * As with Request2, the text drops the 2 from the class name and shows neither
             * response.
             */
            override fun toString() = "Response"
        }

        class SetEncryption(val encryption: EncryptionSettings) : Action() {
            override fun toString() = "SetEncryption"
        }

        object SetKeyIsInvalid : Action() {
            override fun toString() = "SetKeyIsInvalid"
        }

        object CommandTimeout : Action() {
            override fun toString() = "CommandTimeout"
        }

        object CommandNotSent : Action() {
            override fun toString() = "CommandNotSent"
        }

        object UpdateRebootTimeout : Action() {
            override fun toString() = "UpdateRebootTimeout"
        }

        /**
         * The DescriptorKind is stored under the name command and is not printed, so two
         * UpdateSetRebooting actions give the same text.
         */
        class UpdateSetRebooting(val command: DescriptorKind) : Action() {
            override fun toString() = "UpdateSetRebooting"
        }

        object CheckSleep : Action() {
            override fun toString() = "CheckSleep"
        }

        /**
         * configName and configuration are kept out of toString; only the action name is printed.
         */
        class StartConfiguration(
            val configName: String,
            val configuration: ReaderConfiguration2,
        ) : Action() {
            override fun toString() = "StartConfiguration"
        }

        /**
         * descriptors and configId are both left out of the text, so batches for different
         * configurations print alike. The constructor also accepts an empty descriptor list.
         */
        class ConfigurationBatch(
            val descriptors: List<UpdateCommand>,
            val configId: String,
        ) : Action() {
            override fun toString() = "ConfigurationBatch"
        }

        /**
         * results carries one byte array per entry and is left out of toString, as is configId.
         */
        class ConfigurationBatchResult(
            val results: List<ByteArray>,
            val configId: String,
        ) : Action() {
            override fun toString() = "ConfigurationBatchResult"
        }

        /**
         * The descriptor map, software update and PIN bypass values are left out of toString.
         */
        class FinishConfigurationCommand(
            val descriptorsByName: Map<String, ConfigurationDescriptor>,
            val softwareUpdate: ReaderSoftwareUpdate,
            val pinBypass: PinByPassSupported,
        ) : Action() {
            override fun toString() = "FinishConfigurationCommand"
        }

        /**
         * The error and message stay out of the text, so the printed name alone does not tell
         * which error occurred.
         */
        class ConfigurationFailed(val error: ReaderConfigurator.Error, val message: String) : Action() {
            override fun toString() = "ConfigurationFailed"
        }

        class ConfigurationDone(val result: CardPresence) : Action() {
            override fun toString() = "ConfigurationDone"
        }

        object SetNotConfiguredState : Action() {
            override fun toString() = "SetNotConfiguredState"
        }

        class UpdateDescriptorsBatch(val name: String, val descriptors: List<UpdateCommand>) :
            Action() {
            override fun toString() = "UpdateDescriptorsBatch"
        }

        class UpdateDescriptorsDone(val result: DescriptorUpdateResult) : Action() {
            override fun toString() = "UpdateDescriptorsDone"
        }

        class UpdateDescriptorsFailed(val error: ReaderConfigurator.Error, val message: String) : Action() {
            override fun toString() = "UpdateDescriptorsFailed"
        }

        /**
         * Unlike the other actions, this one has no toString override, so it prints the default
         * class name and hash code, and the label is not included.
         */
        class SetLabel(val label: String) : Action()

        /**
         * Also has no toString override, so the default form is printed, and the text is not
         * included.
         */
        class SetMessage(val text: String) : Action()

        /**
         * For example, if amount is a Transaction whose id prints as abc, the text is
         * StartTransaction[abc]. For any other Amount the safe cast yields null and the template
         * prints StartTransaction[null].
         */
        class StartTransaction(val amount: Amount) : Action() {
            /**
             * Prints the transaction id when amount is a Transaction, and null otherwise.
             */
            override fun toString() = "StartTransaction[${(amount as? Transaction)?.id}]"
        }

        /**
         * Carries the approving Card beside the request id. Only the id reaches the text, so card
         * data never does.
         */
        class TransactionApproved(val requestId: UUID, val approval: Card) : Action() {
            override fun toString() = "TransactionApproved[$requestId]"
        }

        /**
         * The descriptor list is not printed, so every DescriptorFetcherBatch gives the same text
         * whatever its size.
         */
        class DescriptorFetcherBatch(val descriptors: List<UpdateCommand>) : Action() {
            override fun toString() = "DescriptorFetcherBatch"
        }

        /**
         * Holds raw descriptor bytes, one array per entry; toString prints only the name.
         */
        class SetHasDescriptors(val descriptorBytes: List<ByteArray>) : Action() {
            override fun toString() = "SetHasDescriptors"
        }

        /**
         * The TransactionError is left out, and there is no id to print, so every fetcher failure
         * reads the same.
         */
        class DescriptorFetcherFailed(val error: TransactionError) : Action() {
            override fun toString() = "DescriptorFetcherFailed"
        }

        /**
         * The constructor puts no range or consistency rule on percentage or allowCustom, so any
         * Int and any flag are accepted as given.
         */
        class RequestGratuity(
            val amount: Amount,
            val tipOption: TipOption,
            val percentage: Int,
            val allowCustom: Boolean,
            val mode: DescriptorKind,
        ) : Action() {
            /**
             * Same rule as StartTransaction: the id is printed only when amount is a Transaction.
             * Percentage, tip option and mode are left out of the text.
             */
            override fun toString() = "RequestGratuity[${(amount as? Transaction)?.id}]"
        }

        /**
         * cause has type Duration, despite its name; toString prints only the request id.
         */
        class ShowGratuityErrorMessage(
            val requestId: UUID,
            val message: String,
            val cause: Duration,
        ) : Action() {
            /**
             * message is not printed either, so requestId is the only thing that tells two of
             * these apart in the text.
             */
            override fun toString() = "ShowGratuityErrorMessage[$requestId]"
        }

        /**
         * CancelGratuity and FailGratuity hold the same fields and print alike apart from their
         * names, so the name is the only sign of which path was taken.
         */
        class CancelGratuity(val requestId: UUID, val error: TransactionError) : Action() {
            override fun toString() = "CancelGratuity[$requestId]"
        }

        class FailGratuity(val requestId: UUID, val error: TransactionError) : Action() {
            override fun toString() = "FailGratuity[$requestId]"
        }

        class SetGratuityValue(val amount: Amount) : Action() {
            /**
             * Prints the transaction id when amount is a Transaction, and null otherwise.
             */
            override fun toString() = "SetGratuityValue[${(amount as? Transaction)?.id}]"
        }

        class SetFinalAmount(val amount: Amount) : Action() {
            /**
             * Prints the transaction id when amount is a Transaction, and null otherwise.
             */
            override fun toString() = "SetFinalAmount[${(amount as? Transaction)?.id}]"
        }

        /**
         * A UUID prints in its standard hyphenated form, so the text is SelectInstallment[, then
         * that form, then ]. The chosen Installment is not included.
         */
        class SelectInstallment(val requestId: UUID, val installment: Installment) : Action() {
            override fun toString() = "SelectInstallment[$requestId]"
        }

        /**
         * Only the request id is printed; the installment list and label stay out of toString.
         */
        class WaitForInstallment(
            val requestId: UUID,
            val installments: List<Installment>,
            val label: String,
        ) : Action() {
            override fun toString() = "WaitForInstallment[$requestId]"
        }

        /**
         * Parallels FailGratuity, with the same fields and the same id-only text, but for the
         * installment step.
         */
        class FailInstallment(val requestId: UUID, val error: TransactionError) : Action() {
            override fun toString() = "FailInstallment[$requestId]"
        }

        /**
         * command and message are both left out, and unlike most transaction actions this one
         * prints no id.
         */
        class InitTransaction(val command: DescriptorKind, val message: String) : Action() {
            override fun toString() = "InitTransaction"
        }

        /**
         * Prints neither an id nor the error, so failed starts of different transactions look the
         * same in the text.
         */
        class InitTransactionFailed(val error: TransactionError) : Action() {
            override fun toString() = "InitTransactionFailed"
        }

        /**
         * chunks may hold request data, so toString prints only the request id.
         */
        class RequestAuth(
            val request: AuthorizerBatch,
            val chunks: List<ByteArray>,
            val requestId: UUID,
        ) : Action() {
            override fun toString() = "RequestAuth[$requestId]"
        }

        /**
         * As with RequestAuth, toString prints only the request id and not the chunks.
         */
        class RequestValidation(
            val request: AuthorizerBatch,
            val chunks: List<ByteArray>,
            val requestId: UUID,
        ) : Action() {
            override fun toString() = "RequestValidation[$requestId]"
        }

        class UpdateTransaction(val amount: Amount) : Action() {
            /**
             * toString prints no id here, and no cast is made, so any Amount is accepted.
             */
            override fun toString() = "UpdateTransaction"
        }

        /**
         * The authorizer and batch list are left out of toString; only the request id is printed.
         */
        class TransactionAuthorizerBatch(
            val authorizer: AuthorizerBatch,
            val batches: List<UpdateCommand>,
            val requestId: UUID,
        ) : Action() {
            override fun toString() = "TransactionAuthorizerBatch[$requestId]"
        }

        /**
         * Carries only requestId, so it marks the batch for that request as done without any
         * result data.
         */
        class TransactionAuthorizerBatchDone(val requestId: UUID) : Action() {
            override fun toString() = "TransactionAuthorizerBatchDone[$requestId]"
        }

        /**
         * mode is not printed, so runs of different kinds for one request give the same text.
         */
        class TransactionAuthorizerRunCommand(
            val requestId: UUID,
            val mode: DescriptorKind,
        ) : Action() {
            override fun toString() = "TransactionAuthorizerRunCommand[$requestId]"
        }

        /**
         * Same shape as the other failure actions: a request id plus a TransactionError, with only
         * the id printed.
         */
        class TransactionAuthorizerFailed(val requestId: UUID, val error: TransactionError) : Action() {
            override fun toString() = "TransactionAuthorizerFailed[$requestId]"
        }

        /**
         * Mirrors TransactionApproved in its fields and its printing and differs only in the name.
         */
        class SetTransactionValidated(val requestId: UUID, val approval: Card) : Action() {
            override fun toString() = "SetTransactionValidated[$requestId]"
        }

        /**
         * Pairs with SetTransactionValidated: it uses the same request id but holds a
         * TransactionError where that one holds a Card.
         */
        class SetValidationFailed(val requestId: UUID, val error: TransactionError) : Action() {
            override fun toString() = "SetValidationFailed[$requestId]"
        }

        /**
         * Carries nothing but requestId, which is also the whole of its printed id.
         */
        class CompleteTransaction(val requestId: UUID) : Action() {
            override fun toString() = "CompleteTransaction[$requestId]"
        }

        /**
         * Only the request id appears in toString; the error is not included.
         */
        class CancelTransaction(val requestId: UUID, val error: TransactionError) : Action() {
            override fun toString() = "CancelTransaction[$requestId]"
        }

        /**
         * Like CompleteTransaction, it holds only the request id, so its text is GetCardStatus
         * followed by that id in brackets.
         */
        class GetCardStatus(val requestId: UUID) : Action() {
            override fun toString() = "GetCardStatus[$requestId]"
        }
    }
}
