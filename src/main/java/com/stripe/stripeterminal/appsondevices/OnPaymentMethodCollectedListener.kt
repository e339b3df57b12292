/*
 * Signals that a payment-method-collected notification was acknowledged. The caller awaits a Unit
 * deferred because the response body is not used. On a TerminalException the controller
 * disconnects from the reader, and the deferred is then failed so the awaiting code rethrows that
 * exception.
 */
package com.stripe.stripeterminal.appsondevices

import com.squareup.wire.ProtoAdapter
import com.stripe.crpcclient.CrpcResponse
import com.stripe.logging.terminal.log.LoggerFactory
import com.stripe.proto.api.sdk.OnPaymentMethodCollectedForPaymentIntentResponse
import com.stripe.stripeterminal.external.models.TerminalException
import kotlinx.coroutines.CompletableDeferred

class OnPaymentMethodCollectedListener(
  private val deferred: CompletableDeferred<Unit>,
  private val controller: HandoffReaderController,
  adapter: ProtoAdapter<OnPaymentMethodCollectedForPaymentIntentResponse>,
  loggerFactory: LoggerFactory,
  offlinePinEnabled: Boolean
) : HandoffAidlRpcListener<OnPaymentMethodCollectedForPaymentIntentResponse>(
  adapter,
  loggerFactory,
  offlinePinEnabled
) {

  override fun handleResponseContent(result: OnPaymentMethodCollectedForPaymentIntentResponse) {
    // The response fields are ignored; only the arrival of a decoded reply matters, so waiters
    // receive Unit.
    deferred.complete(Unit)
  }

  override fun handleException(
    e: TerminalException,
    response: CrpcResponse<OnPaymentMethodCollectedForPaymentIntentResponse>?
  ) {
    controller.disconnectOnReaderCommunicationError(e)
    deferred.completeExceptionally(e)
  }
}
