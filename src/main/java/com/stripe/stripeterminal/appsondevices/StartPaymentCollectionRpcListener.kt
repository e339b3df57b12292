/*
 * Delivers the payment method read for one payment intent through callbacks, logging the request
 * context on each outcome. The listener keeps the intent id, update flag and offline settings only
 * for those log entries, except offlineDetails, which also decides how the response is converted.
 * A decoded QueryPaymentMethodResponse becomes PaymentMethodData via controller.newIpData and goes
 * to onPaymentCollected. A TerminalException is logged as an error, given to onFailure and then
 * passed to the controller.
 */
package com.stripe.stripeterminal.appsondevices

import com.squareup.wire.ProtoAdapter
import com.stripe.crpcclient.CrpcResponse
import com.stripe.logging.terminal.log.LoggerFactory
import com.stripe.proto.api.sdk.QueryPaymentMethodResponse
import com.stripe.stripeterminal.external.models.OfflineBehavior
import com.stripe.stripeterminal.external.models.OfflineDetails
import com.stripe.stripeterminal.external.models.TerminalException
import com.stripe.stripeterminal.internal.models.PaymentMethodData

internal class StartPaymentCollectionRpcListener(
    private val controller: HandoffReaderController,
    private val intentId: String,
    private val updatePaymentIntent: Boolean,
    private val offlineDetails: OfflineDetails?,
    private val offlineBehavior: OfflineBehavior?,
    private val onPaymentCollected: (PaymentMethodData) -> Unit,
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
        controller.logger.i(
            "startPaymentCollection - handleResponseContent",
            "intentId" to intentId,
            "updatePaymentIntent" to updatePaymentIntent,
            "offlineDetails" to offlineDetails,
            "offlineBehavior" to offlineBehavior,
            "result" to result
        )
        // The flag is offlineDetails != null, so it is true when offline details were supplied and
        // false when they are null. The Interac refund and setup intent listeners always pass
        // false.
        onPaymentCollected(controller.newIpData(result, offlineDetails != null))
    }

    @Throws(TerminalException::class)
    override fun handleException(
        e: TerminalException,
        response: CrpcResponse<QueryPaymentMethodResponse>?
    ) {
        controller.logger.e(
            "startPaymentCollection - handleException",
            e,
            "intentId" to intentId,
            "updatePaymentIntent" to updatePaymentIntent,
            "offlineDetails" to offlineDetails,
            "offlineBehavior" to offlineBehavior
        )
        onFailure(e)
        controller.disconnectOnReaderCommunicationError(e)
    }
}
