/*
 * Turns the reply to a cancel-payment-intent RPC into the outcome of a CompletableDeferred that a
 * caller awaits, for example through awaitCancelPaymentIntent. The base listener hands decoded
 * response content or a TerminalException to one of the two overrides. Each failure path first
 * asks the controller to disconnect on a reader communication error and then fails the deferred,
 * so the awaiting coroutine resumes with that exception.
 */
package com.stripe.stripeterminal.appsondevices

import com.squareup.wire.ProtoAdapter
import com.stripe.crpcclient.CrpcResponse
import com.stripe.logging.terminal.log.LoggerFactory
import com.stripe.proto.api.sdk.CancelPaymentIntentResponse
import com.stripe.stripeterminal.external.models.PaymentIntent
import com.stripe.stripeterminal.external.models.TerminalException
import com.stripe.stripeterminal.internal.common.extensions.CancelPaymentIntentResponseExtensions.CancelPaymentIntentResponseResult
import com.stripe.stripeterminal.internal.common.extensions.CancelPaymentIntentResponseExtensions.toResult
import kotlinx.coroutines.CompletableDeferred

internal class CancelPaymentIntentListener(
    private val controller: HandoffReaderController,
    private val deferred: CompletableDeferred<PaymentIntent>,
    adapter: ProtoAdapter<CancelPaymentIntentResponse>,
    loggerFactory: LoggerFactory,
    unexpectedRpcListening: Boolean,
) : HandoffAidlRpcListener<CancelPaymentIntentResponse>(adapter, loggerFactory, unexpectedRpcListening) {
    override fun handleResponseContent(result: CancelPaymentIntentResponse) {
        // toResult maps the response to Error or Success, and only Success completes the deferred
        // normally.
        when (val cancelResponse = result.toResult()) {
            is CancelPaymentIntentResponseResult.Error -> {
                controller.disconnectOnReaderCommunicationError(cancelResponse.exception)
                deferred.completeExceptionally(cancelResponse.exception)
            }
            is CancelPaymentIntentResponseResult.Success -> {
                deferred.complete(cancelResponse.paymentIntent)
            }
        }
    }

    /**
     * Transport-level failures get the same treatment as an Error result: disconnect first, then
     * fail the awaiter.
     */
    override fun handleException(
        e: TerminalException,
        response: CrpcResponse<CancelPaymentIntentResponse>?
    ) {
        controller.disconnectOnReaderCommunicationError(e)
        deferred.completeExceptionally(e)
    }
}
