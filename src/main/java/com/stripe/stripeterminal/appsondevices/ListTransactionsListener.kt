/*
 * Hands a list-transactions RPC reply to a suspended caller through a CompletableDeferred. A
 * successful decode completes it with the full response. A failure asks the controller to
 * disconnect and then fails the deferred, so the awaiting code rethrows that exception.
 */
package com.stripe.stripeterminal.appsondevices

import com.squareup.wire.ProtoAdapter
import com.stripe.crpcclient.CrpcResponse
import com.stripe.logging.terminal.log.LoggerFactory
import com.stripe.proto.api.sdk.ListTransactionsResponse
import com.stripe.stripeterminal.external.models.TerminalException
import kotlinx.coroutines.CompletableDeferred

class ListTransactionsListener(
  private val deferred: CompletableDeferred<ListTransactionsResponse>,
  private val controller: HandoffReaderController,
  adapter: ProtoAdapter<ListTransactionsResponse>,
  loggerFactory: LoggerFactory,
  offlinePinEnabled: Boolean
) : HandoffAidlRpcListener<ListTransactionsResponse>(adapter, loggerFactory, offlinePinEnabled) {

  override fun handleResponseContent(result: ListTransactionsResponse) {
    deferred.complete(result)
  }

  override fun handleException(
    e: TerminalException,
    response: CrpcResponse<ListTransactionsResponse>?
  ) {
    // The disconnect is requested before the deferred fails, keeping the same order as the other
    // handoff listeners.
    controller.disconnectOnReaderCommunicationError(e)
    deferred.completeExceptionally(e)
  }
}
