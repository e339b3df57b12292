/*
 * Turns the reply to a cancel-setup-intent RPC into the outcome of a
 * CompletableDeferred<SetupIntent> that a caller awaits. Decoded content is mapped by toResult to
 * Error or Success. An Error, like a TerminalException from the base listener, makes the
 * controller disconnect on a reader communication error before the deferred is failed with that
 * exception.
 */
package com.stripe.stripeterminal.appsondevices

import com.squareup.wire.ProtoAdapter
import com.stripe.crpcclient.CrpcResponse
import com.stripe.logging.terminal.log.LoggerFactory
import com.stripe.proto.api.sdk.CancelSetupIntentResponse
import com.stripe.stripeterminal.external.models.SetupIntent
import com.stripe.stripeterminal.external.models.TerminalException
import com.stripe.stripeterminal.internal.common.extensions.CancelSetupIntentResponseExtensions.CancelSetupIntentResponseResult
import com.stripe.stripeterminal.internal.common.extensions.CancelSetupIntentResponseExtensions.toResult
import kotlinx.coroutines.CompletableDeferred

internal class CancelSetupIntentListener(
    private val controller: HandoffReaderController,
    private val deferred: CompletableDeferred<SetupIntent>,
    adapter: ProtoAdapter<CancelSetupIntentResponse>,
    loggerFactory: LoggerFactory,
    unexpectedRpcListening: Boolean,
) : HandoffAidlRpcListener<CancelSetupIntentResponse>(adapter, loggerFactory, unexpectedRpcListening) {
    override fun handleResponseContent(result: CancelSetupIntentResponse) {
        // Both result branches settle the deferred, so the awaiter always resumes after content
        // arrives.
        when (val cancelResponse = result.toResult()) {
            is CancelSetupIntentResponseResult.Error -> {
                controller.disconnectOnReaderCommunicationError(cancelResponse.exception)
                deferred.completeExceptionally(cancelResponse.exception)
            }
            is CancelSetupIntentResponseResult.Success -> {
                // The awaiter receives the SetupIntent carried in the reply.
                deferred.complete(cancelResponse.setupIntent)
            }
        }
    }

    override fun handleException(
        e: TerminalException,
        response: CrpcResponse<CancelSetupIntentResponse>?
    ) {
        controller.disconnectOnReaderCommunicationError(e)
        deferred.completeExceptionally(e)
    }
}
