/*
 * Command step that can first fetch extended logging data from an external service before sending
 * its command. When enable is set, a 30-second timeout and the service request race each other.
 * The shared responded flag lets only the first of them act, so the transaction either ends on
 * timeout or is processed with the received data. When enable is not set, process runs at once
 * with no extra TLV.
 */
package com.s.logging

import com.talrolio.mpos.sdk.core.emv.tlv.Billing
import com.talrolio.mpos.sdk.core.emv.tlv.Tlv
import com.talrolio.mpos.sdk.data.external.initiateapplicationprocessingconnect.ExtendedLoggingDataRequest
import com.talrolio.mpos.sdk.data.external.initiateapplicationprocessingconnect.ExtendedLoggingDataResponse
import com.talrolio.mpos.sdk.transaction.outcome.UiRequest
import com.s.kernel.KernelState
import com.s.response.CommandResponse
import com.s.timer.Timeout
import com.s.transaction.TerminationReason
import com.s.transaction.TransactionContext
import com.s.transaction.endTransaction
import java.util.concurrent.atomic.AtomicBoolean

class ExtendedLoggingCommandStep(private val transaction: TransactionContext<KernelState>) :
    CommandStep(transaction) {

    internal var timeout: Timeout<Unit>? = null
    /**
     * Set by whichever of the timeout or the response arrives first. getAndSet in the response
     * handler checks and marks the flag in one atomic step.
     */
    internal val responded = AtomicBoolean(false)
    private val timeoutMillis = 30000L

    override fun requestType(): Int = 0

    override fun onExecute() {
        if (transaction.processingData().enable) {
            // On expiry the flag is marked before ending the transaction, so a response arriving
            // later is ignored.
            timeout = transaction.startTimeout(timeoutMillis) {
                responded.set(true)
                transaction.endTransaction(
                    TerminationReason.TIMEOUT,
                    UiRequest.MessageIdentifier.PROCESSING_ERROR
                )
            }
            val request = ExtendedLoggingDataRequest(transaction.processingData())
            request.pdol
            request.pdolUpdate
            request.cardFeatureVersionNumber
            request.cardFeatureDescriptor
            transaction.externalService().request(request) { response: ExtendedLoggingDataResponse ->
                timeout?.cancel()

                if (responded.getAndSet(true).not()) {
                    process(response.extendedLoggingData)
                }
            }
            return
        }
        // Without enable, process is called with no TLV, so extendedLoggingBytes contributes
        // nothing to the command.
        process()
    }

    /**
     * Sends the command template TLV wrapping the Dashboard bytes, followed by the extended
     * logging TLV bytes when data was received.
     */
    override fun createResult(): CommandResponse =
        context.commandSender().sendCommand(
            Tlv(
                Billing.COMMAND_TEMPLATE.As(),
                commandBytes()
            ).toByteArray() + extendedLoggingBytes()
        )
}
