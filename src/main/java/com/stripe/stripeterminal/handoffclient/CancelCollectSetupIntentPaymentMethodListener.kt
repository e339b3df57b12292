/*
 * Turns the callback for cancelling SetupIntent payment-method collection into a coroutine result.
 * It reuses the CancelCollectPaymentMethodResponse adapter and completes the shared deferred with
 * Unit on a response, or exceptionally on a TerminalException.
 */
package com.stripe.stripeterminal.handoffclient

import com.squareup.wire.ProtoAdapter
import com.stripe.proto.api.sdk.CancelCollectPaymentMethodResponse
import com.stripe.stripeterminal.external.models.TerminalException
import kotlinx.coroutines.CompletableDeferred

internal class CancelCollectSetupIntentPaymentMethodListener(
    val deferred: CompletableDeferred<Unit>,
    adapter: ProtoAdapter<CancelCollectPaymentMethodResponse>
) : HandoffAidlRpcListener<CancelCollectPaymentMethodResponse>(adapter) {
    override fun handleException(e: TerminalException) {
        deferred.completeExceptionally(e)
    }

    override fun handleResponseContent(
        result: CancelCollectPaymentMethodResponse
    ) {
        // Nothing in the response is inspected, so any decoded response counts as a successful
        // cancel.
        deferred.complete(Unit)
    }
}
