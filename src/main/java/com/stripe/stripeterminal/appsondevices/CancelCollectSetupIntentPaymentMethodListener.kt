/*
 * Wakes a coroutine suspended on a CompletableDeferred<Unit>, such as one in
 * awaitCancelCollectSetupIntentPaymentMethod, once the cancel RPC for setup-intent payment-method
 * collection answers or fails.
 */
package com.stripe.stripeterminal.appsondevices

import com.squareup.wire.ProtoAdapter
import com.stripe.crpcclient.CrpcResponse
import com.stripe.logging.terminal.log.LoggerFactory
import com.stripe.proto.api.sdk.CancelCollectPaymentMethodResponse
import com.stripe.stripeterminal.external.models.TerminalException
import kotlinx.coroutines.CompletableDeferred

class CancelCollectSetupIntentPaymentMethodListener(
    private val deferred: CompletableDeferred<Unit>,
    private val controller: HandoffReaderController,
    adapter: ProtoAdapter<CancelCollectPaymentMethodResponse>,
    loggerFactory: LoggerFactory,
    isLoggingEnabled: Boolean,
) : HandoffAidlRpcListener<CancelCollectPaymentMethodResponse>(adapter, loggerFactory, isLoggingEnabled) {
    override fun handleResponseContent(result: CancelCollectPaymentMethodResponse) {
        // The payload, decoded with the CancelCollectPaymentMethodResponse adapter, is unused;
        // success is signalled by Unit alone.
        deferred.complete(Unit)
    }

    @Throws(TerminalException::class)
    override fun handleException(
        e: TerminalException,
        response: CrpcResponse<CancelCollectPaymentMethodResponse>?,
    ) {
        // A TerminalException here leads to a reader disconnect request, then to the waiter's
        // await() throwing that same exception.
        controller.disconnectOnReaderCommunicationError(e)
        deferred.completeExceptionally(e)
    }
}
