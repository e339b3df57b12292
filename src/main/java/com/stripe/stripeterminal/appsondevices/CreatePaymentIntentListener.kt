/*
 * Turns a create-payment-intent RPC reply into a PaymentIntent delivered through a deferred that
 * the caller awaits. A reply that arrives can still describe a failure, so it is first mapped to a
 * success or error result. An error result and a transport exception take the same path: request a
 * disconnect, then fail the deferred. The awaiting caller therefore gets a TerminalException
 * either way.
 */
package com.stripe.stripeterminal.appsondevices

import com.squareup.wire.ProtoAdapter
import com.stripe.crpcclient.CrpcResponse
import com.stripe.logging.terminal.log.LoggerFactory
import com.stripe.proto.api.sdk.CreatePaymentIntentResponse
import com.stripe.stripeterminal.external.models.PaymentIntent
import com.stripe.stripeterminal.external.models.TerminalException
import com.stripe.stripeterminal.internal.common.extensions.CreatePaymentIntentResponseExtensions
import com.stripe.stripeterminal.internal.common.extensions.CreatePaymentIntentResponseExtensions.CreatePaymentIntentResponseResult
import kotlinx.coroutines.CompletableDeferred

class CreatePaymentIntentListener(
  private val deferred: CompletableDeferred<PaymentIntent>,
  private val controller: HandoffReaderController,
  adapter: ProtoAdapter<CreatePaymentIntentResponse>,
  loggerFactory: LoggerFactory,
  offlinePinEnabled: Boolean
) : HandoffAidlRpcListener<CreatePaymentIntentResponse>(adapter, loggerFactory, offlinePinEnabled) {

  override fun handleResponseContent(result: CreatePaymentIntentResponse) {
    // toResult is an extension that is only in scope inside the with block, so the reply is
    // converted there and its result is split into Success and Error.
    when (val res = with(CreatePaymentIntentResponseExtensions) { result.toResult() }) {
      is CreatePaymentIntentResponseResult.Success -> deferred.complete(res.paymentIntent)
      is CreatePaymentIntentResponseResult.Error -> {
        // An error reported inside the reply is treated like a communication failure and also
        // requests a disconnect before the deferred fails.
        controller.disconnectOnReaderCommunicationError(res.exception)
        deferred.completeExceptionally(res.exception)
      }
    }
  }

  override fun handleException(
    e: TerminalException,
    response: CrpcResponse<CreatePaymentIntentResponse>?
  ) {
    controller.disconnectOnReaderCommunicationError(e)
    deferred.completeExceptionally(e)
  }
}
