/*
 * Completes a CompletableDeferred<ReaderSettings> from a set-reader-settings RPC. Instead of
 * passing the wire response through, it maps it to the SDK's ReaderSettings through the
 * controller. Failures go to the controller and then fail the deferred with the same
 * TerminalException.
 */
package com.stripe.stripeterminal.appsondevices

import com.squareup.wire.ProtoAdapter
import com.stripe.crpcclient.CrpcResponse
import com.stripe.logging.terminal.log.LoggerFactory
import com.stripe.proto.api.sdk.SetReaderSettingsResponse
import com.stripe.stripeterminal.external.models.ReaderSettings
import com.stripe.stripeterminal.external.models.TerminalException
import kotlinx.coroutines.CompletableDeferred

internal class SetReaderSettingsRpcListener(
    private val deferred: CompletableDeferred<ReaderSettings>,
    private val controller: HandoffReaderController,
    adapter: ProtoAdapter<SetReaderSettingsResponse>,
    loggerFactory: LoggerFactory,
    withLoggingMetadata: Boolean
) : HandoffAidlRpcListener<SetReaderSettingsResponse>(
    adapter = adapter,
    loggerFactory = loggerFactory,
    withLoggingMetadata = withLoggingMetadata
) {
    override fun handleResponseContent(result: SetReaderSettingsResponse) {
        // When result.response is null, the let block is skipped, getReaderSettings is not called
        // and getOrDefault receives null. The value getOrDefault returns completes the deferred in
        // both cases.
        deferred.complete(
            controller.getOrDefault(
                result.response?.let { controller.getReaderSettings(it) }
            )
        )
    }

    @Throws(TerminalException::class)
    override fun handleException(
        e: TerminalException,
        response: CrpcResponse<SetReaderSettingsResponse>?
    ) {
        controller.disconnectOnReaderCommunicationError(e)
        deferred.completeExceptionally(e)
    }
}
