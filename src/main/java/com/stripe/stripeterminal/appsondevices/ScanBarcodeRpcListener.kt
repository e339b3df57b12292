/*
 * Bridges one scan-barcode RPC to a coroutine through a CompletableDeferred that a caller awaits.
 * A decoded response completes it, while a TerminalException is first handed to the controller and
 * then fails the deferred with the same exception.
 */
package com.stripe.stripeterminal.appsondevices

import com.squareup.wire.ProtoAdapter
import com.stripe.crpcclient.CrpcResponse
import com.stripe.logging.terminal.log.LoggerFactory
import com.stripe.proto.api.sdk.ScanBarcodeResponse
import com.stripe.stripeterminal.external.models.TerminalException
import kotlinx.coroutines.CompletableDeferred

internal class ScanBarcodeRpcListener(
    private val deferred: CompletableDeferred<ScanBarcodeResponse>,
    private val controller: HandoffReaderController,
    adapter: ProtoAdapter<ScanBarcodeResponse>,
    loggerFactory: LoggerFactory,
    withLoggingMetadata: Boolean
) : HandoffAidlRpcListener<ScanBarcodeResponse>(
    adapter = adapter,
    loggerFactory = loggerFactory,
    withLoggingMetadata = withLoggingMetadata
) {
    override fun handleResponseContent(result: ScanBarcodeResponse) {
        // CompletableDeferred accepts only the first completion, so any later result or failure
        // for this listener returns false and is dropped.
        deferred.complete(result)
    }

    @Throws(TerminalException::class)
    override fun handleException(
        e: TerminalException,
        response: CrpcResponse<ScanBarcodeResponse>?
    ) {
        controller.disconnectOnReaderCommunicationError(e)
        deferred.completeExceptionally(e)
    }
}
