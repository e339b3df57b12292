/*
 * Turns the callback for cancelling payment-method collection into a coroutine result. A
 * TerminalException completes the shared deferred exceptionally, and any decoded response
 * completes it with Unit. Either way, awaitCancelCollectPaymentMethod then resumes or throws.
 */
package com.stripe.stripeterminal.handoffclient

import com.squareup.wire.ProtoAdapter
import com.stripe.proto.api.sdk.CancelCollectPaymentMethodResponse
import com.stripe.stripeterminal.external.models.TerminalException
import kotlinx.coroutines.CompletableDeferred

internal class CancelCollectPaymentMethodListener(
  val deferred: CompletableDeferred<Unit>,
  adapter: ProtoAdapter<CancelCollectPaymentMethodResponse>
) : HandoffAidlRpcListener<CancelCollectPaymentMethodResponse>(adapter) {
  override fun handleException(e: TerminalException) {
    deferred.completeExceptionally(e)
  }

  override fun handleResponseContent(
    result: CancelCollectPaymentMethodResponse
  ) {
    // The response's fields are never read; its arrival alone counts as success.
    deferred.complete(Unit)
  }
}
