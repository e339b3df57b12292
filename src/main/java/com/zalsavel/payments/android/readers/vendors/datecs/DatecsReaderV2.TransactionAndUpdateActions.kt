/*
 * Defines a card reader that wraps a DeviceConfig with an id and a color, along with a sealed set
 * of Action types and two AssertionError types. The actions cover a transaction, signature
 * collection, card removal, on-screen messages, a firmware update with reboot and reconnect, and
 * configuration failure. Each action carries the data for one step and overrides toString to print
 * its name plus at most one UUID, leaving out messages, signature data, errors and command lists.
 * UnexpectedActionForState builds its message from $action, so an error's text holds only these
 * short forms and never the payload. No mutable state is declared here; the only fields are the
 * constructor vals.
 */
package com.zalsavel.payments.android.readers.vendors.datecs

import androidx.annotation.VisibleForTesting
import com.zalsavel.payments.android.readers.configuration.ReaderConfigurator.Error
import com.zalsavel.payments.android.readers.core.ReaderColor
import com.zalsavel.payments.android.readers.core.update.UpdateReaderError
import device.DeviceConfig
import model.ReaderState
import model.UpdateCommand
import reader.Reader
import response.ReaderResponse
import transaction.Amount2
import transaction.AuthorizerBatch
import transaction.Card
import transaction.CardStatus
import transaction.GratuityInfo
import transaction.SignatureData
import transaction.SignatureRequest
import transaction.TransactionError
import transaction.ValidatedAmount
import update.UpdateContext
import java.util.UUID

/**
 * Reader for a DeviceConfig. deviceId and color are public vals, so callers can read both after
 * construction.
 */
class DatecsReaderV2(val device: DeviceConfig, val deviceId: String, val color: ReaderColor, ) : Reader {

    /**
     * Response from the reader is not expected in the current reader state
     */
    class UnexpectedResponseForState(state: ReaderState, response: ReaderResponse) :
        AssertionError("Command $response is not expected in state $state")

    /**
     * Action is not supported in the current reader state
     */
    class UnexpectedActionForState(state: ReaderState, action: Action) :
        AssertionError("Action $action is not supported in state $state")

    /**
     * Sealed, so a when over Action must cover every subtype; adding a subtype makes such a when
     * fail to compile until it is handled. Marked visible for testing so tests can build and send
     * actions directly.
     */
    @VisibleForTesting
    sealed class Action {
        /**
         * Initiates a transaction on the reader
         */
        class InitTransaction(val command: UpdateCommand.DescriptorKind, val message: String) : Action() {
            /**
             * Prints only the name; command and message are left out of the text, as in every
             * action here that carries a message.
             */
            override fun toString(): String = "InitTransaction"
        }

        /**
         * Batch of commands from the transaction authorizer
         */
        class TransactionAuthorizerBatch(val authorizer: AuthorizerBatch, val batches: List<UpdateCommand>, val requestId: UUID) : Action() {
            /**
             * Prints only requestId, not the authorizer or the batches list, so the text stays
             * short whatever the batch size.
             */
            override fun toString(): String = "TransactionAuthorizerBatch[$requestId]"
        }

        /**
         * Restarts transaction validation
         */
        class TransactionValidationRestart(val validationResult: Amount2, val failure: TransactionError) : Action() {
            /**
             * Prints the transaction id when validationResult is a ValidatedAmount, and null
             * otherwise.
             */
            override fun toString(): String =
                "TransactionValidationRestart[${(validationResult as? ValidatedAmount)?.transactionId}]"
        }

        /**
         * Signature is required for the transaction
         */
        class TransactionRequireSignature(val transactionId: UUID, val message: String, val signatureRequirement: SignatureRequest, val signatureOptions: Card) : Action() {
            /**
             * Prints the transaction id only; the signature requirement, options and message are
             * left out.
             */
            override fun toString(): String = "TransactionRequireSignature[$transactionId]"
        }

        /**
         * Signature was collected
         */
        class TransactionSignatureCollected(val transactionId: UUID, val signatureData: SignatureData) : Action() {
            /**
             * Prints only the transaction id and never signatureData, so signature content stays
             * out of any log or error message that includes this action.
             */
            override fun toString(): String = "TransactionSignatureCollected[$transactionId]"
        }

        /**
         * Signature collection failed
         */
        class TransactionSignatureFailed(val transactionId: UUID, val failure: TransactionError) : Action() {
            /**
             * Prints the id only, not the failure, matching the other transaction actions.
             */
            override fun toString(): String = "TransactionSignatureFailed[$transactionId]"
        }
        /**
         * Requests the card status
         */
        class GetCardStatus(val requestId: UUID) : Action() {
            /**
             * Prints the request id in square brackets after the name. An action whose requestId
             * is R prints as GetCardStatus[R], and UnexpectedActionForState then reads "Action
             * GetCardStatus[R] is not supported in state S".
             */
            override fun toString(): String = "GetCardStatus[$requestId]"
        }

        /**
         * Shows the message to remove the card
         */
        class ShowRemoveCardMessage(val removeCardMessage: CardStatus.Details) : Action() {
            /**
             * Prints the name only; the card status details are left out.
             */
            override fun toString(): String = "ShowRemoveCardMessage"
        }

        /**
         * Card is to be removed
         */
        class RemoveCard(val transactionId: UUID) : Action() {
            /**
             * transactionId is the only field, so this text holds all the data the action has and
             * leaves nothing out.
             */
            override fun toString(): String = "RemoveCard[$transactionId]"
        }

