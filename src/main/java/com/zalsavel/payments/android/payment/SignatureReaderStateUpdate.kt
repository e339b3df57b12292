/*
 * Reacts to a signature reader state by sending messages or posting a backend request, and always
 * returns the collector state unchanged, so it fits the same (CollectorState) -> CollectorState
 * chain as the network and authorization updates. A timeout schedules a delayed error and a
 * cancellation sends a Cancelled error. A collected, non-cancelled signature is rejected, declined
 * or posted to datecs/signature, with the reply going to a SignatureResponseCallback. Which one
 * happens depends on the collector state: its variant reflects connectivity and its isAuthorized
 * flag the authorization.
 */
package com.zalsavel.payments.android.payment

import com.zalsavel.payments.android.payment.ReaderTransactionSignatureCollector.ReaderStateObserver
import com.zalsavel.payments.android.payment.ReaderTransactionSignatureCollector.ReaderStateObserver.CollectorState
import transactions.OnlineAuthorizerBatch
import transactions.SignatureReaderState
import transactions.TransactionError
import transactions.TransactionErrorMessage
import readers.ReaderState
import signatures.SignaturePoints
import json.JsonBuilders
import org.json.JSONObject
import java.util.concurrent.TimeUnit

/**
 * Each instance pairs one reader state with the observer that supplies the command sender,
 * scheduler, translations, providers, session info and log.
 */
internal class SignatureReaderStateUpdate(
    private val readerState: ReaderState,
    private val observer: ReaderStateObserver
) : (CollectorState) -> CollectorState {
    override fun invoke(collectorState: CollectorState): CollectorState {
        when (readerState) {
            // Reports a signature timeout error three minutes after the signature was requested
            is SignatureReaderState.TimedOut -> readerState.transaction.let { transaction ->
                observer.scheduler.schedule(key = "signature_timeout_${observer.device}${transaction.id}", delay = 3, unit = TimeUnit.MINUTES) {
                    observer.commandSender.send(TransactionErrorMessage(transaction.id, TransactionError.SignatureTimeout(observer.translations)))
                }
            }
            is SignatureReaderState.Collected -> {
                // A collected signature whose state is marked cancelled sends no message and posts
                // nothing.
                if (!readerState.isCancelled) {
                    // Unauthorized here means the last SignatureNetworkUpdate saw an unknown or
                    // disconnected network. This is separate from the isAuthorized flag.
                    val isUnauthorized = collectorState is CollectorState.Unauthorized
                    val commandSender = observer.commandSender
                    val translations = observer.translations
                    // Order matters. Connectivity is checked first, so an offline collector fails
                    // with Failed even when isAuthorized is true. Only a connected collector
                    // reaches the flag: true posts the signature and false sends Declined.
                    when {
                        isUnauthorized -> commandSender.send(
                            TransactionErrorMessage(
                                readerState.transaction.id,
                                TransactionError.Failed(translations)
                            )
                        )
                        collectorState.isAuthorized -> readerState.let { state ->
                            val readerInfo = state.readerInfo
                            val signature = state.signature
                            val authorizerBatch = state.authorizerBatch
                            val card = state.card
                            // Both providers are read again for each collected signature, so every
                            // request carries the current SDK and terminal details.
                            observer.sdkVersionCheckerProvider.get().let { sdkVersionChecker ->
                                observer.terminalInfoProvider.get().let { terminalInfo ->
                                    JSONObject().apply {
                                        JsonBuilders.putSessionInfo(this, observer.sessionInfo)
                                        JsonBuilders.putTerminalInfo(this, terminalInfo)
                                        JsonBuilders.putSdkInfo(this, sdkVersionChecker)
                                        // The nested references object holds the transaction's own
                                        // references plus its id as localUUID. It is attached
                                        // under REFERENCES after the signature fields.
                                        JSONObject().apply {
                                            state.transaction.references.putInto(this)
                                            put("localUUID", state.transaction.id.toString())
                                        }.let { references ->
                                            putOpt("SIGNATURE_POINTS", SignaturePoints.encode(signature.points))
                                            put("READER_IDENTIFIER", readerInfo.model.identifier(readerInfo.serialNumber))
                                            putOpt("EMV_PROTOCOL_STATE", "READY_TO_ISSUE_COMMAND")
                                            put("REFERENCES", references)
                                        }
                                    }
                                }
                            }.toString().let { json ->
                                "App -> Backend $json".let {
                                    observer.log.debug(it, null)
                                }
                                // Runs after the JSON is built and logged, so an unsupported
                                // reader model throws AssertionError before anything is posted.
                                // The cast on the next statement throws ClassCastException when
                                // the batch is not an OnlineAuthorizerBatch.
                                checkSignatureSupported(readerInfo.model)
                                (authorizerBatch as OnlineAuthorizerBatch).networkService.post(
                                    endpoint = "datecs/signature",
                                    json = json,
                                    callback = ReaderStateObserver.SignatureResponseCallback(
                                        localId = state.transaction.id,
                                        log = observer.log,
                                        commandSender = commandSender,
                                        applyPresenceUpdate = observer.applyPresenceUpdate,
                                        translations = translations,
                                        connectionState = card
                                    )
                                )
                            }
                        }
                        else -> commandSender.send(
                            TransactionErrorMessage(
                                readerState.transaction.id,
                                TransactionError.Declined(translations)
                            )
                        )
                    }
                }
            }
            is SignatureReaderState.Cancelled -> readerState.let {
                observer.commandSender.send(TransactionErrorMessage(it.transaction.id, TransactionError.Cancelled(observer.translations)))
            }
        }
        // Every branch returns the incoming state unchanged, and results reach the transaction
        // only through sent messages and the response callback.
        return collectorState
    }
}
