/*
 * Reacts to reader states during transaction validation by sending messages or posting backend
 * requests, and always returns the validator state unchanged, so it fits the same (ValidatorState)
 * -> ValidatorState chain as the network and profile updates. A reader response becomes an
 * authorization request posted to an endpoint chosen by ConversationKeys, and an
 * OnlineResponseCallback handles the reply. A card approval ends in one of four ways: decline,
 * interruption, a signature-skipped post to datecs/signature, or a signature prompt on the reader.
 * The validator state supplies connectivity through its variant and the profile, which must be
 * non-null before any request is sent.
 */
package com.zalsavel.payments.android.payment

import co.galvotor.kiosk.R
import com.zalsavel.payments.android.payment.ReaderTransactionValidator.ReaderStateObserver
import com.zalsavel.payments.android.payment.ReaderTransactionValidator.ReaderStateObserver.ValidatorState
import com.zalsavel.payments.android.readers.core.Translations
import transactions.CardApprovalState
import transactions.ConversationKeys
import transactions.OnlineAuthorizerBatch
import transactions.PaymentCanceledMessage
import transactions.ResponseReceivedState
import transactions.SignatureRequest
import transactions.Timeout
import transactions.TransactionError
import transactions.TransactionFailedMessage
import requests.PaymentRequestBuilder
import readers.ReaderState
import readers.Translator
import json.JsonBuilders
import org.json.JSONObject

/**
 * Each instance pairs one reader state with the observer that supplies the command sender,
 * translations, providers, session info, log and update callbacks used by both request paths.
 */
