/*
 * Reports the outcome of the cancel-collect-payment-method RPC through a CompletableDeferred<Unit>
 * that a coroutine such as awaitCancelCollectPaymentMethod suspends on; a reply resumes it
 * normally, an error by throwing.
 */
package com.stripe.stripeterminal.appsondevices

import com.squareup.wire.ProtoAdapter
import com.stripe.crpcclient.CrpcResponse
import com.stripe.logging.terminal.log.LoggerFactory
import com.stripe.proto.api.sdk.CancelCollectPaymentMethodResponse
import com.stripe.stripeterminal.external.models.TerminalException
import kotlinx.coroutines.CompletableDeferred

internal class CancelCollectPaymentMethodListener(
    private val deferred: CompletableDeferred<Unit>,
    private val controller: HandoffReaderController,
    adapter: ProtoAdapter<CancelCollectPaymentMethodResponse>,
    loggerFactory: LoggerFactory,
    isLoggingEnabled: Boolean,
) : HandoffAidlRpcListener<CancelCollectPaymentMethodResponse>(adapter, loggerFactory, isLoggingEnabled) {
    override fun handleResponseContent(result: CancelCollectPaymentMethodResponse) {
        // If the deferred was already completed, complete returns false and this reply changes
        // nothing.
        deferred.complete(Unit)
    }

    @Throws(TerminalException::class)
    override fun handleException(
        e: TerminalException,
        response: CrpcResponse<CancelCollectPaymentMethodResponse>?,
    ) {
        // The controller is told to disconnect before the waiting coroutine can observe the
        // failure.
        controller.disconnectOnReaderCommunicationError(e)
        deferred.completeExceptionally(e)
    }
}
