/*
 * Reports the result of an Interac refund's payment method read through callbacks instead of a
 * deferred. A decoded QueryPaymentMethodResponse is converted by controller.newIpData and given to
 * onPaymentCollected, while a TerminalException goes to onFailure and then to the controller.
 */
package com.stripe.stripeterminal.appsondevices

import com.squareup.wire.ProtoAdapter
import com.stripe.crpcclient.CrpcResponse
import com.stripe.logging.terminal.log.LoggerFactory
import com.stripe.proto.api.sdk.QueryPaymentMethodResponse
import com.stripe.stripeterminal.external.models.TerminalException
import com.stripe.stripeterminal.internal.models.PaymentMethodData

internal class StartInteracRefundRpcListener(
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
        // The second argument is always false here, unlike the payment collection listener, which
        // passes whether offline details were supplied.
        onPaymentCollected(controller.newIpData(result, false))
    }

    @Throws(TerminalException::class)
    override fun handleException(
        e: TerminalException,
        response: CrpcResponse<QueryPaymentMethodResponse>?
    ) {
        onFailure(e)
        controller.disconnectOnReaderCommunicationError(e)
    }
}
