/*
 * Completes a caller's CompletableDeferred with the decoded scanner-discovery response of a
 * handoff RPC. On a call failure the controller's disconnectOnReaderCommunicationError is called
 * first, and then the deferred is failed with the same exception.
 */
package com.stripe.stripeterminal.appsondevices

import com.squareup.wire.ProtoAdapter
import com.stripe.crpcclient.CrpcResponse
import com.stripe.logging.terminal.log.LoggerFactory
import com.stripe.proto.api.sdk.DiscoverScannersResponse
import com.stripe.stripeterminal.external.models.TerminalException
import kotlinx.coroutines.CompletableDeferred

internal class DiscoverScannersResponseListener(
    private val deferred: CompletableDeferred<DiscoverScannersResponse>,
    private val controller: HandoffReaderController,
    protoAdapter: ProtoAdapter<DiscoverScannersResponse>,
    loggerFactory: LoggerFactory,
    isStandalonePosPackage: Boolean
) : HandoffAidlRpcListener<DiscoverScannersResponse>(protoAdapter, loggerFactory, isStandalonePosPackage) {

    override fun handleResponseContent(result: DiscoverScannersResponse) {
        // The response is forwarded untouched; any interpretation of its contents happens in the
        // awaiting caller.
        deferred.complete(result)
    }

    override fun handleException(
        e: TerminalException,
        response: CrpcResponse<DiscoverScannersResponse>?
    ) {
        controller.disconnectOnReaderCommunicationError(e)
        deferred.completeExceptionally(e)
    }
}
