/*
 * Hands the payment method read for a setup intent to callbacks. A decoded
 * QueryPaymentMethodResponse is converted by controller.newIpData and given to onPaymentCollected,
 * and a TerminalException goes to onFailure before the controller's communication-error handling.
 */
package com.stripe.stripeterminal.appsondevices

import com.squareup.wire.ProtoAdapter
import com.stripe.crpcclient.CrpcResponse
import com.stripe.logging.terminal.log.LoggerFactory
import com.stripe.proto.api.sdk.QueryPaymentMethodResponse
import com.stripe.stripeterminal.external.models.TerminalException
import com.stripe.stripeterminal.internal.models.PaymentMethodData

internal class StartSetupIntentPaymentCollectionRpcListener(
    private val onPaymentCollected: (PaymentMethodData) -> Unit,
    private val controller: HandoffReaderController,
    private val onFailure: (TerminalException) -> Unit,
    adapter: ProtoAdapter<QueryPaymentMethodResponse>,
    loggerFactory: LoggerFactory,
    withLoggingMetadata: Boolean
) : HandoffAidlRpcListener<QueryPaymentMethodResponse>(
    adapter = adapter,
    loggerFactory = loggerFactory,
    withLoggingMetadata = withLoggingMetadata
) {
    override fun handleResponseContent(result: QueryPaymentMethodResponse) {
        onPaymentCollected(controller.newIpData(result, false))
    }

    @Throws(TerminalException::class)
    override fun handleException(
        e: TerminalException,
        response: CrpcResponse<QueryPaymentMethodResponse>?
    ) {
        // onFailure is called first, so the caller learns of the failure before
        // disconnectOnReaderCommunicationError runs. The deferred-based listeners use the opposite
        // order.
        onFailure(e)
        controller.disconnectOnReaderCommunicationError(e)
    }
}
