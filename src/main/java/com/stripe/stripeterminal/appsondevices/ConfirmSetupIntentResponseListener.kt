/*
 * Resolves a CompletableDeferred<SetupIntent> from the callbacks of a confirm-setup-intent handoff
 * RPC, for a caller suspended on that deferred. A decoded response is mapped to a sealed Success
 * or Error result. Success completes the deferred with the setup intent. An Error result or a
 * transport exception is passed to the controller's disconnectOnReaderCommunicationError and then
 * fails the deferred.
 */
package com.stripe.stripeterminal.appsondevices

import com.squareup.wire.ProtoAdapter
import com.stripe.crpcclient.CrpcResponse
import com.stripe.logging.terminal.log.LoggerFactory
import com.stripe.proto.api.sdk.ConfirmSetupIntentResponse
import com.stripe.stripeterminal.external.models.SetupIntent
import com.stripe.stripeterminal.external.models.TerminalException
import com.stripe.stripeterminal.internal.common.extensions.ConfirmSetupIntentResponseExtensions
import kotlinx.coroutines.CompletableDeferred

internal class ConfirmSetupIntentResponseListener(
    private val controller: HandoffReaderController,
    private val deferred: CompletableDeferred<SetupIntent>,
    protoAdapter: ProtoAdapter<ConfirmSetupIntentResponse>,
    loggerFactory: LoggerFactory,
    isStandalonePosPackage: Boolean
) : HandoffAidlRpcListener<ConfirmSetupIntentResponse>(protoAdapter, loggerFactory, isStandalonePosPackage) {

    override fun handleResponseContent(result: ConfirmSetupIntentResponse) {
        when (val response = with(ConfirmSetupIntentResponseExtensions) { result.toResult() }) {
            is ConfirmSetupIntentResponseExtensions.ConfirmSetupIntentResponseResult.Error -> {
                // Reporting to the controller comes before failing the deferred, so the controller
                // has been invoked before the caller resumes.
                controller.disconnectOnReaderCommunicationError(response.exception)
                deferred.completeExceptionally(response.exception)
            }

            is ConfirmSetupIntentResponseExtensions.ConfirmSetupIntentResponseResult.Success ->
                deferred.complete(response.setupIntent)
        }
    }

    /**
     * The response argument is not used; only the exception reaches the controller and the caller.
     */
    override fun handleException(e: TerminalException, response: CrpcResponse<ConfirmSetupIntentResponse>?) {
        controller.disconnectOnReaderCommunicationError(e)
        deferred.completeExceptionally(e)
    }
}
