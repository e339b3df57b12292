/*
 * Handles the reply to starting payment collection on a handoff reader, after the inherited
 * listener has decoded it with the given adapter. A failure finishes the reader activity and then
 * forwards the exception. A success converts the response through the controller, with the flag
 * true only when offline details were given.
 */
package com.stripe.stripeterminal.handoffclient

import com.squareup.wire.ProtoAdapter
import com.stripe.jvmcore.transaction.OfflineDetails
import com.stripe.proto.api.sdk.QueryPaymentMethodResponse
import com.stripe.stripeterminal.external.models.TerminalException
import com.stripe.stripeterminal.internal.models.PaymentMethodData

internal class StartPaymentCollectionListener(
    private val onPaymentCollected: (PaymentMethodData) -> Unit,
    private val controller: HandoffReaderController,
    private val offlineDetails: OfflineDetails?,
    private val onFailure: (TerminalException) -> Unit,
    adapter: ProtoAdapter<QueryPaymentMethodResponse>
) : HandoffAidlRpcListener<QueryPaymentMethodResponse>(adapter) {
    override fun handleException(e: TerminalException) {
        // The reader activity is closed before the failure callback, so that callback sees the
        // reader already released.
        controller.finishReaderActivity()
        onFailure.invoke(e)
    }

    override fun handleResponseContent(result: QueryPaymentMethodResponse) {
        // For example, a null offlineDetails passes false here.
        onPaymentCollected.invoke(controller.newIpData(result, offlineDetails != null))
    }
}
