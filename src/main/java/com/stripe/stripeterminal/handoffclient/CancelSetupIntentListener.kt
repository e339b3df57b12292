/*
 * Turns the callback for cancelling a SetupIntent into a coroutine result that
 * awaitCancelSetupIntent suspends on. A TerminalException fails the deferred directly. A decoded
 * response is first sorted by toResult, so the deferred ends up holding either the cancelled
 * SetupIntent or the exception carried by the response.
 */
package com.stripe.stripeterminal.handoffclient

import com.squareup.wire.ProtoAdapter
import com.stripe.proto.api.sdk.CancelSetupIntentResponse
import com.stripe.stripeterminal.external.models.SetupIntent
import com.stripe.stripeterminal.external.models.TerminalException
import com.stripe.stripeterminal.internal.common.extensions.CancelSetupIntentResponseExtensions
import kotlinx.coroutines.CompletableDeferred

internal class CancelSetupIntentListener(
  val deferred: CompletableDeferred<SetupIntent>,
  adapter: ProtoAdapter<CancelSetupIntentResponse>
) : HandoffAidlRpcListener<CancelSetupIntentResponse>(adapter) {
  override fun handleException(e: TerminalException) {
    deferred.completeExceptionally(e)
  }

  override fun handleResponseContent(
    result: CancelSetupIntentResponse
  ) {
    // An Error result fails the deferred even though a response arrived, so await throws the
    // response's exception instead of returning a SetupIntent.
    when (val response =
      CancelSetupIntentResponseExtensions.toResult(result)) {
      is CancelSetupIntentResponseExtensions.CancelSetupIntentResponseResult.Success -> {
        deferred.complete(response.setupIntent)
      }
      is CancelSetupIntentResponseExtensions.CancelSetupIntentResponseResult.Error -> {
        deferred.completeExceptionally(response.exception)
      }
    }
  }
}
