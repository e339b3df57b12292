/*
 * Connects one terminal-activation RPC to a coroutine. A decoded ActivateTerminalResponse
 * completes the shared deferred unchanged. A TerminalException first asks the controller to
 * disconnect and then fails the deferred, so the caller awaiting it resumes with that exception.
 */
package com.stripe.stripeterminal.appsondevices

import com.squareup.wire.ProtoAdapter
import com.stripe.crpcclient.CrpcResponse
import com.stripe.logging.terminal.log.LoggerFactory
import com.stripe.proto.api.sdk.ActivateTerminalResponse
import com.stripe.stripeterminal.external.models.TerminalException
import kotlinx.coroutines.CompletableDeferred

class ActivateTerminalListener(
  private val deferred: CompletableDeferred<ActivateTerminalResponse>,
  private val controller: HandoffReaderController,
  adapter: ProtoAdapter<ActivateTerminalResponse>,
  loggerFactory: LoggerFactory,
  offlinePinEnabled: Boolean
) : HandoffAidlRpcListener<ActivateTerminalResponse>(adapter, loggerFactory, offlinePinEnabled) {

  override fun handleResponseContent(result: ActivateTerminalResponse) {
    deferred.complete(result)
  }

  override fun handleException(
    e: TerminalException,
    response: CrpcResponse<ActivateTerminalResponse>?
  ) {
    // The disconnect request is issued before the deferred fails, so it is already under way when
    // the waiting caller sees the error.
    controller.disconnectOnReaderCommunicationError(e)
    deferred.completeExceptionally(e)
  }
}
