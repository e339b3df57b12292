/*
 * Completes a caller's CompletableDeferred<SetupIntent> from the outcome of a create-setup-intent
 * handoff RPC. The decoded proto is converted to a sealed Success or Error result: Success yields
 * the new setup intent, while Error, like an exception raised by the call itself, goes to the
 * controller's disconnectOnReaderCommunicationError and then fails the deferred.
 */
package com.stripe.stripeterminal.appsondevices

import com.squareup.wire.ProtoAdapter
import com.stripe.crpcclient.CrpcResponse
import com.stripe.logging.terminal.log.LoggerFactory
import com.stripe.proto.api.sdk.CreateSetupIntentResponse
import com.stripe.stripeterminal.external.models.SetupIntent
import com.stripe.stripeterminal.external.models.TerminalException
import com.stripe.stripeterminal.internal.common.extensions.CreateSetupIntentResponseExtensions
import kotlinx.coroutines.CompletableDeferred

internal class CreateSetupIntentResponseListener(
    private val controller: HandoffReaderController,
    private val deferred: CompletableDeferred<SetupIntent>,
    protoAdapter: ProtoAdapter<CreateSetupIntentResponse>,
    loggerFactory: LoggerFactory,
    isStandalonePosPackage: Boolean
) : HandoffAidlRpcListener<CreateSetupIntentResponse>(protoAdapter, loggerFactory, isStandalonePosPackage) {

    override fun handleResponseContent(result: CreateSetupIntentResponse) {
        when (val response = with(CreateSetupIntentResponseExtensions) { result.toResult() }) {
            is CreateSetupIntentResponseExtensions.CreateSetupIntentResponseResult.Error -> {
                // The controller is called first, so it has already been invoked when the
                // deferred's failure wakes the awaiting coroutine.
                controller.disconnectOnReaderCommunicationError(response.exception)
                deferred.completeExceptionally(response.exception)
            }

            is CreateSetupIntentResponseExtensions.CreateSetupIntentResponseResult.Success ->
                deferred.complete(response.setupIntent)
        }
    }

    /**
     * The response argument is ignored; the exception alone is reported and rethrown to the
     * awaiting caller through the deferred.
     */
    override fun handleException(e: TerminalException, response: CrpcResponse<CreateSetupIntentResponse>?) {
        controller.disconnectOnReaderCommunicationError(e)
        deferred.completeExceptionally(e)
    }
}
