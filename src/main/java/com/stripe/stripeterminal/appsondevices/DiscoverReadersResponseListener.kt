/*
 * Completes the CompletableDeferred awaited by awaitDiscoverReaders with the decoded discovery
 * response. On a call failure the controller's disconnectOnReaderCommunicationError is called
 * before the deferred is failed.
 */
package com.stripe.stripeterminal.appsondevices

import com.squareup.wire.ProtoAdapter
import com.stripe.crpcclient.CrpcResponse
import com.stripe.logging.terminal.log.LoggerFactory
import com.stripe.proto.api.sdk.DiscoverReadersResponse
import com.stripe.stripeterminal.external.models.TerminalException
import kotlinx.coroutines.CompletableDeferred

internal class DiscoverReadersResponseListener(
    private val deferred: CompletableDeferred<DiscoverReadersResponse>,
    private val controller: HandoffReaderController,
    protoAdapter: ProtoAdapter<DiscoverReadersResponse>,
    loggerFactory: LoggerFactory,
    isStandalonePosPackage: Boolean
) : HandoffAidlRpcListener<DiscoverReadersResponse>(protoAdapter, loggerFactory, isStandalonePosPackage) {

    override fun handleResponseContent(result: DiscoverReadersResponse) {
        // The response is forwarded as is, with no mapping to reader models or check of its
        // contents.
        deferred.complete(result)
    }

    override fun handleException(
        e: TerminalException,
        response: CrpcResponse<DiscoverReadersResponse>?
    ) {
        controller.disconnectOnReaderCommunicationError(e)
        deferred.completeExceptionally(e)
    }
}
