/*
 * Converts the cancel-confirm-setup-intent RPC reply into completion of a
 * CompletableDeferred<Unit>: a response resumes the awaiting coroutine with Unit, and a
 * TerminalException disconnects the reader and is then rethrown from await().
 */
package com.stripe.stripeterminal.appsondevices

import com.squareup.wire.ProtoAdapter
import com.stripe.crpcclient.CrpcResponse
import com.stripe.logging.terminal.log.LoggerFactory
import com.stripe.proto.api.sdk.CancelConfirmSetupIntentResponse
import com.stripe.stripeterminal.external.models.TerminalException
import kotlinx.coroutines.CompletableDeferred

internal class CancelConfirmSetupIntentListener(
    private val deferred: CompletableDeferred<Unit>,
    private val controller: HandoffReaderController,
    adapter: ProtoAdapter<CancelConfirmSetupIntentResponse>,
    loggerFactory: LoggerFactory,
    isLoggingEnabled: Boolean,
) : HandoffAidlRpcListener<CancelConfirmSetupIntentResponse>(adapter, loggerFactory, isLoggingEnabled) {
    override fun handleResponseContent(result: CancelConfirmSetupIntentResponse) {
        // Only the response's arrival is used; a second completion attempt would return false and
        // be ignored.
        deferred.complete(Unit)
    }

    @Throws(TerminalException::class)
    override fun handleException(
        e: TerminalException,
        response: CrpcResponse<CancelConfirmSetupIntentResponse>?,
    ) {
        // Ordered before completeExceptionally so the reader disconnect is requested before the
        // waiter sees the error.
        controller.disconnectOnReaderCommunicationError(e)
        deferred.completeExceptionally(e)
    }
}
