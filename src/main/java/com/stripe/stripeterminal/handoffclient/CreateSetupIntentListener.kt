/*
 * Completes the SetupIntent deferred that awaitCreateSetupIntent waits on from the callbacks of a
 * create-setup-intent RPC. Reported exceptions fail it directly, while a delivered response is
 * split by toResult into Success or Error, so a failed creation still reaches the caller as an
 * exception.
 */
package com.stripe.stripeterminal.handoffclient

import com.squareup.wire.ProtoAdapter
import com.stripe.proto.api.sdk.CreateSetupIntentResponse
import com.stripe.stripeterminal.external.models.SetupIntent
import com.stripe.stripeterminal.external.models.TerminalException
import com.stripe.stripeterminal.internal.common.extensions.CreateSetupIntentResponseExtensions.CreateSetupIntentResponseResult.Error
import com.stripe.stripeterminal.internal.common.extensions.CreateSetupIntentResponseExtensions.CreateSetupIntentResponseResult.Success
import com.stripe.stripeterminal.internal.common.extensions.CreateSetupIntentResponseExtensions.toResult
import kotlinx.coroutines.CompletableDeferred

internal class CreateSetupIntentListener(
    private val deferred: CompletableDeferred<SetupIntent>,
    adapter: ProtoAdapter<CreateSetupIntentResponse>
) : HandoffAidlRpcListener<CreateSetupIntentResponse>(adapter) {
    override fun handleException(e: TerminalException) {
        // Makes the suspended awaitCreateSetupIntent call throw e.
        deferred.completeExceptionally(e)
    }

    override fun handleResponseContent(result: CreateSetupIntentResponse) {
        // Error fails the deferred with the response's exception; Success completes it with the
        // setup intent.
        when (val toResult = result.toResult()) {
            is Error -> deferred.completeExceptionally(toResult.exception)
            is Success -> deferred.complete(toResult.setupIntent)
        }
    }
}
