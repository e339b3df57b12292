/*
 * Routes the reply to a query-collect-data RPC to one of two callbacks instead of a deferred.
 * Content is mapped by toResult to three cases: two successes wrapped as different
 * CollectedDataResult kinds, and an error. The error case reuses handleException, so reply errors
 * and base-listener exceptions share one path that reports the failure and then asks the
 * controller to disconnect on a reader communication error.
 */
package com.stripe.stripeterminal.appsondevices

import com.squareup.wire.ProtoAdapter
import com.stripe.crpcclient.CrpcResponse
import com.stripe.logging.terminal.log.LoggerFactory
import com.stripe.proto.api.sdk.QueryCollectDataResponse
import com.stripe.stripeterminal.external.models.TerminalException
import com.stripe.stripeterminal.internal.common.extensions.QueryCollectDataResponseExtensions.QueryCollectDataResponseResult
import com.stripe.stripeterminal.internal.common.extensions.QueryCollectDataResponseExtensions.toResult
import com.stripe.stripeterminal.internal.common.remotereadercontrollers.RemoteReaderController.CollectedDataResult

internal class CollectDataListener(
    private val onDataCollected: (CollectedDataResult) -> Unit,
    private val onFailure: (TerminalException) -> Unit,
    private val controller: HandoffReaderController,
    adapter: ProtoAdapter<QueryCollectDataResponse>,
    loggerFactory: LoggerFactory,
    unexpectedRpcListening: Boolean,
) : HandoffAidlRpcListener<QueryCollectDataResponse>(adapter, loggerFactory, unexpectedRpcListening) {
    override fun handleResponseContent(result: QueryCollectDataResponse) {
        when (val collectDataResponse = result.toResult()) {
            is QueryCollectDataResponseResult.Success -> {
                // Reader-collected data is wrapped as ReaderCollectedDataResult before it reaches
                // the caller.
                onDataCollected(CollectedDataResult.ReaderCollectedDataResult(collectDataResponse.collectedData))
            }
            is QueryCollectDataResponseResult.NfcSuccess -> {
                // An NFC result carries only the UID and is wrapped as NfcUidResult.
                onDataCollected(CollectedDataResult.NfcUidResult(collectDataResponse.nfcUid))
            }
            is QueryCollectDataResponseResult.Error -> {
                // No CrpcResponse exists here, so the response argument is left at its default.
                handleException(collectDataResponse.exception)
            }
        }
    }

    override fun handleException(
        e: TerminalException,
        response: CrpcResponse<QueryCollectDataResponse>?
    ) {
        // Unlike the deferred-based listeners, the caller is notified before the disconnect is
        // requested.
        onFailure(e)
        controller.disconnectOnReaderCommunicationError(e)
    }
}
