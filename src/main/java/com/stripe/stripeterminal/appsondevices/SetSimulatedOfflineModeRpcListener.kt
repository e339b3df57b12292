/*
 * Signals completion of a set-simulated-offline-mode RPC through a CompletableDeferred<Unit>,
 * which awaitSimulatedOfflineMode suspends on. The response carries no value used here, and a
 * TerminalException is passed to the controller before it fails the deferred.
 */
package com.stripe.stripeterminal.appsondevices

import com.squareup.wire.ProtoAdapter
import com.stripe.crpcclient.CrpcResponse
import com.stripe.logging.terminal.log.LoggerFactory
import com.stripe.proto.api.sdk.SetSimulatedOfflineModeResponse
import com.stripe.stripeterminal.external.models.TerminalException
import kotlinx.coroutines.CompletableDeferred

internal class SetSimulatedOfflineModeRpcListener(
    private val deferred: CompletableDeferred<Unit>,
    private val controller: HandoffReaderController,
    adapter: ProtoAdapter<SetSimulatedOfflineModeResponse>,
    loggerFactory: LoggerFactory,
    withLoggingMetadata: Boolean
) : HandoffAidlRpcListener<SetSimulatedOfflineModeResponse>(
    adapter = adapter,
    loggerFactory = loggerFactory,
    withLoggingMetadata = withLoggingMetadata
) {
    override fun handleResponseContent(result: SetSimulatedOfflineModeResponse) {
        // The response fields are ignored: only the fact that a response arrived matters, so the
        // awaiting coroutine resumes with Unit.
        deferred.complete(Unit)
    }

    @Throws(TerminalException::class)
    override fun handleException(
        e: TerminalException,
        response: CrpcResponse<SetSimulatedOfflineModeResponse>?
    ) {
        controller.disconnectOnReaderCommunicationError(e)
        deferred.completeExceptionally(e)
    }
}
