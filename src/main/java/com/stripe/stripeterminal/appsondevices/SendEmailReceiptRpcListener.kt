/*
 * Turns one send-email-receipt RPC into a CompletableDeferred result. The decoded
 * SendEmailReceiptResponse is passed through unchanged, and a TerminalException is reported to the
 * controller before it fails the deferred, so the awaiting caller sees the error.
 */
package com.stripe.stripeterminal.appsondevices

import com.squareup.wire.ProtoAdapter
import com.stripe.crpcclient.CrpcResponse
import com.stripe.logging.terminal.log.LoggerFactory
import com.stripe.proto.api.sdk.SendEmailReceiptResponse
import com.stripe.stripeterminal.external.models.TerminalException
import kotlinx.coroutines.CompletableDeferred

internal class SendEmailReceiptRpcListener(
    private val deferred: CompletableDeferred<SendEmailReceiptResponse>,
    private val controller: HandoffReaderController,
    adapter: ProtoAdapter<SendEmailReceiptResponse>,
    loggerFactory: LoggerFactory,
    withLoggingMetadata: Boolean
) : HandoffAidlRpcListener<SendEmailReceiptResponse>(
    adapter = adapter,
    loggerFactory = loggerFactory,
    withLoggingMetadata = withLoggingMetadata
) {

    override fun handleResponseContent(result: SendEmailReceiptResponse) {
        deferred.complete(result)
    }

    @Throws(TerminalException::class)
    override fun handleException(
        e: TerminalException,
        response: CrpcResponse<SendEmailReceiptResponse>?
    ) {
        // Runs before completeExceptionally, so the controller has handled the communication error
        // by the time the awaiting caller resumes with the exception.
        controller.disconnectOnReaderCommunicationError(e)
        deferred.completeExceptionally(e)
    }
}