        /**
         * Shows the approved message
         */
        class ShowApprovedMessage(val message: String, val transactionId: UUID) : Action() {
            /**
             * Only transactionId is printed. The message to be shown is left out, so the display
             * text never reaches an error message built from this action.
             */
            override fun toString(): String = "ShowApprovedMessage[$transactionId]"
        }

        /**
         * Marks the approved message as shown
         */
        class SetApprovedMessageShown(val transactionId: UUID) : Action() {
            /**
             * Uses the same bracketed transactionId form as ShowApprovedMessage. For one
             * transaction the two print as ShowApprovedMessage[T] and SetApprovedMessageShown[T],
             * differing only in the name.
             */
            override fun toString(): String = "SetApprovedMessageShown[$transactionId]"
        }

        /**
         * Shows the thank you message
         */
        class ShowThankYouMessage(val message: String, val transactionId: UUID) : Action() {
            /**
             * The thank-you message is left out and only the transaction id is printed. Two
             * instances with different messages but the same id therefore print identically.
             */
            override fun toString(): String = "ShowThankYouMessage[$transactionId]"
        }

        /**
         * Shows the message that the payment has been canceled
         */
        class ShowPaymentCanceledMessage(val message: String, val transactionId: UUID) : Action() {
            /**
             * Follows the same pattern as the other message actions: the canceled-payment text is
             * dropped and only transactionId appears in brackets.
             */
            override fun toString(): String = "ShowPaymentCanceledMessage[$transactionId]"
        }

        /**
         * Completes the transaction
         */
        class CompleteTransaction(val requestId: UUID) : Action() {
            /**
             * Prints requestId rather than a transaction id, which matches the single UUID this
             * action holds. Its bracketed value is therefore a request id, unlike RemoveCard or
             * ShowApprovedMessage.
             */
            override fun toString(): String = "CompleteTransaction[$requestId]"
        }

        /**
         * Cancel transaction request on reader
         */
        class CancelTransaction(val transactionId: UUID, val error: TransactionError) : Action() {
            /**
             * Prints the id only; the error is left out.
             */
            override fun toString(): String = "CancelTransaction[$transactionId]"
        }

        /**
         * Stops the transaction
         */
        object StopTransaction : Action() {
            /**
             * An object, so every use shares one instance and it carries no data.
             */
            override fun toString(): String = "StopTransaction"
        }


        /**
         * Marks the reader as updating
         */
        class SetUpdating(val message: String) : Action() {
            /**
             * Prints the name only; message is left out.
             */
            override fun toString(): String = "SetUpdating"
        }

        /**
         * Run update command on reader
         */
        class UpdateRunCommand(val command: UpdateCommand.DescriptorKind) : Action() {
            /**
             * The command is left out, so every UpdateRunCommand prints the same text whatever it
             * carries. Because this is a plain class with no equals override, two instances are
             * equal only if they are the same object.
             */
            override fun toString(): String = "UpdateRunCommand"
        }

        /**
         * Save update in progress
         */
        class UpdateSetInProgress(val commands: List<UpdateCommand>, val callback: UpdateContext) : Action() {
            /**
             * Prints the name only. The command list and callback are left out, so printing this
             * action never reads them.
             */
            override fun toString(): String = "UpdateSetInProgress"
        }

        /**
         * Set update failed
         */
        class UpdateSetFailed(val error: UpdateReaderError) : Action() {
            /**
             * Prints the name only; the error is left out.
             */
            override fun toString(): String = "UpdateSetFailed"
        }

        /**
         * Set update batch
         */
        object UpdateSetBatch : Action() {
            /**
             * Without this override, an object's toString would print the class name and a hash
             * code. Overriding it gives a fixed, readable name, and every reference points to this
             * one instance.
             */
            override fun toString(): String = "UpdateSetBatch"
        }

        /**
         * Trigger restart of update
         */
        object UpdateRestart : Action() {
            /**
             * As an object, UpdateRestart has exactly one instance, so an equality check against
             * it is an identity check. The printed text is the bare name.
             */
            override fun toString(): String = "UpdateRestart"
        }

        /**
         * Marks the reader as rebooting during update
         */
        class UpdateSetRebooting(val command: UpdateCommand.DescriptorKind) : Action() {
            /**
             * Prints the name only; the command is left out.
             */
            override fun toString(): String = "UpdateSetRebooting"
        }

        /**
         * Reconnect and proceed with update
         */
        object UpdateReconnect : Action() {
            /**
             * Carries no data, so the fixed name is all the text can hold. It prints the same in
             * every error message that includes it.
             */
            override fun toString(): String = "UpdateReconnect"
        }

        /**
         * Reboot timeout during update
         */
        object UpdateRebootTimeout : Action() {
            /**
             * Has the same form as the other update objects: a constant name with no brackets,
             * because the object holds no id to show.
             */
            override fun toString(): String = "UpdateRebootTimeout"
        }

        /**
         * Reader changes state to failed configuration with some error
         */
        class ConfigurationFailed(val error: Error, val message: String) : Action() {
            /**
             * Prints the name only; error and message are left out.
             */
            override fun toString(): String = "ConfigurationFailed"
        }

        /**
         * Shows a gratuity error message for the request requestId, with cause giving the gratuity
         * details. Prints only requestId, not the message or cause.
         */
        class ShowGratuityErrorMessage(val requestId: UUID, val message: String, val cause: GratuityInfo) : Action() {
            /**
             * requestId is printed through UUID.toString, which gives the 36-character hyphenated
             * hex form inside the brackets. This is the same form used by GetCardStatus and
             * CompleteTransaction.
             */
            override fun toString(): String = "ShowGratuityErrorMessage[$requestId]"
        }
    }
}
