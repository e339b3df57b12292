/*
 * Carries one standalone-config fetch from an RPC callback to a coroutine awaiting the deferred. A
 * decoded response completes the deferred as received. An exception triggers a disconnect request
 * and then fails the deferred.
 */
package com.stripe.stripeterminal.appsondevices

import com.squareup.wire.ProtoAdapter
import com.stripe.crpcclient.CrpcResponse
import com.stripe.logging.terminal.log.LoggerFactory
import com.stripe.proto.api.sdk.FetchStandaloneConfigResponse
import com.stripe.stripeterminal.external.models.TerminalException
import kotlinx.coroutines.CompletableDeferred

class FetchStandaloneConfigListener(
  private val deferred: CompletableDeferred<FetchStandaloneConfigResponse>,
  private val controller: HandoffReaderController,
  adapter: ProtoAdapter<FetchStandaloneConfigResponse>,
  loggerFactory: LoggerFactory,
  offlinePinEnabled: Boolean
) : HandoffAidlRpcListener<FetchStandaloneConfigResponse>(adapter, loggerFactory, offlinePinEnabled) {

  override fun handleResponseContent(result: FetchStandaloneConfigResponse) {
    deferred.complete(result)
  }

  override fun handleException(
    e: TerminalException,
    response: CrpcResponse<FetchStandaloneConfigResponse>?
  ) {
    // The disconnect request comes first, so it has already been issued when the awaiting caller
    // resumes with the exception.
    controller.disconnectOnReaderCommunicationError(e)
    deferred.completeExceptionally(e)
  }
}
