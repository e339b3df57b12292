package com.zalsavel.payments.android.payment

import com.zalsavel.payments.android.payment.ReaderTransactionAuthorizer.ReaderStateObserver.AuthState
import com.zalsavel.payments.android.payment.ReaderTransactionAuthorizer.ReaderStateObserver.AuthorizationCallback
import emv.EmvTagsWriter
import payloads.JsonPayload
import readers.ReaderState
import transactions.AcquiringInProgress
import transactions.AuthorizationBatchImpl
import transactions.AuthorizationPaths
import transactions.CardDataFlowStep
import transactions.FailureReason
import transactions.Gratuity
import transactions.ReaderStates
import transactions.TransactionFailed
import transactions.TransactionImpl

/**
 * Reacts to one reader state through side effects and returns the AuthState unchanged. In
 * Authorization it either reports a failure or builds a JSON authorization request from the
 * transaction, batch, reader and EMV response. That request is posted through the batch transport
 * with an AuthorizationCallback, which handles the reply. In CardEntry it sends the next card-data
 * step, or an acquiring event once all steps are done. Other states do nothing.
 */
internal class ReaderStateUpdate(
    private val state: ReaderState, private val owner: ReaderTransactionAuthorizer.ReaderStateObserver
) : Function1<AuthState, AuthState> {

    /**
     * apply returns authState itself, so this update never changes the auth state; all of its
     * effects go through owner.sink and the posted request.
     */
    override fun invoke(authState: AuthState) = authState.apply {
        if (state is ReaderStates.Authorization) {
            // Ready is the kind NetworkStateUpdate gives for unknown or disconnected networks, so
            // the transaction is declined without contacting the backend.
            if (authState is AuthState.Ready) {
                owner.sink.send(
                    TransactionFailed((state.transaction as TransactionImpl).id, FailureReason.Declined(owner.translations))
                )
            } else if (!authState.authorized) {
                // Waiting but not authorized: the transaction fails as Cancelled and no request is
                // sent.
                owner.sink.send(
                    TransactionFailed((state.transaction as TransactionImpl).id, FailureReason.Cancelled(owner.translations))
                )
            } else {
                // Only a Waiting state with authorized set to true gets here.
                val reader = state.reader()
                val response = state.response
                val transaction = state.transaction
                val batchId = state.batch()
                val sdkVersion = owner.sdkVersionChecker.check()
                val deviceData = owner.deviceInfo.get()
                val payload = JsonPayload(owner.environment, sdkVersion, deviceData)
                val data = transaction as TransactionImpl
                val json = payload.json
                // putOpt leaves the key out when the value is null, so a missing amount adds no
                // AMOUNT entry.
                json.putOpt("AMOUNT", data.amount)
                val references = payload.references
                data.details.applyTo(references)
                json.putOpt("currency", data.currency.currencyCode)
                json.put("READER_IDENTIFIER", reader.device.identifier(reader.pairingKey))
                references.put("localUUID", data.id.toString())
                // The batch must be an AuthorizationBatchImpl. Its conversation context, extras,
                // transport and uuid all feed the request, and the cast throws for any other batch
                // type.
                val batch = batchId as AuthorizationBatchImpl
                json.put("CONVERSATION_CONTEXT", batch.conversationContext)
                // Writes the reader's EMV response tags into the request body.
                EmvTagsWriter.write(json, response)
                payload.setEmvTagsAsString(batch.extras)
                json.putOpt("EMV_PROTOCOL_STATE", "RESPONSE_FROM_READER")
                // An installment plan is added only when the transaction has one.
                when (val installment = data.installment) {
                    null -> Unit
                    else -> with(installment) { payload.setInstallmentPlan(installments, plan) }
                }
                // Only a GratuityAmount adds a gratuityAmount reference; other gratuity kinds and
                // null add nothing.
                when (val gratuity = data.gratuity) {
                    is Gratuity.GratuityAmount -> references.putOpt("gratuityAmount", gratuity.amount)
                    else -> Unit
                }
                // REFERENCES is attached after every reference entry above is set, just before the
                // body is turned into a string.
                json.put("REFERENCES", references)

                val request = json.toString()
                // Logs that the authorization request is being sent, without its body.
                owner.log.debug("App -> Backend authorization request", null)
                // The callback gets the transaction id, batch, timeout, translations and custom
                // reference, so it can report the backend's answer through owner.sink.
                val callback = AuthorizationCallback(
                    owner.log, owner.sink, data.id, batchId, data.timeout,
                    owner.translations, owner.customReference
                )
                // The path is built from the batch uuid and the reader device.
                batch.transport.post(
                    AuthorizationPaths.of(batch.uuid, reader.device),
                    request,
                    callback
                )
            }
        } else if (state is ReaderStates.CardEntry) {
            // The number of completed steps is the index of the next step. For example, 2 of 3
            // done sends step index 2, and 3 of 3 sends AcquiringInProgress.
            val progress = state.completedSteps().size
            val count = state.steps().size
            if (progress < count) {
                val action = state.steps()[progress].builder()
                owner.sink.send(CardDataFlowStep((state.transaction as TransactionImpl).id, action))
            } else {
                owner.sink.send(AcquiringInProgress((state.transaction as TransactionImpl).id))
            }
        }
    }
}
