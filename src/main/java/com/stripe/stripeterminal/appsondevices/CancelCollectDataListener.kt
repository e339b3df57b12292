/*
 * Turns the reply to a cancel-collect-data RPC into completion of a CompletableDeferred<Unit>, so
 * a coroutine awaiting it resumes normally on success or throws the TerminalException on failure.
 */
package com.stripe.stripeterminal.appsondevices

import com.squareup.wire.ProtoAdapter
import com.stripe.crpcclient.CrpcResponse
import com.stripe.logging.terminal.log.LoggerFactory
import com.stripe.proto.api.sdk.CancelCollectDataResponse
import com.stripe.stripeterminal.external.models.TerminalException
import kotlinx.coroutines.CompletableDeferred

internal class CancelCollectDataListener(
    private val deferred: CompletableDeferred<Unit>,
    private val controller: HandoffReaderController,
    adapter: ProtoAdapter<CancelCollectDataResponse>,
    loggerFactory: LoggerFactory,
    isLoggingEnabled: Boolean,
) : HandoffAidlRpcListener<CancelCollectDataResponse>(adapter, loggerFactory, isLoggingEnabled) {
    override fun handleResponseContent(result: CancelCollectDataResponse) {
        // Only the reply's arrival matters; its fields are never read.
        deferred.complete(Unit)
    }

    @Throws(TerminalException::class)
    override fun handleException(
        e: TerminalException,
        response: CrpcResponse<CancelCollectDataResponse>?,
    ) {
        // Called first so the disconnect is requested before the awaiting coroutine is woken with
        // the error.
        controller.disconnectOnReaderCommunicationError(e)
        deferred.completeExceptionally(e)
    }
}
