/*
 * Handles the reply to resuming payment method collection on a handoff reader, after the inherited
 * listener has decoded it with the given adapter. A failure finishes the reader activity before
 * the exception is handed on. A success builds payment data through the controller, passing true
 * only when offline details were supplied.
 */
package com.stripe.stripeterminal.handoffclient

import com.squareup.wire.ProtoAdapter
import com.stripe.jvmcore.transaction.OfflineDetails
import com.stripe.proto.api.sdk.QueryPaymentMethodResponse
import com.stripe.stripeterminal.external.models.TerminalException
import com.stripe.stripeterminal.internal.models.PaymentMethodData

internal class ResumeCollectPaymentMethodListener(
    private val onPaymentCollected: (PaymentMethodData) -> Unit,
    private val controller: HandoffReaderController,
    private val offlineDetails: OfflineDetails?,
    private val onFailure: (TerminalException) -> Unit,
    adapter: ProtoAdapter<QueryPaymentMethodResponse>
) : HandoffAidlRpcListener<QueryPaymentMethodResponse>(adapter) {

    override fun handleException(e: TerminalException) {
        // Ends the reader activity before the caller's failure callback runs, so the callback sees
        // the reader already released.
        controller.finishReaderActivity()
        onFailure.invoke(e)
    }

    override fun handleResponseContent(result: QueryPaymentMethodResponse) {
        // A non-null offlineDetails is the only condition that makes the flag true.
        onPaymentCollected.invoke(controller.newIpData(result, offlineDetails != null))
    }
}
