/*
 * Fetches the reader's configuration over RPC but keeps only its feature flags. It completes a
 * CompletableDeferred that awaitAndStoreReaderFeatureFlags awaits in order to store the flags in
 * the controller's repository. A TerminalException goes to the controller before it fails the
 * deferred.
 */
package com.stripe.stripeterminal.appsondevices

import com.squareup.wire.ProtoAdapter
import com.stripe.crpcclient.CrpcResponse
import com.stripe.logging.terminal.log.LoggerFactory
import com.stripe.proto.api.sdk.FetchReaderConfigResponse
import com.stripe.proto.model.config.ReaderFeatureFlags
import com.stripe.stripeterminal.external.models.TerminalException
import kotlinx.coroutines.CompletableDeferred

internal class UpdateReaderFeatureFlagsRpcListener(
    private val deferred: CompletableDeferred<ReaderFeatureFlags?>,
    private val controller: HandoffReaderController,
    adapter: ProtoAdapter<FetchReaderConfigResponse>,
    loggerFactory: LoggerFactory,
    withLoggingMetadata: Boolean
) : HandoffAidlRpcListener<FetchReaderConfigResponse>(
    adapter = adapter,
    loggerFactory = loggerFactory,
    withLoggingMetadata = withLoggingMetadata
) {
    override fun handleResponseContent(result: FetchReaderConfigResponse) {
        // A response without reader_feature_flags completes the deferred with null instead of
        // failing it. awaitAndStoreReaderFeatureFlags then logs a warning and stores nothing.
        deferred.complete(result.reader_feature_flags)
    }

    @Throws(TerminalException::class)
    override fun handleException(
        e: TerminalException,
        response: CrpcResponse<FetchReaderConfigResponse>?
    ) {
        controller.disconnectOnReaderCommunicationError(e)
        deferred.completeExceptionally(e)
    }
}
