/*
 * Completes a CompletableDeferred<Unit> once the cancel RPC for collecting an Interac refund
 * method replies, resuming a coroutine suspended on it, such as one in
 * awaitCancelCollectInteracRefundMethod.
 */
package com.stripe.stripeterminal.appsondevices

import com.squareup.wire.ProtoAdapter
import com.stripe.crpcclient.CrpcResponse
import com.stripe.logging.terminal.log.LoggerFactory
import com.stripe.proto.api.sdk.CancelCollectPaymentMethodResponse
import com.stripe.stripeterminal.external.models.TerminalException
import kotlinx.coroutines.CompletableDeferred

class CancelCollectInteracRefundMethodListener(
    private val deferred: CompletableDeferred<Unit>,
    private val controller: HandoffReaderController,
    adapter: ProtoAdapter<CancelCollectPaymentMethodResponse>,
    loggerFactory: LoggerFactory,
    isLoggingEnabled: Boolean,
) : HandoffAidlRpcListener<CancelCollectPaymentMethodResponse>(adapter, loggerFactory, isLoggingEnabled) {
    override fun handleResponseContent(result: CancelCollectPaymentMethodResponse) {
        // The reply is decoded as a CancelCollectPaymentMethodResponse, but none of its fields are
        // read.
        deferred.complete(Unit)
    }

    @Throws(TerminalException::class)
    override fun handleException(
        e: TerminalException,
        response: CrpcResponse<CancelCollectPaymentMethodResponse>?,
    ) {
        // Disconnect is requested before the waiter is woken, and completeExceptionally makes its
        // await() rethrow e.
        controller.disconnectOnReaderCommunicationError(e)
        deferred.completeExceptionally(e)
    }
}
