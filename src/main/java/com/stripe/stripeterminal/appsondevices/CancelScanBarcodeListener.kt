/*
 * Completes a Unit deferred once a cancel-barcode-scanning RPC gets a reply. When the base
 * listener reports a TerminalException, it asks the controller to disconnect on a reader
 * communication error and then fails the deferred with that exception, so the awaiter resumes
 * either way.
 */
package com.stripe.stripeterminal.appsondevices

import com.squareup.wire.ProtoAdapter
import com.stripe.crpcclient.CrpcResponse
import com.stripe.logging.terminal.log.LoggerFactory
import com.stripe.proto.api.sdk.CancelBarcodeScanningResponse
import com.stripe.stripeterminal.external.models.TerminalException
import kotlinx.coroutines.CompletableDeferred

internal class CancelScanBarcodeListener(
    private val deferred: CompletableDeferred<Unit>,
    private val controller: HandoffReaderController,
    adapter: ProtoAdapter<CancelBarcodeScanningResponse>,
    loggerFactory: LoggerFactory,
    unexpectedRpcListening: Boolean,
) : HandoffAidlRpcListener<CancelBarcodeScanningResponse>(
        adapter,
        loggerFactory,
        unexpectedRpcListening,
    ) {
    override fun handleResponseContent(result: CancelBarcodeScanningResponse) {
        // The reply body is not inspected, so any decoded response counts as a successful cancel.
        deferred.complete(Unit)
    }

    override fun handleException(
        e: TerminalException,
        response: CrpcResponse<CancelBarcodeScanningResponse>?,
    ) {
        controller.disconnectOnReaderCommunicationError(e)
        deferred.completeExceptionally(e)
    }
}
