/*
 * Handles the reply to starting an Interac refund on a handoff reader, after the inherited
 * listener has decoded it with the given adapter. A failure ends the reader activity and then
 * reports the exception. A success builds payment data through the controller with the flag always
 * false.
 */
package com.stripe.stripeterminal.handoffclient

import com.squareup.wire.ProtoAdapter
import com.stripe.proto.api.sdk.QueryPaymentMethodResponse
import com.stripe.stripeterminal.external.models.TerminalException
import com.stripe.stripeterminal.internal.models.PaymentMethodData

internal class StartInteracRefundListener(
    private val onPaymentCollected: (PaymentMethodData) -> Unit,
    private val controller: HandoffReaderController,
    private val onFailure: (TerminalException) -> Unit,
    adapter: ProtoAdapter<QueryPaymentMethodResponse>
) : HandoffAidlRpcListener<QueryPaymentMethodResponse>(adapter) {
    override fun handleException(e: TerminalException) {
        // Finishing the activity comes before onFailure, so the failure handler runs with the
        // reader already released.
        controller.finishReaderActivity()
        onFailure.invoke(e)
    }

    override fun handleResponseContent(result: QueryPaymentMethodResponse) {
        onPaymentCollected.invoke(controller.newIpData(result, false))
    }
}