internal class ValidatorReaderStateUpdate(
    private val readerState: ReaderState,
    private val observer: ReaderStateObserver
) : (ValidatorState) -> ValidatorState {
    override fun invoke(validatorState: ValidatorState): ValidatorState {
        when (readerState) {
            is ResponseReceivedState -> {
                // A cancelled reader response sends no message and makes no request.
                if (!readerState.isCancelled) {
                    // Disconnected covers both unknown and disconnected networks, as
                    // ValidatorNetworkUpdate maps them.
                    val isUnauthorized = validatorState is ValidatorState.Disconnected
                    val commandSender = observer.commandSender
                    val translations = observer.translations
                    val transaction = readerState.transaction
                    // Checks run in order, so a disconnected validator never reaches the profile
                    // check. In both failure branches an offline transaction gets
                    // ConnectionMessage. An online one gets Failed when disconnected and Declined
                    // when the profile is missing.
                    when {
                        isUnauthorized -> readerState.transaction.let { ongoingTransaction ->
                            commandSender.send(
                                TransactionFailedMessage(
                                    ongoingTransaction.id,
                                    when (transaction.isOffline) {
                                        true -> TransactionError.ConnectionMessage(translations)
                                        else -> TransactionError.Failed(translations)
                                    }
                                )
                            )
                        }
                        validatorState.profile == null -> commandSender.send(
                            TransactionFailedMessage(
                                readerState.transaction.id,
                                when (transaction.isOffline) {
                                    true -> TransactionError.ConnectionMessage(translations)
                                    else -> TransactionError.Declined(translations)
                                }
                            )
                        )
                        else -> readerState.let { state ->
                            val readerInfo = state.readerInfo
                            val response = state.response
                            val authorizerBatch = state.authorizerBatch
                            // Both providers are read again for each response, so every
                            // authorization request carries the current SDK and terminal details.
                            val sdkVersionChecker = observer.sdkVersionCheckerProvider.get()
                            val terminalInfo = observer.terminalInfoProvider.get()
                            // The fields below are put on the request and references objects that
                            // the builder exposes. References are attached to the request only at
                            // the end, after every reference has been added.
                            val builder = PaymentRequestBuilder(observer.sessionInfo, sdkVersionChecker, terminalInfo)
                            val json = builder.requestJson
                            val references = builder.referencesJson
                            // putOpt skips a null amount or currency code instead of writing a
                            // JSON null.
                            json.putOpt("AMOUNT", transaction.amount)
                            transaction.references.putInto(references)
                            references.put("localUUID", transaction.id.toString())
                            json.putOpt("currency", transaction.currency.currencyCode)
                            // The cast throws ClassCastException unless the batch is an
                            // OnlineAuthorizerBatch. The same batch later supplies the network
                            // service and the protocol version for the endpoint.
                            json.put("CONVERSATION_CONTEXT", (authorizerBatch as OnlineAuthorizerBatch).conversationContext)
                            JsonBuilders.putResponse(json, response)
                            json.put("READER_IDENTIFIER", readerInfo.model.identifier(readerInfo.serialNumber))
                            // Batch reader config and installment data go through the builder
                            // rather than being put on the JSON directly.
                            builder.putBatchConfig(authorizerBatch.readerConfig)
                            json.putOpt("EMV_PROTOCOL_STATE", "RESPONSE_FROM_READER")
                            // Installment fields are added only when the transaction has an
                            // installment.
                            transaction.installment?.let {
                                builder.putInstallment(it.count, it.plan)
                            }
                            // A timeout of any kind other than Timeout.Millis leaves the
                            // references unchanged.
                            transaction.timeout.takeIf { it is Timeout.Millis }?.let { millis ->
                                references.run {
                                    putOpt("gratuityAmount", (millis as Timeout.Millis).value)
                                }
                            }
                            json.put("REFERENCES", references)
                            // Only a fixed marker is logged, not the body. The endpoint depends on
                            // the batch protocol version and the reader model. The callback
                            // receives the whole pending transaction and applyTransactionUpdate so
                            // it can act on the reply.
                            json?.toString()?.let { json ->
                                "App -> Backend authorization request".let {
                                    observer.log.debug(it, null)
                                }
                                (authorizerBatch as OnlineAuthorizerBatch).networkService.post(
                                    endpoint = ConversationKeys.conversationKey(
                                        authorizerBatch.protocolVersion,
                                        readerInfo.model
                                    ),
                                    json = json,
                                    callback = ReaderStateObserver.OnlineResponseCallback(
                                        log = observer.log,
                                        commandSender = commandSender,
                                        pendingTransaction = transaction,
                                        translations = translations,
                                        applyTransactionUpdate = observer.applyTransactionUpdate
                                    )
                                )
                            }
                        }
                    }
                }
            }
            is CardApprovalState -> readerState.transaction.let { transaction ->
                readerState.let { card ->
                    val readerState = readerState
                    val commandSender = observer.commandSender
                    val translations = observer.translations
                    // An unapproved card sends Declined with the card connection state and skips
                    // all profile and cancellation checks.
                    if (card.card.isApproved) {
                        // The profile is checked before cancellation, so a cancelled approval with
                        // no profile reports Declined, not Interrupted.
                        validatorState.profile.let { profile ->
                            when {
                                profile == null -> commandSender.send(
                                    TransactionFailedMessage(
                                        transaction.id,
                                        TransactionError.Declined(translations)
                                    )
                                )
                                // Cancellation is checked before readiness, so a cancelled card
                                // never triggers a backend request. An approved, uncancelled card
                                // that is not ready to issue a command gets a SignatureRequired
                                // message instead. That message carries a translated prompt and
                                // the profile's user name, or an empty string when the name is
                                // null. The cast of translations to Translator throws
                                // ClassCastException for other implementations.
                                card.isCancelled -> commandSender.send(
                                    TransactionFailedMessage(
                                        transaction.id,
                                        TransactionError.Interrupted(translations)
                                    )
                                )
                                // The signature step is skipped, so the backend is told so directly
                                card.card.isReadyToIssueCommand -> card.let { state ->
                                    val readerInfo = state.readerInfo
                                    // Unlike the authorization request, this body is built
                                    // directly on new JSONObject instances and carries no amount,
                                    // currency or conversation context.
                                    val authorizerBatch = state.authorizerBatch
                                    val cardConnectionState = state.card
                                    val sdkVersionChecker = observer.sdkVersionCheckerProvider.get()
                                    val terminalInfo = observer.terminalInfoProvider.get()
                                    val json = JSONObject()
                                    val references = JSONObject()
                                    JsonBuilders.putSessionInfo(json, observer.sessionInfo)
                                    JsonBuilders.putTerminalInfo(json, terminalInfo)
                                    JsonBuilders.putSdkInfo(json, sdkVersionChecker)
                                    transaction.references.putInto(references)
                                    references.put("localUUID", transaction.id.toString())
                                    json.put("SIGNATURE_SKIPPED", true)
                                    json.put("READER_IDENTIFIER", readerInfo.model.identifier(readerInfo.serialNumber))
                                    json.putOpt("EMV_PROTOCOL_STATE", "READY_TO_ISSUE_COMMAND")
                                    json.put("REFERENCES", references)
                                    json.toString()?.let {
                                        "App -> Backend $it".let {
                                            observer.log.debug(it, null)
                                        }
                                        // As in the collected-signature path, an unsupported
                                        // reader model throws AssertionError before anything is
                                        // posted.
                                        checkSignatureSupported(readerInfo.model)
                                        (authorizerBatch as OnlineAuthorizerBatch).networkService.post(
                                            endpoint = "datecs/signature",
                                            json = it,
                                            callback = ReaderStateObserver.SignatureResponseCallback(
                                                transaction.id,
                                                observer.log,
                                                commandSender,
                                                observer.applyTransactionUpdate,
                                                translations,
                                                cardConnectionState
                                            )
                                        )
                                    }
                                }
                                else -> commandSender.send(
                                    PaymentCanceledMessage.SignatureRequired(
                                        transaction.id,
                                        (translations as Translator).translate(
                                            Translations.LocaleSource.Account,
                                            R.string.reader_display_signature
                                        ),
                                        SignatureRequest(profile.userName().name ?: ""),
                                        readerState.card
                                    )
                                )
                            }
                        }
                    } else commandSender.send(
                        PaymentCanceledMessage.Declined(transaction.id, readerState.card)
                    )
                }
            }
        }
        // The validator state is returned unchanged in every branch, and reader states other than
        // the two handled types send nothing.
        return validatorState
    }
}
